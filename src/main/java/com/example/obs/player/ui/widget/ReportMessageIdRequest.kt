/*
 * Reports a shown banner's message id by POSTing it as JSON on the IO dispatcher, suspending until
 * the request finishes.
 */
package com.example.obs.player.ui.widget

import com.drake.net.internal.NetDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async

/**
 * 上报已显示banner的消息id并等待请求完成
 */
suspend fun CoroutineScope.reportMessageIdRequest(url: String,messageId:String){
    // The SupervisorJob detaches this request from the caller's job.
    NetDeferred(
        async(Dispatchers.IO + SupervisorJob()) {
            postRequest(url){
                json("messageId" to messageId)
            }
        }
    ).await()
}
