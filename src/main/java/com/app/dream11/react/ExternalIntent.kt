package com.app.dream11.react

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import java.io.Serializable

/** Screens of other apps that JS opens by name, each with the intent that opens it. */
enum class ExternalIntent {
    /** The system's share sheet with the text "msg" and, when given, the cached file "resourcePath". */
    SHARE_EXTERNAL {
        override fun createIntent(context: Context, args: HashMap<String, Serializable>?): Intent {
            val text = args?.get("msg") as? String ?: ""
            val resourcePath = args?.get("resourcePath") as? String
            val sharingIntent = Intent(Intent.ACTION_SEND)
            if (!resourcePath.isNullOrBlank()) {
                val destination = File(context.cacheDir, File(resourcePath.replace("file:///", "")).name)
                val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", destination)
                sharingIntent.setDataAndType(uri, context.contentResolver.getType(uri) ?: "image/*")
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri)
                sharingIntent.putExtra(Intent.EXTRA_TITLE, text)
            } else {
                sharingIntent.type = "text/*"
            }
            sharingIntent.putExtra(Intent.EXTRA_TEXT, text)
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return Intent.createChooser(sharingIntent, text).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    };

    abstract fun createIntent(context: Context, args: HashMap<String, Serializable>?): Intent?
}
