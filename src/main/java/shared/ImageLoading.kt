package shared

import android.widget.ImageView
import o.ViewUtils

/** Loads the image at this URL into the view (the chat window's background). */
fun String.loadInto(view: ImageView) = ViewUtils.loadImageInto(this, view.context, view)
