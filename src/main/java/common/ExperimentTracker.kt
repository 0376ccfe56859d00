package common

/** The experiments that JS's match centre loaded with, kept for the crash reports. */
object ExperimentTracker {
    @JvmStatic
    fun setExperiments(names: List<String>) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
            .setCustomKey("match_centre_experiments", names.joinToString(","))
    }
}
