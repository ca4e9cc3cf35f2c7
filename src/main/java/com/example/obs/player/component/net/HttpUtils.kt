/*
 * Fetches network-derived settings and resource updates through coroutine scopes.
 * checkIpAndCountry posts to an endpoint up to three times and stores the encrypted IP in
 * AppConfig. For a logged-out user with no stored network country, it also stores the country
 * code, region and phone region in AppConfig and UserConfig. getConfig and getMigrateConfig
 * suspend while their block functions run in an IO context. The two update methods launch their
 * blocks in a new scope and return that scope.
 */
package com.example.obs.player.component.net

import com.drake.net.Post
import com.drake.net.scope.NetCoroutineScope
import com.drake.net.utils.scopeNet
import com.drake.net.utils.withIO
import com.example.obs.player.constant.AppConfig
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.model.IpAndCountryModel
import com.example.obs.player.model.MigrateConfigModel
import com.example.obs.player.model.ServerStatusData
import com.example.obs.player.utils.Region
import com.example.obs.player.utils.Security

object HttpUtils {

    fun checkIpAndCountry() {
        scopeNet {
            // Each failed attempt is caught and recorded inside the loop, so the next attempt
            // still runs; after three failures nothing is stored.
            repeat(3) { // 最多 3 次
                try {
                    val ipAndCountryModel = Post<IpAndCountryModel?>("/plr/ip/get").await()
                    // 设置 IP 地址
                    ipAndCountryModel?.cfConnectIp?.let { ip ->
                        if (ip.isNotEmpty()) {
                            AppConfig.ipAddress = Security.encryptComId(ip)
                        }
                    }

                    // 设置 Region
                    ipAndCountryModel?.cfIpCountry?.let { cc ->
                        if (cc.isNotEmpty() && !UserConfig.isLogin()) {
                            // The network country is written only once; once it is set, later
                            // successful calls leave the country and region unchanged.
                            if (AppConfig.countryCodeFromNetwork.isNullOrEmpty()) {
                                AppConfig.countryCodeFromNetwork = cc
                                AppConfig.currentRegion =
                                    Region.get(cc)

                                UserConfig.phoneRegion = AppConfig.currentRegion
                            }
                        }
                    }

                    // Returning from the scopeNet lambda also ends the repeat loop, so the first
                    // response without an exception stops the retries, even a null model.
                    return@scopeNet // 成功后直接退出 scopeNet
                } catch (e: Exception) {
                    e.printStackTrace()
                    MyErrorHandler.recordException(e)
                }
            }
        }
    }

    suspend fun getConfig(
        onUpdateHost: ((Exception) -> Unit)
    ): ServerStatusData {
        return withIO { getConfigBlock(onUpdateHost) }
    }

    suspend fun getMigrateConfig(
        onError: ((Exception) -> Unit)
    ): MigrateConfigModel? {
        return withIO { getMigrateConfigBlock(onError) }
    }

    fun updateLanguageRes(): NetCoroutineScope {
        return scopeNet { updateLanguageResBlock() }
    }

    fun updateWinAnmRes(): NetCoroutineScope {
        return scopeNet { updateWinAnmResBlock() }
    }
}
