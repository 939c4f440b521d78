/*
 * Robolectric tests for the SDK manager and its helpers, run against stub servers started once
 * before the class. They cover registration and start, token delivery per app id, the HTTP
 * requester, the device registrar's saved ids and header, and text sanitizing. The registration
 * test waits on work done off the main thread by polling.
 */
package apk.signing

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.bytedance.bdinstall.j
import com.quabelio.qckj.App
import com.quabelio.qckj.stubs.StubServers
import com.volcengine.mobsecBiz.metasec.listener.ITokenObserver
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SdkManagerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = StubServers.start()
    }

    @Test
    fun theAppRegistersAndStartsTheSdkWhichRegistersTheDevice() {
        // The app has already registered its own id at start, so a manager exists for it and none
        // for other, and registering it again returns false.
        assertNotNull(SdkManager.getManager(App.SDK_APP_ID))
        assertNull(SdkManager.getManager("other"))
        assertEquals(AssetModuleLoader.VERSION, SdkManager.getVersion())
        assertFalse(SdkManager.register(RuntimeEnvironment.getApplication(), SdkConfig().apply { aid = App.SDK_APP_ID }, null, ""))

        // Polls every 20 ms for at most 10 s until j.c()?.b() is non-empty; past the deadline the
        // loop ends and the checks below fail instead of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (j.c()?.b().isNullOrEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val info = j.c()!!
        // matches needs the whole text to be one or more digits.
        assertTrue(info.b().matches(Regex("\\d+")))
        assertTrue(info.c().matches(Regex("\\d+")))
    }

    @Test
    fun tokenObserversHearTheTokenOfTheirAppOnly() {
        val heard = mutableListOf<String>()
        val config = SdkConfig().apply { aid = "77"; tokenObservers.add(ITokenObserver { heard.add(it) }) }
        assertTrue(SdkManager.register(RuntimeEnvironment.getApplication(), config, null, ""))
        SdkManager.start("77")
        // Of the three notices only t-1 reaches the observer: t-2 names app 78, and the empty
        // token for 77 is dropped.
        SdkManager.notifyTokenLoaded("t-1", "77")
        SdkManager.notifyTokenLoaded("t-2", "78")
        SdkManager.notifyTokenLoaded("", "77")
        assertEquals(listOf("t-1"), heard)
    }

    @Test
    fun httpRequesterReachesTheServerUntilItsHiddenHeaderNamesStopIt() {
        val requester = HttpRequester()
        val base = System.getProperty("hosts.install-service.example")
        val got = requester.get("$base/sns/oauth2/access_token?appid=a&code=c", null, null)
        // The request's header names are hidden texts, so the server answers the empty names with 400.
        assertEquals("400", got[0])
        // Index 0 carries the status as text and index 1 the body, which is null for the 400.
        assertNull(got[1])
        assertEquals("-1", requester.postBytes("$base/api/redpack", byteArrayOf(1), "s", "t")[0])
        // post sends its content as a body too, so it stops at the hidden method name as postBytes does.
        assertEquals("-1", requester.post("$base/api/redpack", "body", "t")[0])
        assertNull(requester.handleRequest(196611, 0, 0L, base, arrayOf<Any?>(null, null)))
    }

    @Test
    fun registrarSavesIdsUpdatesItsHeaderAndKnowsTheInstallState() {
        val context = RuntimeEnvironment.getApplication()
        val options = com.bytedance.bdinstall.l().a(5).b("c").a(context).a(context.packageName).a()
        val params = com.bytedance.bdinstall.t(com.bytedance.bdinstall.o0.a("https://install-service.example"), false, false)
        val registrar = DeviceRegistrar(context, options, params)
        registrar.initialize(params, true)
        assertTrue(registrar.loadHeader())
        assertEquals(0, registrar.getInstallState())

        val response = JSONObject().put("bd_did", "123").put("install_id_str", "456").put("ssid", "s")
        // Saving a reply with ids returns false yet keeps them: the header gets bd_did, the
        // install state moves from 0 to 1, and the device info reports 123.
        assertFalse(registrar.saveRegisterInfo(response, params, UuidProvider(context)))
        assertEquals("123", registrar.header.getString("bd_did"))
        assertEquals(1, registrar.getInstallState())
        assertEquals("123", registrar.getDeviceInfo().b())
        // A reply without ids keeps the saved ones.
        registrar.saveRegisterInfo(JSONObject(), params, UuidProvider(context))
        assertEquals("123", options.A().getString("device_id", null))
        assertEquals("456", options.A().getString("install_id", null))
        // updateHeader returns false for the value already held and true for a changed one.
        assertFalse(registrar.updateHeader("install_id", "456"))
        assertTrue(registrar.updateHeader("install_id", "789"))

        registrar.applyHeaderPatch(JSONObject().put("custom_field", "x"), params)
        registrar.loadHeader()
        // The patched field is read back once loadHeader has reloaded the header.
        assertEquals("x", registrar.header.getString("custom_field"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sanitizeTrimsAndBlanksQuotesAndLineBreaks() {
        // Worked example: the outer spaces are trimmed and each quote, CR and LF becomes a space,
        // so the two quotes after a leave two spaces.
        assertEquals("a  b c d", TextSanitizer.sanitize(" a'\"b\rc\nd "))
        assertEquals("", TextSanitizer.sanitize(null))
        assertEquals("", ConfigHolder.getKey())
    }
}
