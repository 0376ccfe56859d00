package com.app.dream11.react

import kotlin.jvm.internal.Lambda

import common.FeatureProvider
import common.LeagueListingFeature
import common.NoArgFunction

internal object LeagueListingFeatureInitializer : Lambda<LeagueListingFeature>(0), NoArgFunction<LeagueListingFeature> {
    /**
     * Reads the league listing feature from the current provider on each call.
     */
    override fun invoke(): LeagueListingFeature {
        return FeatureProvider.current().leagueListing()
    }
}
