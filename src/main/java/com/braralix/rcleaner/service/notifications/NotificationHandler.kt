/*
 * Builds and posts either a reminder notification with a randomly chosen custom layout or a fixed
 * protection notification, depending on one flag. createReminderNotification reads the title and
 * body from WorkManager Data and creates the matching channel. It then takes a builder from
 * buildNotification or builderForProtectionActive. On the reminder path it swaps in RemoteViews
 * chosen by Android version before posting. Channel creation runs before every post, and the
 * shared channel id constants tie each builder to the channel made for it.
 */
package com.braralix.rcleaner.service.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.work.Data
import com.braralix.rcleaner.R
import com.braralix.rcleaner.ui.splash_activity.SplashActivity
import java.util.Random

/**
 * The object is stateless apart from constants. Each call creates its channel again and makes a
 * new Random.
 */
object NotificationHandler {

    /**
     * Used by both createNotificationChannel and buildNotification. The two must match, or
     * reminders post to a channel that was never created.
     */
    private const val CHANNEL_ID: String = "push_channel"
    private const val CHANNEL_PROTECTION_ID: String = "push_protection_channel"

    /**
     * Method that handles creation, preparation and displaying push notifications.
     * Layout for notification is random.
     * Sets the app name or the image in RemoteViews, depending on the Android version.
     */
    fun createReminderNotification(
        context: Context,
        inputData: Data,
        isProtectionActive: Boolean? = false
    ) {
        // A missing key becomes an empty string. Only the reminder path uses title and body; the
        // protection builder sets its own text.
        val title = inputData.getString(NotificationPlanningService.REQUEST_PARAMETER_TITLE)?:""
        val body = inputData.getString(NotificationPlanningService.REQUEST_PARAMETER_BODY)?:""
        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Request codes 0 and 1 keep two distinct PendingIntents for the same Intent. With
        // FLAG_UPDATE_CURRENT, a shared code would make them one object.
        val pendingIntent = PendingIntent.getActivity(
            context, 0,
            Intent(context, SplashActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val endPendingIntent = PendingIntent.getActivity(
            context, 1,
            Intent(context, SplashActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // nextInt(3) yields 0, 1 or 2, and 2 falls to the else branch, so each layout has a
        // one-in-three chance.
//        pick a random layout
        val layout = when (Random().nextInt(3)) {
            0 -> R.layout.layout_notification_temperature
            1 -> R.layout.layout_notification_clean
            else -> R.layout.layout_notification_system
        }

        // Every reminder layout posts under id 999 and protection under 777. A new reminder
        // therefore replaces the previous reminder, while the protection notification stays
        // separate.
        var notificationId = 0

        // The check is == false, so a null isProtectionActive takes the protection branch, the
        // same as true. For example, null gives id 777 and the pair (null, null).
        val (collapsedLayout, expandedLayout) = if (isProtectionActive == false) {
            createNotificationChannel(notificationManager)
            if (layout == R.layout.layout_notification_clean) {
                notificationId = 999
                R.layout.layout_notification_clean_collapsed to R.layout.layout_notification_clean_expanded
            } else if (layout == R.layout.layout_notification_temperature) {
                notificationId = 999
                R.layout.layout_notification_temperature_collapsed to R.layout.layout_notification_temperature_expanded
            } else {
                notificationId = 999
                R.layout.layout_notification_system_collapsed to R.layout.layout_notification_system_expanded
            }
        } else {
            // The protection path needs no custom layouts, so both halves of the pair are null and
            // are never read.
            createProtectionNotificationChannel(notificationManager)
            notificationId = 777
            null to null
        }


        // The same == false test picks the builder, so the channel created above always matches
        // the builder's channel id.
        val builder = if (isProtectionActive == false) {
            buildNotification(
                context,
                pendingIntent,
                title,
                body,
                layout
            )
        } else {
            builderForProtectionActive(context, endPendingIntent)
        }

        if (isProtectionActive == false) {
            // On Android 12 and later, the separate collapsed and expanded layouts replace the
            // content and big views set by buildNotification. The heads-up view keeps the full
            // random layout from buildNotification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // collapsedLayout and expandedLayout are non-null on this path, so both views are
                // always created.
                val collapsedView = collapsedLayout?.let { RemoteViews(context.packageName, it) }
                val expandedView = expandedLayout?.let { RemoteViews(context.packageName, it) }

                if (context.getString(R.string.app_name) != "") {
                    collapsedView?.setTextViewText(
                        R.id.app_name,
                        context.getString(R.string.app_name)
                    )
                }

                builder.setCustomContentView(collapsedView)
                    .setCustomBigContentView(expandedView)
            } else {
                // Before Android 12, one RemoteViews of the chosen layout is used for all three
                // views, with the image set into R.id.img_push, which each of the three layouts is
                // expected to contain.
                val collapsedContentView = RemoteViews(context.packageName, layout)
                collapsedContentView.setImageViewResource(R.id.img_push, R.drawable.sad_robot_image)
                builder.setCustomContentView(collapsedContentView)
                    .setCustomBigContentView(collapsedContentView)
                    .setCustomHeadsUpContentView(collapsedContentView)
            }
        }

        // notify with an id already showing updates that notification in place.
        val notification: Notification = builder.build()
        notificationManager.notify(notificationId, notification)
    }

    /**
     * Method creates NotificationChannel
     * with param to notificationManager
     */
    private fun createNotificationChannel(notificationManager: NotificationManager) {
        // Channels exist only on Android 8.0 and later. Creating an existing channel id again
        // keeps its importance and only refreshes its name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "Reminder"
            val descriptionText = "This channel sends reminder notifications"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(CHANNEL_ID, channelName, importance)
            mChannel.description = descriptionText
            // Reminders are fully visible on the lock screen, while the protection channel uses
            // VISIBILITY_PRIVATE.
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun createProtectionNotificationChannel(notificationManager: NotificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "Protection"
            val descriptionText = "This channel notify about protection"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(CHANNEL_PROTECTION_ID, channelName, importance)
            mChannel.description = descriptionText
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            notificationManager.createNotificationChannel(mChannel)
        }
    }

    /**
     * Method creates NotificationBuilder
     * with param to context, PendingIntent, title, body and notificationLayout
     */
    private fun buildNotification(
        context: Context,
        pendingIntent: PendingIntent,
        title: String,
        body: String,
        notificationLayout: Int
    ): NotificationCompat.Builder {
        // One RemoteViews instance serves the collapsed, big and heads-up views. PRIORITY_HIGH
        // applies below Android 8.0, and the channel's IMPORTANCE_HIGH applies above it.
        val notificationLayoutExpanded = RemoteViews(context.packageName, notificationLayout)
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.sad_robot_image)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .setAutoCancel(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setCustomContentView(notificationLayoutExpanded)
            .setCustomBigContentView(notificationLayoutExpanded)
            .setCustomHeadsUpContentView(notificationLayoutExpanded)
    }

    /**
     * Builds a plain notification with no custom views. setOnlyAlertOnce stops a repost under id
     * 777 from alerting again, and setWhen(0) fixes the timestamp at epoch zero.
     */
    private fun builderForProtectionActive(
        context: Context,
        endPendingIntent: PendingIntent
    ): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, CHANNEL_PROTECTION_ID)
            .setSmallIcon(R.drawable.sad_robot_image)
            .setContentTitle(context.getString(R.string.app_name))
            .setAutoCancel(false)
            .setContentIntent(endPendingIntent)
            .setContentText("Protection active")
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setWhen(0)
    }

}
