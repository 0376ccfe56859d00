package com.instabug.featuresrequest.cache

import com.instabug.featuresrequest.models.FeatureRequest
import com.instabug.library.Instabug
import com.instabug.library.internal.storage.AttachmentManager
import org.json.JSONException
import org.json.JSONObject
import java.io.File

/**
 * The feature requests last fetched, with the votes not yet sent, in the SDK's folder
 * ("features_request/features.json", by id).
 */
object FeatureRequestsCache {
    private fun file() = File(AttachmentManager.getNewInternalDirectory(Instabug.getApplicationContext(), "features_request"), "features.json")

    @Synchronized
    private fun read(): JSONObject = file().let { if (it.exists()) JSONObject(it.readText()) else JSONObject() }

    /** Keeps the fetched requests; one whose vote isn't sent yet keeps that vote. */
    @JvmStatic
    @Synchronized
    fun addFeatures(features: List<FeatureRequest>) {
        val all = read()
        for (f in features) {
            val kept = all.optJSONObject(f.id.toString())?.let { FeatureRequest.fromJson(it) }
            kept?.pendingVote?.let { f.setVoteState(it) }
            all.put(f.id.toString(), f.toJson())
        }
        file().writeText(all.toString())
    }

    @JvmStatic
    @Synchronized
    @Throws(JSONException::class)
    fun updateFeature(feature: FeatureRequest) {
        file().writeText(read().put(feature.id.toString(), feature.toJson()).toString())
    }

    @JvmStatic
    fun getFeatures(): List<FeatureRequest> = read().let { all -> all.keys().asSequence().map { FeatureRequest.fromJson(all.getJSONObject(it)) }.toList() }

    /** The vote of that request was sent. */
    @JvmStatic
    @Synchronized
    fun markSynced(id: Long) {
        val all = read()
        all.optJSONObject(id.toString())?.let { it.remove("voteState"); file().writeText(all.toString()) }
    }
}
