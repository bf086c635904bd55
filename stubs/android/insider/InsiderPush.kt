// Stand-in for the Insider SDK's push callback (the SDK isn't served): hands the app an opened push's payload.
package insider

import com.app.sefamerve.App
import com.app.sefamerve.utils.push.InsiderPushNotificationResponse
import com.google.gson.Gson

object InsiderPush {

    /** A tapped Insider notification: its JSON payload goes to the app, which SplashActivity then routes. */
    fun notificationOpened(json: String) {
        App.getInstance().insiderPushResponse = Gson().fromJson(json, InsiderPushNotificationResponse::class.java)
    }
}
