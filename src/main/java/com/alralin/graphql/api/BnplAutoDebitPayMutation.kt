/*
 * Defines one GraphQL mutation for the Apollo Android client. The constructor holds the ten
 * argument values, and the private variables object turns them into a name-to-value map and into
 * JSON input fields. composeRequestBody pairs those variables with the minified query text to
 * build the request. Replies go the other way: every parse overload funnels into
 * SimpleOperationResponseParser, which hands a ResponseReader to responseFieldMapper, whose
 * companion invoke functions build Data, then BnplAutoDebitPay, then PaymentResult. Each nested
 * class keeps a RESPONSE_FIELDS array whose indexes must line up with the order its invoke reads
 * and its marshaller writes.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString

/**
 * Only the constructor parameters take part in equals, hashCode and copy; the variables object
 * declared in the body does not. offerTags defaults to Input.absent(), so callers may leave it
 * out, while every other argument is required and non-null, matching the non-null types declared
 * in QUERY_DOCUMENT.
 */
data class BnplAutoDebitPayMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val amount: Double,
  val orderNumber: String,
  val postPaymentUrl: PaymentCallbackInput,
  val offerTags: Input<List<String>> = Input.absent(),
  val base64Request: String,
  val checksum: String
) : Mutation<BnplAutoDebitPayMutation.Data, BnplAutoDebitPayMutation.Data, Operation.Variables> {
  /**
   * Returns the fixed companion constant, which does not depend on the argument values.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data already is the type callers receive, so wrapping returns the same object, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Called by the response parser for the top-level object; it delegates to Data.invoke, which in
   * turn builds the nested objects.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Gives a plain map keyed by the variable names used in QUERY_DOCUMENT; objects such as
    // customer and postPaymentUrl are put in as they are, not flattened.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map["merchantKey"] = merchantKey
      map["accountKey"] = accountKey
      map["customer"] = customer
      map["bnplName"] = bnplName
      map["amount"] = amount
      map["orderNumber"] = orderNumber
      map["postPaymentUrl"] = postPaymentUrl
      // An absent offerTags leaves the key out of the map entirely, whereas a defined input whose
      // value is null adds the key with a null value.
      if (offerTags.defined) {
        map["offerTags"] = offerTags.value
      }
      map["base64Request"] = base64Request
      map["checksum"] = checksum
      return map
    }

    // Writes each variable as a JSON input field: the enum by its rawValue string, input objects
    // through their own marshallers, and amount as a double.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      it.writeString("merchantKey", merchantKey)
      it.writeString("accountKey", accountKey)
      it.writeObject("customer", customer.marshaller())
      it.writeString("bnplName", bnplName.rawValue)
      it.writeDouble("amount", amount)
      it.writeString("orderNumber", orderNumber)
      it.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      // Same three cases as valueMap: absent writes nothing, defined-null writes an explicit null
      // list, and a list such as ["a", "b"] is written as two string items in that order.
      if (offerTags.defined) {
        val value = offerTags.value
        it.writeList("offerTags", if (value != null) InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItemWriter.writeString(it) }
        } else null)
      }
      it.writeString("base64Request", base64Request)
      it.writeString("checksum", checksum)
    }
  }

  /**
   * Every other parse overload ends here; the parser reads the JSON body and maps its data part
   * through responseFieldMapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without explicit adapters, the default ScalarTypeAdapters are used.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Request bodies from this overload and the next always carry the full query text and never use
   * persisted-query mode; only the third overload lets the caller choose both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Root of the reply. Its single field is non-null, so a reply without bnplAutoDebitPay fails
   * while it is being read.
   */
  data class Data(
    val bnplAutoDebitPay: BnplAutoDebitPay
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeObject(RESPONSE_FIELDS[0], bnplAutoDebitPay.marshaller())
    }

    companion object {
      /**
       * The arguments map ties each mutation argument to the variable of the same name, so the
       * order of its entries need not match the query text. The false flag marks the field
       * non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "bnplAutoDebitPay",
          "bnplAutoDebitPay",
          mapOf(Pair("merchantKey",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "merchantKey"))),
            Pair("accountKey",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "accountKey"))),
            Pair("customer",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "customer"))),
            Pair("bnplName",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "bnplName"))),
            Pair("checksum",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "checksum"))),
            Pair("base64Request",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "base64Request"))),
            Pair("amount",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "amount"))),
            Pair("orderNumber",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "orderNumber"))),
            Pair("postPaymentUrl",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "postPaymentUrl"))),
            Pair("offerTags",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "offerTags")))),
          false,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The !! turns a missing or null bnplAutoDebitPay into a NullPointerException, as the
        // non-optional field declaration calls for.
        val bnplAutoDebitPay = reader.readObject<BnplAutoDebitPay>(RESPONSE_FIELDS[0]) {
          BnplAutoDebitPay(it)
        }!!
        return Data(
          bnplAutoDebitPay = bnplAutoDebitPay
        )
      }
    }
  }

  /**
   * paymentResult is optional and may be null even when the call itself returned an object.
   */
  data class BnplAutoDebitPay(
    val __typename: String,
    val paymentResult: PaymentResult?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // A null paymentResult passes null to writeObject in place of a marshaller.
      it.writeObject(RESPONSE_FIELDS[1], paymentResult?.marshaller())
    }

    companion object {
      /**
       * Index 0 is __typename and index 1 is paymentResult; the reads and writes in this class
       * rely on that order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): BnplAutoDebitPay {
        // __typename is declared non-optional, so a missing value throws here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[1]) {
          PaymentResult(it)
        }
        return BnplAutoDebitPay(
          __typename = __typename,
          paymentResult = paymentResult
        )
      }
    }
  }

  /**
   * Every field except __typename is nullable, matching the optional flag set to true in its
   * RESPONSE_FIELDS entry.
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
     * Writes fields in the same index order as RESPONSE_FIELDS, so adding a field means updating
     * the array, this marshaller and invoke together.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], status)
      it.writeString(RESPONSE_FIELDS[2], statusName)
      it.writeString(RESPONSE_FIELDS[3], orderId)
      it.writeDouble(RESPONSE_FIELDS[4], amount)
      it.writeString(RESPONSE_FIELDS[5], transactionId)
      it.writeInt(RESPONSE_FIELDS[6], subStatus)
      it.writeString(RESPONSE_FIELDS[7], subStatusName)
      it.writeString(RESPONSE_FIELDS[8], paymentMode)
      it.writeString(RESPONSE_FIELDS[9], currency)
    }

    companion object {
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
       * Only __typename is forced non-null; each other read may return null and passes it straight
       * to the constructor.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readInt(RESPONSE_FIELDS[1])
        val statusName = reader.readString(RESPONSE_FIELDS[2])
        val orderId = reader.readString(RESPONSE_FIELDS[3])
        val amount = reader.readDouble(RESPONSE_FIELDS[4])
        val transactionId = reader.readString(RESPONSE_FIELDS[5])
        val subStatus = reader.readInt(RESPONSE_FIELDS[6])
        val subStatusName = reader.readString(RESPONSE_FIELDS[7])
        val paymentMode = reader.readString(RESPONSE_FIELDS[8])
        val currency = reader.readString(RESPONSE_FIELDS[9])
        return PaymentResult(
          __typename = __typename,
          status = status,
          statusName = statusName,
          orderId = orderId,
          amount = amount,
          transactionId = transactionId,
          subStatus = subStatus,
          subStatusName = subStatusName,
          paymentMode = paymentMode,
          currency = currency
        )
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String =
        "b1b5e7aa3f27264b2b44c45fc66d09a1763363c3c4a77bef228fbd71c6f37415"

    /**
     * Minified once when the companion loads. offerTags is the only variable declared without a
     * trailing !, so it is the only optional one, and the selection set lists exactly the fields
     * the nested classes read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation bnplAutoDebitPay(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}amount: Float!, ${'$'}orderNumber: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}offerTags: [String!], ${'$'}base64Request: String!, ${'$'}checksum: String!) {\n  bnplAutoDebitPay(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, amount: ${'$'}amount, orderNumber: ${'$'}orderNumber, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags) {\n    __typename\n    paymentResult {\n      __typename\n      status\n      statusName\n      orderId\n      amount\n      transactionId\n      subStatus\n      subStatusName\n      paymentMode\n      currency\n    }\n  }\n}")

    val OPERATION_NAME: OperationName = object : OperationName {
      // Matches the name after the mutation keyword in QUERY_DOCUMENT.
      override fun name(): String = "bnplAutoDebitPay"
    }
  }
}
