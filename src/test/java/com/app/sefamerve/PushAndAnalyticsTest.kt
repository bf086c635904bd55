package com.app.sefamerve

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.app.sefamerve.utils.SendDataWorker
import kotlinx.coroutines.runBlocking
import java.util.UUID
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
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("SPPARAM_SELECTED_APP_LANGUAGE", "en").putString("SPPARAM_PUSH_TOKEN", "old-token").commit()
    }

    @After
    fun stopServer() {
        AppConfig.trackingDisabled = false
        server.stop()
    }

    /** The extras SplashActivity hands MainActivity for a launch intent. */
    private fun routed(intent: Intent): Bundle {
        Host.begin(intent.setClass(app, SplashActivity::class.java))
        Host.settle(follow = false)
        return shadowOf(app).nextStartedActivity.extras!!
    }

    @Test
    fun aPushMessageBecomesANotificationThatOpensItsProduct() {
        val data = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.notification.title", "New in")
            putString("gcm.notification.body", "A dress for you")
            putString("productId", "101")
        }
        Robolectric.setupService(ExtensionMessagingService::class.java).onMessageReceived(RemoteMessage(data))

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, opened.component!!.className)
        assertEquals("101", routed(opened).getString("openproduct"))
    }

    @Test
    fun pushDataOfEachTargetIsRoutedToItsScreen() {
        fun push(vararg pairs: Pair<String, String>) =
            routed(Intent().putExtra("CLICK_PUSH_DATA", mapOf(*pairs).entries.joinToString("xxxxxx")))
        assertEquals("category_id=11", push("productList" to "/rest/product/products?category_id=11").getString("openproductlist"))
        assertEquals("7", push("combineId" to "7", "title" to "Look").getString("combineId"))
        assertEquals("pages/about", push("webView" to "pages/about").getString("openwebview"))
        assertEquals("all", push("combineList" to "all").getString("combineList"))

        InsiderPush.notificationOpened("""{"type":1,"data":{"title":"Sale","productId":"105"}}""")
        assertEquals("105", routed(Intent()).getString("openproduct"))
    }

    /** WorkManager's database needs Robolectric's native SQLite, missing on aarch64: the worker runs directly. */
    @Test
    fun aNewTokenReachesSettingsUpdateWithTheCountry() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("SPPARAM_PUSH_TOKEN", "new-token").putInt("SPPARAM_SELECTED_COUNTRY_ID", 2).commit()
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() }, ForegroundUpdater { _, _, _ -> SettableFuture.create() })

        runBlocking { SendDataWorker(app, params).doWork() }

        val devices = URL(server.baseUrl() + "_admin/devices").readText()
        assertTrue(devices, devices.contains("\"device_id\":\"new-token\"") && devices.contains("\"country_id\":2"))
    }

    @Test
    fun aScreenSendsItsPageViewOnlyWhileTheCollectorIsOn() {
        Host.begin(Host.launchIntent(null))
        Host.settle()
        assertTrue(server.collector().events("page_view").isNotEmpty())

        server.collector().clear()
        server.setFlag("collector_v2_on", false)
        Host.begin(Host.launchIntent(null))
        Host.settle()
        assertEquals(0, server.collector().events("page_view").size)
    }

    @Test
    fun noScreenViewIsLoggedWhileTrackingIsOff() {
        AppConfig.trackingDisabled = true
        Host.begin(Host.launchIntent(null))
        Host.settle()
        assertTrue(Host.activity is MainActivity)
        // The drawer gates its event on the HMS build flag (config.isHms), not on tracking.
        assertTrue(ShadowLog.getLogsForTag("track_screen").all { it.msg == "LeftMenuScreen" })
    }
}
