package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Operation as onBackPressed
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as onLaunch
import com.apollographql.apollo.api.OperationName as onRetainNonConfigurationInstance
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

/**
 * Holds two data classes with the same five fields, each with its own field table, reader and
 * writer, so a change to one does not reach the other.
 */
class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, onBackPressed.Variables> {
    companion object {
        fun getQUERY_DOCUMENT(): String {
            return QUERY_DOCUMENT
        }

        fun getOPERATION_NAME(): onRetainNonConfigurationInstance {
            return OPERATION_NAME
        }
    }

    /**
     * Every field is required; the reader below throws rather than build an instance with a
     * missing value.
     */
    data class NotificationSubscriptionOption(
        val __typename: String = "NotificationSubscriptionOptions", val id: Int, val type: String,
        val name: String, val isSelected: Boolean
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order, so this stays in step with the reader and
         * the table.
         */
        fun marshaller(): onLaunch {
            return object : onLaunch {
                override fun marshal(writer: ResponseWriter) {
                    writer.`$values`(
                        RESPONSE_FIELDS[0],
                        this@NotificationSubscriptionOption.__typename
                    )
                    writer.Instrument(RESPONSE_FIELDS[1], this@NotificationSubscriptionOption.id)
                    writer.`$values`(
                        RESPONSE_FIELDS[2],
                        this@NotificationSubscriptionOption.type
                    )
                    writer.`$values`(
                        RESPONSE_FIELDS[3],
                        this@NotificationSubscriptionOption.name
                    )
                    writer.Instrument(
                        RESPONSE_FIELDS[4],
                        this@NotificationSubscriptionOption.isSelected
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            init {
                // Index order here is the contract for marshal and invoke, which both address
                // fields by position; reordering or inserting a slot shifts every lookup.
                val fields: Array<ResponseField?> = arrayOfNulls<ResponseField>(5)
                fields[0] = ResponseField.forString("__typename", "__typename", null, false, null)
                fields[1] = ResponseField.forInt("id", "id", null, false, null)
                fields[2] = ResponseField.forString("type", "type", null, false, null)
                fields[3] = ResponseField.forString("name", "name", null, false, null)
                fields[4] = ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
                // Throws IllegalArgumentException if any of the five slots was left unset, so
                // growing the array without filling it fails when the class loads.
                RESPONSE_FIELDS = fields.requireNoNulls()
            }

            /**
             * Reads fields in table order and throws NullPointerException on the first null, so a
             * response lacking any one field yields no object at all.
             */
            operator fun invoke(reader: onStateChanged): NotificationSubscriptionOption {
                val __typename: String? = reader.InstrumentAction(RESPONSE_FIELDS[0])
                if (__typename == null) {
                    throw NullPointerException()
                }
                // Read as a Number, then narrowed with toInt() on construction; a value outside
                // Int range does not survive unchanged.
                val id: Number? = reader.valueOf(RESPONSE_FIELDS[1])
                if (id == null) {
                    throw NullPointerException()
                }
                val type: String? = reader.InstrumentAction(RESPONSE_FIELDS[2])
                if (type == null) {
                    throw NullPointerException()
                }
                val name: String? = reader.InstrumentAction(RESPONSE_FIELDS[3])
                if (name == null) {
                    throw NullPointerException()
                }
                // The check is inverted compared with the fields above, but the rule is the same:
                // a null isSelected ends in the throw below.
                val isSelected: Boolean? = reader.Instrument(RESPONSE_FIELDS[4])
                if (isSelected != null) {
                    return NotificationSubscriptionOption(__typename, id.toInt(), type, name, isSelected)
                }
                throw NullPointerException()
            }

            /**
             * Wraps invoke so the reader can be handed around as a mapper object.
             */
            fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }

    /**
     * Same shape and rules as NotificationSubscriptionOption; the type name defaults to the same
     * value.
     */
    data class NotificationSubscriptionOption1(
        val __typename: String = "NotificationSubscriptionOptions", val id: Int, val type: String,
        val name: String, val isSelected: Boolean
    ) {
        fun marshaller(): onLaunch {
            return object : onLaunch {
                override fun marshal(writer: ResponseWriter) {
                    writer.`$values`(
                        RESPONSE_FIELDS[0],
                        this@NotificationSubscriptionOption1.__typename
                    )
                    writer.Instrument(RESPONSE_FIELDS[1], this@NotificationSubscriptionOption1.id)
                    writer.`$values`(
                        RESPONSE_FIELDS[2],
                        this@NotificationSubscriptionOption1.type
                    )
                    writer.`$values`(
                        RESPONSE_FIELDS[3],
                        this@NotificationSubscriptionOption1.name
                    )
                    writer.Instrument(
                        RESPONSE_FIELDS[4],
                        this@NotificationSubscriptionOption1.isSelected
                    )
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField>

            init {
                // Five slots, one per constructor field, in the same order as the class above.
                val fields: Array<ResponseField?> = arrayOfNulls<ResponseField>(5)
                fields[0] = ResponseField.forString("__typename", "__typename", null, false, null)
                fields[1] = ResponseField.forInt("id", "id", null, false, null)
                fields[2] = ResponseField.forString("type", "type", null, false, null)
                fields[3] = ResponseField.forString("name", "name", null, false, null)
                fields[4] = ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
                RESPONSE_FIELDS = fields.requireNoNulls()
            }

            /**
             * Throws NullPointerException on any missing field, exactly as the reader above.
             */
            operator fun invoke(reader: onStateChanged): NotificationSubscriptionOption1 {
                val __typename: String? = reader.InstrumentAction(RESPONSE_FIELDS[0])
                if (__typename == null) {
                    throw NullPointerException()
                }
                val id: Number? = reader.valueOf(RESPONSE_FIELDS[1])
                if (id == null) {
                    throw NullPointerException()
                }
                val type: String? = reader.InstrumentAction(RESPONSE_FIELDS[2])
                if (type == null) {
                    throw NullPointerException()
                }
                val name: String? = reader.InstrumentAction(RESPONSE_FIELDS[3])
                if (name == null) {
                    throw NullPointerException()
                }
                val isSelected: Boolean? = reader.Instrument(RESPONSE_FIELDS[4])
                if (isSelected != null) {
                    return NotificationSubscriptionOption1(
                        __typename,
                        id.toInt(),
                        type,
                        name,
                        isSelected
                    )
                }
                throw NullPointerException()
            }

            fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption1> {
                return ResponseFieldMapper.invoke { reader -> invoke(reader) }
            }
        }
    }
}
