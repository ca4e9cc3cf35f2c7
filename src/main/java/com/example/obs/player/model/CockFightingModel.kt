/*
 * Holds one bet option's state for a cock-fighting table cell and derives its display color and
 * background from it. Each getter checks allowBetting first, so a false value overrides selection;
 * otherwise betType's isSelected picks the selected or unselected look.
 */
package com.example.obs.player.model

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.PlayerGameBeiJingSaiCheDto.BetTypeGroupDTOList.BetTypes

class CockFightingModel(// 下注类型
    var betType: BetTypes? = null,
    // 游戏名称,比如:1  2   5   双面
    var gameName: String = "",
    // 组id
    var betTypeGroupId: String,
    // 父标题
    var fatherName    : String,
    // 是否可以下注
    var allowBetting: Boolean? = true
    ) {
    //控制赔率的颜色
    @get:ColorInt
    val oddColor: Int
        get() = if (allowBetting==false){
            Color.parseColor("#FF9B9BB7")
        }else if (betType != null && betType!!.isSelected) {
            Color.parseColor("#ffffffff")
        } else {
            Color.parseColor("#FF9B9BB7")
        }

    //控制背景
    @get:DrawableRes
    val tableBG: Int
        get() = if (allowBetting==false){
            // The stop-betting background wins even when betType is selected.
            R.drawable.bg_cockfighting_table_stop_betting
        }else if (betType != null && betType!!.isSelected) {
            R.drawable.bg_cockfighting_table_select
        } else {
            R.drawable.bg_cockfighting_table_unselect
        }

    //控制标题颜色的
    @get:ColorInt
    val teamColor: Int
        get() {
            // Only an explicit false disables; a null allowBetting falls through like true.
            if (allowBetting == false) {
                return Color.parseColor("#FF9B9BB7")
            }
            return if (betType != null && betType!!.isSelected) {
                Color.parseColor("#ffffffff")
            } else {
                // Unlike oddColor, unselected titles get their own color, not the disabled one.
                Color.parseColor("#FFEFEFEF")
            }
        }
}
