/*
 * Defines an Apollo GraphQL mutation that sends one `userGuid` variable and reads back the
 * `unblockAndFollow` result, which holds a `status` and a `responseMessage`. The constructor value
 * feeds `variables`, which `composeRequestBody` serializes together with `QUERY_DOCUMENT`. On the
 * way back, the `parse` overloads hand the bytes to `SimpleOperationResponseParser`. The parser
 * calls `responseFieldMapper`, which builds `Data` and then the nested `UnblockAndFollow` through
 * their companion `invoke` methods. Each nested class reads and writes fields by index into its
 * own `RESPONSE_FIELDS` array, so `marshaller` and `invoke` depend on that array's order.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString
import java.io.IOException

/**
 * `userGuid` is the only input. Because this is a data class, two instances with the same
 * `userGuid` compare equal.
 */
data class UnblockAndFollowMutation(val userGuid: String) : Mutation<UnblockAndFollowMutation.Data, UnblockAndFollowMutation.Data, Operation.Variables> {
    companion object {
      /**
       * `operationId()` returns this value unchanged.
       */
      const val OPERATION_ID: String =
          "e838933bd7c482d9cfeeb324e3d205053a4c7e558113318d9dad6c0433603e89"

  /**
   * Inside the raw string, `${'$'}` yields a literal dollar sign, so `$userGuid` reaches the
   * server as a GraphQL variable instead of being treated as a Kotlin string template. The text is
   * minified once, when the companion is initialized.
   */
  val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
    """
    |mutation UnblockAndFollowMutation(${'$'}userGuid: String!) {
    |  unblockAndFollow(userGuid: ${'$'}userGuid) {
    |    __typename
    |    status
    |    responseMessage
    |  }
    |}
    """.trimMargin()
  )

  val OPERATION_NAME: OperationName = object : OperationName {
    override fun name(): String = "UnblockAndFollowMutation"
  }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new map is built on each call. The key must match the `$userGuid` variable name
        // declared in `QUERY_DOCUMENT`.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["userGuid"] = this@UnblockAndFollowMutation.userGuid
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the same non-null value under the same name as `valueMap`, so both views of
            // the variables agree.
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("userGuid", this@UnblockAndFollowMutation.userGuid)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The data and wrapper type parameters are both `Data`, so the parsed data is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The parser uses this mapper to turn the response's `data` object into `Data`.
        return ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }
    }

  @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The `ByteString` overloads copy the bytes into an okio `Buffer`, and the overloads without
   * adapters pass `ScalarTypeAdapters.DEFAULT`. Every path ends in the first `parse` overload.
   */
  @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes `autoPersistQueries` false and `withQueryDocument` true, so the body carries the full
   * minified document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
    )

  /**
   * Prepares a request body for the GraphQL server with the default scalar type adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      ScalarTypeAdapters.DEFAULT
    )

  /**
   * Lets the caller choose both flags instead of using the fixed false/true pair above.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
    )

    /**
     * `__typename` defaults to `ActionResponse` only when this class is built directly. When
     * parsed, the value comes from the response.
     */
    data class UnblockAndFollow(
        val __typename: String = "ActionResponse",
        val status: MyConnectionStatus,
        val responseMessage: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The enum is written as its raw string, which mirrors how `invoke` reads it back.
          writer.writeString(RESPONSE_FIELDS[1], status.rawValue)
          writer.writeString(RESPONSE_FIELDS[2], responseMessage)
        }
      }
    }

      companion object {
            /**
             * Index 0 is `__typename`, index 1 is `status` and index 2 is `responseMessage`. Both
             * `marshaller` and `invoke` use these positions, so reordering the array breaks both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null),
                  ResponseField.forEnum("status", "status", null, false, null),
                  ResponseField.forString("responseMessage", "responseMessage", null, false, null))
            fun invoke(responseReader: ResponseReader): UnblockAndFollow {
                // Each `!!` throws a `NullPointerException` if the response lacks that field or
                // holds null for it, even though all three fields are declared non-null.
                return UnblockAndFollow(responseReader.readString(RESPONSE_FIELDS[0])!!, MyConnectionStatus.safeValueOf(responseReader.readString(RESPONSE_FIELDS[1])!!), responseReader.readString(RESPONSE_FIELDS[2])!!)
            }

        fun Mapper(): ResponseFieldMapper<UnblockAndFollow> {
          return ResponseFieldMapper.invoke { responseReader -> invoke(responseReader) }
        }
      }
    }

    data class Data(
        val unblockAndFollow: UnblockAndFollow
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeObject(RESPONSE_FIELDS[0], unblockAndFollow.marshaller())
        }
      }
    }

      companion object {
            /**
             * The arguments map ties the field's `userGuid` argument to the operation variable of
             * the same name rather than to a literal value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("unblockAndFollow", "unblockAndFollow", mapOf(
                            "userGuid" to mapOf(
                              "kind" to "Variable",
                              "variableName" to "userGuid")
                          ), false, null))
            fun invoke(responseReader: ResponseReader): Data {
                // Reads the nested object with its own reader and delegates to
                // `UnblockAndFollow.invoke`. The `!!` throws if `unblockAndFollow` is null.
                return Data(responseReader.readObject<UnblockAndFollow>(RESPONSE_FIELDS[0], { it -> UnblockAndFollow.invoke(it) })!!)
            }

        fun Mapper(): ResponseFieldMapper<Data> {
          return ResponseFieldMapper.invoke { responseReader -> invoke(responseReader) }
        }
      }
    }
}
