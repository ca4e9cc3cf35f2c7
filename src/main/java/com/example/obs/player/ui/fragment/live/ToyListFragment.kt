/*
 * Shows the anchor's toy plays as a list and sends one when tapped. The list loads inside the
 * block given to showLoginTips. A tap posts the send, shows the new balance in the enclosing
 * dialog, and then opens the room's toy queue.
 */
package com.example.obs.player.ui.fragment.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.Post
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.component.player.live.ShowToyQueueAction
import com.example.obs.player.constant.showLoginTips
import com.example.obs.player.model.live.SendGiftModel
import com.example.obs.player.model.live.ToyModel
import com.example.obs.player.ui.activity.live.PlayerVideoSlideActivity
import com.example.obs.player.ui.dialog.GiftAndToyDialog
import com.example.obs.player.utils.GiftAndToyListProvider
import com.example.obs.player.vm.LiveRoomViewModel

/**
 * The gift panel's toy tab: the plays of the anchor's toy; a tap sends one (a signed-in user's,
 * from the wallet) into the anchor's toy queue, which the room then shows.
 */
class ToyListFragment : Fragment() {
    /**
     * Shared with the activity, so anchorId is the one of the room that hosts the gift panel.
     */
    private val viewModel: LiveRoomViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_toy_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initRecyclerView(view.requireViewById(R.id.rv_toys))
    }

    private fun initRecyclerView(rv: RecyclerView) {
        rv.linear().setup {
            typePool[ToyModel::class.java] = ToyListFragmentInitRecyclerViewLayout(R.layout.item_toy)
            onBind {
                val toy = getModel<ToyModel>()
                findView<TextView>(R.id.tv_toy_name).text = toy.name
                findView<TextView>(R.id.tv_toy_price).text = toy.price
            }
            onClick(R.id.item_toy) { sendToy(getModel()) }
        }
        // Models are set through rv.bindingAdapter, the adapter that setup attached above, so this
        // must run after setup.
        showLoginTips { scopeNetLife { rv.bindingAdapter.models = GiftAndToyListProvider.getToyList(false) } }
    }

    private fun sendToy(toy: ToyModel) {
        // Without an anchor in the view model, nothing is posted.
        val anchorId = viewModel.anchorId ?: return
        scopeNetLife {
            // Only the balance from the answer is used; if the call fails, await throws and the
            // lines below do not run.
            val balance = Post<SendGiftModel>("/plr/zbliv/toy/send") { json("anchorId" to anchorId, "toyId" to toy.toyId) }.await().balance
            (parentFragment as? GiftAndToyDialog)?.showBalance(balance)
            // The queue is opened only after the send has been answered, so it is read after the
            // new toy was posted.
            ShowToyQueueAction((requireActivity() as PlayerVideoSlideActivity).liveManager).invoke()
        }
    }
}
