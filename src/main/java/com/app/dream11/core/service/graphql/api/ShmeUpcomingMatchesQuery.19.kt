package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Declares no variables of its own, while the document's $limit is a nullable Int, so the query is
 * valid with limit left unset.
 */
class ShmeUpcomingMatchesQuery() : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

    companion object {
        /**
         * Every object level selects __typename, and each class below keeps it as its first
         * property and first RESPONSE_FIELDS entry.
         */
        val QUERY_DOCUMENT: String = "query shmeUpcomingMatches(\$limit: Int) {\n" +
                "  shmeUpcomingMatches(limit: \$limit) {\n" +
                "    __typename\n" +
                "    foundMatches {\n" +
                "      __typename\n" +
                "      players {\n" +
                "        __typename\n" +
                "        name\n" +
                "        nameInitial\n" +
                "        image\n" +
                "        pid\n" +
                "        contestPid\n" +
                "      }\n" +
                "      countAllFriends\n" +
                "      contestId\n" +
                "      matchStatusMessage\n" +
                "      matchShortTitle\n" +
                "      matchGuru\n" +
                "      matchGuruMessage\n" +
                "    }\n" +
                "    relatedMatches {\n" +
                "      __typename\n" +
                "      matchShortTitle\n" +
                "      matchId\n" +
                "      matchTypeId\n" +
                "      isNotificationEnabled\n" +
                "    }\n" +
                "    pageInfo {\n" +
                "      __typename\n" +
                "      nextPage\n" +
                "    }\n" +
                "  }\n" +
                "}"

        /**
         * Must return the same name as the operation declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "shmeUpcomingMatches"
            }
        }
    }

    /**
     * The default __typename applies only when the object is built directly; invoke always passes
     * the value read from the response.
     */
    data class NotificationSubscriptionOption2(
        val __typename: String = "NotificationSubscriptionOptions", 
        val id: Int, 
        val type: String, 
        val name: String, 
        val isSelected: Boolean
    ) {
        
        /**
         * Each write uses the RESPONSE_FIELDS entry at the same index as the property it mirrors,
         * so reordering the array without the writes puts values under the wrong keys.
         */
        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller{ writer ->
                writer.writeString(RESPONSE_FIELDS[0],  __typename )
                writer.writeInt(RESPONSE_FIELDS[1],  id) 
                writer.writeString(RESPONSE_FIELDS[2],  type )
                writer.writeString(RESPONSE_FIELDS[3],  name )
                writer.writeBoolean(RESPONSE_FIELDS[4],  isSelected) 
            }
        }

        companion object {
            /**
             * The fourth argument is the optional flag; it is false for all five fields, so each
             * must be present and non-null in the response.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null),ResponseField.forInt("id",
                    "id",
                    null,
                    false,
                    null),ResponseField.forString("type",
                    "type",
                    null,
                    false,
                    null),ResponseField.forString("name",
                    "name",
                    null,
                    false,
                    null),ResponseField.forBoolean("isSelected",
                    "isSelected",
                    null,
                    false,
                    null))
            /**
             * Every read is forced with !!, so one null or missing field throws
             * NullPointerException and the whole object fails to parse.
             */
            operator fun invoke(reader: ResponseReader) : NotificationSubscriptionOption2{
                return NotificationSubscriptionOption2(reader.readString(RESPONSE_FIELDS[0])!!,reader.readInt(RESPONSE_FIELDS[1])!!,reader.readString(RESPONSE_FIELDS[2])!!,reader.readString(RESPONSE_FIELDS[3])!!,reader.readBoolean(RESPONSE_FIELDS[4])!!)
            }

            /**
             * Wraps invoke so the reader drives parsing of this type.
             */
            fun Mapper(): ResponseFieldMapper<NotificationSubscriptionOption2> = ResponseFieldMapper.invoke{ reader -> NotificationSubscriptionOption2.invoke(reader)}
        }
    }

    data class PageInfo(
        val __typename: String = "PageInfo", 
        val nextPage: Int?
    ) {
        
        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller{ writer ->
                writer.writeString(RESPONSE_FIELDS[0],  __typename )
                writer.writeInt(RESPONSE_FIELDS[1],  nextPage) 
            }
        }

        companion object {
            /**
             * nextPage is the only optional field here, matching its Int? property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null),ResponseField.forInt("nextPage",
                    "nextPage",
                    null,
                    true,
                    null))
            /**
             * nextPage is read without !!, so a null from the server is kept as null, while a null
             * __typename still throws.
             */
            operator fun invoke(reader: ResponseReader) : PageInfo{
                return PageInfo(reader.readString(RESPONSE_FIELDS[0])!!,reader.readInt(RESPONSE_FIELDS[1]))
            }

            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke{ reader -> PageInfo.invoke(reader)}
        }
    }

    /**
     * Same fields, flags and default typename as PageInfo, but a separate type, so a change to one
     * does not reach the other.
     */
    data class PageInfo1(
        val __typename: String = "PageInfo", 
        val nextPage: Int?
    ) {
        
        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller{ writer ->
                writer.writeString(RESPONSE_FIELDS[0],  __typename )
                writer.writeInt(RESPONSE_FIELDS[1],  nextPage) 
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null),ResponseField.forInt("nextPage",
                    "nextPage",
                    null,
                    true,
                    null))
            operator fun invoke(reader: ResponseReader) : PageInfo1{
                return PageInfo1(reader.readString(RESPONSE_FIELDS[0])!!,reader.readInt(RESPONSE_FIELDS[1]))
            }

            fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper.invoke{ reader -> PageInfo1.invoke(reader)}
        }
    }

    data class Player(
        val __typename: String = "PlayerMarquee", 
        val name: String, 
        val nameInitial: String, 
        val image: String?
    ) {
        
        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller{ writer ->
                writer.writeString(RESPONSE_FIELDS[0],  __typename )
                writer.writeString(RESPONSE_FIELDS[1],  name )
                writer.writeString(RESPONSE_FIELDS[2],  nameInitial )
                writer.writeString(RESPONSE_FIELDS[3],  image )
            }
        }

        companion object {
            /**
             * image is the only optional field, unlike name and nameInitial.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename",
                    "__typename",
                    null,
                    false,
                    null),ResponseField.forString("name",
                    "name",
                    null,
                    false,
                    null),ResponseField.forString("nameInitial",
                    "nameInitial",
                    null,
                    false,
                    null),ResponseField.forString("image",
                    "image",
                    null,
                    true,
                    null))
            /**
             * name and nameInitial are forced with !!, while image may come back null.
             */
            operator fun invoke(reader: ResponseReader) : Player{
                return Player(reader.readString(RESPONSE_FIELDS[0])!!,reader.readString(RESPONSE_FIELDS[1])!!,reader.readString(RESPONSE_FIELDS[2])!!,reader.readString(RESPONSE_FIELDS[3]))
            }

            fun Mapper(): ResponseFieldMapper<Player> = ResponseFieldMapper.invoke{ reader -> Player.invoke(reader)}
        }
    }
}
