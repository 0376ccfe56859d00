package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.CustomerInfo
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseWriter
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
import okio.BufferedSource
import okio.ByteString

data class CreateUPICollectOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: CustomerInfo,
  val postPaymentUrl: PaymentCallbackInput
) : Mutation<CreateUPICollectOrderMutation.Data, CreateUPICollectOrderMutation.Data, Operation.Variables> {
  /**
   * This is built from the constructor properties, so it is not part of the data-class equals,
   * hashCode or copy; copy() builds a fresh one from the new values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $ variable names declared in QUERY_DOCUMENT, or the server sees the
    // argument as missing.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["customer"] = customer
      result["postPaymentUrl"] = postPaymentUrl
      return result
    }

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("accountKey", accountKey)
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("orderNumber", orderNumber)
        // The amount is written as a Double to fill the Float! variable; GraphQL Float is double
        // precision.
        writer.writeDouble("amount", amount)
        writer.writeString("checksum", checksum)
        writer.writeString("base64Request", base64Request)
        writer.writeObject("customer", customer.marshaller())
        writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is returned unchanged because the wrapped type and the data type are the same.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    CreateUPICollectOrderMutation.Data(responseReader)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are wrapped in a buffered source and parsed the same way as a streamed response.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * These overloads fall back to ScalarTypeAdapters.DEFAULT when no adapters are given.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags are sendQueryDocument = false and autoPersistQuery = true, so the default body
   * leaves out the query text and relies on OPERATION_ID.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(sendQueryDocument: Boolean, autoPersistQuery: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, sendQueryDocument, autoPersistQuery, scalarTypeAdapters)

  class Data(val createUPICollectOrder: CreateUPICollectOrder) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], createUPICollectOrder.marshaller())
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (createUPICollectOrder != other.createUPICollectOrder) return false
      return true
    }

    override fun hashCode(): Int = createUPICollectOrder.hashCode()

    override fun toString(): String = "Data(createUPICollectOrder=$createUPICollectOrder)"

    // "version" is the literal V2 rather than a variable binding and must stay the same as the
    // literal written in QUERY_DOCUMENT.
    companion object {
      // Field arguments are bound to the operation's variables by name
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forObject("createUPICollectOrder", "createUPICollectOrder", mutableMapOf<String, Any?>(
          "orderNumber" to mutableMapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "orderNumber"
          ),
          "amount" to mutableMapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "amount"
          ),
          "checksum" to mutableMapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "checksum"
          ),
          "base64Request" to mutableMapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "base64Request"
          ),
          "accountKey" to mutableMapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "accountKey"
          ),
          "merchantKey" to mutableMapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "merchantKey"
          ),
          "customer" to mutableMapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "customer"
          ),
          "postPaymentUrl" to mutableMapOf<String, Any?>(
            "kind" to "Variable",
            "variableName" to "postPaymentUrl"
          ),
          "version" to "V2"
        ), false, null)
      )

      /**
       * The field is declared non-null, so a null createUPICollectOrder in the response throws
       * here rather than producing a Data with a null field.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val createUPICollectOrder = readObject<CreateUPICollectOrder>(RESPONSE_FIELDS[0]) { reader ->
          CreateUPICollectOrder(reader)
        }!!

        Data(createUPICollectOrder)
      }
    }
  }

  class CreateUPICollectOrder(
    val __typename: String,
    val transactionRefNumber: String,
    val redirectURL: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], transactionRefNumber)
        writer.writeString(RESPONSE_FIELDS[2], redirectURL)
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CreateUPICollectOrder) return false
      if (__typename != other.__typename) return false
      if (transactionRefNumber != other.transactionRefNumber) return false
      if (redirectURL != other.redirectURL) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + transactionRefNumber.hashCode()
      // A null redirectURL adds 0, so two objects that differ only in null versus absent still
      // hash alike.
      result = 31 * result + (redirectURL?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "CreateUPICollectOrder(__typename=$__typename, transactionRefNumber=$transactionRefNumber, redirectURL=$redirectURL)"

    companion object {
      /**
       * The marshaller and invoke read this array by index, so the order __typename,
       * transactionRefNumber, redirectURL must be kept. Only redirectURL is optional.
       */
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
        ResponseField.forString("redirectURL", "redirectURL", null, true, null)
      )

      /**
       * __typename and transactionRefNumber throw on null; a null redirectURL is kept as null.
       */
      operator fun invoke(reader: ResponseReader): CreateUPICollectOrder = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val transactionRefNumber = readString(RESPONSE_FIELDS[1])!!
        val redirectURL = readString(RESPONSE_FIELDS[2])
        CreateUPICollectOrder(__typename, transactionRefNumber, redirectURL)
      }
    }
  }

  companion object {
    /**
     * This id stays paired with QUERY_DOCUMENT; the default request bodies set autoPersistQuery,
     * so any edit to the query text needs a matching new id.
     */
    const val OPERATION_ID: String =
        "b857b09a01e5741c1b1342e0aa91327c2d5891ccb772ae47a40d84cc127194f8"

    /**
     * The ${'$'} escapes put a literal dollar sign into the raw string, which would otherwise
     * start a template; trimMargin strips the leading "|" margins.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation createUPICollectOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: CustomerInfo!, ${'$'}postPaymentUrl: PaymentCallbackInput!) {
        |  createUPICollectOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, version: V2) {
        |    __typename
        |    transactionRefNumber
        |    redirectURL
        |  }
        |}
      """.trimMargin())

    /**
     * The name must match the operation name declared in QUERY_DOCUMENT.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "createUPICollectOrder"
    }
  }
}
