/*
 * Describes one form input parsed from JSON, with the server answer matched by key and a mutable
 * temporaryAnswer for local input. isSubmittable checks temporaryAnswer against required and,
 * through isValid, against the regex.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.utils.getBooleanOrNull
import com.sendbird.android.internal.utils.getStringOrNull
import com.google.gson.JsonObject
import java.util.regex.PatternSyntaxException
import kotlin.text.Regex

public data class FormField(
    val messageId: Long,
    val key: String,
    val title: String,
    val inputType: FormFieldInputType,
    val regex: String? = null,
    val placeholder: String? = null,
    val required: Boolean,
    val answer: Answer? = null
) {
    internal companion object {
        fun create(
            obj: JsonObject,
            messageId: Long,
            answers: List<Answer>?
        ): FormField? {
            // key, title and required are mandatory. A missing input_type is passed as null to
            // FormFieldInputType.from, which still returns a type.
            val key = obj.getStringOrNull("key") ?: return null
            val title = obj.getStringOrNull("title") ?: return null
            val required = obj.getBooleanOrNull("required") ?: return null
            val inputType =
                FormFieldInputType.from(obj.getStringOrNull("input_type"))
            val regex = obj.getStringOrNull("regex")
            val placeholder = obj.getStringOrNull("placeholder")

            // If answers holds duplicate keys, the first match wins; a null list leaves answer
            // null.
            val formFieldAnswer = answers?.find { it.formFieldKey == key }
            return FormField(
                messageId = messageId,
                key = key,
                title = title,
                inputType = inputType,
                regex = regex,
                placeholder = placeholder,
                required = required,
                answer = formFieldAnswer
            )
        }
    }

    /**
     * It is not a constructor property, so equals, hashCode, copy and toString leave it out.
     */
    public var temporaryAnswer: Answer? = null

    public val isSubmittable: Boolean
        get() {
            // For example, with regex [0-9]+ a temporaryAnswer of 12a returns false here; the
            // stored answer is never checked.
            if (temporaryAnswer != null && !isValid(temporaryAnswer!!.value)) return false
            return !(required && temporaryAnswer == null)
        }

    // Values are valid when there is no regex or the regex cannot be compiled.
    public fun isValid(s: String): Boolean {
        if (regex != null) {
            try {
                // The pattern is compiled on every call and must match the whole string.
                return Regex(regex).matches(s)
            } catch (e: PatternSyntaxException) {
            }
        }
        return true
    }
}
