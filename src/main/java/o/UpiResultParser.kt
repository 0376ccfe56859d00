package o

import android.app.Activity
import android.content.Intent
import org.json.JSONObject

/**
 * Turns what a UPI app hands back into the JSON that the gateway verifies: the result code, its
 * name, and every extra of the result intent under responseData (the UPI apps put their
 * "response" string there, e.g. txnId=..&responseCode=..&Status=..).
 */
object UpiResultParser {
    @JvmStatic
    fun parse(resultCode: Int, data: Intent?): JSONObject {
        val responseData = JSONObject()
        data?.extras?.let { extras ->
            for (key in extras.keySet()) {
                responseData.put(key, JSONObject.wrap(extras.get(key)))
            }
        }
        return JSONObject()
            .put("resultCode", resultCode)
            .put("resultCodeString", codeName(resultCode))
            .put("responseData", responseData)
    }

    private fun codeName(resultCode: Int): String = when (resultCode) {
        Activity.RESULT_OK -> "RESULT_OK"
        Activity.RESULT_CANCELED -> "RESULT_CANCELED"
        Activity.RESULT_FIRST_USER -> "RESULT_FIRST_USER"
        else -> resultCode.toString()
    }
}
