/*
 * Lets the user change the avatar. A tap on the avatar opens the photo sheet, and the chosen photo
 * comes back in onActivityResult. A gallery pick is first copied into one cached file. That file
 * is uploaded, set as the avatar, and followed by a new user-center fetch. The fetched page
 * reaches show as a user-center event, both when the screen opens and after each upload.
 */
package com.example.obs.player.ui.activity.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.drake.net.Post
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.example.obs.player.R
import com.example.obs.player.model.UploadFilesBean
import com.example.obs.player.model.UserCenterData
import com.example.obs.player.ui.dialog.base.BottomGridPhotoDialogBuilder
import com.example.obs.player.utils.GlideUtils
import kotlinx.coroutines.launch
import java.io.File

/**
 * Editing the user's profile: the avatar, taken with the camera or picked from the gallery, is
 * uploaded and then shown.
 */
class EditProfileActivity : AppCompatActivity() {
    /**
     * onActivityResult uses these two request codes to tell a camera result from a gallery result.
     */
    val OPENCAMERAREQUESTCODE = 101
    val GALLERY1REQUESTCODE = 102
    /**
     * The same file in the cache is reused for every pick and overwritten each time; its folder is
     * created the first time the file is used.
     */
    private val photoFile by lazy { File(cacheDir, "photos/avatar.jpg").apply { parentFile?.mkdirs() } }

    /** Where the camera writes the picture it takes. */
    val coverUri: Uri by lazy { FileProvider.getUriForFile(this, "$packageName.fileprovider", photoFile) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        requireViewById<ImageView>(R.id.iv_avatar).setOnClickListener {
            BottomGridPhotoDialogBuilder(this).setOnPhotoItemClickListener(EditProfileAvatarClickListener(this)).build().show()
        }
        // Listening starts before the fetch on the next line, whose result is sent as an event
        // instead of being returned to this screen.
        lifecycleScope.launch { receiveUserCenterEvent { show(it) } }
        scopeNetLife { refreshUserCenter() }
    }

    private fun show(userCenter: UserCenterData) {
        requireViewById<TextView>(R.id.tv_nickname).text = userCenter.nickname
        GlideUtils.loadCircleWithPlaceholder(userCenter.avatarUrl, requireViewById(R.id.iv_avatar), R.drawable.ic_default_avatar)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed pick uploads nothing.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // The camera has already written to photoFile through coverUri, so nothing needs
            // copying before the upload.
            OPENCAMERAREQUESTCODE -> Unit
            // The picked content is copied into photoFile. With no URI, or with no stream for it,
            // the method returns before uploading.
            GALLERY1REQUESTCODE -> contentResolver.openInputStream(data?.data ?: return)?.use { input ->
                photoFile.outputStream().use { input.copyTo(it) }
            } ?: return
            else -> return
        }
        uploadAvatar(photoFile)
    }

    /** Uploads [file], then makes it the avatar; the pages showing the user are told. */
    private fun uploadAvatar(file: File) = scopeDialog {
        // The file upload has to finish first, because its result is what the avatar request
        // sends.
        val uploaded = Post<UploadFilesBean>("/plr/grcen/files/upload", block = UploadFileBodyBlock(file)).await()
        Post<Any?>("/plr/grcen/players/avatar", block = UploadAvatarJsonBlock(uploaded)).await()
        // This re-fetch sends the new page as an event, so this screen and any other listener show
        // the new avatar.
        refreshUserCenter()
    }
}
