/*
 * Handles Firebase Cloud Messaging events. For an incoming message with a notification block, it
 * posts a system notification whose tap opens SplashActivity with the message data attached. For a
 * new token, it saves the token in SharedPrefs and queues SendDataWorker to run once the device
 * has a network connection. showNotification reads that saved token back, so what onNewToken
 * stored decides the channel every notification is posted to. Messages without a notification
 * block are only logged.
 */
package com.app.sefamerve.utils.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import com.app.sefamerve.R
import com.app.sefamerve.activity.splash.SplashActivity
import com.app.sefamerve.utils.SendDataWorker
import com.blankj.utilcode.util.LogUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import androidx.work.WorkManager
import prefs.SharedPrefs
import androidx.core.app.NotificationCompat

class ExtensionMessagingService : FirebaseMessagingService() {

    val logTag: String = "ExtensionMessagingService"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        LogUtils.d("devdevdev-general", remoteMessage)


        // Data-only messages have a null notification, so they produce no notification here.
        remoteMessage.notification?.let { notification ->

            val dataMap = remoteMessage.data
            // With data present its key=value pairs, joined by "xxxxxx" as SplashActivity splits
            // them, are passed on as the click extra; without
            // data an empty string is passed.
            if (dataMap.isNotEmpty()){
                LogUtils.d("sdasdaweqwewqe", dataMap.toString())
                showNotification(notification.title, notification.body,dataMap.entries.joinToString("xxxxxx"))
            }else{
                LogUtils.d("sdasdaweqwewqe", notification)
                showNotification(notification.title, notification.body,"")
            }
        }

    }

    /**
     * Each call posts with id 0, so a newer notification replaces the shown one instead of
     * stacking beside it.
     */
    fun showNotification(title: String?, body: String?,pushData: String?) {
        LogUtils.d("sdasdaweqwewqe", pushData)

        val resultIntent = Intent(this, SplashActivity::class.java)
        resultIntent.putExtra("CLICK_PUSH_DATA", pushData)
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, whose extra is overwritten by the newest push; Android 12 and later
        // require a mutability flag such as FLAG_IMMUTABLE.
        val resultPending = PendingIntent.getActivity(
            this, 0, resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The stored push token doubles as the notification channel id
        val CHANNEL_ID = SharedPrefs.getInstance().getString("SPPARAM_PUSH_TOKEN")
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        var builderNotification = NotificationCompat.Builder(
            this,
            CHANNEL_ID
        ).setSmallIcon(R.drawable.notification_icon)
            .setColor(Color.parseColor("#3D183C"))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(resultPending)

        val notifManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Oreo
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // High importance allows heads-up display, but it takes effect only when the channel
            // id is first created, because recreating an existing channel keeps its importance.
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel(CHANNEL_ID, "Channel human readable title", importance)


            // The description is reset to the body of each message, so it follows the latest push.
            notificationChannel.description = body
            notifManager.createNotificationChannel(notificationChannel)
        }
        notifManager.notify(0, builderNotification.build())
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogUtils.d(logTag, "PUSH_TOKEN: $token")
        SharedPrefs.getInstance().putString("SPPARAM_PUSH_TOKEN", token)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // The network constraint holds the worker until the device is online; the tag lets this
        // work be queried or cancelled as a group.
        val sendTokenWork = OneTimeWorkRequest.Builder(SendDataWorker::class.java)
            .addTag("SEND_TOKEN_WORK")
            .setConstraints(constraints)
            .build()
        val workManager = WorkManager.getInstance(this)
        workManager.beginWith(listOf(sendTokenWork)).enqueue()
    }
}
