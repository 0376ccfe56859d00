package o

/** The recommended profiles' list. */
object RecommendedProfileAdapter {
    /** Its rows' message actions, as the presenter handles them (the app's ProfileChatHandler.Navigator). */
    interface ProfileActionListener : app.ProfileChatHandler.Navigator
}
