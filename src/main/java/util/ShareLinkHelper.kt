package util

import android.content.Intent
import com.app.dream11.dream11.DreamApplication

/** Shares a link from a web page through the system's share sheet, as plain text. */
class ShareLinkHelper {

    fun share(link: String) {
        val context = DreamApplication.getInstance()
        val sharingIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, link)
        context.startActivity(Intent.createChooser(sharingIntent, link).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
