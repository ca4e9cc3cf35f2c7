/*
 * Lists game platforms with their balances and routes taps on each row's in, out and refresh
 * buttons to a listener. setNewData must supply the rate list along with the platforms, because
 * onConvert dereferences it with `!!` and would throw without it. For each row, onConvert finds
 * the rate whose platformId matches the row. It shows the score, plus an approximate value in the
 * user's pricing currency. Auto-exchange mode hides the transfer buttons and dividers.
 */
package com.example.obs.player.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.example.obs.player.R
import com.example.obs.player.base.BaseBindingViewHolder
import com.example.obs.player.base.BaseQuickBindingAdapter
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.ItemExchangeGameBinding
import com.example.obs.player.model.GameRateData
import com.example.obs.player.model.PlatformBalanceData
import com.example.obs.player.model.setDebounceListener
import com.example.obs.player.utils.GlideUtils
import com.example.obs.player.utils.formatMoney
import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

class ConversionAdapter(private val listener: OnExchangeClickListener) :
    BaseQuickBindingAdapter<PlatformBalanceData.Platform, ItemExchangeGameBinding>(R.layout.item_exchange_game) {

    /**
     * setAutoExchange does not rebind rows, so only rows bound after the call reflect a change.
     */
    private var isAutoExchange = false
    private var isEnough = false
    private var rateList: List<GameRateData>? = null


    fun setAutoExchange(autoExchange: Boolean) {
        isAutoExchange = autoExchange
    }

    /**
     * Replaces the rows and the rate table together; onConvert needs the table before any row
     * binds.
     */
    fun setNewData(
        platforms: MutableList<PlatformBalanceData.Platform>,
        isEnough: Boolean,
        rateList: List<GameRateData>
    ) {
        super.setNewData(platforms)
        this.isEnough = isEnough
        this.rateList = rateList
    }

    /**
     * 旋转 180 度
     */
    var rotateAnimation: RotateAnimation =
        RotateAnimation(0F, 180F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

    override fun onConvert(
        helper: BaseBindingViewHolder<ItemExchangeGameBinding>,
        item: PlatformBalanceData.Platform,
        binding: ItemExchangeGameBinding
    ) {

        // Throws NullPointerException if setNewData has not yet supplied a rate list.
        rateList!!.let {

            // A row without its platform's rate shows no amounts, not those of the row it was before.
            binding.tvMoney.text = ""
            binding.tvLegalTender.text = ""
            // The loop does not stop at the first match, so if the list repeats a platformId, the
            // last entry's rate wins.
            for (i in it.indices) {

                if (it[i].platformId == item.platformId) {

                    // The balance is truncated toward zero, while the converted value below is
                    // rounded half-even.
                    binding.tvMoney.text = item.score.formatMoney(roundingMode = RoundingMode.DOWN)

                    val rate = it[i].rate// 汇率

                    // With equal rates (exact double equality), the conversion is skipped and the
                    // score is shown as the currency amount.
                    if (rate == UserConfig.priceMethod.rate) {
                        val currencyAmount =
                            item.score.formatMoney(roundingMode = RoundingMode.HALF_EVEN)
                        binding.tvLegalTender.text =
                            "≈  ${UserConfig.priceMethod.code}  $currencyAmount"
                    } else {

                        // Converts score ÷ platform rate × pricing rate; e.g. score 100, rate 2,
                        // pricing rate 7 gives 50 then 350. DECIMAL64 limits the quotient to 16
                        // digits, so non-terminating results such as 100 ÷ 3 do not throw
                        // ArithmeticException.
                        val currencyAmount =
                            BigDecimal(item.score).divide(
                                BigDecimal(rate.toString()),
                                MathContext.DECIMAL64
                            ).multiply(BigDecimal(UserConfig.priceMethod.rate.toString()))
                                .formatMoney(roundingMode = RoundingMode.HALF_EVEN)
                        binding.tvLegalTender.text =
                            "≈  ${UserConfig.priceMethod.code}  $currencyAmount"
                    }
                }
            }


        }

        val score = item.score.toDouble()

        // Handlers are reassigned on every bind, so each captures the item currently shown in the
        // reused row.
        binding.btnIn.setDebounceListener {
            listener.onClickIn(item)
        }

        binding.btnOut.setDebounceListener {
            listener.onClickOut(item)
        }

        binding.name.text = item.platformName

        binding.btnRefresh.setOnClickListener {
            rotateAnimation.duration = 500
            binding.btnRefresh.startAnimation(rotateAnimation)
            listener.onClickRefresh(item)
        }

        GlideUtils.loadCircle(item.logoUrl, binding.icon)

        // The horizontal line becomes INVISIBLE, keeping its space, while the vertical line and
        // buttons are GONE; the else branch restores all four for reused rows.
        if (isAutoExchange) {
            binding.hLine.visibility = View.INVISIBLE
            binding.vLine.visibility = View.GONE
            binding.btnIn.visibility = View.GONE
            binding.btnOut.visibility = View.GONE
        } else {
            binding.hLine.visibility = View.VISIBLE
            binding.vLine.visibility = View.VISIBLE
            binding.btnIn.visibility = View.VISIBLE
            binding.btnOut.visibility = View.VISIBLE
        }
    }


    /**
     * Each callback receives the Platform of the row whose button was tapped.
     */
    interface OnExchangeClickListener {
        fun onClickIn(bean: PlatformBalanceData.Platform)
        fun onClickOut(bean: PlatformBalanceData.Platform)
        fun onClickRefresh(bean: PlatformBalanceData.Platform)
    }

}
