/*
 * Builds the live room's bottom gift panel. A gift tab holds the gift list and the first top-up
 * package, and an optional toy tab holds ToyListFragment. selectTab switches the two tabs; the tag
 * the dialog is shown under picks the tab that opens first. A tapped gift is remembered and
 * redrawn as selected, and the send button sends it to the anchor in the shared room view model.
 * Both the initial wallet fetch and each send's response update the balance line.
 */
package com.example.obs.player.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.component.data.dto.MemberWalletsDto
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.constant.showLoginTips
import com.example.obs.player.model.live.GiftModel
import com.example.obs.player.model.live.GiftPackageModel
import com.example.obs.player.model.live.SendGiftModel
import com.example.obs.player.ui.dialog.live.GiftPackageSetup
import com.example.obs.player.ui.fragment.live.ToyListFragment
import com.example.obs.player.utils.GiftAndToyListProvider
import com.example.obs.player.utils.languageString
import com.example.obs.player.vm.LiveRoomViewModel

/**
 * The live room's gift panel: its gift tab (the gifts, the first top-up package while one is
 * offered) and, when [isToyShow], its toy tab ([ToyListFragment]); the tab opened is the tag it is
 * shown under ([GIFT_ITEM] or [TOY_ITEM]). A gift is sent to the room's anchor against the
 * wallet's balance, shown at the bottom.
 */
class GiftAndToyDialog(private val isToyShow: Boolean = false) : DialogFragment() {
    /**
     * The view model is shared with the activity, which is where the room's anchorId comes from.
     */
    private val viewModel: LiveRoomViewModel by activityViewModels()
    /**
     * Stays null until a gift is tapped; sending with nothing selected does nothing.
     */
    private var selected: GiftModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_gift_and_toy, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val giftTab = view.requireViewById<TextView>(R.id.tv_tab_gift)
        val toyTab = view.requireViewById<TextView>(R.id.tv_tab_toy)
        giftTab.text = languageString("live.gift.tab")
        toyTab.text = languageString("live.toy.tab")
        // The toy tab is hidden unless isToyShow is true, so its tab cannot be tapped then.
        toyTab.visibility = if (isToyShow) View.VISIBLE else View.GONE
        giftTab.setOnClickListener { selectTab(GIFT_ITEM) }
        toyTab.setOnClickListener { selectTab(TOY_ITEM) }
        view.requireViewById<RecyclerView>(R.id.rv_first_package).linear().setup(GiftPackageSetup)
        view.requireViewById<RecyclerView>(R.id.rv_gifts).linear().setup {
            typePool[GiftModel::class.java] = { R.layout.item_gift }
            onBind {
                val gift = getModel<GiftModel>()
                findView<TextView>(R.id.tv_gift_name).text = gift.name
                findView<TextView>(R.id.tv_gift_price).text = gift.price
                // A row is drawn as selected when its gift equals the remembered one.
                itemView.isSelected = gift == selected
            }
            onFastClick(R.id.item_gift) {
                selected = getModel()
                // All rows are rebound so the old selection loses its highlight and the new one
                // gains it.
                adapter.notifyDataSetChanged()
            }
        }
        val send = view.requireViewById<TextView>(R.id.tv_send)
        send.text = languageString("live.gift.send")
        send.setOnClickListener { selected?.let(::sendGift) }
        // The toy tab opens only when the tag is TOY_ITEM and toys are shown. A TOY_ITEM tag with
        // isToyShow false opens the gift tab.
        selectTab(if (tag == TOY_ITEM && isToyShow) TOY_ITEM else GIFT_ITEM)
        scopeNetLife {
            // The gift list is filled before the package request, so it shows even if that request
            // fails.
            view.requireViewById<RecyclerView>(R.id.rv_gifts).bindingAdapter.models = GiftAndToyListProvider.getGiftList(false)
            val firstPackage = Post<GiftPackageModel>("/plr/zbliv/gift/first-package").await()
            // The package section is hidden when the package has no items; the title and list are
            // still filled.
            view.requireViewById<View>(R.id.ll_first_package).visibility = if (firstPackage.items.isEmpty()) View.GONE else View.VISIBLE
            view.requireViewById<TextView>(R.id.tv_first_package_title).text =
                String.format(languageString("live.gift.first.package.format"), UserConfig.priceMethod.getMoney(firstPackage.amount, true))
            view.requireViewById<RecyclerView>(R.id.rv_first_package).bindingAdapter.models = firstPackage.items
        }
        // The balance is fetched only for a signed-in user; otherwise the balance line keeps its
        // layout text.
        if (UserConfig.isLogin()) scopeNetLife { showBalance(Post<MemberWalletsDto>("/plr/grcen/member-wallets/get").await().balance) }
    }

    override fun onStart() {
        super.onStart()
        // This runs in onStart, once the dialog window exists, to make the panel full width at the
        // bottom of the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Sets the selected state and visibility of both tabs for the given item.
     */
    private fun selectTab(item: String) {
        val view = requireView()
        view.requireViewById<View>(R.id.tv_tab_gift).isSelected = item == GIFT_ITEM
        view.requireViewById<View>(R.id.tv_tab_toy).isSelected = item == TOY_ITEM
        view.requireViewById<View>(R.id.ll_gift).visibility = if (item == GIFT_ITEM) View.VISIBLE else View.GONE
        view.requireViewById<View>(R.id.fl_toy).visibility = if (item == TOY_ITEM) View.VISIBLE else View.GONE
        // The toy fragment is created only the first time the toy tab opens; later calls find it
        // in fl_toy and keep it.
        if (item == TOY_ITEM && childFragmentManager.findFragmentById(R.id.fl_toy) == null) {
            // commitNow adds the fragment at once, so the next call to findFragmentById already
            // sees it.
            childFragmentManager.beginTransaction().replace(R.id.fl_toy, ToyListFragment()).commitNow()
        }
    }

    /** Sends [gift] to the room's anchor (a signed-in user's); the balance left is shown. */
    private fun sendGift(gift: GiftModel) {
        // Without an anchor in the view model, no gift is sent.
        val anchorId = viewModel.anchorId ?: return
        // The send request runs inside the block passed to showLoginTips.
        showLoginTips {
            scopeNetLife {
                // The balance in the send response replaces the one shown.
                showBalance(Post<SendGiftModel>("/plr/zbliv/gift/send") { json("anchorId" to anchorId, "giftId" to gift.giftId) }.await().balance)
            }
        }
    }

    /** Shows the wallet's [balance]. */
    fun showBalance(balance: String) {
        // When the view is already gone, the call does nothing.
        view?.requireViewById<TextView>(R.id.tv_balance)?.text = String.format(languageString("live.gift.balance.format"), UserConfig.getPriceMethod().getMoney(balance, true))
    }

    companion object {
        /** The tag that opens the gift tab. */
        const val GIFT_ITEM = "gift_item"
        /** The tag that opens the toy tab. */
        const val TOY_ITEM = "toy_item"
    }
}
