/*
 * Binds one photo-album row. It loads the model's photo URL into the image view with Glide, using
 * the loading drawable both while pending and on failure. Tapping the row opens the full-screen
 * viewer unless it is already showing.
 */
package com.example.obs.player.ui.activity.anchor

import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.example.obs.player.R
import com.example.obs.player.databinding.ItemAnchorPhotoAlbumBinding
import com.example.obs.player.model.AnchorPhotoAlbumModel

/****************************
 * 图片布局解析
 ****************************/
internal fun AnchorInfoDetailsActivity.bindAnchorPhoto(holder: BindingAdapter.BindingViewHolder) {

    /** 数据模型和视图绑定 */
    val model       = holder.getModel<AnchorPhotoAlbumModel>()
    val binding     = holder.getBinding<ItemAnchorPhotoAlbumBinding>()

    /** 图片点击事件 */
    binding.llAnchorPhotoItem.setOnClickListener {

        /** 全屏显示图片 */
        if (!isFullscreen) {
            // The position is read when the row is clicked, not when it is bound, so it reflects
            // where the row sits at that moment.
            showFullScreen(holder.modelPosition)
        }
    }

    /** 显示图片 */
    Glide.with(holder.context).load(model.photoUrl)
        .placeholder(R.drawable.anchor_photo_loading_img)
        .error(R.drawable.anchor_photo_loading_img)
        .into(binding.ivAnchorPhoto)
}
