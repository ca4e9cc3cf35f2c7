/*
 * Sets up the process at start. It stores the instance, starts Engine and MMKV, and configures the
 * Net library's host, converter, dialogs, error handler, token header and a logging client. Then
 * it registers activity callbacks, loads the country-to-language table and calls three HttpUtils
 * jobs.
 */
package com.example.obs.player.base

import android.app.Application
import android.util.Log
import com.drake.engine.base.Engine
import com.drake.net.NetConfig
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import com.example.obs.player.R
import com.example.obs.player.component.net.HttpUtils
import com.example.obs.player.component.net.MyDialogFactory
import com.example.obs.player.component.net.MyErrorHandler
import com.example.obs.player.component.net.MyJsonConverter
import com.example.obs.player.constant.UserConfig
import com.example.obs.player.interfaces.MyActivityLifecycleCallbacks
import com.example.obs.player.utils.CountryUtils
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so code reached from the calls below can already read App.application.
        application = this
        Engine.initialize(this)
        MMKV.initialize(this)
        NetConfig.host = System.getProperty(HOST_SETTING) ?: getString(R.string.server_host)
        NetConfig.converter = MyJsonConverter()
        NetConfig.dialogFactory = MyDialogFactory()
        NetConfig.errorHandler = MyErrorHandler
        NetConfig.requestInterceptor = object : RequestInterceptor {
            // The signed-in user's session goes with every request.
            override fun interceptor(request: BaseRequest) {
                if (UserConfig.isLogin()) request.okHttpRequest.header("token", UserConfig.token)
            }
        }
        NetConfig.okHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
            val response = chain.proceed(chain.request())
            // Logs after the call returns, so each line pairs the request's method and URL with
            // the response code; the response is passed on unchanged.
            Log.d("Net", "${chain.request().method} ${chain.request().url} -> ${response.code}")
            response
        }.build()
        registerActivityLifecycleCallbacks(MyActivityLifecycleCallbacks())
        CountryUtils.initCountryLanguageMap(this, R.raw.country_language)
        // Called after every NetConfig setting above, so any request these make already sees the
        // host, converter and interceptors.
        HttpUtils.checkIpAndCountry()
        HttpUtils.updateLanguageRes()
        HttpUtils.updateWinAnmRes()
    }

    companion object {
        /** The system property that points the app at its server; else R.string.server_host. */
        const val HOST_SETTING = "app.host"

        @JvmStatic
        lateinit var application: App
            /**
             * Only onCreate assigns it; reading it before that throws
             * UninitializedPropertyAccessException.
             */
            private set

        /**
         * These four live in memory only, so a new process starts them all at 0.
         */
        var withdrawalPhoneVerifyCountdownClosedTime = 0L
        var withdrawalPhoneVerifyCountdownRemainTime = 0L
        var withdrawalEmailVerifyCountdownClosedTime = 0L
        var withdrawalEmailVerifyCountdownRemainTime = 0L
    }
}
