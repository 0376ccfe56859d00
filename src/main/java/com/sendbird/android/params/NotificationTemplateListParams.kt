package com.sendbird.android.params

/**
 * Describes all of the conditions to retrieve the [NotificationTemplate]s from the server.
 *
 * @property reverse Sets whether to retrieve the list in reverse order. Default value is false.
 * @property keys Sets the keys of the NotificationTemplate. There is no default setting, so please set it yourself.
 * @property limit Sets the number of templates to retrieve at a time. Default value is 20.
 */
class NotificationTemplateListParams {
    var reverse: Boolean = false
    /**
     * Null means no keys are set, and copy keeps it null.
     */
    var keys: List<String>? = null
    var limit: Int = 20

    fun copy(
        reverse: Boolean = this.reverse,
        keys: List<String>? = this.keys,
        limit: Int = this.limit,
    ): NotificationTemplateListParams {
        return NotificationTemplateListParams().also {
            it.reverse = reverse
            // keys goes into a new list, so later changes to the source list are not seen by the
            // copy.
            it.keys = keys?.toList()
            it.limit = limit
        }
    }
}
