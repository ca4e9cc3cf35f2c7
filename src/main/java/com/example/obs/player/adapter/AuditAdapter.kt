/*
 * Binds each audit record into a list row. Three amounts are scaled by the adapter's currency rate
 * and prefixed with its symbol, and a status label is worded and colored by whether the record
 * passed.
 */
package com.example.obs.player.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.example.obs.player.R
import com.example.obs.player.base.BaseBindingViewHolder
import com.example.obs.player.base.BaseQuickBindingAdapter
import com.example.obs.player.databinding.ItemAuditListBinding
import com.example.obs.player.model.AuditsData
import com.example.obs.player.utils.ResourceUtils
import com.example.obs.player.utils.formatMoney
import java.math.BigDecimal

/**
 * Both fields are read at bind time, so changing them affects only rows bound afterwards.
 */
class AuditAdapter(var currencySymbol: String, var currencyRate: Double) :
    BaseQuickBindingAdapter<AuditsData.Record, ItemAuditListBinding>(R.layout.item_audit_list) {


    @SuppressLint("SetTextI18n")
    override fun onConvert(
        helper: BaseBindingViewHolder<ItemAuditListBinding>,
        item: AuditsData.Record,
        binding: ItemAuditListBinding
    ) {
        // Building the rate from its string keeps the double's decimal text, so 0.1 stays 0.1 and
        // not its binary expansion; a non-numeric amount string throws NumberFormatException.
        binding.tvRked.text =
            currencySymbol + " " + BigDecimal(item.amountStr).multiply(BigDecimal(currencyRate.toString())).formatMoney()

        binding.tvJhed.text =
            currencySymbol + " " + BigDecimal(item.amountPayable).multiply(BigDecimal(currencyRate.toString())).formatMoney()

        binding.tvYjh.text =
            currencySymbol + " " + BigDecimal(item.consumption).multiply(BigDecimal(currencyRate.toString())).formatMoney()

        // Both branches set text and color because rows are reused and would otherwise keep the
        // previous record's state.
        if (item.normalPassed) {
            binding.tvZt.text = ResourceUtils.getString("audit.pass")
            binding.tvZt.setTextColor(Color.parseColor("#00FFA7"));
        } else {
            binding.tvZt.text = ResourceUtils.getString("audit.not.pass")
            binding.tvZt.setTextColor(Color.parseColor("#FF006C"));
        }

    }


}
