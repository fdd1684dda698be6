// Stands in for AppUpdater's AppUpdaterUtils, which no registry here serves: the store's latest version
// is a setting (storeVersion), by default the installed one, so no update is offered.
package com.github.javiersantos.appupdater

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.github.javiersantos.appupdater.enums.AppUpdaterError
import com.github.javiersantos.appupdater.enums.UpdateFrom
import com.github.javiersantos.appupdater.objects.Update
import java.net.URL

class AppUpdaterUtils(private val context: Context) {

    private var listener: UpdateListener? = null

    /** Only the Play Store is asked for, so the choice changes nothing here. */
    fun setUpdateFrom(updateFrom: UpdateFrom) = this

    fun withListener(listener: UpdateListener) = apply { this.listener = listener }

    /** Answers on the main thread, after the caller's code has run, as the store's answer would. */
    fun start() {
        Handler(Looper.getMainLooper()).post {
            val answer = listener ?: return@post
            val installed = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            if (installed == null) {
                answer.onFailed(AppUpdaterError.VERSION_UNKNOWN)
                return@post
            }
            val latest = storeVersion ?: installed
            val url = URL("https://play.google.com/store/apps/details?id=" + context.packageName)
            answer.onSuccess(Update(latest, null, url), isNewer(latest, installed))
        }
    }

    private fun isNewer(latest: String, installed: String): Boolean {
        val a = latest.split('.').map { it.toIntOrNull() ?: 0 }
        val b = installed.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
            if (d != 0) return d > 0
        }
        return false
    }

    interface UpdateListener {
        fun onSuccess(update: Update, isUpdateAvailable: Boolean?)
        fun onFailed(error: AppUpdaterError)
    }

    companion object {
        /** The store's latest version name; null means the installed one. Tests may set it. */
        @JvmField
        var storeVersion: String? = System.getProperty("essence.store.version")
    }
}
