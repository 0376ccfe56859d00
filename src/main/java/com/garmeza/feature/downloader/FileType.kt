package com.garmeza.feature.downloader

/** What a downloaded file is for: an APK to install gets the installer's type. */
enum class FileType(val mimeType: String) {
    INSTALL("application/vnd.android.package-archive")
}
