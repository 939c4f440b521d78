/*
 * Hosts the web page from BaseWebActivity and turns the page's calls into native UI: overrides
 * add, hide or show fragments in fixed containers, toggle floating buttons and parse JSON into the
 * user header, an update dialog or an announcement. Every reward image and the progress ball lead
 * to showRedDialog, which calls back into the page through callJs. Two main-looper handlers carry
 * timed work: mRewardTimeHandle reopens the reward popup five minutes after progress completes,
 * and mVideoAdHandler loads a native ad when the card-ad callback reports true. EventBus delivers
 * login codes, which are forwarded to the page, and onDestroy clears both handlers.
 */
package com.quabelio.qckj

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View

import cn.shuzilm.core.Main

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.common.event.WxLoginCallbackBean
import com.common.event.WxPayLoginCallbackBean
import com.common.ext.click
import com.common.ext.getDp
import com.common.ext.show
import com.common.ext.showLoading
import com.common.ext.showToast
import com.common.utils.ImageLoaderUtil
import com.common.utils.LogUtil
import com.quabelio.qckj.ad.ThirdAdSdk
import com.quabelio.qckj.ad.listener.NativeAdListener
import com.quabelio.qckj.ad.short_video.KsVideoContentSDK
import com.quabelio.qckj.bean.LoginSuccessBean
import com.quabelio.qckj.bean.UpdateBean
import com.quabelio.qckj.databinding.ActivityMainBinding
import com.quabelio.qckj.djx.DramaFragment
import com.quabelio.qckj.fragment.HeVideoFragment
import com.quabelio.qckj.fragment.RedEnvelopeFragment
import com.quabelio.qckj.fragment.VideoFragment
import com.quabelio.qckj.pop.PopAnnouncement
import com.quabelio.qckj.pop.UpdateDialog
import com.quabelio.qckj.utils.SoundPoolMgr
import com.quabelio.qckj.utils.WxUtils
import com.quabelio.qckj.widget.BouncingUtil
import com.gyf.immersionbar.ImmersionBar
import com.yechaoa.materialdesign.widget.BaseFloatView
import com.yechaoa.materialdesign.widget.IconFloatView
import com.yechaoa.materialdesign.widget.ProgressFloatView

import kotlin.random.Random

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseWebActivity<ActivityMainBinding>() {


    /**
     *
     * 微信登录工具类
     */
    private val mWxUtils by lazy { WxUtils() }


    /**
     * Lazily created the first time setShowVideo reaches it, which happens only after
     * KsVideoContentSDK.isInitSuccess() has returned true; setShowVideo treats a null result as
     * hidden.
     */
    private val mKsVideoFragment by lazy { KsVideoContentSDK.createKSSceneFragment("YOUR_KS_CONTENT_POS_ID") }

    //红包进度条
    private var mProgressFloatView: ProgressFloatView? = null

    //跳转课堂按钮
    private var mKtIconFloatView: IconFloatView? = null

    //跳转客服按钮
    private var mKfIconFloatView: IconFloatView? = null

    /**
     * Opens showCatchDialog on click; unlike the other floating views, switchPopBall makes it
     * visible whatever flag it receives.
     */
    private var mCatchFloatView: IconFloatView? = null
    /**
     * Ensures the bouncing animation in setShowVideo starts only the first time the video area
     * becomes visible.
     */
    private var isFirst: Boolean = true


    /**
     * Any message opens the reward popup with isAuto set; showRedDialog ignores it unless the
     * progress ball is visible, so a timer that fires while the ball is hidden has no effect.
     */
    private val mRewardTimeHandle: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                showRedDialog(true)

            }

        }
    }


    /**
     * These hooks tell the base class where to place the web view and the banner ad, and which
     * page to load.
     */
    override fun getWebLayout() = mBinding.rlWeb

    override fun getBannerLayout() = mBinding.flAd

    /**
     * The current millisecond count is appended, so each call returns a different URL.
     */
    override fun getWebUrl() = "https://web.example/game/#/?time=" + System.currentTimeMillis()

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        ThirdAdSdk.requestPermission(this)
        //初始化音频
        SoundPoolMgr.getInstance(this)

        //初始化红包弹窗
        initRewardPop()

        // Bottom padding equal to the navigation bar height keeps the content above that bar.
        mBinding.rlRoot.run {
            setPadding(0, 0, 0, ImmersionBar.getNavigationBarHeight(this@MainActivity))
        }

        mBinding.llButton.visibility = View.GONE

        mBinding.btnToken.click {
            Main.getOpenAnmsID(this@MainActivity) { LogUtil.d("oaid  ==== $it") }

        }

        mBinding.btnReport.click {
            LogUtil.d("androidid  ==== ${DeviceUtils.getAndroidID()}")
        }


        mBinding.ivGoldNumCash.click {
            goWithdrawMoney()
        }

        // Every callback shows cardAdLayout and first cancels any queued load, so repeated true
        // callbacks trigger a single load; false empties the container, while true queues an
        // immediate load through mVideoAdHandler.
        KsVideoContentSDK.setCardAdCallback {
            mBinding.cardAdLayout.visibility = View.VISIBLE
            mVideoAdHandler.removeCallbacksAndMessages(null)
            if (!it) {
                closeVideoNativeAd()
            } else {
                mVideoAdHandler.sendEmptyMessage(1)
            }
        }

    }

    /***
     *  关闭广告
     */
    private fun closeVideoNativeAd() {
        // Any failure while clearing the container is swallowed, leaving it as it was.
        try {
            mBinding.cardAdLayout.removeAllViews()
        } catch (_: Throwable) {
        }
    }

    /**
     * Each message loads one native ad, sized 240 by 200 dp, into cardAdLayout; the listener
     * overrides nothing.
     */
    private val mVideoAdHandler: Handler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                mNativeAdLoader.loadAd(
                    this@MainActivity,
                    "YOUR_NATIVE_AD_SLOT_ID",
                    mBinding.cardAdLayout,
                    240.getDp(),
                    200.getDp(),
                    object : NativeAdListener {}
                )

            }

        }
    }


    /**
     * Only the exact string "true" shows the area. The fragment is built from json the first time
     * it is shown, and later json is ignored. If it was never added, a hide request returns from
     * this method; once added, it is hidden rather than removed, and a show request re-shows it
     * only when it is hidden. commitAllowingStateLoss lets the change go through even after the
     * state has been saved.
     */
    override fun setShowRedEnvelope(isShow: String, json: String) {
        super.setShowRedEnvelope(isShow, json)
        Log.e("tag", "switchRedEnvelope>>> $isShow  $json")
        mBinding.rlRedEnvelope.visibility = if (isShow == "true") View.VISIBLE else View.GONE
        if (mBinding.rlRedEnvelope.visibility == View.VISIBLE && mRedEnvelopeFragment == null) {
            mRedEnvelopeFragment = RedEnvelopeFragment.newInstance(json)
        }
        mRedEnvelopeFragment?.run {
            val transaction = supportFragmentManager.beginTransaction()
            when {
                !isAdded && isShow != "true" -> return
                isAdded && isShow != "true" -> {
                    transaction.hide(this).commitAllowingStateLoss()
                }

                !isAdded && isShow == "true" -> {
                    transaction.add(R.id.layoutFragmentRedEnvelope, this).commitAllowingStateLoss()
                }

                else -> {
                    if (isAdded && isShow == "true") {
                        if (isHidden) {
                            transaction.show(this).commitAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }


    /**
     * Uses the same show and hide rules as setShowRedEnvelope, with a plain VideoFragment placed
     * in layoutFragmentDj.
     */
    override fun setShowHeVideo(isShow: String, json: String) {
        super.setShowHeVideo(isShow, json)
        mBinding.rlDj.visibility = if (isShow == "true") View.VISIBLE else View.GONE
        if (mBinding.rlDj.visibility == View.VISIBLE && mVideoFragment == null) {
            mVideoFragment = VideoFragment()
        }
        mVideoFragment?.run {
            val transaction = supportFragmentManager.beginTransaction()
            when {
                !isAdded && isShow != "true" -> return
                isAdded && isShow != "true" -> {
                    transaction.hide(this).commitAllowingStateLoss()
                }

                !isAdded && isShow == "true" -> {
                    transaction.add(R.id.layoutFragmentDj, this).commitAllowingStateLoss()
                }

                else -> {
                    if (isAdded && isShow == "true") {
                        if (isHidden) {
                            transaction.show(this).commitAllowingStateLoss()
                        }
                    }
                }
            }
        }

    }

    /**
     * Loads the reward images, places the random one, builds the four floating views on layoutTop
     * and routes every reward click to showRedDialog.
     */
    private fun initRewardPop() {
        ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_fix, mBinding.ivRewardRedFix)
        ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_random, mBinding.ivRewardRedRandom)
        ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_animat, mBinding.ivRewardRedAnimat)

        //红包
        ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_fix, mBinding.ivRedEnvelopeFix)
        ImageLoaderUtil.loadImage(R.drawable.icon_pop_red_random, mBinding.ivRedEnvelopeRandom)


        // Posting waits until the view is attached. nextInt excludes its upper bound, so on a 1080
        // by 2340 px screen at density 3, x falls in [180, 750) and y in [420, 1920).
        mBinding.ivRewardRedRandom.post {
            val randomDpL = 60.getDp()
            val randomDpR = ScreenUtils.getScreenWidth() - 110.getDp()
            val randomDpT = 140.getDp()
            val randomDpB = ScreenUtils.getScreenHeight() - 140.getDp()

            mBinding.ivRewardRedRandom.x = Random.nextInt(randomDpL, randomDpR).toFloat()
            mBinding.ivRewardRedRandom.y = Random.nextInt(randomDpT, randomDpB).toFloat()
        }

        //进度球
        mProgressFloatView = ProgressFloatView(this).apply {
            x = 13.getDp().toFloat()
            y = 110.getDp().toFloat()
            setOnFloatClickListener(object : BaseFloatView.OnFloatClickListener {
                override fun onClick(view: View) {
                    showRedDialog()
                }
            })
            setProcessComplete {
                runDelayedShowRewardDialog()
            }
            visibility = View.INVISIBLE
        }

        //跳转到课堂按钮
        mKtIconFloatView = IconFloatView(this, mBinding.layoutTop, R.mipmap.icon_classroom).apply {
            x = (ScreenUtils.getScreenWidth() - 60.getDp()).toFloat()
            y = 50.getDp().toFloat()
            visibility = View.INVISIBLE
            setOnFloatClickListener(object : BaseFloatView.OnFloatClickListener {
                override fun onClick(view: View) {
                    LogUtil.d("跳转课堂页面>>>>>>>>>>>>")
                    callJs("openClassroom", "")
                }
            })
        }
        //跳转客服按钮
        mKfIconFloatView =
            IconFloatView(this, mBinding.layoutTop, R.mipmap.icon_custom_service).apply {
                x = (ScreenUtils.getScreenWidth() - 60.getDp()).toFloat()
                y = 120.getDp().toFloat()
                visibility = View.INVISIBLE
                setOnFloatClickListener(object : BaseFloatView.OnFloatClickListener {
                    override fun onClick(view: View) {
                        LogUtil.d("跳转客服页面>>>>>>>>>>>>")
                        callJs("openCustomerService", "")
                    }
                })
            }


        mCatchFloatView = IconFloatView(this, mBinding.layoutTop, R.mipmap.icon_clean_catch).apply {
            x = (ScreenUtils.getScreenWidth() - 60.getDp()).toFloat()
            y = 300.getDp().toFloat()
            visibility = View.INVISIBLE
            setOnFloatClickListener(object : BaseFloatView.OnFloatClickListener {
                override fun onClick(view: View) {
                    showCatchDialog()
                }

            })
        }

        mBinding.layoutTop.run {
            addView(mProgressFloatView)
            addView(mKtIconFloatView)
            addView(mKfIconFloatView)
            addView(mCatchFloatView)
        }

        // All five reward images call showRedDialog with isAuto false.
        mBinding.ivRewardRedFix.click {
            showRedDialog()
        }
        mBinding.ivRewardRedRandom.click {
            showRedDialog()
        }
        mBinding.ivRewardRedAnimat.click {
            showRedDialog()
        }

        mBinding.ivRedEnvelopeFix.click {
            showRedDialog()
        }
        mBinding.ivRedEnvelopeRandom.click {
            showRedDialog()
        }
    }


    //5分钟=5*60*1000毫秒
    private fun runDelayedShowRewardDialog() {
        mRewardTimeHandle.removeCallbacksAndMessages(null)
        mRewardTimeHandle.sendEmptyMessageDelayed(1, 5 * 60 * 1000L)
        LogUtil.d("添加定时展示红包弹窗")
    }


    /**
     * Acts only while the progress ball is visible: it tells the page through onRedEnvelope and
     * cancels the timer. A new timer is set when progress completes again or when
     * resetDelayRewardDialog finds it complete.
     */
    fun showRedDialog(isAuto: Boolean = false) {
        if (mProgressFloatView?.visibility == View.VISIBLE) {
            callJs("onRedEnvelope", "")
            mRewardTimeHandle.removeCallbacksAndMessages(null)
            LogUtil.d("移除定时展示红包弹窗")
        }
    }

    /**
     * Each progress override hops to the UI thread with runOnUiThread before touching the ball,
     * which runs at once when already there.
     */
    override fun pauseRewardProgress() {
        super.pauseRewardProgress()
        runOnUiThread { mProgressFloatView?.pauseAnimator() }
    }

    override fun resumeRewardProgress() {
        super.resumeRewardProgress()
        runOnUiThread { mProgressFloatView?.resumeAnimator() }
    }

    override fun restartRewardProgress() {
        super.restartRewardProgress()
        runOnUiThread { mProgressFloatView?.restartProgress() }
    }

    /**
     * Re-arms the five-minute timer only if progress is already complete; otherwise the ball's
     * completion callback will arm it.
     */
    override fun resetDelayRewardDialog() {
        super.resetDelayRewardDialog()
        runOnUiThread {
            if (mProgressFloatView?.isProgressComplete() == true) {
                runDelayedShowRewardDialog()
            }
        }
    }

    /**
     * "1" shows the ball and the two right-edge icons, while any other value, including null,
     * hides them. The ball's animation is resumed whenever the ball ends up visible.
     */
    override fun switchPopBall(visible: String?) {
        Log.e("tag", "返回： $visible")
        runOnUiThread {
            mProgressFloatView?.visibility = if ("1" == visible) View.VISIBLE else View.INVISIBLE
            mKfIconFloatView?.visibility = if ("1" == visible) View.VISIBLE else View.INVISIBLE
            mKtIconFloatView?.visibility = if ("1" == visible) View.VISIBLE else View.INVISIBLE
            mCatchFloatView?.visibility = View.VISIBLE
            if (mProgressFloatView?.visibility == View.VISIBLE) {
                mProgressFloatView?.resumeAnimator()
            }
        }
    }

    override fun setShowVideo(isShow: Boolean?) {
        super.setShowVideo(isShow)
        // Until the SDK reports success, nothing changes, not even the visibility.
        if (!KsVideoContentSDK.isInitSuccess()) return
        // The area is visible only when isShow is true and a fragment exists; false and null both
        // hide it.
        mBinding.rlKsVideo.visibility =
            if (mKsVideoFragment != null && isShow == true) View.VISIBLE else View.GONE
        if (mBinding.rlKsVideo.visibility == View.VISIBLE) {
            if (isFirst) {
                isFirst = false
                // Posted so the animation starts after the views have been laid out.
                mBinding.ivRewardRedRandom.post {
                    BouncingUtil(mBinding.ivRewardRedAnimat, mBinding.rlKsVideo).startAnim()
                }
            }
        }
        // Follows the same add, hide and show rules as setShowRedEnvelope, with ksVideoLayout as
        // the container.
        mKsVideoFragment?.run {
            val transaction = supportFragmentManager.beginTransaction()
            when {
                !isAdded && isShow != true -> return
                isAdded && isShow != true -> transaction.hide(this).commitAllowingStateLoss()

                !isAdded && isShow == true -> {
                    transaction.add(R.id.ksVideoLayout, this).commitAllowingStateLoss()
                }

                else -> {
                    if (isAdded && isShow == true) {
                        if (isHidden) {
                            transaction.show(this).commitAllowingStateLoss()
                        }
                    }
                }

            }
        }
    }

    /**
     * Reads the offered version from andior.key; a null or empty key returns without a dialog. A
     * JSON parse failure, or any other error, is swallowed by the catch.
     */
    override fun updateNewVersion(json: String?) {
        super.updateNewVersion(json)
        LogUtil.d("updateVersion------>>$json")

        try {
            val updateDialogBean: UpdateBean? = GsonUtils.fromJson<UpdateBean>(
                json,
                UpdateBean::class.java
            )
            val updateVersion: String? =updateDialogBean?.andior?.key
            if (TextUtils.isEmpty(updateVersion)) {
                return
            }
            val nowVersion = AppUtils.getAppVersionName().split(".").map { it.toInt() }
            val updateVersionParts = updateVersion!!.split(".").map { it.toInt() }
            LogUtil.d("nowVersion  $nowVersion   updateVersion:$updateVersionParts ")
            // Both versions are compared part by part as integers, a missing part counting as 0,
            // so "1.1" is newer than "1.0.0". A version that isn't numeric throws
            // NumberFormatException, which the catch below swallows, and no dialog appears.
            val firstDifference = (0 until maxOf(nowVersion.size, updateVersionParts.size))
                .map { updateVersionParts.getOrElse(it) { 0 } - nowVersion.getOrElse(it) { 0 } }
                .firstOrNull { it != 0 }
            // A null difference means the versions are equal. For example, current 2.4.1 against
            // offered 2.5 gives differences [1, -4, -1], the first is 1 and the dialog shows,
            // while offered 2.3.9 gives -1 and nothing shows.
            if ((firstDifference ?: 0) > 0) {
                showUpdateDialog(updateDialogBean!!)
            }
        } catch (e: Throwable) {
            return
        }

    }

    private fun showUpdateDialog(bean: UpdateBean) {
        UpdateDialog(this, bean).showLoading(this)
    }


    /**
     * 微信登入回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wxLoginCallback(bean: WxLoginCallbackBean) {
        // Forwards the login code to the page unchanged.
        callJs("wx_login_callback", bean.code)
    }


    @Subscribe
    fun onEventMainThread(callbackBean: WxPayLoginCallbackBean) {
        LogUtil.e("onEventMainThread-code>>" + callbackBean.code)
        // Exchanges the code for user info; a null result sends nothing, and any other result
        // reaches the page as its toString().
        mWxUtils.getUserInfo(callbackBean.code) { userInfo ->
            LogUtil.d("wechat result $userInfo")
            userInfo?.let {
                callJs("getAppOpenidcallback", it.toString())
            }
        }
    }

    override fun updateUserInfo(json: String?) {
        super.updateUserInfo(json)
        try {
            // The header is shown before parsing. If parsing or reading any field throws, the
            // catch hides it again, so a partly filled header is never left visible.
            mBinding.layoutUser.visibility = View.VISIBLE
            val loginSuccessBean = GsonUtils.fromJson(json, LoginSuccessBean::class.java)
            ImageLoaderUtil.loadAvatar(mBinding.imgAvatar, loginSuccessBean.headimg)
            mBinding.tvName.text = loginSuccessBean.nickname
            mBinding.tvCode.text = "用户Id:" + loginSuccessBean.id.toString()
            mBinding.tvGoldNum.text = loginSuccessBean.coins.toString()
            // On success, the parsed bean is posted for any EventBus subscribers.
            EventBus.getDefault().post(loginSuccessBean)
        } catch (_: Throwable) {
            mBinding.layoutUser.visibility = View.GONE
        }
    }

    override fun showAnnouncementDialog(json: String) {
        super.showAnnouncementDialog(json)
        // The JSON goes to PopAnnouncement unparsed.
        PopAnnouncement(json, this).show(this)
    }


    override fun getLayoutID(): Int {
        return R.layout.activity_main
    }

    override fun initData() {
    }

    override fun isUseEvenBus(): Boolean {
        return true
    }

    private var mBackTime = 0L
    /**
     * Back goes first to the video SDK while its area is visible, then to the web view's history,
     * and otherwise needs a second press within 3000 ms to exit. A press at t shows a toast;
     * another at t+2 s finishes every activity, while one at t+4 s shows the toast again and
     * restarts the window.
     */
    override fun onBackPressed() {
        if (mBinding.rlKsVideo.visibility == View.VISIBLE) {
            val isIntercept = KsVideoContentSDK.onBackPressed()
            if (isIntercept) return
        }
        mAgentWeb?.run {
            if (back()) return
        }
        if (System.currentTimeMillis() - mBackTime < 3000L) {
            ActivityUtils.finishAllActivities()
        } else {
            showToast("再按一次退出程序")
            mBackTime = System.currentTimeMillis()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The shared SoundPoolMgr instance is released after the activity is destroyed, and the
        // queued reward popup and ad load are dropped.
        SoundPoolMgr.getInstance(this).release()
        mRewardTimeHandle.removeCallbacksAndMessages(null)
        mVideoAdHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Fragments are kept so each area reuses a single instance across show and hide calls.
     */
    private var dramaFragment: DramaFragment? = null
    private var mRedEnvelopeFragment: RedEnvelopeFragment? = null
    private var mVideoFragment: VideoFragment? = null
    private var mHeVideoFragment: HeVideoFragment? = null

    /**
     * Runs on the UI thread and uses the same container logic as setShowRedEnvelope, but with no
     * early return: a hide request for a fragment that was never added falls to else and does
     * nothing.
     */
    fun switchshorplay(isShow: String) {
        LogUtil.d("switchshorplay>>>")
        runOnUiThread {
            mBinding.rlRedEnvelope.visibility = if (isShow == "true") View.VISIBLE else View.GONE
            if (mBinding.rlRedEnvelope.visibility == View.VISIBLE && dramaFragment == null) {
                dramaFragment = DramaFragment.newInstance()
            }
            dramaFragment?.run {
                val transaction = supportFragmentManager.beginTransaction()
                when {
                    isAdded && isShow != "true" -> {
                        transaction.hide(this).commitAllowingStateLoss()
                    }

                    !isAdded && isShow == "true" -> {
                        transaction.add(R.id.layoutFragmentRedEnvelope, this).commitAllowingStateLoss()
                    }

                    else -> {
                        if (isAdded && isShow == "true") {
                            if (isHidden) {
                                transaction.show(this).commitAllowingStateLoss()
                            }
                        }
                    }
                }
            }
        }
    }

}
