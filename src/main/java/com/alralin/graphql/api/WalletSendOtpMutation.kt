/*
 * Defines an Apollo GraphQL mutation that sends seven input values to the walletOtpSend field and
 * reads back a typename, a status and a validate token. The constructor properties are the
 * variables. The variables object exposes them both as a map and as a marshaller that writes them
 * into the request. Request composition and every parse overload delegate to Apollo helpers, and
 * parsing flows through responseFieldMapper into Data, which builds WalletOtpSend from the nested
 * object. The companion holds the operation id, the minified query text and the operation name
 * those helpers read.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
import okio.ByteString

data class WalletSendOtpMutation(
    val merchantKey: String,
    val accountKey: String,
    val customer: Customer,
    val base64Request: String,
    val checksum: String,
    val deviceId: String,
    val walletName: Wallet
) : Mutation<WalletSendOtpMutation.Data, WalletSendOtpMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Each ResponseReader positioned on the response data is handed to Data.invoke, which reads
    // the walletOtpSend object.
    return ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The parser feeds the JSON in source through this operation's responseFieldMapper to build
    // Data; read failures surface as IOException.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The bytes are copied into a fresh Buffer so the BufferedSource overload does the actual
    // parsing.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // false and true mean no automatic persisted query and include the query document, so the body
    // carries the full QUERY_DOCUMENT text.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // With autoPersistQueries true and withQueryDocument false, the body leaves out the query text
    // and carries only OPERATION_ID.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Map keys must match the $-names declared in QUERY_DOCUMENT.
      val result = mutableMapOf<String, Any?>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      result["deviceId"] = deviceId
      // The map holds the Wallet value itself, while the marshaller below writes its rawValue
      // string.
      result["walletName"] = walletName
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey)
        // Customer is written as a nested input object by its own marshaller.
        writer.writeObject("customer", customer.marshaller())
        writer.writeString("base64Request", base64Request)
        writer.writeString("checksum", checksum)
        writer.writeString("deviceId", deviceId)
        writer.writeString("walletName", walletName.rawValue)
      }
    }
  }

  /**
   * Wraps the single root field; its marshaller writes walletOtpSend back under
   * RESPONSE_FIELDS[0].
   */
  data class Data(val walletOtpSend: WalletOtpSend) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(
            RESPONSE_FIELDS[0], walletOtpSend.marshaller())
      }
    }

    companion object {
      /**
       * Each argument of kind Variable is filled from the variable of the same name, while version
       * is the literal V2, as in the query text; false marks the field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("walletOtpSend", "walletOtpSend", mapOf<String, Any>(
              "merchantKey" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "merchantKey"
                  ),
              "accountKey" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "accountKey"
                  ),
              "customer" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "customer"
                  ),
              "deviceId" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "deviceId"
                  ),
              "checksum" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "checksum"
                  ),
              "base64Request" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "base64Request"
                  ),
              "walletName" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "walletName"
                  ),
              "version" to "V2"
          ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! throws NullPointerException if the server returns null for walletOtpSend.
        val walletOtpSend = reader.readObject<WalletOtpSend>(RESPONSE_FIELDS[0]) { reader ->
            WalletOtpSend.invoke(reader)
        }!!
        return Data(
                walletOtpSend = walletOtpSend
            )
      }
    }
  }

  /**
   * Properties follow the order of RESPONSE_FIELDS, which marshaller and invoke index as 0, 1 and
   * 2.
   */
  data class WalletOtpSend(
    val __typename: String,
    val status: String,
    val validateToken: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], status)
        writer.writeString(RESPONSE_FIELDS[2], validateToken)
      }
    }

    companion object {
      /**
       * All three fields are non-optional strings with no arguments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("status", "status", null, false, null),
          ResponseField.forString("validateToken", "validateToken", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): WalletOtpSend {
        // A null for any of the three fields throws at the !! before an object is built.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readString(RESPONSE_FIELDS[1])!!
        val validateToken = reader.readString(RESPONSE_FIELDS[2])!!
        return WalletOtpSend(
                __typename = __typename,
                status = status,
                validateToken = validateToken
            )
      }
    }
  }

  companion object {
    /**
     * This is a fixed identifier for this query text, and it is sent in place of the document when
     * automatic persisted queries are requested.
     */
    const val OPERATION_ID: String =
        "72154770eb9a067da3a18b3629f109d7fdd34c0da9d6e0edd29f4a10003b9b18"

    /**
     * trimMargin strips everything up to each '|', ${'$'} yields a literal dollar sign, and minify
     * collapses the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("""mutation WalletSendOtpMutation(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}deviceId: String!, ${'$'}walletName: Wallet!) {
      |  walletOtpSend(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, version: V2) {
      |    __typename
      |    status
      |    validateToken
      |  }
      |}""".trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      // This matches the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "WalletSendOtpMutation"
    }
  }
}
