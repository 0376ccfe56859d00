/*
 * Resolves a React Native promise from an activity result, taken as a plain (requestCode,
 * resultCode, Intent?) function. Only request code 600 is handled, and any other code leaves the
 * promise untouched. A successful result whose "result" extra parses to a Result with non-null
 * data resolves {success: true}. Every other case for code 600 resolves
 * D11PaymentManager.resultMap of the intent.
 */
package com.app.dream11.react

import android.app.Activity
import android.content.Intent
import com.alralin.commons.Result
import com.facebook.react.bridge.Promise
import com.google.gson.Gson

class NetBankingResultCallback(
    private val callback: Promise,
) : (Int, Int, Intent?) -> Unit {
    override operator fun invoke(requestCode: Int, resultCode: Int, reactData: Intent?) {
        if (requestCode == 600) {
            if (resultCode == Activity.RESULT_OK) {
                if (reactData != null && reactData.hasExtra("result")) {
                    val jsonResult = reactData.getStringExtra("result")
                    val result = jsonResult?.let {
                        // Gson throws JsonSyntaxException on malformed JSON, and nothing here
                        // catches it.
                        Gson().fromJson(it, Result::class.java)
                    }
                    result?.data?.let {
                        callback.resolve(D11PaymentManager.toWritableMap(
                            hashMapOf("success" to true)
                        ))
                        // Returning here keeps the fallback below from resolving the promise a
                        // second time.
                        return
                    }
                }
                callback.resolve(D11PaymentManager.resultMap(reactData))
            } else {
                // Any resultCode other than RESULT_OK, such as RESULT_CANCELED, resolves through
                // resultMap instead of rejecting.
                callback.resolve(D11PaymentManager.resultMap(reactData))
            }
        }
    }
}
