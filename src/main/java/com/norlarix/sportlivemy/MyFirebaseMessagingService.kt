/*
 * Receives push messages and turns their data payload into a local notification in the device's
 * language. It also resubscribes the device to the app's topic whenever a new registration token
 * arrives. Titles and bodies arrive under per-language keys. Only zh and ms have their own
 * variants, and English is the fallback for those two and for every other locale.
 */
package com.norlarix.sportlivemy

import android.util.Log
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import unnamed.NotificationHelper

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Retrieve the device language
        val language = resources.configuration.locales[0].language

        // Retrieve all possible titles and bodies
        val titleZh = remoteMessage.data["title_zh"]
        val titleMs = remoteMessage.data["title_ms"]
        val titleEn = remoteMessage.data["title_en"]

        val bodyZh = remoteMessage.data["body_zh"]
        val bodyMs = remoteMessage.data["body_ms"]
        val bodyEn = remoteMessage.data["body_en"]

        // Select the appropriate title and body based on language
        val title = when (language) {
            "zh" -> if (!titleZh.isNullOrBlank()) titleZh else titleEn
            "ms" -> if (!titleMs.isNullOrBlank()) titleMs else titleEn
            else -> titleEn // Default to English
        }

        val body = when (language) {
            "zh" -> if (!bodyZh.isNullOrBlank()) bodyZh else bodyEn
            "ms" -> if (!bodyMs.isNullOrBlank()) bodyMs else bodyEn
            else -> bodyEn // Default to English
        }

        // Notification channel ID from the payload
        val channelId = remoteMessage.data["android_channel_id"] ?: "default_channel"

        // Create and display the notification
        NotificationHelper.createNotification(
            context = this,
            title = title,
            message = body,
            channelId = channelId
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("FCM Token", "New token received: $token")

        // Subscribe to topic after getting the new token
        subscribeToTopic()
    }

    private fun subscribeToTopic() {
        FirebaseMessaging.getInstance().subscribeToTopic("com.norlarix.sportlivemy")
            .addOnCompleteListener { task ->
                val msg = if (task.isSuccessful) {
                    "Device subscribed to 'com.norlarix.sportlivemy' topic"
                } else {
                    "Subscription to 'com.norlarix.sportlivemy' topic failed"
                }
                Log.d("FCM", msg)
            }
    }
}
