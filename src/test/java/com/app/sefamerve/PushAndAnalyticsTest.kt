/*
 * Robolectric tests cover push notifications and their routing, the push-token upload through
 * WorkManager, and analytics. Each test runs against a fresh StubServer, with English and a push
 * token already saved. routed replays any intent through SplashActivity and returns the extras it
 * hands the next activity, so a notification or push payload is checked by where it leads. poll
 * waits for background work by sleeping and idling the main looper. stopServer turns tracking back
 * on, because AppConfig.trackingDisabled is static and one test turns it off.
 */
package com.app.sefamerve

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.work.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowApplication
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.concurrent.Executors
import com.app.sefamerve.AppStart.Host
import com.app.sefamerve.activity.splash.SplashActivity
import com.app.sefamerve.utils.push.ExtensionMessagingService
import com.google.firebase.messaging.RemoteMessage
import config.AppConfig
import insider.InsiderPush
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubserver.StubServer
import java.net.URL

/** Push notifications, the token worker and analytics. */
@RunWith(RobolectricTestRunner::class)
class PushAndAnalyticsTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        server = StubServer.start(0)
        Host.useServer(server)
        // A push token is stored before each test, alongside the language.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("SPPARAM_SELECTED_APP_LANGUAGE", "en").putString("SPPARAM_PUSH_TOKEN", "old-token").commit()
    }

    @After
    fun stopServer() {
        // Reset here because screenViewsAreLoggedOnlyWhileTrackingIsOn sets it and it outlives the
        // test.
        AppConfig.trackingDisabled = false
        server.stop()
    }

    /** The extras SplashActivity hands MainActivity for a launch intent. */
    private fun routed(intent: Intent): Bundle {
        // setClass replaces any component on the intent, so a notification's own intent is also
        // replayed through the splash.
        Host.begin(intent.setClass(app, SplashActivity::class.java))
        Host.settle(follow = false)
        // The extras of the activity the splash started; the !! throws if that activity carried
        // none.
        return shadowOf(app).nextStartedActivity.extras!!
    }

    @Test
    fun aPushMessageBecomesANotificationThatOpensItsProduct() {
        // A message bundle with a title, body and productId, of the kind Firebase delivers.
        val data = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "New in")
            putString("gcm.notification.body", "A dress for you")
            putString("productId", "101")
        }
        // The service is created through Robolectric and onMessageReceived is called directly with
        // the bundle.
        Robolectric.setupService(ExtensionMessagingService::class.java).onMessageReceived(RemoteMessage(data))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single asserts exactly one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        // The intent held by the notification's PendingIntent, read back through its shadow.
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("101", routed(opened).getString("openproduct"))
    }

    @Test
    fun pushDataOfEachTargetIsRoutedToItsScreen() {
        // Each pair becomes one "key=value" map entry. mapOf keeps insertion order, and the
        // entries are joined with the fixed separator into one CLICK_PUSH_DATA string extra.
        fun push(vararg pairs: Pair<String, String>) =
            routed(Intent().putExtra("CLICK_PUSH_DATA", mapOf(*pairs).entries.joinToString("xxxxxx")))
        // Only the query part of the productList path reaches openproductlist.
        assertEquals("category_id=11", push("productList" to "/rest/product/products?category_id=11").getString("openproductlist"))
        assertEquals("7", push("combineId" to "7", "title" to "Look").getString("combineId"))
        assertEquals("pages/about?lang=en", push("webView" to "pages/about?lang=en").getString("openwebview"))
        assertEquals("all", push("combineList" to "all").getString("combineList"))

        // The intent routed below has no extras, so the product must come from this earlier
        // notificationOpened call.
        InsiderPush.notificationOpened("""{"type":1,"data":{"title":"Sale","productId":"105"}}""")
        assertEquals("105", routed(Intent()).getString("openproduct"))
        InsiderPush.notificationOpened("""{"type":1,"data":{"title":"Sale","productList":"category_id=11"}}""")
        assertEquals("category_id=11", routed(Intent()).getString("openproductlist"))
    }

    /** Reads until done accepts the value, running the main looper between reads; at most about ten seconds. */
    private fun <T> poll(read: () -> T, done: (T) -> Boolean): T {
        var value = read()
        for (i in 1..100) {
            if (done(value)) break
            Thread.sleep(100)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            value = read()
        }
        return value
    }

    @Test
    fun aNewTokenReachesSettingsUpdateWithTheCountryThroughTheWorkerAfterAFailedTry() {
        // Country 2 must appear in the uploaded device record at the end.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("SPPARAM_SELECTED_COUNTRY_ID", 2).commit()
        // The app's own process on an online device: the worker waits for a connected, validated network.
        val network = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // WorkManager is initialized by hand with the app's package as the process name and a
        // single-thread executor, so the worker runs off the test thread.
        ShadowApplication.setProcessName(app.packageName)
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).setExecutor(Executors.newSingleThreadExecutor()).build())

        // At an address the server doesn't serve, settings/update fails and the upload waits for another try.
        System.setProperty("app.api.url", server.baseUrl() + "missing/")
        Robolectric.setupService(ExtensionMessagingService::class.java).onNewToken("first-token")
        // single asserts that exactly one work item carries the SEND_TOKEN_WORK tag.
        val first = WorkManager.getInstance(app).getWorkInfosByTag("SEND_TOKEN_WORK").get().single().id
        val work = poll({ WorkManager.getInstance(app).getWorkInfoById(first).get() }) {
            // Done once one attempt has run and stopped, or the work has finished.
            it.runAttemptCount > 0 && it.state != WorkInfo.State.RUNNING || it.state.isFinished
        }
        // ENQUEUED after a run means the worker asked for a retry rather than failing.
        assertEquals(WorkInfo.State.ENQUEUED, work.state)

        // Restored to the real base URL so the retry and the new token's upload can succeed.
        System.setProperty("app.api.url", server.baseUrl())
        Robolectric.setupService(ExtensionMessagingService::class.java).onNewToken("new-token")

        // The server's admin list of devices is read until it holds the new token.
        val devices = poll({ URL(server.baseUrl() + "_admin/devices").readText() }) { it.contains("new-token") }
        // The devices text is passed as the message, so a failure shows what the server stored.
        assertTrue(devices, devices.contains("\"device_id\":\"new-token\"") && devices.contains("\"country_id\":2"))
    }

    @Test
    fun aScreenSendsItsPageViewOnlyWhileTheCollectorIsOn() {
        Host.begin(Host.launchIntent(null))
        Host.settle()
        // A normal start sends at least one page_view event to the collector.
        assertTrue(server.collector().events("page_view").isNotEmpty())

        server.collector().clear()
        // With collector_v2_on off, a second start must send no page_view events.
        server.setFlag("collector_v2_on", false)
        Host.begin(Host.launchIntent(null))
        Host.settle()
        assertEquals(0, server.collector().events("page_view").size)
    }

    @Test
    fun screenViewsAreLoggedOnlyWhileTrackingIsOn() {
        fun screens(): List<String> {
            // The log is cleared each time, so each call returns only the screens of its own
            // start.
            ShadowLog.clear()
            Host.begin(Host.launchIntent(null))
            Host.settle()
            assertTrue(Host.activity is MainActivity)
            // Screen names are read from log lines under the track_screen tag.
            return ShadowLog.getLogsForTag("track_screen").map { it.msg }
        }
        assertTrue(screens().contains("SplashScreen"))
        AppConfig.trackingDisabled = true
        // The drawer gates its event on the HMS build flag (config.isHms), not on tracking.
        assertEquals(listOf<String>(), screens().filter { it != "LeftMenuScreen" })
    }
}
