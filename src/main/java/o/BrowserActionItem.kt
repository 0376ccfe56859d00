/*
 * Keeps one lazily created RenderScript context and a blur intrinsic built on it, together with a
 * nullable Allocation and two index fields that start at -1.
 */
package o

import android.content.Context
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

internal class BrowserActionItem(context: Context) {
    private val renderScriptLazy = lazy { RenderScript.create(context) }

    /**
     * Building the blur script reads renderScript, so the first access to blurScript also creates
     * the context; U8_4 gives it four unsigned 8-bit channels per element.
     */
    private val blurScriptLazy = lazy {
        ScriptIntrinsicBlur.create(renderScript,
            Element.U8_4(renderScript))
    }

    internal var allocation: Allocation? = null

    internal var firstIndex = -1

    internal var secondIndex = -1

    internal val renderScript: RenderScript
        get() = renderScriptLazy.value

    internal val blurScript: ScriptIntrinsicBlur
        get() = blurScriptLazy.value
}
