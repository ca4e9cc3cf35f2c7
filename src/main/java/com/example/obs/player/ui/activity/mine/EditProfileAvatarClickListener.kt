/*
 * Handles the two choices of the avatar photo dialog. Each choice launches the camera or the image
 * picker with a request code read from EditProfileActivity, then closes the dialog. The activity
 * gets the result back under that code.
 */
package com.example.obs.player.ui.activity.mine

import android.content.Intent
import android.provider.MediaStore
import com.example.obs.player.ui.dialog.base.BottomGridPhotoDialogBuilder
import com.example.obs.player.ui.dialog.base.BottomSheetGridDialog
import com.example.obs.player.utils.SystemServiceHelper

/**修改头像弹出框点击监听类*/
class EditProfileAvatarClickListener(private val activity: EditProfileActivity) :
    BottomGridPhotoDialogBuilder.OnPhotoItemClickListener {

    override fun onCameraShareClick(dialog: BottomSheetGridDialog) {
        SystemServiceHelper.openCamera(activity, activity.coverUri, activity.OPENCAMERAREQUESTCODE)
        dialog.dismiss()
    }

    override fun onGalleryShareClick(dialog: BottomSheetGridDialog) {
        val getAlbum = Intent(Intent.ACTION_GET_CONTENT, null)
        getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // The chosen image comes back through the activity's onActivityResult under
        // GALLERY1REQUESTCODE.
        activity.startActivityForResult(getAlbum, activity.GALLERY1REQUESTCODE)
        dialog.dismiss()
    }

}
