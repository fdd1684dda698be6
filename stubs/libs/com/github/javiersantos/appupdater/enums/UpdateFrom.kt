// Stands in for AppUpdater's UpdateFrom: where the latest version is looked up.
package com.github.javiersantos.appupdater.enums

enum class UpdateFrom { GOOGLE_PLAY }
