/*
 * Initializes the Facebook SDK and turns on its app event logging once, when the app process
 * starts.
 */
package com.tortator.essence

import android.app.Application

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger

class EnglishEssence : Application() {
    override fun onCreate() {
        super.onCreate()
        FacebookSdk.sdkInitialize(applicationContext)
        AppEventsLogger.activateApp(this)
    }
}
