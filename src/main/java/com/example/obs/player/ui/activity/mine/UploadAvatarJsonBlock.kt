/*
 * Puts one JSON field, avatarUrl, into the request body, taken from the uploaded file's dlurl, or
 * null when no upload data was given.
 */
package com.example.obs.player.ui.activity.mine

import com.drake.net.request.BodyRequest
import com.example.obs.player.model.UploadFilesBean

/**回调dlurl提交服务器参数*/
class UploadAvatarJsonBlock(private val uploadFilesData: UploadFilesBean?) : (BodyRequest) -> Unit {
    override fun invoke(body: BodyRequest) {
        body.apply {
            json(
                "avatarUrl" to uploadFilesData?.dlurl
            )
        }
    }
}
