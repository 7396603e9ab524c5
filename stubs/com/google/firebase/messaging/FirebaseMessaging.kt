// Stand-in for Firebase Cloud Messaging, which no registry here serves: topic subscriptions are
// recorded on this device instead of being sent to the FCM servers.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseMessaging private constructor() {

    /**
     * Exists only in this stub, so tests can read subscriptions.
     */
    val subscribedTopics = mutableSetOf<String>()

    fun subscribeToTopic(topic: String): Task<Void> {
        if (!topicPattern.matches(topic)) {
            return Tasks.forException(IllegalArgumentException("Invalid topic name: $topic"))
        }
        subscribedTopics.add(topic)
        return Tasks.forResult(null)
    }

    companion object {
        // The topic names that FCM accepts.
        private val topicPattern = Regex("[a-zA-Z0-9-_.~%]{1,900}")
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
