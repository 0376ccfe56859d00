package common

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Whether an app on the device opens web links (a VIEW intent of a web address finds an
 * activity), as the stories SDK's FallbackActionLauncher asks before it shows its fallback action.
 */
fun Context.isOpenableUrl(): Boolean =
    Intent(Intent.ACTION_VIEW, Uri.parse("https://")).resolveActivity(packageManager) != null
