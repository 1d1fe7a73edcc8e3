/*
 * Posts a system notification from values held in this singleton. Chained setters store the title,
 * content, ticker and intent, and show reads them and builds the notification. Tapping it opens
 * the stored intent. Without one, it opens the current activity, or SplashActivity when none is
 * found. Every notification is posted under the same id, so a new one replaces the one already
 * shown.
 */
package com.braberia.ipos.food.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.braberia.ipos.baseLib.ext.getCurrentActivity
import com.braberia.ipos.food.R
import com.braberia.ipos.food.constant.PushChannel
import com.braberia.ipos.food.ui.startup.activity.SplashActivity

import java.util.UUID

/**
 * The fields are never cleared, so values set for one show() call carry into later calls.
 */
object NoticeManager {

    private var intent: Intent? = null
    private var title: String? = null
    private var content: String? = null
    private var ticker: String? = null

    fun setIntent(intent: Intent?): NoticeManager {
        this.intent = intent
        return this
    }

    fun setTitle(title: String?): NoticeManager {
        this.title = title
        return this
    }

    fun setContent(content: String?): NoticeManager {
        this.content = content
        return this
    }

    fun setTicker(ticker: String?): NoticeManager {
        this.ticker = ticker
        return this
    }

    fun show(context: Context) {
        val channelId = PushChannel.PUSH_CHANNEL_ID
        val builder = NotificationCompat.Builder(context, channelId)
        builder.setAutoCancel(true)
            .setWhen(System.currentTimeMillis())
            .setOngoing(false)
            .setSmallIcon(R.mipmap.ic_launcher1)
            .setContentTitle(title)
            .setContentText(content)

        if (isShake()) {
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        }
        // A sound is set only when the system reports a default notification ringtone.
        if (getSoundUri(context) != null) {
            builder.setSound(getSoundUri(context))
        }

        var target = intent
        if (target == null) {
            // SINGLE_TOP reuses an instance already on top of the task instead of stacking a copy.
            val cls: Class<*> = getCurrentActivity()?.javaClass ?: SplashActivity::class.java
            target = Intent(context, cls)
            target.run {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                as NotificationManager

        // A random request code gives each call its own PendingIntent, so FLAG_UPDATE_CURRENT does
        // not overwrite an earlier one. FLAG_IMMUTABLE is required on Android 12 and later.
        builder.setContentIntent(
            PendingIntent.getActivity(
                context, UUID.randomUUID().hashCode(), target,
                PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            )
        )

        // Channels exist from Android O on, and the channel must be created before notify.
        // Creating it again with the same id does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "荟客多"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(channelId, channelName, importance)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        // The fixed id 100 makes each call replace the previous notification.
        mNotificationManager.notify(100, builder.build())
    }

    //震动
    private fun isShake(): Boolean {
        // Always false, so show never adds the vibrate default.
        return false
    }

    //静音
    private fun isDoNotDisturb(): Boolean {
        return false
    }

    //铃声
    private fun getSoundUri(context: Context): Uri? {
        // Returns null when no default notification ringtone is set.
        return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION)
    }

}
