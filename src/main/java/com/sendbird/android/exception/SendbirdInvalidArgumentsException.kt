package com.sendbird.android.exception

/** A call made with arguments that the SDK refuses (an empty channel URL, ...). */
class SendbirdInvalidArgumentsException(message: String?) : SendbirdException(message, 800110)
