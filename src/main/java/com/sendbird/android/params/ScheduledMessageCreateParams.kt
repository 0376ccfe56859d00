package com.sendbird.android.params

import com.sendbird.android.message.UploadableFileInfo

/** What a scheduled message is sent with. */
abstract class ScheduledBaseMessageCreateParams {
    var customType: String? = null
    var data: String? = null
}

/** A scheduled text message. */
class ScheduledUserMessageCreateParams(var message: String = "") : ScheduledBaseMessageCreateParams()

/** A scheduled file message, by the file's URL. */
class ScheduledFileMessageCreateParams(var url: String? = null) : ScheduledBaseMessageCreateParams() {
    var fileName: String? = null
}

/** A message of several files. */
class MultipleFilesMessageCreateParams(val uploadableFileInfoList: List<UploadableFileInfo>)
