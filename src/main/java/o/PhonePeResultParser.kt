package o

import android.content.Intent
import common.UpiResultParser
import org.json.JSONObject

/** The PhonePe app's activity result, parsed as for the other UPI apps (common.UpiResultParser). */
internal object PhonePeResultParser {
    fun parseResult(resultCode: Int, data: Intent?): JSONObject = UpiResultParser.parse(resultCode, data)
}
