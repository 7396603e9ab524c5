// Stand-in for Firebase Cloud Messaging, which no registry here serves: a message's data payload.
package com.google.firebase.messaging

/**
 * The real class is built from a Bundle, not a map.
 */
class RemoteMessage(val data: Map<String, String>)
