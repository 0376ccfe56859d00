package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ListingItemType
import com.app.dream11.core.service.graphql.api.type.SubSectionType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds one parsed DepositSubSection fragment; __typename defaults to the fragment's type name, so
 * hand-built instances can omit it.
 */
data class DepositSubSection(
    val __typename: String = "DepositSubSection",
    val itemType: ListingItemType,
    val displayName: String,
    val iconURL: String?,
    val type: SubSectionType
) {
    /**
     * Writes fields in RESPONSE_FIELDS order, turning each enum into its rawValue string so the
     * output matches what invoke reads.
     */
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], itemType.rawValue)
            writer.writeString(RESPONSE_FIELDS[2], displayName)
            // iconURL may be null because its ResponseField is the only one declared optional.
            writer.writeString(RESPONSE_FIELDS[3], iconURL)
            writer.writeString(RESPONSE_FIELDS[4], type.rawValue)
        }
    }

    companion object {
        /**
         * The selection lists the same five fields, in the same order, as RESPONSE_FIELDS.
         */
        val FRAGMENT_DEFINITION: String = "fragment DepositSubSection on DepositSubSection {\n" +
            "  __typename\n" +
            "  itemType\n" +
            "  displayName\n" +
            "  iconURL\n" +
            "  type\n" +
            "}"

        /**
         * marshaller and invoke both address these entries by index, so reordering or inserting
         * one means updating both.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("itemType", "itemType", null, false, null),
            ResponseField.forString("displayName", "displayName", null, false, null),
            ResponseField.forString("iconURL", "iconURL", null, true, null),
            ResponseField.forEnum("type", "type", null, false, null)
        )

        /**
         * Reads each field by index; the non-null assertions throw if a required field is null,
         * and the two enum strings go through safeValueOf.
         */
        operator fun invoke(reader: ResponseReader): DepositSubSection {
            return DepositSubSection(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                itemType =
                ListingItemType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!),
                displayName = reader.readString(RESPONSE_FIELDS[2])!!,
                iconURL = reader.readString(RESPONSE_FIELDS[3]),
                type =
                SubSectionType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
            )
        }

        /**
         * Wraps invoke for callers that expect a ResponseFieldMapper.
         */
        fun Mapper(): ResponseFieldMapper<DepositSubSection> =
            ResponseFieldMapper { reader -> invoke(reader) }
    }
}
