/*
 * Fetches the red-envelope list with a plain HttpURLConnection on the IO dispatcher. The URL first
 * goes through HostSettings so that a host override applies, and the JSON array in the body is
 * parsed with Gson.
 */
package com.quabelio.qckj.api

import com.blankj.utilcode.util.GsonUtils
import com.common.utils.HostSettings
import com.quabelio.qckj.bean.RedEnvelopeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

object ServiceRepository {

    /** Posts to the red-pack API with the map as request headers and returns the envelopes it lists. */
    suspend fun goRedPack(url: String, map: Map<String, String>): List<RedEnvelopeBean> = withContext(Dispatchers.IO) {
        val connection = URL(HostSettings.resolve(url)).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            map.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            // inputStream throws an IOException on an HTTP error status, which leaves goRedPack
            // through the finally block; the connection is disconnected in every case.
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            GsonUtils.fromJson<List<RedEnvelopeBean>>(body, GsonUtils.getListType(RedEnvelopeBean::class.java))
        } finally {
            connection.disconnect()
        }
    }
}
