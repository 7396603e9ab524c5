/*
 * Tests MyFirebaseMessagingService under Robolectric. A helper builds the service, passes a
 * data-only RemoteMessage to onMessageReceived, and returns the single notification that was
 * posted, so each message must post exactly one. The tests check that zh text wins over en unless
 * it is blank, and that the payload's android_channel_id is used, or default_channel when absent.
 * They also check the small icon, and that a new token subscribes to the app's topic.
 */
package com.norlarix.sportlivemy

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * The zh qualifier gives the device a Chinese locale, which makes the service read the _zh keys.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "zh")
class MyFirebaseMessagingServiceTest {

    private fun receive(vararg data: Pair<String, String>): Notification {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf(*data)))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return shadowOf(manager).allNotifications.single()
    }

    @Test
    fun pushOnAZhDeviceShowsTheZhTextOnThePayloadChannel() {
        val notification = receive("title_zh" to "标题", "body_zh" to "内容", "title_en" to "Title", "body_en" to "Body",
            "android_channel_id" to "news")

        assertEquals("标题", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("内容", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("news", notification.channelId)
        assertEquals(R.drawable.ic_stat_name, notification.smallIcon.resId)
    }

    @Test
    fun blankZhFallsBackToEnOnTheDefaultChannel() {
        // A blank title and an empty body each fall back to their en value. With no
        // android_channel_id, the default channel is used.
        val notification = receive("title_zh" to " ", "body_zh" to "", "title_en" to "Title", "body_en" to "Body")

        assertEquals("Title", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("default_channel", notification.channelId)
    }

    @Test
    fun newTokenSubscribesToTheAppTopic() {
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("token")
        // Listeners on the returned Task run on the main looper, so idling lets the success log
        // appear.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue("com.norlarix.sportlivemy" in FirebaseMessaging.getInstance().subscribedTopics)
        assertEquals("Device subscribed to 'com.norlarix.sportlivemy' topic", ShadowLog.getLogsForTag("FCM").last().msg)
    }
}
