package com.quabelio.qckj.ad.short_video

import android.content.Context
import androidx.fragment.app.Fragment
import com.kwad.sdk.KsContentSdk

/** The short-video feed: set up once by the Application, then its feed fragment and its card-ad callback. */
object KsVideoContentSDK {
    private const val APP_ID = "YOUR_KS_APP_ID"

    private var initSuccess = false
    private var cardAdCallback: ((Boolean) -> Unit)? = null

    fun init(context: Context) {
        initSuccess = KsContentSdk.init(context, APP_ID)
    }

    fun isInitSuccess() = initSuccess

    /** The callback hears true when the feed wants a card ad shown and false when it should go. */
    fun setCardAdCallback(callback: (Boolean) -> Unit) {
        cardAdCallback = callback
    }

    fun createKSSceneFragment(posId: String): Fragment? =
        if (initSuccess) KsContentSdk.createFeedFragment(posId) { cardAdCallback?.invoke(it) } else null

    /** True when the feed took the back press itself. */
    fun onBackPressed(): Boolean = KsContentSdk.onBackPressed()
}
