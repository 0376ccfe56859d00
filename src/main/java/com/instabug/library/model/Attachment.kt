package com.instabug.library.model

import android.net.Uri

/** A file attached to a report, and its kind. */
class Attachment(val uri: Uri, val type: Type) {
    enum class Type { EXTRA_VIDEO }
}
