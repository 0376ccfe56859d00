package o

/**
 * The stories SDK's data manager (its core has no file in the tree), as the processing steps of
 * com.fentavio.storyly.data.managers.processing call it: it takes the errors they report and the
 * processing state they store. Nothing in the app creates one.
 */
interface StoryManager {
    var storedValue: ProcessingState?

    fun reportError(message: String?)
}
