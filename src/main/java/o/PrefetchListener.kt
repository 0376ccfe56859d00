/*
 * Fires prefetch queries and reports each one to PrefetchTracker under a fixed name. startRequest
 * is called first, then either the response data or the error is recorded under the same name.
 * Each query runs on ioScheduler, and its result is delivered on mainThreadScheduler.
 */
package o

import com.app.dream11.reactnativehome.PrefetchFeature

class PrefetchListener(private val appFeature: AppFeature, private val prefetchFeature: PrefetchFeature) {

    fun upcomingMatches() {
        PrefetchTracker.startRequest("upcomingMatches")
        prefetchFeature
            .upcomingMatchesQuery()
            .subscribeOn(ioScheduler())
            .observeOn(mainThreadScheduler()).subscribe(
                { response -> PrefetchTracker.recordResult("upcomingMatches", response.data()) },
                { error -> PrefetchTracker.recordResult("upcomingMatches", error) }
            )
    }

    fun myMatches() {
        PrefetchTracker.startRequest("myMatches")
        prefetchFeature
            .myMatchesQuery()
            .subscribeOn(ioScheduler())
            .observeOn(mainThreadScheduler())
            .subscribe(
                { response -> PrefetchTracker.recordResult("myMatches", response.data()) },
                { error -> PrefetchTracker.recordResult("myMatches", error) }
            )
    }

    fun offers() {
        PrefetchTracker.startRequest("offers")

        // The flag passed to offersQuery is true when the app is onboarding or onboarding is still
        // pending.
        prefetchFeature
            .offersQuery(appFeature.isOnBoarding() || appFeature.isOnboardingPending())
            .subscribeOn(ioScheduler())
            .observeOn(mainThreadScheduler())
            .subscribe(
                { response -> PrefetchTracker.recordResult("offers", response.data()) },
                { error -> PrefetchTracker.recordResult("offers", error) }
            )
    }

    fun promotionalMatches() {
        // When this is disabled, no request is started and nothing is recorded for
        // promotionalMatches.
        if (prefetchFeature.isPromotionalMatchesEnabled()) {
            PrefetchTracker.startRequest("promotionalMatches")
            prefetchFeature
                .promotionalMatchesQuery()
                .subscribeOn(ioScheduler())
                .observeOn(mainThreadScheduler())
                .subscribe(
                    { response -> PrefetchTracker.recordResult("promotionalMatches", response.data()) },
                    { error -> PrefetchTracker.recordResult("promotionalMatches", error) }
                )
        }
    }
}
