package com.example.obs.player.ui.fragment.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.drake.channel.sendEvent
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.drake.spannable.replaceSpan
import com.example.obs.player.component.data.dto.GamePeriodDto
import com.example.obs.player.component.data.getChipListAsync
import com.example.obs.player.component.data.dto.MemberWalletsDto
import com.example.obs.player.component.data.dto.PlayerGameOrderDto
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.databinding.DialogGameOrderBinding
import com.example.obs.player.ui.dialog.base.BottomDialogFragment
import com.example.obs.player.utils.toDecimal
import com.example.obs.player.vm.game.GameOrderDialogViewModel
import org.json.JSONArray
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/**
 * The bet sheet: the bet lines of an order handed to it ("orderList"), the game's open period
 * counted down to its closing, the wallet's balance, the bet count and sum; placing the order
 * bets it against the balance.
 */
open class GameOrderDialogFragment : BottomDialogFragment() {
    lateinit var binding: DialogGameOrderBinding
    var adapter: GameOrderAdapter? = null
    var viewModel: GameOrderDialogViewModel? = null

    /** The open period that bets go to. */
    var mPeriods: String = ""
    /**
     * Only one countdown runs; loading a new period cancels the old timer first.
     */
    private var timer: PeriodsCountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogGameOrderBinding.inflate(inflater, container, false)
        // The view model, as viewModels() makes it.
        val owner = FragmentOwnerProvider(this)
        viewModel = ViewModelLazy(
            GameOrderDialogViewModel::class, ViewModelStoreProvider(owner), ViewModelFactoryProvider(owner, this),
            { defaultViewModelCreationExtras },
        ).value.apply {
            orderType = arguments?.getInt("orderType") ?: 0
            goodsId = arguments?.getString("goodsId")
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            val orders = arguments?.getSerializable("orderList") as? ArrayList<PlayerGameOrderDto>
            // Only the first order in the list is used, and only while the view model has none, so
            // a recreated view keeps the edited chips; no list gives an empty order.
            if (order.value == null) order.value = orders?.firstOrNull() ?: PlayerGameOrderDto()
        }
        // The adapter copies this order's lines now; it learns of later chip changes only through
        // updatePosition.
        adapter = GameOrderAdapter(this, viewModel!!.order.value!!.orderArr.byteTypeList)
        initView()
        return binding.root
    }

    open fun initView() {
        val model = viewModel!!
        // Set before the adapter is attached to the list, so the first bind already uses the
        // style.
        adapter?.setLiveGame(isLiveStyle())
        binding.textView49.text = arguments?.getString("goodsName").orEmpty()
        binding.balanceName.text = getStringResource("common.balance")
        binding.placeAnOrder.text = getStringResource("game.order.place")
        binding.close.setOnClickListener { dismiss() }
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter
        // Every change to the order redraws the bet count and the sum.
        model.order.observe(this, FunctionObserver { it?.let(::notifyBottom) })
        model.balance.observe(this, FunctionObserver { binding.balance.text = it })
        // A tap that noMoreClick rejects places nothing.
        binding.placeAnOrder.setOnClickListener { if (!noMoreClick()) placeOrder() }
        // The five chips of the price method; checking one bets it on every line.
        val chipButtons = listOf(binding.llScroll01, binding.llScroll02, binding.llScroll03, binding.llScroll04, binding.llScroll05)
        binding.llScrollRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            val chip = chipButtons.firstOrNull { it.id == checkedId }?.text?.toString()?.toDecimal() ?: return@setOnCheckedChangeListener
            // The view model and the adapter each hold the chips, so both are updated before the
            // redraw.
            model.order.value?.orderArr?.byteTypeList?.indices?.forEach {
                model.updatePosition(it, chip)
                adapter?.updatePosition(it, chip)
            }
            adapter?.notifyDataSetChanged()
        }
        scopeNetLife {
            val chips = getChipListAsync(this, UserConfig.priceMethod.code).await()
            chipButtons.forEachIndexed { i, button ->
                button.text = chips.getOrNull(i)
                // Only as many buttons as there are chips are shown; three chips hide the fourth
                // and fifth.
                button.visibility = if (i < chips.size) View.VISIBLE else View.GONE
            }
        }
        scopeNetLife {
            val wallet = Post<MemberWalletsDto>("/plr/grcen/member-wallets/get").await()
            model.balance.value = UserConfig.priceMethod.getMoney(wallet.balance, true)
        }
        subOpenInfo()
    }

    /** Asks for the game's open period and counts it down to its closing. */
    open fun subOpenInfo() {
        // Without a game id no period is asked for, so the countdown never starts and mPeriods
        // stays empty.
        val gameId = viewModel?.goodsId ?: return
        scopeNetLife {
            val period = Post<GamePeriodDto>("/plr/game/lottery/period") { json("gameId" to gameId) }.await()
            mPeriods = period.issue
            timer?.cancel()
            // The countdown is closeTime minus serverTime, both taken from the server's answer, so
            // the device clock plays no part.
            timer = PeriodsCountDownTimer(period.closeTime - period.serverTime, this@GameOrderDialogFragment).start() as PeriodsCountDownTimer
        }
    }

    open fun isLiveStyle(): Boolean = false

    fun notifyPeriods(periods: String) {
        binding.qishu.text = periods
    }

    /** The time to the closing; once [isFinish], no order can be placed in this period. */
    fun notifyTime(time: String, isFinish: Boolean = false) {
        binding.qishuCloseTime.text = time
        binding.placeAnOrder.isEnabled = !isFinish
    }

    /** The bet count and the sum of [orderDto], values highlighted. */
    private fun notifyBottom(orderDto: PlayerGameOrderDto) {
        val lines = orderDto.orderArr.byteTypeList
        // The count and the sum go into shared holders that the spans read when the text is built.
        val betNum = Ref.IntRef().apply { element = lines.sumOf { it.betNum } }
        val payMoney = Ref.ObjectRef<BigDecimal>().apply {
            // Sum over the lines of price × multiple × betNum, times 100; one line with price 2,
            // multiple 3 and betNum 1 gives 6, then 600.
            element = lines.fold(BigDecimal.ZERO) { sum, line ->
                sum + line.price.toDecimal() * BigDecimal(line.getmMultiple() * line.betNum)
            } * BigDecimal(100)
        }
        val format = getStringResource("game.order.bottom.format")
        // Gold is shown as it is; another price method in its own currency, with its symbol.
        binding.betInfo.text = if (UserConfig.priceMethod.code == UserConfig.GOLD.code) {
            format.replaceSpan("{betNum}", replacement = NotifyBottomGoldBetSpan(betNum))
                .replaceSpan("{money}", replacement = NotifyBottomGoldMoneySpan(payMoney))
        } else {
            format.replaceSpan("{betNum}", replacement = NotifyBottomBetSpan(betNum))
                .replaceSpan("{money}", replacement = NotifyBottomMoneySpan(viewModel!!, payMoney, orderDto))
        }
    }

    /** Bets the lines in the open period; the balance the server answers is shown. */
    private fun placeOrder() {
        val model = viewModel ?: return
        val order = model.order.value ?: return
        scopeNetLife {
            val wallet = Post<MemberWalletsDto>("/plr/game/order/place") {
                json(
                    "gameId" to model.goodsId, "issue" to mPeriods, "orderType" to model.orderType,
                    "orders" to JSONArray(order.orderArr.byteTypeList.map {
                        mapOf("betTypeName" to it.betTypeName, "price" to it.price, "multiple" to it.getmMultiple(), "betNum" to it.betNum)
                    }),
                )
            }.await()
            // The balance shown is the one the server returns after the bet.
            model.balance.value = UserConfig.priceMethod.getMoney(wallet.balance, true)
            showToast(getStringResource("game.order.success"))
            // Listeners get the game's id, or "" when there is none.
            sendEvent(model.goodsId.orEmpty(), ORDER_PLACED)
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Cancelled together with the view, so the timer stops writing to the binding.
        timer?.cancel()
        super.onDestroyView()
    }

    companion object {
        /** The event (the game's id) sent when an order is placed. */
        const val ORDER_PLACED = "game_order_placed"
    }
}
