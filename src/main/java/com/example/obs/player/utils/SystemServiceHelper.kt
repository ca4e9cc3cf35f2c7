package com.example.obs.player.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

object SystemServiceHelper {
    /** Opens the camera to take a picture into [output]; the answer comes under [requestCode]. */
    fun openCamera(activity: Activity, output: Uri, requestCode: Int) {
        // The picture goes to output. The write grant lets the camera app write to a content Uri
        // it doesn't own.
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, output)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The answer arrives in the activity's onActivityResult under requestCode.
        @Suppress("DEPRECATION")
        activity.startActivityForResult(intent, requestCode)
    }
}
