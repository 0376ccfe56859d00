/*
 * Defines a GraphQL query that takes no variables and fetches the current user's `me` object with
 * its nullable `userProperties` block, then maps the JSON reply into nested Kotlin data classes.
 * Every `parse` overload ends in `SimpleOperationResponseParser`, which uses
 * `responseFieldMapper()`; `Data` reads `me` and passes a nested reader to `Me`, which passes one
 * to `UserProperties`. Each nested class keeps a private `RESPONSE_FIELDS` array, and both its
 * reader `invoke` and its `marshaller` address that array by position. The array, the constructor
 * order and these two methods must therefore change together. Request bodies are built by
 * `OperationRequestBodyComposer` from the companion's id, name and minified document.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * `Data` serves as both the raw and the wrapped result type, so the response a caller receives is
 * exactly what the mapper built.
 */
class UserPropertiesQuery : Query<UserPropertiesQuery.Data, UserPropertiesQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The query declares no arguments, so the library's shared empty variables object is returned
     * instead of a per-instance one.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Identity wrap, consistent with the type parameters naming `Data` twice; a null input stays
     * null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags match the parameter order of the three-argument overload below. Automatic
     * persisted queries are off and the full query document is included, and the no-argument
     * overload uses the same flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The root of the response. `me` is non-nullable, so a parsed `Data` always holds a `Me`.
     */
    data class Data(
        val me: Me
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], me.marshaller()) }
        }

        companion object {
            /**
             * For `forObject` the arguments are response name, field name, field arguments (none),
             * optional (false here) and conditions (none).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("me", "me", null, false, null))

            operator fun invoke(reader: ResponseReader): Data {
                // `!!` turns a null or missing `me` into a `NullPointerException` during parsing,
                // matching the non-optional flag above.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader -> Me(reader) }!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> Data(reader) }
            }
        }
    }

    /**
     * The `__typename` default applies only when code constructs `Me` directly; parsing always
     * passes the value read from the response.
     */
    data class Me(
        val __typename: String = "User",
        val userProperties: UserProperties?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null `userProperties` leads to a null marshaller, which the writer records as
                // a null field value.
                writer.writeObject(RESPONSE_FIELDS[1], userProperties?.marshaller())
            }
        }

        companion object {
            /**
             * Index 0 is the required `__typename`; index 1 is the optional `userProperties`
             * object.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("userProperties", "userProperties", null, true, null))

            operator fun invoke(reader: ResponseReader): Me {
                // `readObject` gives null when the server sends null for `userProperties`, so only
                // `__typename` can fail here through `!!`.
                return Me(reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject(RESPONSE_FIELDS[1]) { reader -> UserProperties(reader) })
            }

            fun Mapper(): ResponseFieldMapper<Me> {
                return ResponseFieldMapper { reader -> Me(reader) }
            }
        }
    }

    /**
     * Holds 24 values: `__typename` plus 23 optional scalars. Fields such as `isMobileVerified`
     * and `allowSmsNotification` are typed `Int?`, not `Boolean`, so they keep whatever integer
     * the server sends.
     */
    data class UserProperties(
        val __typename: String = "UserProperties",
        val allowSmsNotification: Int?,
        val commEmailId: String?,
        val country: String?,
        val currentAccountBalance: Double?,
        val currentCashBonusBalance: Double?,
        val currentDepositBalance: Double?,
        val currentWinningsBalance: Double?,
        val dateOfBirth: String?,
        val firstName: String?,
        val email: String?,
        val familyId: Int?,
        val fpvScore: Double?,
        val isCommEmailVerified: Int?,
        val isMobileVerified: Int?,
        val phone: String?,
        val refId: Int?,
        val regFromWlsId: Int?,
        val registrationSource: String?,
        val state: String?,
        val teamName: String?,
        val userId: Int?,
        val userSegment: Int?,
        val utmFullString: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            // Each write pairs a field with the `RESPONSE_FIELDS` entry at the same index and the
            // matching scalar method. For example, index 4 is `currentAccountBalance` with
            // `forDouble`, so it is written with `writeDouble`; shifting one entry would misalign
            // every later write.
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], allowSmsNotification)
                writer.writeString(RESPONSE_FIELDS[2], commEmailId)
                writer.writeString(RESPONSE_FIELDS[3], country)
                writer.writeDouble(RESPONSE_FIELDS[4], currentAccountBalance)
                writer.writeDouble(RESPONSE_FIELDS[5], currentCashBonusBalance)
                writer.writeDouble(RESPONSE_FIELDS[6], currentDepositBalance)
                writer.writeDouble(RESPONSE_FIELDS[7], currentWinningsBalance)
                writer.writeString(RESPONSE_FIELDS[8], dateOfBirth)
                writer.writeString(RESPONSE_FIELDS[9], firstName)
                writer.writeString(RESPONSE_FIELDS[10], email)
                writer.writeInt(RESPONSE_FIELDS[11], familyId)
                writer.writeDouble(RESPONSE_FIELDS[12], fpvScore)
                writer.writeInt(RESPONSE_FIELDS[13], isCommEmailVerified)
                writer.writeInt(RESPONSE_FIELDS[14], isMobileVerified)
                writer.writeString(RESPONSE_FIELDS[15], phone)
                writer.writeInt(RESPONSE_FIELDS[16], refId)
                writer.writeInt(RESPONSE_FIELDS[17], regFromWlsId)
                writer.writeString(RESPONSE_FIELDS[18], registrationSource)
                writer.writeString(RESPONSE_FIELDS[19], state)
                writer.writeString(RESPONSE_FIELDS[20], teamName)
                writer.writeInt(RESPONSE_FIELDS[21], userId)
                writer.writeInt(RESPONSE_FIELDS[22], userSegment)
                writer.writeString(RESPONSE_FIELDS[23], utmFullString)
            }
        }

        companion object {
            /**
             * Order matters: entry i must describe constructor parameter i+1. Only `__typename` is
             * non-optional, and `forInt`, `forDouble` and `forString` set the scalar type each
             * reader call expects.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forInt("allowSmsNotification", "allowSmsNotification", null, true, null), ResponseField.forString("commEmailId", "commEmailId", null, true, null), ResponseField.forString("country", "country", null, true, null), ResponseField.forDouble("currentAccountBalance", "currentAccountBalance", null, true, null), ResponseField.forDouble("currentCashBonusBalance", "currentCashBonusBalance", null, true, null), ResponseField.forDouble("currentDepositBalance", "currentDepositBalance", null, true, null), ResponseField.forDouble("currentWinningsBalance", "currentWinningsBalance", null, true, null), ResponseField.forString("dateOfBirth", "dateOfBirth", null, true, null), ResponseField.forString("firstName", "firstName", null, true, null), ResponseField.forString("email", "email", null, true, null), ResponseField.forInt("familyId", "familyId", null, true, null), ResponseField.forDouble("fpvScore", "fpvScore", null, true, null), ResponseField.forInt("isCommEmailVerified", "isCommEmailVerified", null, true, null), ResponseField.forInt("isMobileVerified", "isMobileVerified", null, true, null), ResponseField.forString("phone", "phone", null, true, null), ResponseField.forInt("refId", "refId", null, true, null), ResponseField.forInt("regFromWlsId", "regFromWlsId", null, true, null), ResponseField.forString("registrationSource", "registrationSource", null, true, null), ResponseField.forString("state", "state", null, true, null), ResponseField.forString("teamName", "teamName", null, true, null), ResponseField.forInt("userId", "userId", null, true, null), ResponseField.forInt("userSegment", "userSegment", null, true, null), ResponseField.forString("utmFullString", "utmFullString", null, true, null))

            operator fun invoke(reader: ResponseReader): UserProperties {
                // Arguments follow the constructor order. For example, `RESPONSE_FIELDS[12]`
                // (`fpvScore`, `forDouble`) goes through `readDouble` into the thirteenth
                // parameter. A missing `__typename` throws, and any other absent value becomes
                // null.
                return UserProperties(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]), reader.readDouble(RESPONSE_FIELDS[4]), reader.readDouble(RESPONSE_FIELDS[5]), reader.readDouble(RESPONSE_FIELDS[6]), reader.readDouble(RESPONSE_FIELDS[7]), reader.readString(RESPONSE_FIELDS[8]), reader.readString(RESPONSE_FIELDS[9]), reader.readString(RESPONSE_FIELDS[10]), reader.readInt(RESPONSE_FIELDS[11]), reader.readDouble(RESPONSE_FIELDS[12]), reader.readInt(RESPONSE_FIELDS[13]), reader.readInt(RESPONSE_FIELDS[14]), reader.readString(RESPONSE_FIELDS[15]), reader.readInt(RESPONSE_FIELDS[16]), reader.readInt(RESPONSE_FIELDS[17]), reader.readString(RESPONSE_FIELDS[18]), reader.readString(RESPONSE_FIELDS[19]), reader.readString(RESPONSE_FIELDS[20]), reader.readInt(RESPONSE_FIELDS[21]), reader.readInt(RESPONSE_FIELDS[22]), reader.readString(RESPONSE_FIELDS[23]))
            }

            fun Mapper(): ResponseFieldMapper<UserProperties> {
                return ResponseFieldMapper { reader -> UserProperties(reader) }
            }
        }
    }

    companion object {
        /**
         * Returned as-is by `operationId()` and handed to the request composer through this
         * operation.
         */
        const val OPERATION_ID: String = "0d4887c6c588bd23f5a85b8cae2a298980e9e7e28138bc2c7546a9f43747885c"

        /**
         * Minified once when the companion is initialised. Its selection set must name the same
         * fields as the three `RESPONSE_FIELDS` arrays, because the reader looks each value up by
         * those response names.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        query UserPropertiesQuery {
          me {
            __typename
            userProperties {
              __typename
              allowSmsNotification
              commEmailId
              country
              currentAccountBalance
              currentCashBonusBalance
              currentDepositBalance
              currentWinningsBalance
              dateOfBirth
              firstName
              email
              familyId
              fpvScore
              isCommEmailVerified
              isMobileVerified
              phone
              refId
              regFromWlsId
              registrationSource
              state
              teamName
              userId
              userSegment
              utmFullString
            }
          }
        }
        """.trimIndent()
        )

        /**
         * An anonymous `OperationName` whose `name()` matches the operation name written after
         * `query` in the document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UserPropertiesQuery"
        }
    }
}
