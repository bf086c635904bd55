package com.app.sefamerve

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ItemAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.util.Properties

/**
 * The start command: does the host's part. It starts the stub server, launches the manifest's
 * launcher activity (with -Dstart.link=URL as the intent's data, as the system delivers a deep
 * link), starts each activity the app asks for, runs the main looper until the screen settles and
 * prints what is showing. The app's saved data is kept between runs in target/start-prefs.properties;
 * -Dstart.fresh=true starts afresh.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppStart {

    @Test
    fun start() {
        val server = StubServer.start(0)
        // finally stops the server even when the launch or a settle throws.
        try {
            Host.useServer(server)
            println("Stub server: " + server.baseUrl())
            val prefsFile = File("target/start-prefs.properties")
            // Loaded before the launch, so the app starts with the previous run's state.
            if (System.getProperty("start.fresh") != "true") Host.loadPrefs(prefsFile)
            // An unset property gives a plain launcher start.
            Host.begin(Host.launchIntent(System.getProperty("start.link")))
            Host.settle()
            println(Host.screen())
            // Saved after settling, so everything the run wrote is kept.
            Host.savePrefs(prefsFile)
        } finally {
            server.stop()
        }
    }

    /** What a device's system does for the app: starting activities and running the main looper. */
    object Host {
        /**
         * Controller of the activity on top; null before begin.
         */
        private var current: ActivityController<out Activity>? = null

        val activity: Activity? get() = current?.get()

        /** Points the app's API and collector addresses at the server; starts the manifest's Facebook init provider, as the system does. */
        fun useServer(server: StubServer) {
            // Robolectric starts no manifest providers by itself, so the Facebook init provider is
            // set up here for every server.
            Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java, "com.app.sefamerve.FacebookInitProvider")
            // Set before any launch, so the app's first requests use these addresses.
            System.setProperty("app.api.url", server.baseUrl())
            System.setProperty("app.collector.url", server.baseUrl() + "collect.php")
        }

        fun launchIntent(link: String?): Intent {
            val app = RuntimeEnvironment.getApplication()
            // An empty link counts as none.
            val intent = if (link.isNullOrEmpty()) {
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(link))
            }
            // Limits resolution to this app's own activities.
            intent.setPackage(app.packageName)
            // A link no activity handles falls back to the launcher activity; the intent keeps its
            // ACTION_VIEW and data.
            val found = app.packageManager.resolveActivity(intent, 0)
                ?: app.packageManager.resolveActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName), 0)
            // !! fails only if the manifest has no launcher activity either.
            return intent.setClassName(app, found!!.activityInfo.name)
        }

        /** Launches the app's first activity. */
        fun begin(intent: Intent) {
            // Forgetting the controller means the old activity is neither paused nor stopped; the
            // new one starts a fresh stack.
            current = null
            launch(intent)
        }

        /** Creates, starts and resumes the intent's activity; the one before it stops (or goes, if finishing). */
        fun launch(intent: Intent) {
            val previous = current
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            current = Robolectric.buildActivity(cls, intent).setup()
            // The new activity resumes before the old one pauses and stops; a finishing one is
            // destroyed as well.
            previous?.let { if (it.get().isFinishing) it.pause().stop().destroy() else it.pause().stop() }
        }

        /**
         * Runs the main looper until nothing happens for a while, starting what the app starts
         * (unless follow is false: then the started intents stay for the caller).
         */
        fun settle(follow: Boolean = true, quietMillis: Long = 1500, timeoutMillis: Long = 30000) {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val looper = shadowOf(Looper.getMainLooper())
            // Wall-clock time, not looper time: the loop ends after 30 s even if the app keeps
            // posting work.
            val end = System.currentTimeMillis() + timeoutMillis
            var quietSince = System.currentTimeMillis()
            while (System.currentTimeMillis() < end) {
                // Read before idle(), so work queued since the last pass counts as activity.
                var busy = !looper.isIdle
                looper.idle()
                // One started intent per pass; the rest stay queued for later passes.
                val next = if (follow) app.nextStartedActivity else null
                // An intent without a component is taken from the queue and dropped.
                if (next != null && next.component != null) {
                    launch(next)
                    busy = true
                }
                if (busy) quietSince = System.currentTimeMillis()
                else if (System.currentTimeMillis() - quietSince > quietMillis) break
                // Gives other threads time to post their results to the main looper.
                Thread.sleep(20)
            }
            // A screen that finished while settling is destroyed; Host.activity still points to
            // it.
            current?.let { if (it.get().isFinishing) it.pause().stop().destroy() }
        }

        /** The activity, fragments, dialog, texts and list rows on screen. */
        fun screen(): String {
            val out = StringBuilder()
            val shown = activity
            out.append("Activity: ").append(shown?.javaClass?.name).append('\n')
            if (shown is FragmentActivity) {
                fragments(shown.supportFragmentManager.fragments, out)
            }
            val dialog: Dialog? = ShadowDialog.getLatestDialog()
            // getLatestDialog also returns a dismissed dialog; isShowing leaves it out.
            if (dialog != null && dialog.isShowing) {
                out.append("Dialog:\n")
                texts(dialog.window!!.decorView, out)
            }
            if (shown != null) texts(shown.window.decorView, out)
            return out.toString()
        }

        private fun fragments(list: List<Fragment>, out: StringBuilder) {
            for (fragment in list) {
                // A hidden fragment's children are skipped with it.
                if (!fragment.isVisible) continue
                out.append("Fragment: ").append(fragment.javaClass.name).append('\n')
                fragments(fragment.childFragmentManager.fragments, out)
            }
        }

        private fun texts(view: View, out: StringBuilder) {
            // An invisible or gone view hides its whole subtree.
            if (view.visibility != View.VISIBLE) return
            // Order matters: RecyclerView, BottomNavigationView and AdapterView are ViewGroups and
            // must match before the ViewGroup branch.
            when (view) {
                is RecyclerView -> for (i in 0 until view.childCount) {
                    val row = StringBuilder()
                    texts(view.getChildAt(i), row)
                    // A row of images only: what it shows, from the adapter's item.
                    val item = (view.adapter as? ItemAdapter)?.list?.getOrNull(view.getChildAdapterPosition(view.getChildAt(i)))
                    if (row.isBlank() && item != null) row.append(item.toString().take(200))
                    // Newlines become " | ", so each row prints on one line.
                    out.append("Row: ").append(row.toString().trim().replace("\n", " | ")).append('\n')
                }
                is BottomNavigationView -> for (i in 0 until view.menu.size()) {
                    out.append("Tab: ").append(view.menu.getItem(i).title).append('\n')
                }
                is AdapterView<*> -> for (i in 0 until (view.adapter?.count ?: 0)) {
                    out.append("Row: ").append(view.adapter.getItem(i)).append('\n')
                }
                is TextView -> if (view.text.isNotEmpty()) out.append("Text: ").append(view.text).append('\n')
                is ViewGroup -> for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
            }
        }

        fun loadPrefs(file: File) {
            if (!file.exists()) return
            val saved = Properties().apply { file.inputStream().use { load(it) } }
            val editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            for (name in saved.stringPropertyNames()) {
                val value = saved.getProperty(name)
                // Names are "t:key"; "i:count" gives putInt("count", ...).
                val key = name.substring(2)
                when (name[0]) {
                    'b' -> editor.putBoolean(key, value.toBoolean())
                    'i' -> editor.putInt(key, value.toInt())
                    'l' -> editor.putLong(key, value.toLong())
                    'f' -> editor.putFloat(key, value.toFloat())
                    else -> editor.putString(key, value)
                }
            }
            // commit writes synchronously, before the launch reads the preferences.
            editor.commit()
        }

        fun savePrefs(file: File) {
            val saved = Properties()
            for ((key, value) in PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).all) {
                // The type letter lets loadPrefs restore the same type: an Int 3 under "count" is
                // stored as "i:count=3".
                val type = when (value) { is Boolean -> 'b'; is Int -> 'i'; is Long -> 'l'; is Float -> 'f'; else -> 's' }
                saved.setProperty("$type:$key", value.toString())
            }
            // Creates target/ on the first run.
            file.parentFile?.mkdirs()
            file.outputStream().use { saved.store(it, "The app's saved preferences, kept by the start command") }
        }
    }
}
