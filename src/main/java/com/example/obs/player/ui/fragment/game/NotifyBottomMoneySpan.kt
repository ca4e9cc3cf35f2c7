/*
 * Builds currency-prefixed money text in the fixed highlight color to replace a regex match in a
 * bet notice. The symbol comes from the user's current price method.
 */
package com.example.obs.player.ui.fragment.game

import com.drake.spannable.span.ColorSpan
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.utils.CalculationMode
import com.example.obs.player.utils.formatMoney
import com.example.obs.player.utils.parseFormattedNumberToBigDecimal
import com.example.obs.player.vm.game.GameOrderDialogViewModel
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import com.drake.spannable.setSpan

class NotifyBottomMoneySpan(
    private val viewModel: GameOrderDialogViewModel,
    private val payMoney: Ref.ObjectRef<BigDecimal>,
    private val orderDto: PlayerGameOrderDto
) : (MatchResult) -> Any? {
    override fun invoke(it: MatchResult): Any? {
        // When orderType is 4, the shared payMoney string goes through getBankerMoney. In every
        // other case the total is recomputed from the order's bet items.
        val money = UserConfig.priceMethod.currencySymbol + (if (4 == viewModel.orderType) payMoney.element.toString().let {
            UserConfig.priceMethod.getBankerMoney(it, false) //庄别转换金额
        } else {
            var total = 0.0
            orderDto.orderArr.byteTypeList.forEach {
                // Each item adds its parsed price times its multiple, so price 2.00 with multiple
                // 3 adds 6.0.
                total += it.price.parseFormattedNumberToBigDecimal().toDouble() * it.getmMultiple()
                it.betNum
            }
            // The summed Double is formatted in Normal calculation mode before the currency symbol
            // is prepended.
            total.formatMoney(CalculationMode.Normal)
        })
        return money.setSpan(ColorSpan("#FF155C"))
    }
}
