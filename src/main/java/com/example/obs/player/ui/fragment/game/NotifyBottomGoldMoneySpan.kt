/*
 * Ignores the regex match and returns the BigDecimal held in the ObjectRef, read when called. The
 * amount is formatted by formatMoney and wrapped in the fixed highlight color.
 */
package com.example.obs.player.ui.fragment.game

import com.drake.spannable.span.ColorSpan
import com.example.obs.player.utils.formatMoney
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import com.drake.spannable.setSpan

class NotifyBottomGoldMoneySpan(
    private val payMoney: Ref.ObjectRef<BigDecimal>
) : (MatchResult) -> Any? {
    override fun invoke(it: MatchResult): Any? {
        return payMoney.element.formatMoney().setSpan(ColorSpan("#FF155C"))
    }
}
