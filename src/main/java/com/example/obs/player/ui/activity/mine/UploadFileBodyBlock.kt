/*
 * Sets a request's body to the raw file, with a media type built from the MIME type FileUtils
 * gives for the file name.
 */
package com.example.obs.player.ui.activity.mine

import com.drake.net.request.BodyRequest
import com.example.obs.player.utils.FileUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody

/**上传头像文件的请求体*/
class UploadFileBodyBlock(private val file: File) : (BodyRequest) -> Unit {

    override fun invoke(body: BodyRequest) {
        body.apply {
            // A type string that does not parse as a media type gives null, so the body has no
            // content type.
            setBody(
                file.asRequestBody(FileUtils.getMimeType(file.name).toMediaTypeOrNull())
            )
        }
    }

}
