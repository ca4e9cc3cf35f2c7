/*
 * Shows an anchor's profile, fetched once when the screen is created: the response replaces
 * anchorInfoDetails, and refreshUI then puts it into the views. Those views include two lists of
 * the same photos, a three-column grid and a full-screen pager. Full-screen mode is only the
 * visibility of the pager's container, so showFullScreen, a tap on a full-screen photo and the
 * back key each just switch it. The follow row follows or unfollows depending on the current focus
 * flag.
 */
package com.example.obs.player.ui.activity.anchor

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.drake.serialize.delegate.lazyField
import com.example.obs.player.R
import com.example.obs.player.databinding.ActivityAnchorInfoDetailsNewBinding
import com.example.obs.player.model.AnchorInfoDetailsModel
import com.example.obs.player.model.AnchorPhotoAlbumModel
import com.example.obs.player.model.setDebounceListener
import com.example.obs.player.ui.activity.mine.ActivityStringExtra
import com.example.obs.player.utils.languageString

/**
 * An anchor's page (the "anchorId" extra): who they are, their fans, following them or not, and
 * their photo album, each photo opening full screen.
 */
class AnchorInfoDetailsActivity : AppCompatActivity() {
    val anchorId: String by lazyField(ActivityStringExtra(defValue = ""))
    lateinit var binding: ActivityAnchorInfoDetailsNewBinding
    var anchorInfoDetails = AnchorInfoDetailsModel()
    /**
     * A getter, not a copy: it always reads the latest anchorInfoDetails, so the follow row sees
     * the state after a reload.
     */
    val model: AnchorInfoDetailsModel get() = anchorInfoDetails

    /** When the last follow or unfollow was asked; another within 3 seconds is refused. */
    var lastClickTime = 0L
    /**
     * Full screen has no flag of its own; it is read from the container's visibility, which every
     * open and close path sets.
     */
    val isFullscreen get() = binding.fullscreenContainer.visibility == View.VISIBLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_anchor_info_details_new)
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.rv.layoutManager = GridLayoutManager(this, 3)
        // The grid and the pager are both given details.photos in refreshUI, so a grid position is
        // also the pager's page number for showFullScreen.
        binding.rv.setup {
            typePool[AnchorPhotoAlbumModel::class.java] = AddTypeLayoutFirst(R.layout.item_anchor_photo_album)
            onBind { bindAnchorPhoto(this) }
        }
        binding.fullscreenViewPager.adapter = BindingAdapter().apply {
            typePool[AnchorPhotoAlbumModel::class.java] = AddTypeLayoutSecond(R.layout.item_anchor_photo_fullscreen)
            // The cast requires the root of the full-screen item layout to be an ImageView.
            onBind { Glide.with(context).load(getModel<AnchorPhotoAlbumModel>().photoUrl).into(itemView as android.widget.ImageView) }
            onClick(R.id.iv_anchor_photo) { this@AnchorInfoDetailsActivity.binding.fullscreenContainer.visibility = View.GONE }
        }
        // Taps closer together than the 500 debounce are dropped. A followed anchor is unfollowed.
        // Otherwise the follow request runs under a loading dialog, and refreshOnFinally runs when
        // it ends, whether it succeeds or fails.
        binding.llFollowing.setDebounceListener(500) {
            if (model.focus) UnfollowAction(this).invoke()
            else scopeDialog { followAnchor(this) }.finally(this::refreshOnFinally)
        }
        // The request is tied to the activity's lifecycle, and refreshUI runs only once the
        // response has replaced anchorInfoDetails.
        scopeNetLife {
            anchorInfoDetails = postAnchorInfoDetails("/plr/grcen/anchor/details") { anchorIdBody(this) }
            refreshUI()
        }
    }

    /** Shows the album's photo [position] full screen, the others a swipe away. */
    fun showFullScreen(position: Int) {
        binding.fullscreenContainer.visibility = View.VISIBLE
        binding.fullscreenViewPager.setCurrentItem(position, false)
    }

    fun incFans(fans: Int) = fans + 1

    /**
     * The count never goes below zero: 0 stays 0, and 5 becomes 4.
     */
    fun decFans(fans: Int) = (fans - 1).coerceAtLeast(0)

    fun refreshUI() {
        val details = anchorInfoDetails
        binding.tvNickname.text = details.nickname
        binding.tvAnchorIntroduction.text = details.introduction
        binding.llIsLiving.visibility = if (details.isLiving) View.VISIBLE else View.GONE
        binding.tvFansNum.text = details.fans.toString()
        binding.tvFollowing.text = languageString(if (details.focus) "common.followed" else "common.follow")
        binding.ivFollowing.setImageResource(if (details.focus) R.drawable.ic_unfollow else R.drawable.ic_follow)
        // The tags are cleared first, so a second refresh does not add them again.
        binding.fblAnchorTags.removeAllViews()
        details.tags.forEach { tag ->
            binding.fblAnchorTags.addView(TextView(this).apply {
                text = tag
                setPadding(0, 0, 24, 0)
            })
        }
        Glide.with(this).load(details.avatar).into(binding.ivAnchorBg)
        (binding.rv.adapter as BindingAdapter).models = details.photos
        (binding.fullscreenViewPager.adapter as BindingAdapter).models = details.photos
        // The empty notice shows only when the album has no photos.
        binding.llEmpty.visibility = if (details.photos.isEmpty()) View.VISIBLE else View.GONE
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back closes the full-screen photos first, and leaves the screen only when they are
        // already hidden.
        if (isFullscreen) binding.fullscreenContainer.visibility = View.GONE
        else super.onBackPressed()
    }
}
