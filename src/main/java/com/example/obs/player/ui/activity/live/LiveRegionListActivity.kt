/*
 * Shows one live region: the delegates read the title and area code from the launching intent's
 * extras, and initView shows the title and hosts a LiveListFragment for that area code.
 */
package com.example.obs.player.ui.activity.live

import com.drake.serialize.delegate.lazyField
import com.drake.serialize.intent.withArguments
import com.example.obs.player.R
import com.example.obs.player.base.BasicActivity
import com.example.obs.player.databinding.ActivityLiveRegionListBinding
import com.example.obs.player.ui.fragment.live.LiveListFragment
import com.nmmedit.protect.NativeUtil

class LiveRegionListActivity : BasicActivity<ActivityLiveRegionListBinding>(R.layout.activity_live_region_list) {
    /**
     * With a null name the extra key is the property name, titleText or areaCode; a missing extra
     * fails the String cast on first read.
     */
    private val titleText: String by lazyField(LiveRegionListTitleTextDelegate(null, null))
    private val areaCode: String by lazyField(LiveRegionListAreaCodeDelegate(null, null))


    private val liveListFragment: LiveListFragment by lazy { LiveListFragment() }


    /** The region's rooms are loaded by [liveListFragment] itself. */
    override fun initData() {
    }

    /** The region's name as the title, and the live list of [areaCode] below it. */
    override fun initView() {
        binding.tvTitle.text = titleText
        // Replace leaves only this fragment in fl_container.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, liveListFragment.withArguments("areaCode" to areaCode))
            .commit()
    }

    companion object {
        init {
            NativeUtil.classes2Init0(55)
        }
    }
}
