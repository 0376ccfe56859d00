package com.instabug.featuresrequest.network.service

import com.instabug.featuresrequest.cache.FeatureRequestsCache
import com.instabug.featuresrequest.models.FeatureRequest
import com.instabug.featuresrequest.settings.FeaturesRequestSettings
import com.instabug.featuresrequest.ui.base.featureslist.FeaturesFetchCallback
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/**
 * The features-request calls to the SDK's server, the setting "instabug.baseUrl" (by default the
 * app's api.baseUrl): a page of the list, and a vote.
 */
class FeaturesRequestService private constructor() {
    private fun url(query: String) = URL(System.getProperty("instabug.baseUrl", common.ApiUrls.getBaseUrl()).trimEnd('/') + "/instabug/features" + query)

    /** Fetches a page (from 1) of the list, or of the requests this device voted for; the answer, kept in the cache, goes to the callback. */
    fun getFeatures(page: Int, fromCache: Boolean, sortedByTop: Boolean, mine: Boolean, callback: FeaturesFetchCallback) {
        if (fromCache) {
            val kept = FeatureRequestsCache.getFeatures().filter { !mine || it.isLiked }
                .sortedByDescending { if (sortedByTop) it.votesCount.toLong() else it.date }
            return callback.onSuccess(1, kept, false)
        }
        val connection = url("?page=$page&sort=${if (sortedByTop) "top" else "recent"}&mine=$mine&uuid=${FeaturesRequestSettings.getUuid()}")
            .openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != 200) return callback.onError(IllegalStateException("HTTP ${connection.responseCode}"))
            val answer = JSONObject(connection.inputStream.bufferedReader().readText())
            val list = answer.getJSONArray("features")
            val features = (0 until list.length()).map { FeatureRequest.fromJson(list.getJSONObject(it)) }
            FeatureRequestsCache.addFeatures(features)
            callback.onSuccess(page, features, answer.getBoolean("hasNextPage"))
        } catch (e: Exception) {
            callback.onError(e)
        } finally {
            connection.disconnect()
        }
    }

    /** Sends this device's vote for a request; true once the server took it. */
    fun vote(feature: FeatureRequest): Boolean {
        val connection = url("").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            val vote = JSONObject().put("id", feature.id).put("uuid", FeaturesRequestSettings.getUuid())
                .put("vote", if (feature.pendingVote == FeatureRequest.VoteState.USER_VOTED_UP) "up" else "un")
            connection.outputStream.use { it.write(vote.toString().toByteArray()) }
            return connection.responseCode in 200..299
        } finally {
            connection.disconnect()
        }
    }

    companion object {
        private val shared by lazy { FeaturesRequestService() }

        @JvmStatic
        fun getInstance(): FeaturesRequestService = shared
    }
}
