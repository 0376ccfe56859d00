package melvofen

object FetchFailHandler : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Falls back to "MELVOFEN_FETCH_FAIL" when the throwable carries no message.
        MelvofenInitializer.reportEvent(MelvofenInitializer.createEvent(throwable.localizedMessage ?: "MELVOFEN_FETCH_FAIL", "SOURCE_INIT_GUEST"))
    }
}
