/*
 * Supplies the league-listing feature on demand; every invoke() resolves it again through
 * FeatureProvider.current(), so nothing is stored.
 */
package com.app.dream11.react

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

import common.FeatureProvider
import common.LeagueListingFeature

internal object LeagueListingFeatureInitializer : Lambda<LeagueListingFeature>(0), Function0<LeagueListingFeature> {
    override fun invoke(): LeagueListingFeature {
        return FeatureProvider.current().leagueListing()
    }
}
