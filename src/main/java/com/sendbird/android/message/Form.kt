/*
 * Builds a form from a message's JSON by reading the key and the field list and turning the
 * optional data object into answers. Those answers go to FormField.create so that each field picks
 * up its own.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.utils.getAsJsonObjectListOrNull
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toStringMap
import com.google.gson.JsonObject

public data class Form(
    val messageId: Long,
    val formKey: String,
    val formFields: List<FormField>,
    val isSubmitted: Boolean
) {
    internal companion object {
        fun create(messageId: Long, obj: JsonObject): Form? {
            val formKey = obj.getStringOrNull("key") ?: return null
            val formFieldsArray = obj.getAsJsonObjectListOrNull("fields") ?: return null

            val formAnswers = obj.getJsonObjectOrNull("data")?.toStringMap()?.map {
                Answer(it.key, it.value)
            }

            // Fields that FormField.create rejects are dropped instead of failing the whole form.
            val formFields = formFieldsArray.mapNotNull {
                FormField.create(it, messageId, formAnswers)
            }

            // isSubmitted depends only on whether data was present, even if it holds no answers.
            return Form(
                messageId = messageId,
                formKey = formKey,
                formFields = formFields,
                isSubmitted = formAnswers != null
            )
        }
    }

    /**
     * An empty field list counts as submittable, because all() over no elements is true.
     */
    public val isSubmittable: Boolean get() = formFields.all(FormField::isSubmittable)
}
