package com.example.obs.player.ui.activity.anchor

import com.drake.net.request.BodyRequest

/** Body请求参数 */
internal fun AnchorInfoDetailsActivity.anchorIdBody(request: BodyRequest) =
    request.json("anchorId" to anchorId)
