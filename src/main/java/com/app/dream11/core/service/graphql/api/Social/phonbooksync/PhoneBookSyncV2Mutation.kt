/*
 * Wraps one GraphQL mutation that sends a single required string argument, phoneBook, and expects
 * back one non-null string field, phoneBookSyncV2. The constructor's phoneBook value feeds the
 * variables object, which exposes it as a map and also writes it into the request.
 * composeRequestBody serializes the operation together with the minified query document. Incoming
 * JSON goes through the parse overloads, which all end in SimpleOperationResponseParser, and that
 * parser builds Data from a ResponseReader.
 */
package com.app.dream11.core.service.graphql.api.Social.phonbooksync

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

data class PhoneBookSyncV2Mutation(
  val phoneBook: String
) : Mutation<PhoneBookSyncV2Mutation.Data, PhoneBookSyncV2Mutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The key must match the $phoneBook variable declared in QUERY_DOCUMENT.
      result["phoneBook"] = this@PhoneBookSyncV2Mutation.phoneBook
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("phoneBook", this@PhoneBookSyncV2Mutation.phoneBook)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
    Data(reader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString overloads copy the bytes into an okio Buffer and reuse the BufferedSource path.
   * The overloads without an adapters argument fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default request body passes autoPersistQueries false and withQueryDocument true, so the
   * full query text is included in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is returned unchanged because this mutation uses the same Data type as both its raw and
   * wrapped result.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val phoneBookSyncV2: String
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Data.phoneBookSyncV2)
    }

    companion object {
      /**
       * The arguments map records that the field is called with phoneBook bound to the variable
       * named phoneBook. The false marks the field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("phoneBookSyncV2", "phoneBookSyncV2", mapOf<String, Any>(Pair(
            "phoneBook", mapOf<String, Any>(Pair("kind", "Variable"), Pair("variableName",
            "phoneBook")))), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws NullPointerException if the response holds null or lacks this field, so
        // parsing fails instead of producing a Data.
        val phoneBookSyncV2 = reader.readString(RESPONSE_FIELDS[0])!!
        return Data(
          phoneBookSyncV2 = phoneBookSyncV2
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() as the fixed identifier of this operation.
     */
    const val OPERATION_ID: String =
        "cdcb8d6b47b1db191a0bcd9d96c6271d0b9f89797f3ca8b019b1d86ad48c53bb"

    /**
     * trimMargin strips the leading '|' markers and minify compacts the whitespace. The ${'$'}
     * escape produces a literal dollar sign, so Kotlin does not read $phoneBook as a string
     * template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation PhoneBookSyncV2(${'$'}phoneBook: String!) {
      |  phoneBookSyncV2(phoneBook: ${'$'}phoneBook)
      |}""".trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PhoneBookSyncV2"
    }
  }
}
