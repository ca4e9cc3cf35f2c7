/*
 * Builds the bottom sheet with camera and gallery choices. Each tap calls the listener set
 * beforehand and passes it the sheet, so the listener can dismiss it.
 */
package com.example.obs.player.ui.dialog.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.example.obs.player.R

/**
 * Builds the bottom sheet that offers a photo from the camera or from the gallery.
 */
class BottomGridPhotoDialogBuilder(private val context: Context) {
    /**
     * Null until the setter is called; taps then do nothing.
     */
    private var listener: OnPhotoItemClickListener? = null

    /**
     * Returns the builder so the setter can be chained before build.
     */
    fun setOnPhotoItemClickListener(listener: OnPhotoItemClickListener) = apply { this.listener = listener }

    /**
     * Each call creates a new sheet with new click handlers, using the listener set at that time.
     */
    fun build(): BottomSheetGridDialog {
        val dialog = BottomSheetGridDialog(context)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_grid_photo, null)
        // The sheet itself is passed to the listener, so it can dismiss the sheet after a choice.
        view.requireViewById<View>(R.id.tv_camera).setOnClickListener { listener?.onCameraShareClick(dialog) }
        view.requireViewById<View>(R.id.tv_gallery).setOnClickListener { listener?.onGalleryShareClick(dialog) }
        dialog.setContentView(view)
        return dialog
    }

    interface OnPhotoItemClickListener {
        fun onCameraShareClick(dialog: BottomSheetGridDialog)
        fun onGalleryShareClick(dialog: BottomSheetGridDialog)
    }
}
