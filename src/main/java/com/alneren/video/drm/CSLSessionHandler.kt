/*
 * Keeps a server-side playback session alive for the current video source and removes it when
 * playback ends. On construction it deletes any session id stored in shared preferences that
 * differs from the current one, then starts a coroutine that extends the current session with PUT
 * requests every third of its TTL, and stores the current id. A third 460 response with no 200 in
 * between stops the polling, sends an onError INVALID_SESSION event to the player view on the main
 * thread and deletes the session. Every network call goes through request, a blocking OkHttp call
 * made only from IO-dispatcher coroutines.
 */
package com.alneren.video.drm

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import common.LoggerProvider
import common.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class CSLSessionHandler(
    val userId: String,
    val videoSource: VideoSource,
    private val playerView: PlayerView
) {
    private val USER_SESSION_PREF = "USER_SESSION_PREF"
    private val SESSION_ID_KEY = "SESSION_ID_KEY"
    private val appContext = playerView.context.applicationContext
    val prefs: SharedPreferences = appContext.getSharedPreferences(USER_SESSION_PREF, Context.MODE_PRIVATE)
    private val logger = LoggerProvider.getInstance().getLogger()
    private val tag = javaClass.simpleName
    private val client = OkHttpClient()

    companion object {
        // Held in the companion, so it is shared by every handler: starting or deleting a session
        // in any instance cancels whatever polling another instance started.
        private var pollingJob: Job? = null
    }

    init {

        // Check if any previous session Id exists and if its found then we delete that sesion and remove from pref
        val oldSession =
            if (videoSource.sessionDetails != null) prefs.getString(SESSION_ID_KEY, null) else null
        // commit writes synchronously, so the stale id is gone before the current id is stored. An
        // id equal to the current session is not deleted, since that session is about to be
        // extended.
        oldSession?.let { key ->
            prefs.edit().remove(SESSION_ID_KEY).commit()
            if (key != videoSource.sessionDetails?.sessionId()) {
                deleteSession(key, false)
            }
        }

        videoSource.sessionDetails?.let {
            // Must run after the deleteSession call above, because deleteSession cancels
            // pollingJob and would otherwise stop this new polling.
            initTtlPolling(it.ttl(), it.sessionId())
            // Persist the current session id
            GlobalScope.launch(Dispatchers.IO) {
                prefs.edit().putString(SESSION_ID_KEY, it.sessionId()).apply()
            }
        }
    }

    private fun initTtlPolling(ttl: Int, sessionId: String) {
        pollingJob?.cancel()
        pollingJob = null
        pollingJob = GlobalScope.launch(Dispatchers.IO) {
            // An exception from request is reported and polling continues with the next round.
            try {
                // Extend the session at a third of its TTL
                val ttlInSeconds = if (ttl / 3 >= 0) ttl / 3 else ttl

                // If there are more than 2 failures, we consider it an InvalidSession error
                var failureCount = 3

                while (true) {
                    // delay suspends, so cancelling pollingJob ends the loop here.
                    delay(ttlInSeconds * 1000L)
                    val jsonObject = JSONObject()
                    jsonObject.put("userId", userId)
                    jsonObject.put("sessionId", sessionId)
                    // A thrown request becomes -1, which falls into the else branch and leaves
                    // failureCount unchanged.
                    val response = try {
                        request(jsonObject, REQ_TYPE.PUT)
                    } catch (ex: Exception) {
                        logger.report()
                        -1
                    }

                    when (response) {
                        200 -> {
                            logger.log(
                                tag,
                                "session extended for session id $sessionId"
                            )
                            // Only a 200 resets the count, so 460s separated by other codes or by
                            // failed requests still add up.
                            failureCount = 3
                        }

                        460 -> {
                            // Counts down 3 to 2 to 1 to 0, so the third 460 ends the session.
                            failureCount--
                            if (failureCount <= 0) {
                                postInvalidSession()
                                // removeKey true also clears the stored id, so the next handler
                                // will not try to delete it again.
                                deleteSession(sessionId, true)
                                break
                            }
                        }

                        else -> { }
                    }
                }
            } catch (ex: Exception) {
                logger.report()
            }
        }
    }

    private fun deleteSession(sessionId: String, removeKey: Boolean) {
        // Cancels the shared polling job even when the id being deleted belongs to an earlier
        // session.
        pollingJob?.cancel()
        pollingJob = null
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val jsonObject = JSONObject()
                jsonObject.put("userId", userId)
                jsonObject.put("sessionId", sessionId)
                val response = request(jsonObject, REQ_TYPE.DELETE)
                logger.log(
                    tag,
                    "reponse from delete session id $response"
                )
                // init passes false because it has already removed the key synchronously.
                if (removeKey) {
                    prefs.edit().remove(SESSION_ID_KEY).apply()
                }
            } catch (ex: Exception) {
                logger.report()
            }
        }
    }

    private fun postInvalidSession() {
        val errorEvent = mapOf(
            "errorCode" to "INVALID_SESSION",
            "retryType" to "CSL_DEFAULT_RETRY_ERROR",
            "errorMessage" to appContext.getString(R.string.invalid_session)
        )
        // Polling runs on an IO thread, so the error event is posted to the main looper before it
        // reaches the view.
        Handler(Looper.getMainLooper()).post {
            playerView.sendEvent("onError", errorEvent)
        }
    }

    /**
     * Deletes the current session and clears its stored id. deleteSession also cancels the polling
     * job.
     */
    fun endSession() {
        videoSource.sessionDetails?.let {
            deleteSession(it.sessionId(), true)
        }
    }

    /**
     * Returns the HTTP status code of a blocking call, so it is invoked only inside IO coroutines.
     * siteType and appName from contextParams are added to the passed JSON object when present.
     */
    private fun request(jsonObject: JSONObject, reqType: REQ_TYPE): Int{
        videoSource.contextParams["siteType"]?.let {
            jsonObject.put("siteType", it)
        }

        videoSource.contextParams["appName"]?.let {
            jsonObject.put("appName", it)
        }

        logger.log(tag, "inter trust req" + jsonObject)
        val body =
            jsonObject.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        val request = Request.Builder()

        // All three request types use the same sessions URL and differ only in the HTTP method.
        val url =
            request.url("${videoSource.sessionDetails?.baseUrl()}/sessionmanagement/sessions/")
        when (reqType) {
            REQ_TYPE.PUT -> {
                url.put(
                    body
                )
            }
            REQ_TYPE.POST -> {
                url.post(
                    body
                )
            }
            REQ_TYPE.DELETE -> {
                url.delete(body)
            }
        }

        val fcRequest = url.build()

        val fcResponse = client.newCall(fcRequest).execute()
        val response = fcResponse.code
        // Only the status code is read, so the response is closed right away.
        fcResponse.close()
        logger.log(tag, "response inter trust ${response}")
        return response
    }

    private enum class REQ_TYPE {
        POST, PUT, DELETE
    }
}
