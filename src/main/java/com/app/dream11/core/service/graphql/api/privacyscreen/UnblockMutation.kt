/*
 * Defines a GraphQL mutation that sends one integer, secondUserId, to the unblock field and turns
 * the reply into typed objects. The instance gives the client its variables, fixed query text,
 * operation id and name. composeRequestBody serializes these into the request. The parse overloads
 * pass the reply to SimpleOperationResponseParser, which uses Data.Mapper to read the nullable
 * unblock object and then its three required fields. The marshallers go the other way, writing the
 * same fields in RESPONSE_FIELDS order.
 */
package com.app.dream11.core.service.graphql.api.privacyscreen

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString

data class UnblockMutation(val secondUserId: Int) :
    Mutation<UnblockMutation.Data, UnblockMutation.Data, Operation.Variables> {
  @Transient
  private val variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["secondUserId"] = secondUserId
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("secondUserId", secondUserId)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is wrapped in a Buffer, so every parse overload ends up in the BufferedSource
   * version.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two flags are positional: autoPersistQueries is false and withQueryDocument is true, so
   * the default body carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      this,
      false,
      true,
      scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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

  data class Unblock(
    val __typename: String = "GeneralResponse",
    val message: String,
    val status: com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
  ) {
    // Each field is written at the same RESPONSE_FIELDS index it is read from. The enum status is
    // written as its rawValue string.
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], message)
        writer.writeString(RESPONSE_FIELDS[2], status.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forEnum("status", "status", null, false, null)
      )

      /**
       * Each !! throws if the reply leaves out a field or sends it as null, because all three
       * fields are declared non-optional. The status string is converted through safeValueOf
       * instead of being stored as is.
       */
      operator fun invoke(reader: ResponseReader): Unblock {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])!!
        val status = reader.readString(RESPONSE_FIELDS[2])!!
        return Unblock(
            __typename = __typename,
            message = message,
            status = com.app.dream11.core.service.graphql.api.type.MyConnectionStatus.Companion.safeValueOf(status)
        )
      }

      fun Mapper(): ResponseFieldMapper<Unblock> = object : ResponseFieldMapper<Unblock> {
        override fun map(responseReader: ResponseReader): Unblock = Unblock(responseReader)
      }
    }
  }

  data class Data(
    val unblock: Unblock?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], unblock?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map binds the unblock field's secondUserId argument to the operation
       * variable of the same name. The optional flag is true, which is why Data.unblock is
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
          "unblock",
          "unblock",
          mapOf("secondUserId" to mapOf(
              "kind" to "Variable",
              "variableName" to "secondUserId"
          )),
          true,
          null
      )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The lambda builds an Unblock from the nested reader. When the field is null, unblock
        // stays null.
        val unblock = reader.readObject<Unblock>(RESPONSE_FIELDS[0]) { reader ->
          Unblock(reader)
        }
        return Data(
            unblock = unblock
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). It identifies this operation apart from its text and is kept as a
     * literal constant.
     */
    const val OPERATION_ID: String =
      "ba6e0b452ea52a18997593cb20756da97d8032cec01de9d43b368b1c6c42e1cd"

    /**
     * ${'$'} puts a literal dollar sign into the raw string so Kotlin does not treat it as a
     * template. trimMargin strips everything up to each "|". The result is then minified before it
     * is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation UnblockMutation(${'$'}secondUserId: Int!) {
        |  unblock(secondUserId: ${'$'}secondUserId) {
        |    __typename
        |    message
        |    status
        |  }
        |}
        """.trimMargin()
    )

    /**
     * This name must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnblockMutation"
    }
  }
}
