package com.instabug.bug.model

import android.graphics.Bitmap
import android.net.Uri
import com.instabug.library.model.Attachment

/** A bug report being written: the user's text, the screen's screenshot and the attached files. */
class Bug(var message: String, val screenshot: Bitmap?) {
    val attachments = mutableListOf<Attachment>()

    fun addAttachment(uri: Uri, type: Attachment.Type) {
        attachments.add(Attachment(uri, type))
    }
}
