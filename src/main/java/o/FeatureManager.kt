package o

import common.PresenterFactory

/** Hands the chat's views the features they read outside a presenter (the social requests and settings). */
class FeatureManager private constructor() {
    fun getSocialFeature(): SocialFeature = SocialFeature(PresenterFactory.graphQLRepository)

    companion object {
        private val instance = FeatureManager()

        @JvmStatic
        fun getInstance(): FeatureManager = instance
    }
}
