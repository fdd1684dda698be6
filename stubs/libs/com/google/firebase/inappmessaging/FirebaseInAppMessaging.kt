// Stands in for Firebase In-App Messaging, which no registry here serves: it records the triggered events.
package com.google.firebase.inappmessaging

class FirebaseInAppMessaging private constructor() {

    /** Events triggered so far, oldest first; tests read them. */
    val triggeredEvents = ArrayList<String>()

    fun triggerEvent(eventName: String) {
        triggeredEvents.add(eventName)
    }

    companion object {
        private val instance = FirebaseInAppMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
