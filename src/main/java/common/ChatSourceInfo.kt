package common

/** Where the chat screen the user is in was opened from (set when a chat window opens), for the screens it leads to. */
object ChatSourceInfo {
    private var currentSource = ""

    fun setCurrentSource(source: String) {
        currentSource = source
    }

    fun getCurrentSource(): String = currentSource
}
