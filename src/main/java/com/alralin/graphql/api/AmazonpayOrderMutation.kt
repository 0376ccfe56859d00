/*
 * Defines a GraphQL mutation for the Apollo Android runtime. It sends payment order parameters as
 * variables and reads back the createAmazonpayOrder result. A request body is built from
 * QUERY_DOCUMENT plus the Variables object, which exposes the constructor values both as a plain
 * map and through a typed marshaller. On the way back, every parse overload ends in
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data; Data builds
 * CreateAmazonpayOrder, which builds PaymentResult. Each class reads and writes fields by index
 * into its own RESPONSE_FIELDS array, so those arrays, the constructors, the marshallers and the
 * selection set in QUERY_DOCUMENT must keep the same field order.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * Eight parameters are required, while offerTags defaults to Input.absent() so that it is left out
 * of the request rather than sent as null. As a data class, equality and hashCode cover only these
 * nine constructor values, not the variables object.
 */
data class AmazonpayOrderMutation(val accountKey: String, val merchantKey: String, val orderNumber: String, val amount: Double, val checksum: String, val base64Request: String, val customer: Customer, val postPaymentUrl: PaymentCallbackInput, val offerTags: Input<List<String>> = Input.absent()) : Mutation<AmazonpayOrderMutation.Data, AmazonpayOrderMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The eight required keys are always put. The offerTags key appears only when the Input is
    // defined, so an absent Input yields an eight-entry map, while a defined Input holding null
    // yields a ninth entry with a null value.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("accountKey", accountKey)
      put("merchantKey", merchantKey)
      put("orderNumber", orderNumber)
      put("amount", amount)
      put("checksum", checksum)
      put("base64Request", base64Request)
      put("customer", customer)
      put("postPaymentUrl", postPaymentUrl)
      if (offerTags.defined) {
        put("offerTags", offerTags.value)
      }
    }

    // Writes the same values as valueMap with typed writer calls. customer and postPaymentUrl
    // delegate to their own marshallers rather than being written field by field.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("accountKey", accountKey)
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("orderNumber", orderNumber)
      writer.writeDouble("amount", amount)
      writer.writeString("checksum", checksum)
      writer.writeString("base64Request", base64Request)
      writer.writeObject("customer", customer.marshaller())
      writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      if (offerTags.defined) {
        // If offerTags is defined but holds null, the let returns null and writeList receives
        // null, so an explicit null goes out. Otherwise each string is written in list order.
        writer.writeList("offerTags", offerTags.value?.let { _offerTags -> InputFieldWriter.ListWriter { listItemWriter ->
          _offerTags.forEach { _item -> listItemWriter.writeString(_item) }
        } })
      }
    }
  }

  /**
   * Returns the document minified once when the companion object is initialised, not on each call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * This mapper is what the parser calls to turn the response's data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * All four parse overloads funnel here: ByteString input is first copied into an okio Buffer,
   * and ScalarTypeAdapters.DEFAULT is supplied when the caller gives no adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The fixed flags mean no automatic persisted query and the full query document included in the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose both flags, for example sending only the operation id with
   * autoPersistQueries true and withQueryDocument false.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Returns the constant OPERATION_ID from the companion object.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the operation's data type and its wrapped type, so it is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * transactionId, success and __typename are non-null and must be in the response. The other
   * three may be null, matching the optional flags in RESPONSE_FIELDS.
   */
  data class CreateAmazonpayOrder(
    val __typename: String,
    val transactionId: String,
    val success: Boolean,
    val message: String?,
    val chargeUrl: String?,
    val paymentResult: PaymentResult?
  ) {
    /**
     * Writes the fields back in index order; a null paymentResult passes null to writeObject
     * instead of a nested marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], transactionId)
      writer.writeBoolean(RESPONSE_FIELDS[2], success)
      writer.writeString(RESPONSE_FIELDS[3], message)
      writer.writeString(RESPONSE_FIELDS[4], chargeUrl)
      writer.writeObject(RESPONSE_FIELDS[5], paymentResult?.marshaller())
    }

    companion object {
      /**
       * The fourth argument is the optional flag. The false entries correspond to the non-null
       * properties that invoke forces with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("transactionId", "transactionId", null, false, null),
        ResponseField.forBoolean("success", "success", null, false, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
        ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      /**
       * Reads by the same indices as the constructor order. A missing required field makes the !!
       * throw NullPointerException, and the nested PaymentResult reader lambda is used only when
       * paymentResult is present.
       */
      operator fun invoke(reader: ResponseReader): CreateAmazonpayOrder = reader.run {
        CreateAmazonpayOrder(readString(RESPONSE_FIELDS[0])!!, readString(RESPONSE_FIELDS[1])!!, readBoolean(RESPONSE_FIELDS[2])!!, readString(RESPONSE_FIELDS[3]), readString(RESPONSE_FIELDS[4]), readObject<PaymentResult>(RESPONSE_FIELDS[5]) { reader ->
          PaymentResult(reader)
        })
      }
    }
  }

  /**
   * Every field except __typename is nullable, so a partially filled payment result still parses.
   */
  data class PaymentResult(
    val __typename: String,
    val status: Int?,
    val statusName: String?,
    val orderId: String?,
    val amount: Double?,
    val transactionId: String?,
    val subStatus: Int?,
    val subStatusName: String?,
    val paymentMode: String?,
    val currency: String?
  ) {
    /**
     * writeInt and writeDouble accept the nullable values directly, so absent numbers are written
     * as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], status)
      writer.writeString(RESPONSE_FIELDS[2], statusName)
      writer.writeString(RESPONSE_FIELDS[3], orderId)
      writer.writeDouble(RESPONSE_FIELDS[4], amount)
      writer.writeString(RESPONSE_FIELDS[5], transactionId)
      writer.writeInt(RESPONSE_FIELDS[6], subStatus)
      writer.writeString(RESPONSE_FIELDS[7], subStatusName)
      writer.writeString(RESPONSE_FIELDS[8], paymentMode)
      writer.writeString(RESPONSE_FIELDS[9], currency)
    }

    companion object {
      /**
       * Indices 0 to 9 line up with the constructor parameters and with the paymentResult
       * selection set in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("status", "status", null, true, null),
        ResponseField.forString("statusName", "statusName", null, true, null),
        ResponseField.forString("orderId", "orderId", null, true, null),
        ResponseField.forDouble("amount", "amount", null, true, null),
        ResponseField.forString("transactionId", "transactionId", null, true, null),
        ResponseField.forInt("subStatus", "subStatus", null, true, null),
        ResponseField.forString("subStatusName", "subStatusName", null, true, null),
        ResponseField.forString("paymentMode", "paymentMode", null, true, null),
        ResponseField.forString("currency", "currency", null, true, null)
      )

      /**
       * Only __typename is forced with !!; all other reads may return null.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult = reader.run {
        PaymentResult(readString(RESPONSE_FIELDS[0])!!, readInt(RESPONSE_FIELDS[1]), readString(RESPONSE_FIELDS[2]), readString(RESPONSE_FIELDS[3]), readDouble(RESPONSE_FIELDS[4]), readString(RESPONSE_FIELDS[5]), readInt(RESPONSE_FIELDS[6]), readString(RESPONSE_FIELDS[7]), readString(RESPONSE_FIELDS[8]), readString(RESPONSE_FIELDS[9]))
      }
    }
  }

  /**
   * Root of the response: the single createAmazonpayOrder field, which is required.
   */
  data class Data(val createAmazonpayOrder: CreateAmazonpayOrder) : Operation.Data {
    /**
     * Writes the one root field by delegating to CreateAmazonpayOrder's marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createAmazonpayOrder.marshaller())
    }

    companion object {
      // Field arguments are bound to the operation's variables; version is fixed to V2
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createAmazonpayOrder", "createAmazonpayOrder", mapOf<String, Any>("orderNumber" to
            mapOf("kind" to "Variable",
            "variableName" to "orderNumber"), "amount" to
            mapOf("kind" to "Variable",
            "variableName" to "amount"), "checksum" to
            mapOf("kind" to "Variable",
            "variableName" to "checksum"), "base64Request" to
            mapOf("kind" to "Variable",
            "variableName" to "base64Request"), "accountKey" to
            mapOf("kind" to "Variable",
            "variableName" to "accountKey"), "merchantKey" to
            mapOf("kind" to "Variable",
            "variableName" to "merchantKey"), "customer" to
            mapOf("kind" to "Variable",
            "variableName" to "customer"), "postPaymentUrl" to
            mapOf("kind" to "Variable",
            "variableName" to "postPaymentUrl"), "offerTags" to
            mapOf("kind" to "Variable",
            "variableName" to "offerTags"), "version" to "V2"),
            false, null)
      )

      /**
       * readObject returns null when the field is missing or null, and the !! turns that into a
       * NullPointerException because Data requires the object.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(readObject<CreateAmazonpayOrder>(RESPONSE_FIELDS[0]) { reader ->
          CreateAmazonpayOrder(reader)
        }!!)
      }
    }
  }

  companion object {
    /**
     * Hex identifier returned by operationId(); it has no link in this code to the document text.
     */
    const val OPERATION_ID: String = "77721dc04128aa4167c39c359184f0289ea81cbceb01df55236bfa4017b330e4"

    /**
     * ${"$"} puts a literal dollar sign into the raw string, trimMargin removes the leading bars,
     * and minify compacts the whitespace. All variables are declared non-null except offerTags, a
     * nullable list of non-null strings, which matches the absent default in the constructor.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation AmazonpayOrder(${"$"}accountKey: String!, ${"$"}merchantKey: String!, ${"$"}orderNumber: String!, ${"$"}amount: Float!, ${"$"}checksum: String!, ${"$"}base64Request: String!, ${"$"}customer: Customer!, ${"$"}postPaymentUrl: PaymentCallbackInput!, ${"$"}offerTags: [String!]) {
        |  createAmazonpayOrder(orderNumber: ${"$"}orderNumber, amount: ${"$"}amount, checksum: ${"$"}checksum, base64Request: ${"$"}base64Request, accountKey: ${"$"}accountKey, merchantKey: ${"$"}merchantKey, customer: ${"$"}customer, postPaymentUrl: ${"$"}postPaymentUrl, offerTags: ${"$"}offerTags, version: V2) {
        |    __typename
        |    transactionId
        |    success
        |    message
        |    chargeUrl
        |    paymentResult {
        |      __typename
        |      status
        |      statusName
        |      orderId
        |      amount
        |      transactionId
        |      subStatus
        |      subStatusName
        |      paymentMode
        |      currency
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * The returned name must match the mutation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AmazonpayOrder"
    }
  }
}
