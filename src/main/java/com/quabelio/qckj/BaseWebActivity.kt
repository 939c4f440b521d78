/*
 * Base activity for screens built around a web page. onCreate sets the layout and binds the
 * ViewBinding type named by the subclass's generic argument, through reflection. It then registers
 * with EventBus if asked, builds the AgentWeb page and the banner ad in initViews, and ends with
 * initData. The page's JavaScript bridge forwards to overridable hooks that do nothing by default;
 * some calls are posted to the main thread and others run on the thread the WebView calls from.
 */
package com.quabelio.qckj

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.common.ext.click
import com.common.ext.getDp
import com.common.ext.show
import com.just.agentweb.AgentWeb
import com.quabelio.qckj.ad.NativeAdLoader
import com.quabelio.qckj.ad.listener.NativeAdListener
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.ParameterizedType

/**
 * An activity that shows the web page of getWebUrl() in getWebLayout() and answers its JavaScript
 * calls through the object registered as "android": each call goes, on the main thread, to the open
 * method of the same name.
 */
abstract class BaseWebActivity<VB : ViewBinding> : FragmentActivity() {

    /**
     * Set in onCreate before initViews, so subclasses can use it from initViews and initData
     * onward; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: VB

    /**
     * Null until initViews runs, and still null if an override of initViews skips super, which is
     * why every use goes through ?.
     */
    var mAgentWeb: AgentWeb? = null

    /**
     * Created on first use, which is the banner load in initViews.
     */
    val mNativeAdLoader by lazy { NativeAdLoader() }

    abstract fun getLayoutID(): Int

    abstract fun getWebLayout(): ViewGroup

    abstract fun getBannerLayout(): ViewGroup

    abstract fun getWebUrl(): String

    abstract fun initData()

    /**
     * A subclass that returns true needs EventBus subscriber methods, because EventBus.register
     * throws for a class that has none.
     */
    open fun isUseEvenBus() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutID())
        // Reads the type argument from the direct superclass. This works only when the concrete
        // activity extends BaseWebActivity<SomeBinding> itself; with a subclass in between, the
        // cast to ParameterizedType throws.
        @Suppress("UNCHECKED_CAST")
        val bindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VB>
        // Calls the binding class's static bind(View) on the first child of the content frame,
        // which is the root that setContentView just inflated; bind throws if the layout lacks a
        // view that the binding needs.
        @Suppress("UNCHECKED_CAST")
        mBinding = bindingClass.getMethod("bind", View::class.java)
            .invoke(null, findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)) as VB
        // Paired with onDestroy, which unregisters only if this activity is registered.
        if (isUseEvenBus()) EventBus.getDefault().register(this)
        initViews(savedInstanceState)
        initData()
    }

    open fun initViews(savedInstanceState: Bundle?) {
        // The web view fills getWebLayout() (-1 is MATCH_PARENT for both width and height) and
        // starts loading getWebUrl() at once.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(getWebLayout(), ViewGroup.LayoutParams(-1, -1))
            .createAgentWeb()
            .ready()
            .go(getWebUrl())
        // The page sees this object as window.android, and only its @JavascriptInterface methods
        // can be called from script.
        mAgentWeb?.jsInterfaceHolder?.addJavaObject("android", JsBridge())
        // The banner is as wide as the screen and 60 dp high, for example 1080 px wide and 180 px
        // high at 3x density; the empty listener ignores its show and error reports.
        mNativeAdLoader.loadAd(
            this, "YOUR_BANNER_AD_SLOT_ID", getBannerLayout(), ScreenUtils.getScreenWidth(), 60.getDp(),
            object : NativeAdListener {}
        )
    }

    override fun onDestroy() {
        // Checking first avoids calling unregister on an activity that never registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Calls the page's function name with arg. */
    fun callJs(name: String, arg: String) {
        // Does nothing before initViews has created the page.
        mAgentWeb?.jsAccessEntrace?.quickCallJs(name, arg)
    }

    /**
     * Asks the page to run its goWithdrawMoney function with an empty argument.
     */
    fun goWithdrawMoney() = callJs("goWithdrawMoney", "")

    /** Asks before clearing the web page's cache. */
    fun showCatchDialog() {
        // The dialog appears only if the activity is not finishing; tapping tv_ok clears the
        // WebView cache and closes the dialog.
        Dialog(this).apply {
            setContentView(R.layout.dialog_clean_catch)
            findViewById<TextView>(R.id.tvContent)?.text = getString(R.string.fdf3)
            findViewById<View>(R.id.tv_ok)?.click {
                mAgentWeb?.clearWebCache()
                dismiss()
            }
        }.show(this)
    }

    /**
     * This hook and those below do nothing here; subclasses override the ones they respond to.
     */
    open fun setShowRedEnvelope(isShow: String, json: String) {}

    open fun setShowHeVideo(isShow: String, json: String) {}

    open fun setShowVideo(isShow: Boolean?) {}

    open fun switchPopBall(visible: String?) {}

    open fun pauseRewardProgress() {}

    open fun resumeRewardProgress() {}

    open fun restartRewardProgress() {}

    open fun resetDelayRewardDialog() {}

    open fun updateNewVersion(json: String?) {}

    open fun updateUserInfo(json: String?) {}

    open fun showAnnouncementDialog(json: String) {}

    /** The object the page calls as window.android. */
    inner class JsBridge {
        /**
         * WebView calls JavaScript interface methods on a background thread, so this call is moved
         * to the main thread with runOnUiThread.
         */
        @JavascriptInterface
        fun setShowRedEnvelope(isShow: String, json: String) = runOnUiThread { this@BaseWebActivity.setShowRedEnvelope(isShow, json) }

        @JavascriptInterface
        fun setShowHeVideo(isShow: String, json: String) = runOnUiThread { this@BaseWebActivity.setShowHeVideo(isShow, json) }

        @JavascriptInterface
        fun setShowVideo(isShow: Boolean?) = runOnUiThread { this@BaseWebActivity.setShowVideo(isShow) }

        /**
         * Unlike the calls around it, this call and the four reward-progress and dialog calls
         * below run on the WebView's calling thread, so their overrides also run off the main
         * thread.
         */
        @JavascriptInterface
        fun switchPopBall(visible: String?) = this@BaseWebActivity.switchPopBall(visible)

        @JavascriptInterface
        fun pauseRewardProgress() = this@BaseWebActivity.pauseRewardProgress()

        @JavascriptInterface
        fun resumeRewardProgress() = this@BaseWebActivity.resumeRewardProgress()

        @JavascriptInterface
        fun restartRewardProgress() = this@BaseWebActivity.restartRewardProgress()

        @JavascriptInterface
        fun resetDelayRewardDialog() = this@BaseWebActivity.resetDelayRewardDialog()

        @JavascriptInterface
        fun updateNewVersion(json: String?) = runOnUiThread { this@BaseWebActivity.updateNewVersion(json) }

        @JavascriptInterface
        fun updateUserInfo(json: String?) = runOnUiThread { this@BaseWebActivity.updateUserInfo(json) }

        @JavascriptInterface
        fun showAnnouncementDialog(json: String) = runOnUiThread { this@BaseWebActivity.showAnnouncementDialog(json) }

        /**
         * Reaches only MainActivity; on any other subclass the call is ignored. It also runs on
         * the calling thread.
         */
        @JavascriptInterface
        fun switchshorplay(isShow: String) = (this@BaseWebActivity as? MainActivity)?.switchshorplay(isShow)
    }
}
