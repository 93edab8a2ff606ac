/*
 * Holds a lazily created RenderScript context and blur intrinsic, alongside a mutable allocation
 * and two int fields that start at -1.
 */
package o

import android.content.Context
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

class RenderScriptBlur(context: Context) {

    @JvmField
    var allocation: Allocation? = null

    val renderScript: RenderScript by lazy {
        RenderScript.create(context)
    }

    /**
     * First access also creates renderScript, and the elements use four unsigned 8-bit channels.
     */
    val blurScript: ScriptIntrinsicBlur by lazy {
        ScriptIntrinsicBlur.create(
            renderScript,
            Element.U8_4(renderScript)
        )
    }

    @JvmField
    var index = -1

    @JvmField
    var count = -1
}
