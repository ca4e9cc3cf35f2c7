/*
 * Forwards each click, with the eight k1_2.a_2 values and the GameMainActivity held since
 * construction, to the activity's static handleClick.
 */
package com.example.obs.player.ui.activity.game

import android.view.View
import kotlin.jvm.internal.k1_2

class GameMainClickListener(
    val first: k1_2.a_2,
    val second: k1_2.a_2,
    val third: k1_2.a_2,
    val fourth: k1_2.a_2,
    val fifth: k1_2.a_2,
    val sixth: k1_2.a_2,
    val seventh: k1_2.a_2,
    val eighth: k1_2.a_2,
    val activity: GameMainActivity
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Arguments go in declaration order, then the activity, then the clicked view.
        GameMainActivity.handleClick(
            first,
            second,
            third,
            fourth,
            fifth,
            sixth,
            seventh,
            eighth,
            activity,
            v
        )
    }

}
