/*
 * Resolves a drawable by id, trying AppCompat first and falling back to ResourcesCompat. The
 * volatile useAppCompat flag is shared across calls. Once AppCompat classes are found missing,
 * every later call skips straight to the resources path.
 */
package o

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Loads drawable resources through AppCompat, falling back to [ResourcesCompat] when AppCompat is
 * unavailable or cannot find the resource.
 */
public object DrawableLoader {
  @Volatile 
  private var useAppCompat: Boolean = true

  @JvmStatic
  fun getDrawable(context: Context, to: Context, id: Int): Drawable? =
       loadDrawable(context = context, used = to, id = id, theme = null)

  @JvmStatic
  fun getDrawable(context: Context, id: Int, theme: Resources.Theme?): Drawable? =
      loadDrawable(context = context, used = context, id = id, theme = theme)

  private fun loadDrawable(
    context: Context,
    used: Context,
    id: Int,
    theme: Resources.Theme?,
  ): Drawable? {
    try {
      if (useAppCompat) {
        return loadAppCompat(used, id, theme)
      }
    } catch (e: NoClassDefFoundError) {
      useAppCompat = false
    } catch (e: IllegalStateException) {
      // The exception is rethrown when both contexts share a package. For another package, the
      // drawable is loaded through ContextCompat from that package's context instead.
      if (context.packageName == used.packageName) throw e
      return ContextCompat.getDrawable(used, id)
    } catch (e: Resources.NotFoundException) {
      // Falls through to loading the drawable from the resources below.
    }
    // Reached when AppCompat is switched off, its classes are missing, or it could not find the
    // resource. Without a given theme, the used context's own theme applies.
    return loadResources(used, id, theme ?: used.theme)
  }

  private fun loadAppCompat(context: Context, id: Int, theme: Resources.Theme?): Drawable? {
    val themedContext =
        when {
          // Wrapping the context makes AppCompat resolve theme attributes against the given theme.
          theme != null -> ContextThemeWrapper(context, theme)
          else -> context
        }
    return AppCompatResources.getDrawable(themedContext, id)
  }

  private fun loadResources(context: Context, id: Int, theme: Resources.Theme?): Drawable? =
      ResourcesCompat.getDrawable(context.resources, id, theme)
}
