/*
 * Shows each incoming Firebase Cloud Messaging message as a system notification, and copies
 * refreshed device tokens into Firebase Realtime Database. onMessageReceived first makes sure the
 * notification channel exists on API 26 and above. It then builds a notification from the
 * message's title and body that opens HomeActivity when tapped. onNewToken reads a phone number
 * from the "Data" shared preferences and uses it as the database key for the new token, so a token
 * is stored only once that number has been saved.
 */
package com.seldavik.zed.data.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.seldavik.zed.R
import com.seldavik.zed.ui.home.HomeActivity
import java.text.SimpleDateFormat
import java.time.format.DateTimeFormatter
import java.util.Locale

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        Log.d("fcm", "From: " + message.from)

        // Channels exist only from API 26 (O). Creating a channel whose id already exists does not
        // change its importance, so repeating this call for every message is harmless.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val channel = NotificationChannel(
                    "zed_notification",
                    "My Default Notifications",
                    NotificationManager.IMPORTANCE_LOW)
            channel.description="Default Channel"
            // The pattern reads as delay, on, off, on in milliseconds: start at once, vibrate 1000
            // ms, pause 500 ms, then vibrate 1000 ms.
            channel.vibrationPattern = longArrayOf(0,1000,500,1000)

            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }

        // Requires a notification payload: for a message that carries only data, notification is
        // null and the !! throws.
        val notification = message.notification!!

        val intent = Intent(this, HomeActivity::class.java)
        // If HomeActivity is already in the task, CLEAR_TOP closes the activities stacked above it
        // rather than adding another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // With FLAG_ONE_SHOT, this PendingIntent can be sent only once.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                                                      PendingIntent.FLAG_ONE_SHOT)

        var notificationBuilder : NotificationCompat.Builder
        // Both branches set the same title, body, big-text style, color, icon and tap action.
        // Below O, NotificationCompat ignores the channel id.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder = NotificationCompat.Builder(this, "zed_notification")
            notificationBuilder.apply {
                setAutoCancel(true)
                 val millis = System.currentTimeMillis()
                 setWhen(millis)
                val style = NotificationCompat.BigTextStyle()
                style.setBigContentTitle(notification.title)
                style.bigText(notification.body)
                setStyle(style)
                setContentTitle(notification.title)
                setColor(ContextCompat.getColor(this@MyFirebaseMessagingService , R.color.colorPrimary))
                setSmallIcon(R.mipmap.ic_logo_notification)
                setContentText(notification.body)
                // A one-element pattern has only the initial delay and no vibrate segment. On O
                // and above, the channel's settings apply instead of this one.
                setVibrate(longArrayOf(0))
                setContentIntent(pendingIntent)
            }
        }
        else{
            notificationBuilder = NotificationCompat.Builder(this, "zed_notification")
            notificationBuilder.apply {
                setAutoCancel(true)
                 val millis = System.currentTimeMillis()
                 setWhen(millis)
                 setSmallIcon(R.mipmap.ic_logo_notification)
                 setContentTitle(notification.title)
                 setContentText(notification.body)
                 setSmallIcon(R.mipmap.ic_logo_notification)
                 setColor(ContextCompat.getColor(this@MyFirebaseMessagingService , R.color.colorPrimary))
                 setVibrate(longArrayOf(0))
                val style = NotificationCompat.BigTextStyle()
                style.setBigContentTitle(notification.title)
                style.bigText(notification.body)
                setStyle(style)
                setContentIntent(pendingIntent)
            }
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Because the id is fixed at 1, each new message replaces any notification still showing
        // from the previous one instead of adding another.
        notificationManager.notify(1 /* ID of notification */, notificationBuilder.build())
    }

    override fun onNewToken(newToken: String) {
        val sharedPref = getSharedPreferences("Data", Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        val simpleDateFormat = SimpleDateFormat("DD-MMM-yyyy")
        val simpleDateFormatNow = SimpleDateFormat("DD-MMM-yyyy")
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val dateFormatterNow = DateTimeFormatter.ofPattern("dd-MMM-yyyy", Locale.ENGLISH)
        }

        // If no phone number has been stored yet, nothing is written, and this new token is not
        // recorded.
        val phoneNum = sharedPref.getString("phoneNum", null)
        if (phoneNum!=null) {
            val token = sharedPref.getString("fcmToken" , newToken )
            // Overwrites the value at tokens/<phoneNum> with newToken, so the database keeps one
            // token per phone number.
            FirebaseDatabase.getInstance().getReference("tokens/${sharedPref.getString("phoneNum", null)}")
                    .setValue(newToken)
        }
    }
}
