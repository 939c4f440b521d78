package com.quabelio.qckj.utils

import android.os.Handler
import android.os.Looper
import com.common.utils.CoroutineScopeUtil
import com.common.utils.HostSettings
import com.common.utils.LogUtil
import org.json.JSONObject
import java.net.URL

/** WeChat's OAuth calls: turns a login code into the user's info. */
class WxUtils {

    /** Calls back on the main thread with the user's info, or null when a step fails. */
    fun getUserInfo(code: String, callback: (JSONObject?) -> Unit) {
        CoroutineScopeUtil.launch {
            val userInfo = try {
                val token = get(
                    "https://api.weixin.qq.com/sns/oauth2/access_token?appid=$APP_ID&secret=$APP_SECRET&code=$code&grant_type=authorization_code"
                )
                get("https://api.weixin.qq.com/sns/userinfo?access_token=${token.getString("access_token")}&openid=${token.getString("openid")}")
                    .takeIf { it.has("openid") }
            } catch (e: Exception) {
                LogUtil.e("wechat user info failed: $e")
                null
            }
            Handler(Looper.getMainLooper()).post { callback(userInfo) }
        }
    }

    private fun get(url: String) = JSONObject(URL(HostSettings.resolve(url)).readText())

    companion object {
        const val APP_ID = "YOUR_WX_APP_ID"
        const val APP_SECRET = "YOUR_WX_APP_SECRET"
    }
}
