package common

import android.app.Activity
import android.content.Intent
import org.json.JSONObject

/**
 * Turns what a UPI app returns to onActivityResult into the JSON that the payment handlers log
 * and send for verification: the result code, its name ("resultCodeString") and the returned
 * extras ("responseData", e.g. the UPI "response" string), empty where the app returned none.
 */
object UpiResultParser {
    fun parse(resultCode: Int, data: Intent?): JSONObject {
        val responseData = JSONObject()
        data?.extras?.let { extras ->
            for (key in extras.keySet()) {
                responseData.put(key, extras.get(key)?.toString())
            }
        }
        val resultCodeString = when (resultCode) {
            Activity.RESULT_OK -> "RESULT_OK"
            Activity.RESULT_CANCELED -> "RESULT_CANCELED"
            Activity.RESULT_FIRST_USER -> "RESULT_FIRST_USER"
            else -> resultCode.toString()
        }
        return JSONObject()
            .put("resultCode", resultCode)
            .put("resultCodeString", resultCodeString)
            .put("responseData", responseData)
    }
}
