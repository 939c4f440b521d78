/*
 * Drives MainActivity the way the web page does, through its JavaScript bridge, and checks the
 * views, dialogs, fragments and page calls that follow. Each test gets a freshly set up activity
 * and reaches the WebView, the bridge and the progress ball by their places in the layout. Timed
 * behavior runs by idling the main looper for set spans. Work answered off the main thread is
 * awaited with waitFor, against stub servers started once for the class.
 */
package com.quabelio.qckj

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.common.event.WxLoginCallbackBean
import com.common.event.WxPayLoginCallbackBean
import com.quabelio.qckj.adapter.RedEnvelopeAdapter
import com.quabelio.qckj.djx.DramaFragment
import com.quabelio.qckj.fragment.RedEnvelopeFragment
import com.quabelio.qckj.fragment.VideoFragment
import com.quabelio.qckj.stubs.StubServers
import com.yechaoa.materialdesign.widget.ProgressFloatView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = StubServers.start()

        /** Runs the main looper until the condition holds, for work that answers from other threads. */
        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            // Checks before each wait, so a condition already true returns at once; otherwise it
            // sleeps 20 ms and idles the main looper so results posted from other threads run,
            // failing with timed out after 10 s.
            while (!condition()) {
                assertTrue("timed out", System.currentTimeMillis() < end)
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
    }

    /**
     * JUnit makes a new instance per test, so each test builds and sets up its own activity
     * through these fields.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity: MainActivity = controller.get()
    /**
     * The WebView is the first child of rlWeb, and the bridge is the object registered under the
     * JavaScript name android.
     */
    private val webView = activity.mBinding.rlWeb.getChildAt(0) as WebView
    private val page = shadowOf(webView).getJavascriptInterface("android") as BaseWebActivity<*>.JsBridge
    /**
     * The ball is child 5 of layoutTop, and the tests also click children 6, 7 and 8 by index, so
     * changing the order of the float views breaks them.
     */
    private val ball = activity.mBinding.layoutTop.getChildAt(5) as ProgressFloatView

    private fun lastJs() = shadowOf(webView).lastEvaluatedJavascript

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleFor(time: Duration) = shadowOf(Looper.getMainLooper()).idleFor(time)

    private fun layOut(list: RecyclerView) {
        // measure(0, 0) passes UNSPECIFIED specs; layout then gives a 1080 by 1920 area, so rows
        // get bound and findViewHolderForAdapterPosition finds them.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun startShowsPageFloatViewsAndBanner() {
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("https://web.example/game/#/?time="))
        // After start, layoutTop holds nine children and flAd one banner.
        assertEquals(9, activity.mBinding.layoutTop.childCount)
        assertEquals(1, activity.mBinding.flAd.childCount)
        assertEquals(android.Manifest.permission.READ_PHONE_STATE, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
    }

    @Test
    fun popBallShowsOnlyForOneAndItsClicksCallThePage() {
        page.switchPopBall("1")
        assertEquals(View.VISIBLE, ball.visibility)
        activity.mBinding.layoutTop.getChildAt(6).performClick()
        assertEquals("javascript:openClassroom('')", lastJs())
        activity.mBinding.layoutTop.getChildAt(7).performClick()
        assertEquals("javascript:openCustomerService('')", lastJs())
        activity.mBinding.ivRewardRedFix.performClick()
        assertEquals("javascript:onRedEnvelope('')", lastJs())

        // null hides the ball as INVISIBLE, keeping its space, and shows child 8, whose click
        // opens a dialog.
        page.switchPopBall(null)
        assertEquals(View.INVISIBLE, ball.visibility)
        assertEquals(View.VISIBLE, activity.mBinding.layoutTop.getChildAt(8).visibility)
        activity.mBinding.layoutTop.getChildAt(8).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun completedProgressOpensTheRewardPopupFiveMinutesLater() {
        page.switchPopBall("1")
        // 31 s passes the 30 s fill, so the ball is full; the popup then waits five more minutes.
        idleFor(Duration.ofSeconds(31))
        assertTrue(ball.isProgressComplete())
        idleFor(Duration.ofMinutes(5))
        assertEquals("javascript:onRedEnvelope('')", lastJs())

        // Once the progress has completed, a reset schedules the popup again.
        activity.mBinding.layoutTop.getChildAt(6).performClick()
        page.resetDelayRewardDialog()
        idleFor(Duration.ofMinutes(5))
        assertEquals("javascript:onRedEnvelope('')", lastJs())

        page.restartRewardProgress()
        assertFalse(ball.isProgressComplete())
        // A minute paused leaves the restarted bar short of full, showing that pause halts the
        // fill.
        page.pauseRewardProgress()
        idleFor(Duration.ofMinutes(1))
        assertFalse(ball.isProgressComplete())

        // Before the progress completes, a reset schedules no popup.
        activity.mBinding.layoutTop.getChildAt(6).performClick()
        page.resetDelayRewardDialog()
        // Six minutes outlast the five-minute delay, and the last script is still the click's
        // openClassroom.
        idleFor(Duration.ofMinutes(6))
        assertEquals("javascript:openClassroom('')", lastJs())
    }

    @Test
    fun redEnvelopeGroupAsksNothingWithoutAppIdAndCompanyCode() {
        // With no comma the argument holds only an app id, so the group shows yet its list stays
        // empty.
        page.setShowRedEnvelope("true", "app-7")
        idle()
        val fragment = activity.supportFragmentManager.fragments.single() as RedEnvelopeFragment
        // The pause and second idle give any request sent off the main thread time to answer
        // before the empty list is checked.
        Thread.sleep(300)
        idle()
        assertEquals(0, fragment.mBinding!!.recyclerView.adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.mBinding.rlRedEnvelope.visibility)

        // A recreated activity restores the group with its argument.
        controller.recreate()
        val restored = controller.get().supportFragmentManager.fragments.single() as RedEnvelopeFragment
        assertEquals("app-7", restored.requireArguments().getString("JSON"))
    }

    @Test
    fun redEnvelopeGroupFillsFromTheApiOpensAnEnvelopeAndHides() {
        // app-7,c9 splits at the comma into app id and company code; the server's rows are named
        // c9-1 upward.
        page.setShowRedEnvelope("true", "app-7,c9")
        idle()
        val fragment = activity.supportFragmentManager.fragments.single() as RedEnvelopeFragment
        val list = fragment.mBinding!!.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(4, list.adapter!!.itemCount)
        layOut(list)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("c9-1", row.requireViewById<TextView>(R.id.tvName).text)

        // The handler's tick scrolls the list to its next row 3 s after it is shown.
        list.layout(0, 0, 1080, row.height)
        var scrolled = 0
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolled += dy
            }
        })
        idleFor(Duration.ofMillis(3500))
        assertTrue(scrolled > 0)

        // Opening an envelope builds the dialog, whose loop stop sets mRedPopShow; receiving
        // dismisses it, and the loop restart clears the flag.
        row.requireViewById<View>(R.id.ivRedClick).performClick()
        idle()
        val dialog = fragment.childFragmentManager.findFragmentByTag("redEnvelopeActionDialog") as DialogFragment
        assertTrue(fragment.mRedPopShow)
        dialog.requireDialog().requireViewById<View>(R.id.btnReceive).performClick()
        idle()
        assertFalse(fragment.mRedPopShow)

        fragment.mBinding!!.ivGoldNumCash.performClick()
        assertEquals("javascript:goWithdrawMoney('')", lastJs())
        // bag_coins feeds tvFudaiJinbi on the group.
        page.updateUserInfo("""{"coins":12,"bag_coins":5,"nickname":"n","id":"7"}""")
        assertEquals("5", fragment.mBinding!!.tvFudaiJinbi.text.toString())

        // Past the four rows the queued ones come in; at five or fewer queued the API is asked again.
        val adapter = list.adapter as RedEnvelopeAdapter
        // At one row per 3 s tick, 9 s takes the handler past the fourth row, so the queued c9-5
        // leads.
        idleFor(Duration.ofSeconds(9))
        assertEquals("c9-5", adapter.getItem(0)!!.bean.nickname)
        // Each round idles one more tick until a repeat reply brings c9-1 into the adapter again.
        waitFor {
            idleFor(Duration.ofSeconds(3))
            adapter.items.any { it.bean.nickname == "c9-1" }
        }

        // false hides the fragment and makes rlRedEnvelope GONE.
        page.setShowRedEnvelope("false", "")
        idle()
        assertTrue(fragment.isHidden)
        assertEquals(View.GONE, activity.mBinding.rlRedEnvelope.visibility)
    }

    @Test
    fun dramasListAndATapOpensTheDetailWithItsId() {
        page.switchshorplay("true")
        idle()
        val fragment = activity.supportFragmentManager.fragments.single() as DramaFragment
        val list = fragment.vb.recyclerView
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        layOut(list)
        // Tapping the second row starts the detail with key_drama_id 1001 from that row.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(1001, shadowOf(activity).nextStartedActivity.getIntExtra("key_drama_id", 0))

        // A pull-up loads page 2, the last; a pull-down loads page 1 again.
        fragment.vb.root.autoLoadMore()
        idleFor(Duration.ofSeconds(5))
        // Page 2 adds three rows to the first page's twelve; refreshing replaces them with page 1
        // alone.
        assertEquals(15, list.adapter!!.itemCount)
        assertTrue(fragment.isLastPage)
        fragment.vb.root.autoRefresh()
        idleFor(Duration.ofSeconds(5))
        assertEquals(12, list.adapter!!.itemCount)

        page.switchshorplay("false")
        idle()
        assertTrue(fragment.isHidden)
    }

    @Test
    fun videoPanelShowsAndHides() {
        page.setShowHeVideo("true", "{}")
        idle()
        // The panel's fragment is the only one, and rlDj switches between VISIBLE and GONE.
        val fragment = activity.supportFragmentManager.fragments.single() as VideoFragment
        assertEquals(View.VISIBLE, activity.mBinding.rlDj.visibility)
        page.setShowHeVideo("false", "{}")
        idle()
        assertTrue(fragment.isHidden)
        assertEquals(View.GONE, activity.mBinding.rlDj.visibility)
    }

    @Test
    fun shortVideoFeedShowsItsCardAdAndTakesBackFirst() {
        page.setShowVideo(true)
        idle()
        assertEquals(View.VISIBLE, activity.mBinding.rlKsVideo.visibility)
        // Showing the feed adds one card ad; hiding it removes the ad.
        assertEquals(1, activity.mBinding.cardAdLayout.childCount)

        // With the feed up, back goes to the feed, so no exit toast appears.
        activity.onBackPressed()
        assertNull(ShadowToast.getLatestToast())

        page.setShowVideo(false)
        idle()
        assertEquals(View.GONE, activity.mBinding.rlKsVideo.visibility)
        assertEquals(0, activity.mBinding.cardAdLayout.childCount)
    }

    @Test
    fun updateDialogShowsOnlyForANewerVersion() {
        // 0.9.9 is not newer and 1.a is not taken as a version, so neither opens a dialog; 1.1 and
        // 1.0.1 each do, with content as the text.
        page.updateNewVersion("""{"andior":{"key":"0.9.9"}}""")
        assertNull(ShadowDialog.getLatestDialog())
        page.updateNewVersion("""{"andior":{"key":"1.a"}}""")
        assertNull(ShadowDialog.getLatestDialog())
        page.updateNewVersion("""{"andior":{"key":"1.1","content":"minor"}}""")
        assertEquals("minor", ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.tvContent).text)
        page.updateNewVersion("""{"andior":{"key":"1.0.1","content":"new"}}""")
        assertEquals("new", ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.tvContent).text)
    }

    @Test
    fun userInfoFillsTheUserBlockAndBadJsonHidesIt() {
        // An empty headimg still shows the block; tvCode prefixes the id with a fixed label, and
        // coins show as text.
        page.updateUserInfo("""{"coins":30,"nickname":"Ann","id":"42","headimg":""}""")
        assertEquals(View.VISIBLE, activity.mBinding.layoutUser.visibility)
        assertEquals("Ann", activity.mBinding.tvName.text)
        assertEquals("用户Id:42", activity.mBinding.tvCode.text)
        assertEquals("30", activity.mBinding.tvGoldNum.text)
        // Text that is no JSON hides the block as GONE.
        page.updateUserInfo("{bad")
        assertEquals(View.GONE, activity.mBinding.layoutUser.visibility)
    }

    @Test
    fun announcementShowsItsContent() {
        page.showAnnouncementDialog("""{"content":"server maintenance"}""")
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertEquals("server maintenance", dialog.requireViewById<TextView>(R.id.tvContent).text)
    }

    @Test
    fun weChatCodesReachThePage() {
        // The login code reaches the page at once, while the pay-login code answers from another
        // thread, so its callback is waited for; its JSON carries a nickname starting user-.
        EventBus.getDefault().post(WxLoginCallbackBean("code-1"))
        assertEquals("javascript:wx_login_callback('code-1')", lastJs())
        EventBus.getDefault().post(WxPayLoginCallbackBean("code-2"))
        waitFor { lastJs().startsWith("javascript:getAppOpenidcallback(") }
        assertTrue(lastJs().contains("\"nickname\":\"user-"))
    }

    @Test
    fun backNeedsASecondPressWithinThreeSeconds() {
        // The first press only shows the exit toast; a second within three seconds finishes the
        // activity.
        activity.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
