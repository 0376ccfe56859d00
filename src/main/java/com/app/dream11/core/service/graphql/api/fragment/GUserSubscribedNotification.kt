/*
 * Models the notification subscription state of a GraphQL `Match` as three nested data classes
 * that Apollo can read from and write back to a response. Parsing starts at the outer `invoke` (or
 * its `Mapper`), which reads the scalar fields and calls the nested `invoke` for each list item,
 * so one reader call builds the whole tree. Each `marshaller` walks the same tree in reverse,
 * writing each object's fields and then each list item's own marshaller. Within each class, reads
 * and writes address fields by position in that class's private `RESPONSE_FIELDS`, so that array's
 * order must stay in step with both methods.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

data class GUserSubscribedNotification(
    val __typename: String = "Match",
    val isNotificationSubscribed: Boolean?,
    val notificationSubscriptions: List<NotificationSubscription>?
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], isNotificationSubscribed)
            // A null list is passed through as null, and the lambda's `value?.` skips item writing
            // in that case.
            writer.writeList(RESPONSE_FIELDS[2], notificationSubscriptions) { value, listItemWriter ->
                value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
            }
        }
    }

    companion object {
        /**
         * The fourth argument of each `ResponseField` marks the field optional: only `__typename`
         * is required here, which matches the nullable Kotlin types of the other two properties.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forBoolean(
                "isNotificationSubscribed",
                "isNotificationSubscribed",
                null,
                true,
                null
            ),
            ResponseField.forList(
                "notificationSubscriptions",
                "notificationSubscriptions",
                null,
                true,
                null
            )
        )
        /**
         * This selection set lists exactly the fields the three `invoke` methods read, so adding a
         * property to any class needs a matching line here as well.
         */
        val FRAGMENT_DEFINITION = "fragment GUserSubscribedNotification on Match {\n" +
            "  __typename\n" +
            "  isNotificationSubscribed\n" +
            "  notificationSubscriptions {\n" +
            "    __typename\n" +
            "    name\n" +
            "    notificationSubscriptionOptions {\n" +
            "      __typename\n" +
            "      id\n" +
            "      type\n" +
            "      name\n" +
            "      isSelected\n" +
            "    }\n" +
            "  }\n" +
            "}"

        /**
         * `__typename` must be present or `!!` throws, while a missing flag or list stays null.
         */
        operator fun invoke(reader: ResponseReader): GUserSubscribedNotification {
            return GUserSubscribedNotification(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                isNotificationSubscribed = reader.readBoolean(RESPONSE_FIELDS[1]),
                notificationSubscriptions = reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
                    listItemReader.readObject<NotificationSubscription> { reader ->
                        NotificationSubscription.invoke(reader)
                    }
                }?.map {
                    // The list itself may be null, but any null element throws, so a response such
                    // as `[a, null]` fails the whole parse rather than dropping the item.
                    it!!
                }
            )
        }

        /**
         * Adapts `invoke` to Apollo's `ResponseFieldMapper` interface for callers that need a
         * mapper object.
         */
        fun Mapper(): ResponseFieldMapper<GUserSubscribedNotification> = ResponseFieldMapper { reader ->
            invoke(reader)
        }
    }

    /**
     * Unlike the outer list, this class's option list is declared non-null, and its parsing
     * enforces that.
     */
    data class NotificationSubscription(
        val __typename: String = "NotificationSubscription",
        val name: String,
        val notificationSubscriptionOptions: List<NotificationSubscriptionOption>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeList(
                    RESPONSE_FIELDS[2],
                    notificationSubscriptionOptions
                ) { value, listItemWriter ->
                    value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forList(
                    "notificationSubscriptionOptions",
                    "notificationSubscriptionOptions",
                    null,
                    false,
                    null
                )
            )

            /**
             * Both strings and the option list are required; any of them missing from the response
             * throws a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscription {
                return NotificationSubscription(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])!!,
                    notificationSubscriptionOptions =
                    reader.readList(RESPONSE_FIELDS[2]) { listItemReader ->
                        listItemReader.readObject<NotificationSubscriptionOption> { reader ->
                            NotificationSubscriptionOption.invoke(reader)
                        }
                    }!!.map {
                        // As with the outer list, a single null option element aborts parsing of
                        // the whole subscription.
                        it!!
                    }

                )
            }

            fun Mapper(): ResponseFieldMapper<NotificationSubscription> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * The default `__typename` only applies when an instance is built directly; `invoke` always
     * overwrites it with the value read from the response.
     */
    data class NotificationSubscriptionOption(
        val __typename: String = "NotificationSubscriptionOptions",
        val id: Int,
        val type: String,
        val name: String,
        val isSelected: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // `id` is written as an Int, so it must match the `forInt` field at index 1.
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], type)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeBoolean(RESPONSE_FIELDS[4], isSelected)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("name", "name", null, false, null),
                ResponseField.forBoolean("isSelected", "isSelected", null, false, null)
            )

            /**
             * Every field is required here, so a response lacking, say, `isSelected` throws
             * instead of yielding a partly filled option.
             */
            operator fun invoke(reader: ResponseReader): NotificationSubscriptionOption {
                return NotificationSubscriptionOption(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])!!,
                    type = reader.readString(RESPONSE_FIELDS[2])!!,
                    name = reader.readString(RESPONSE_FIELDS[3])!!,
                    isSelected = reader.readBoolean(RESPONSE_FIELDS[4])!!
                )
            }

            /**
             * Gives the option type the same `ResponseFieldMapper` entry point as the other two
             * classes.
             */
            fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }
}
