// Stands in for AppUpdater's AppUpdaterError: why no answer could be given.
package com.github.javiersantos.appupdater.enums

enum class AppUpdaterError { VERSION_UNKNOWN }
