package upi

import android.content.Intent
import o.UpiResultParser
import org.json.JSONObject

/** What the PhonePe app hands back, as JSON for the gateway's verification. */
internal object TransactionResultParser {
    fun parseResult(resultCode: Int, data: Intent?): JSONObject = UpiResultParser.parse(resultCode, data)
}
