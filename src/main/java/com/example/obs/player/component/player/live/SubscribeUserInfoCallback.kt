/*
 * Singleton callback for a wallet response; its invoke only reads the response's isSuccess
 * property and returns Unit.
 */
package com.example.obs.player.component.player.live

import com.example.obs.player.component.data.dto.MemberWalletsDto
import com.example.obs.player.component.net.MicroServerResponse

object SubscribeUserInfoCallback: (MicroServerResponse<MemberWalletsDto>) -> Unit{
    override fun invoke(data: MicroServerResponse<MemberWalletsDto>) {
        data.isSuccess
    }
}
