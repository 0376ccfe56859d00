/*
 * Defines a GraphQL mutation for the Apollo client that unfollows the user given by guuid and maps
 * the server's reply into typed Kotlin objects. The single guuid variable is exposed both as a map
 * and through an input marshaller, and the request body is composed from the operation itself.
 * Responses are parsed by SimpleOperationResponseParser, which calls back into responseFieldMapper
 * to build Data and its nested UnFollow. The parse overloads that take bytes or no adapters all
 * funnel into the BufferedSource version, filling in ScalarTypeAdapters.DEFAULT when none is
 * given.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.Buffer
import okio.ByteString

data class UnFollowMutation(
	val guuid: String
) : Mutation<UnFollowMutation.Data, UnFollowMutation.Data, Operation.Variables> {
	/**
	 * Marked transient so Java serialization skips this anonymous object, which captures the outer
	 * instance.
	 */
	@Transient
	private val variables : Operation.Variables = object : Operation.Variables() {
		// Builds a new map on every call, holding only the "guuid" key.
		override fun valueMap(): Map<String, Any?> {
			val map = mutableMapOf<String, Any?>()
			map["guuid"] = this@UnFollowMutation.guuid
			return map
		}

		override fun marshaller(): InputFieldMarshaller {
			// Writes the same name and value as valueMap, so both ways of reading the variables
			// agree.
			return InputFieldMarshaller.invoke { writer: InputFieldWriter ->
				writer.writeString("guuid", this@UnFollowMutation.guuid)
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

	override fun responseFieldMapper(): ResponseFieldMapper<Data> {
		return ResponseFieldMapper.invoke { responseReader ->
			Data.invoke(responseReader)
		}
	}

	override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
		return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
	}

	override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) : Response<Data> {
		// Wraps the bytes in a buffer so they can be read as a source
		return this.parse(Buffer().write(byteString), scalarTypeAdapters)
	}

	override fun parse(source: BufferedSource) : Response<Data> {
		return this.parse(source, ScalarTypeAdapters.DEFAULT)
	}

	override fun parse(byteString: ByteString) : Response<Data> {
		return this.parse(byteString, ScalarTypeAdapters.DEFAULT)
	}

	override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) : ByteString {
		// Fixes the two boolean flags at false and true; the three-argument overload lets callers
		// choose them instead.
		return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
	}

	override fun composeRequestBody() : ByteString {
		return this.composeRequestBody(ScalarTypeAdapters.DEFAULT)
	}

	override fun composeRequestBody(sendQueryDocument: Boolean, autoPersistQueries : Boolean, scalarTypeAdapters: ScalarTypeAdapters) : ByteString {
		return OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQueries, scalarTypeAdapters)
	}

	override fun operationId(): String {
		return OPERATION_ID
	}

	/**
	 * Returns the data unchanged, since the raw and wrapped data types are both Data.
	 */
	override fun wrapData(data: Data?): Data? {
		return data
	}

	data class Data(
		val unFollow: UnFollow
	) : Operation.Data {
		override fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller.invoke { writer ->
				writer.writeObject(RESPONSE_FIELDS[0], this@Data.unFollow.marshaller())
			}
		}

		/**
		 * The lone unFollow field passes its userGuid argument as a reference to the guuid
		 * variable rather than as a literal, and is declared non-optional.
		 */
		companion object {
			// unFollow(userGuid: $guuid)
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
			ResponseField.forObject(
			"unFollow", "unFollow", mapOf(
			Pair("userGuid", mapOf(
			Pair("kind", "Variable"), Pair("variableName", "guuid")))), false, null)
			)

			operator fun invoke(reader: ResponseReader): Data {
				// The result is forced with !!, so a null or absent unFollow object throws
				// NullPointerException instead of yielding Data.
				return Data(reader.readObject<UnFollow>(RESPONSE_FIELDS[0]) {
					reader -> UnFollowMutation.UnFollow.invoke(reader)
				}!!)
			}

			/**
			 * Produces the same mapping as the outer responseFieldMapper.
			 */
			fun Mapper(): ResponseFieldMapper<Data> {
				return ResponseFieldMapper.invoke { responseReader: ResponseReader ->
					Data.invoke(responseReader)
				}
			}
		}
	}

	/**
	 * __typename only falls back to "ActionResponse" when built by hand; invoke always passes the
	 * value read from the response.
	 */
	data class UnFollow(
		val __typename: String = "ActionResponse",
		val status: MyConnectionStatus,
		val responseMessage: String
	) {
		fun marshaller(): ResponseFieldMarshaller {
			return ResponseFieldMarshaller.invoke { writer ->
				writer.writeString(UnFollow.RESPONSE_FIELDS[0], this@UnFollow.__typename)
				// Writes status as its raw string, the reverse of the safeValueOf conversion in
				// invoke.
				writer.writeString(UnFollow.RESPONSE_FIELDS[1], this@UnFollow.status.rawValue)
				writer.writeString(UnFollow.RESPONSE_FIELDS[2], this@UnFollow.responseMessage)
			}
		}

		companion object {
			/**
			 * Order matters, because marshaller and invoke address these fields by index 0, 1 and
			 * 2.
			 */
			private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
					ResponseField.forString("__typename", "__typename", null, false,
							null),
					ResponseField.forEnum("status", "status", null, false, null),
					ResponseField.forString("responseMessage", "responseMessage", null, false, null)
			)

			operator fun invoke(reader: ResponseReader): UnFollow {
				// Every read is forced with !!, so any missing field throws; the status string is
				// turned into a MyConnectionStatus through safeValueOf.
				return UnFollow(reader.readString(RESPONSE_FIELDS[0])!!,
						reader.readString(RESPONSE_FIELDS[1])!!.let { MyConnectionStatus.Companion.safeValueOf(it) },
						reader.readString(RESPONSE_FIELDS[2])!!)
			}

			fun Mapper(): ResponseFieldMapper<UnFollow> {
				return ResponseFieldMapper.invoke { responseReader ->
							UnFollowMutation.UnFollow.invoke(responseReader)
				}
			}
		}
	}

	companion object {
		const val OPERATION_ID = "816f90541982fdee5dbd408e1437964fc4f1ea22ccf565919238fa7b0b038d4a"
		/**
		 * Minified once when the companion initializes; the dollar signs are escaped so Kotlin
		 * does not treat $guuid as a string template.
		 */
		val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation unFollowMutation(\$guuid: String!) {\n  unFollow(userGuid: \$guuid) {\n    __typename\n    status\n    responseMessage\n  }\n}")
		/**
		 * Supplies the fixed name returned by name(), matching the operation name inside
		 * QUERY_DOCUMENT.
		 */
		val OPERATION_NAME: OperationName = object : OperationName {
			override fun name(): String = "unFollowMutation"
		}
	}

}
