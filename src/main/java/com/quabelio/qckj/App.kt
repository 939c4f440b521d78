/*
 * Starts the app's SDKs once per process, in a fixed order: the utilcode Utils, the short-video
 * feed, the drama SDK, and then SdkManager. SdkManager is registered with a config built from the
 * app's name and installed version, then started with the same SDK_APP_ID.
 */
package com.quabelio.qckj

import android.app.Application
import apk.signing.SdkConfig
import apk.signing.SdkManager
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.djx.DJXSdk
import com.quabelio.qckj.ad.short_video.KsVideoContentSDK
import com.quabelio.qckj.djx.DjxConst

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Utils.init(this)
        KsVideoContentSDK.init(this)
        DJXSdk.init(this, DjxConst.SDK_SETTINGS_CONFIG, DjxConst.SITE_ID, DjxConst.appSecureKey)
        val config = SdkConfig().apply {
            aid = SDK_APP_ID
            appName = getString(R.string.appName)
            appVersion = packageManager.getPackageInfo(packageName, 0).versionName
            channel = "official"
            platform = "android"
        }
        SdkManager.register(this, config, null, "")
        // start is called after register, with the same id that register received as config.aid.
        SdkManager.start(SDK_APP_ID)
    }

    companion object {
        const val SDK_APP_ID = "5607951"
    }
}
