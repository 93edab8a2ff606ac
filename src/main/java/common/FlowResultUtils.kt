package common

import com.app.dream11.model.FlowStateResult

/** Reads the extras of a FlowStateResult. */
object FlowResultUtils {
    /** The extra under key as text, or null when it is missing. */
    @JvmStatic
    fun getString(result: FlowStateResult, key: String): String? = result.getExtra(key)?.toString()
}
