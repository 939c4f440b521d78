package com.quabelio.qckj

import android.os.Looper
import android.view.View
import android.webkit.WebView
import com.quabelio.qckj.stubs.StubServers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = StubServers.start()
    }

    private val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val webView = activity.mBinding.rlWeb.getChildAt(0) as WebView
    private val page = shadowOf(webView).getJavascriptInterface("android") as BaseWebActivity<*>.JsBridge

    private fun lastJs() = shadowOf(webView).lastEvaluatedJavascript

    @Test
    fun startShowsPageFloatViewsAndBanner() {
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://web.example/game/#/?time="))
        assertEquals(9, activity.mBinding.layoutTop.childCount)
        assertEquals(1, activity.mBinding.flAd.childCount)
        assertEquals(View.GONE, activity.mBinding.llButton.visibility)
    }

    @Test
    fun withdrawCallsThePage() {
        activity.mBinding.ivGoldNumCash.performClick()
        assertEquals("javascript:goWithdrawMoney('')", lastJs())
        shadowOf(Looper.getMainLooper()).idle()
    }
}
