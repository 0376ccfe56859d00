/*
 * On start, posts one task on the ordered IO queue "features_sync" that sends each cached request
 * with a pending vote and clears that vote once the server accepted it.
 */
package com.instabug.featuresrequest.network.service

import com.instabug.featuresrequest.cache.FeatureRequestsCache
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.PoolProvider

/** Sends, in the background, the votes kept in the cache and not yet sent. */
class FeaturesSyncJob private constructor() {
    fun start() {
        PoolProvider.postOrderedIOTask("features_sync") {
            for (feature in FeatureRequestsCache.getFeatures().filter { it.pendingVote != null }) {
                try {
                    // Only an accepted vote is cleared; a refused one stays pending for the next
                    // start.
                    if (FeaturesRequestService.getInstance().vote(feature)) FeatureRequestsCache.markSynced(feature.id)
                } catch (e: Exception) {
                    // A failure is logged and the loop goes on with the next request.
                    InstabugSDKLogger.e("IBG-FR", "Couldn't send the vote of ${feature.id}", e)
                }
            }
        }
    }

    companion object {
        private val shared by lazy { FeaturesSyncJob() }

        @JvmStatic
        fun getInstance(): FeaturesSyncJob = shared
    }
}
