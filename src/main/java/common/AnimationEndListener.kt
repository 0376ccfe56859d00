package common

/** Told when a view's animation (BindingAdapters.setAnimFile) has ended. */
interface AnimationEndListener {
    fun onAnimationEnd()
}
