package com.tortator.essence.utlis

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Keeps the app language chosen by the user ("en" or "bn") in the "Settings" preferences.
 */
object Locally {
    private const val PREFS = "Settings"
    private const val KEY = "My_Lang"

    /**
     * Applies the saved language again; does nothing when none has been chosen.
     */
    fun loadLocally(context: Context) {
        val lang = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "")!!
        if (lang.isNotEmpty()) applyLocale(lang, context)
    }

    /**
     * Saves the language and applies it, so screens started afterwards show it.
     */
    fun setLocally(lang: String, context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, lang).apply()
        applyLocale(lang, context)
    }

    private fun applyLocale(lang: String, context: Context) {
        val locale = Locale(lang)
        Locale.setDefault(locale)
        for (resources in listOf(context.resources, context.applicationContext.resources)) {
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
