/*
 * Describes a GraphQL query for the Apollo client that sends one Int variable, userId, and reads
 * back whether that user is banned from chat, plus an optional mute end date. The variables object
 * is built once in init and reads userId from the enclosing query, both as a map and through a
 * marshaller. Every parse overload ends in SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data. Data reads the nested isUserBannedFromChat object through
 * IsUserBannedFromChat's invoke. Request bodies come from OperationRequestBodyComposer.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
 * Query that checks whether the given user is banned (muted) from chat.
 */
data class IsUserBannedFromChatQuery(val userId: Int) : Query<IsUserBannedFromChatQuery.Data, IsUserBannedFromChatQuery.Data, Operation.Variables> {

	/**
	 * Java serialization skips this field; its whole content is derived from userId.
	 */
	@field:Transient
	private val variables: Operation.Variables

	init {
		// Both valueMap and marshaller expose the same single key, userId, so the map form and the
		// written form stay in step.
		variables = object : Operation.Variables() {
			override fun valueMap(): Map<String, Any> {
				val valueMap = LinkedHashMap<String, Any>()
				valueMap["userId"] = this@IsUserBannedFromChatQuery.userId
				return valueMap
			}

			override fun marshaller(): InputFieldMarshaller {
				return InputFieldMarshaller {
					// Written as an Int to match the Int! type declared for $userId in
					// QUERY_DOCUMENT.
					writer -> writer.writeInt("userId", this@IsUserBannedFromChatQuery.userId)
                }
			}
		}
	}

	override fun queryDocument(): String {
		return QUERY_DOCUMENT
	}

	override fun variables(): Operation.Variables {
		return variables
	}

	override fun name(): OperationName {
		return OPERATION_NAME
	}

	/**
	 * The parser calls this mapper with the reader for the top-level data object.
	 */
	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data(responseReader) }
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		// Wraps the bytes in an okio Buffer so they take the BufferedSource path.
		return parse(Buffer().write(byteString), scalarTypeAdapters)
	}

	@Throws(IOException::class)
	override fun parse(source: BufferedSource): Response<Data> {
		// Without explicit adapters, ScalarTypeAdapters.DEFAULT is used. The ByteString overload
		// below does the same.
		return parse(source, ScalarTypeAdapters.DEFAULT)
	}

	@Throws(IOException::class)
	override fun parse(byteString: ByteString): Response<Data> {
		return parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		// Here autoPersistQueries is false and withQueryDocument is true, so the body carries the
		// full query text.
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	}

	override fun composeRequestBody(): ByteString {
		return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
	}

	override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
		return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

	/**
	 * Returned unchanged, because this query's data type and its wrapped type are the same Data.
	 */
	override fun wrapData(data: Data?): Data? {
        return data
    }

	/**
	 * Only muteEndDate is nullable. __typename falls back to "Response" when it is not passed.
	 */
	data class IsUserBannedFromChat(val __typename: String = "Response", val status: Boolean, val muteEndDate: String?) {

        fun marshaller() : ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@IsUserBannedFromChat.__typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], this@IsUserBannedFromChat.status)
                writer.writeString(RESPONSE_FIELDS[2], this@IsUserBannedFromChat.muteEndDate)
            }
        }


        companion object {
            /**
             * The fourth argument marks a field as optional, and only muteEndDate is optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("status", "status", null, false, null),
                    ResponseField.forString("muteEndDate", "muteEndDate", null, true, null))


            operator fun invoke(reader: ResponseReader): IsUserBannedFromChat {
                // The !! throws a NullPointerException if the response lacks __typename or status,
                // since both are declared non-optional.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val status = reader.readBoolean(RESPONSE_FIELDS[1])!!
                // This stays null when the server sends no muteEndDate.
                val muteEndDate = reader.readString(RESPONSE_FIELDS[2])
                return IsUserBannedFromChat(__typename, status, muteEndDate)
            }

            fun Mapper(): ResponseFieldMapper<IsUserBannedFromChat> {
                return ResponseFieldMapper { reader -> IsUserBannedFromChat(reader) }
            }
        }
	}

	data class Data( val isUserBannedFromChat: IsUserBannedFromChat) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this.isUserBannedFromChat.marshaller())
            }
        }


        companion object {
            /**
             * The argument map ties this field's userId argument to the query variable userId, so
             * it resolves to the value set in variables.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject(
                            "isUserBannedFromChat",
                            "isUserBannedFromChat",
                            mapOf("userId" to mapOf("kind" to "Variable", "variableName" to "userId")),
                            false, null))


            operator fun invoke(reader: ResponseReader): Data {
                // readObject hands a nested reader to the lambda. The trailing !! fails if the
                // isUserBannedFromChat object is null.
                return Data(reader.readObject<IsUserBannedFromChat>(RESPONSE_FIELDS[0]) {
                    reader -> IsUserBannedFromChat(reader)
				}!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> Data(reader) }
            }
        }
	}

	override fun operationId(): String {
		// Returns the same string as OPERATION_ID.
		return "4eb760967ebe31a56029c8bf296d51488e560c7990da2e800cb86481eabf9626"
	}

	companion object {
		const val OPERATION_ID = "4eb760967ebe31a56029c8bf296d51488e560c7990da2e800cb86481eabf9626"

		/**
		 * Inside the raw string, ${'$'} produces a literal $ so Kotlin does not interpolate
		 * $userId. trimMargin strips the | prefixes before the text is minified.
		 */
		val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
            """
            |query IsUserBannedFromChat(${'$'}userId: Int!) {
            |  isUserBannedFromChat(userId: ${'$'}userId) {
            |    __typename
            |    status
            |    muteEndDate
            |  }
            |}
            """.trimMargin())

		/**
		 * This name matches the operation name declared in QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String {
				return "IsUserBannedFromChat"
            }
		}
	}

}
