package core

/** A message that holds either a left or a right value. */
sealed class ChannelMessage {
    class Left(val left: Any?) : ChannelMessage()

    class Right(val right: Any?) : ChannelMessage()
}
