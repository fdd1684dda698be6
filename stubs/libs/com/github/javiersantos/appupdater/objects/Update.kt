// Stands in for AppUpdater's Update: the store's answer.
package com.github.javiersantos.appupdater.objects

import java.net.URL

class Update(private val latestVersion: String, private val releaseNotes: String?, private val urlToDownload: URL) {

    fun getLatestVersion() = latestVersion

    fun getReleaseNotes() = releaseNotes

    fun getUrlToDownload() = urlToDownload
}
