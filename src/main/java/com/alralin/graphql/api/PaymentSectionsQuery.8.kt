package com.alralin.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.alralin.graphql.type.PaymentInstrumentTypes
import com.alralin.graphql.type.ViewType

class PaymentSectionsQuery() : Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

    data class PaymentSection(
        val __typename: String,
        val title: String,
        val paymentTypes: List<PaymentType>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.title)
            writer.writeList(RESPONSE_FIELDS[2], this.paymentTypes) { listItems, listItemWriter ->
                listItems?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
            }
        }

        companion object {
            /**
             * marshaller() and invoke() both address fields by index here, so the array order must
             * stay in step with both.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forList("paymentTypes", "paymentTypes", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): PaymentSection {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val title = reader.readString(RESPONSE_FIELDS[1])!!
                // An absent paymentTypes list stays null, while a null element inside it throws
                // through the forced unwrap.
                val paymentTypes = reader.readList<PaymentType>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<PaymentType> { reader -> PaymentType.invoke(reader) }
                }?.map { it!! }
                return PaymentSection(
                    __typename = __typename,
                    title = title,
                    paymentTypes = paymentTypes
                )
            }
        }
    }

    data class PaymentType(
        val __typename: String,
        val type: PaymentInstrumentTypes,
        val displayName: String,
        val description: String?,
        val icon: Icon,
        val isAvailable: Boolean,
        val errorMessage: String?,
        val promotionText: String?,
        val options: List<Option>?,
        val actions: List<Action>?,
        val health: Health3?,
        val viewType: ViewType?,
        val numberOfOptionsToDisplay: Int?
    ) {
        /**
         * Writes the fields in the same index order that invoke() reads them, with enums written
         * as their raw string values.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], this.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this.type.rawValue)
            writer.writeString(RESPONSE_FIELDS[2], this.displayName)
            writer.writeString(RESPONSE_FIELDS[3], this.description)
            writer.writeObject(RESPONSE_FIELDS[4], this.icon.marshaller())
            writer.writeBoolean(RESPONSE_FIELDS[5], this.isAvailable)
            writer.writeString(RESPONSE_FIELDS[6], this.errorMessage)
            writer.writeString(RESPONSE_FIELDS[7], this.promotionText)
            // A null options list reaches the item writer as null, and the safe call then writes
            // no items.
            writer.writeList(RESPONSE_FIELDS[8], this.options) { listItems, listItemWriter ->
                listItems?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[9], this.actions) { listItems, listItemWriter ->
                listItems?.forEach { listItem -> listItemWriter.writeObject(listItem.marshaller()) }
            }
            // A null health writes a null object for the field rather than skipping it.
            writer.writeObject(RESPONSE_FIELDS[10], this.health?.marshaller())
            writer.writeString(RESPONSE_FIELDS[11], this.viewType?.rawValue)
            writer.writeInt(RESPONSE_FIELDS[12], this.numberOfOptionsToDisplay)
        }

        companion object {
            /**
             * Indexes into this array are shared by marshaller() and invoke(), so reordering or
             * inserting an entry shifts every field that follows it. The fourth argument is true
             * exactly for the properties typed as nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("type", "type", null, false, null),
                ResponseField.forString("displayName", "displayName", null, false, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forObject("icon", "icon", null, false, null),
                ResponseField.forBoolean("isAvailable", "isAvailable", null, false, null),
                ResponseField.forString("errorMessage", "errorMessage", null, true, null),
                ResponseField.forString("promotionText", "promotionText", null, true, null),
                ResponseField.forList("options", "options", null, true, null),
                ResponseField.forList("actions", "actions", null, true, null),
                ResponseField.forObject("health", "health", null, true, null),
                ResponseField.forEnum("viewType", "viewType", null, true, null),
                ResponseField.forInt("numberOfOptionsToDisplay", "numberOfOptionsToDisplay", null, true, null)
            )

            /**
             * Builds a PaymentType from the reader and throws on any null in a non-null field or
             * in a list element.
             */
            operator fun invoke(reader: ResponseReader): PaymentType {
                // Required fields are unwrapped with !!, so a response missing any of them throws
                // instead of building a partial PaymentType.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // type is required, so the raw string is unwrapped before the enum lookup. The
                // nullable viewType is looked up only when present.
                val type = PaymentInstrumentTypes.Companion.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
                val displayName = reader.readString(RESPONSE_FIELDS[2])!!
                val description = reader.readString(RESPONSE_FIELDS[3])
                val icon = reader.readObject<Icon>(RESPONSE_FIELDS[4]) { reader -> Icon.invoke(reader) }!!
                val isAvailable = reader.readBoolean(RESPONSE_FIELDS[5])!!
                val errorMessage = reader.readString(RESPONSE_FIELDS[6])
                val promotionText = reader.readString(RESPONSE_FIELDS[7])
                // The list itself may be absent, but each element is forced non-null, so a single
                // null entry throws rather than being dropped.
                val options = reader.readList<Option>(RESPONSE_FIELDS[8]) { reader ->
                    reader.readObject<Option> { reader -> Option.invoke(reader) }
                }?.map { it!! }
                val actions = reader.readList<Action>(RESPONSE_FIELDS[9]) { reader ->
                    reader.readObject<Action> { reader -> Action.invoke(reader) }
                }?.map { it!! }
                val health = reader.readObject<Health3>(RESPONSE_FIELDS[10]) { reader -> Health3.invoke(reader) }
                // A missing viewType stays null instead of being passed to the enum lookup.
                val viewType = reader.readString(RESPONSE_FIELDS[11])?.let { ViewType.safeValueOf(it) }
                val numberOfOptionsToDisplay = reader.readInt(RESPONSE_FIELDS[12])
                return PaymentType(
                    __typename = __typename,
                    type = type,
                    displayName = displayName,
                    description = description,
                    icon = icon,
                    isAvailable = isAvailable,
                    errorMessage = errorMessage,
                    promotionText = promotionText,
                    options = options,
                    actions = actions,
                    health = health,
                    viewType = viewType,
                    numberOfOptionsToDisplay = numberOfOptionsToDisplay
                )
            }
        }
    }

    companion object;

}
