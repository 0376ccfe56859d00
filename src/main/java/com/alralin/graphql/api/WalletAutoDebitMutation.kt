/*
 * Describes one GraphQL mutation for the Apollo client: it sends wallet auto-debit details and
 * reads back a status block with an optional payment result. The constructor values feed a
 * variables object that can show them as a map or write them as typed input fields. Request bodies
 * are built from that object, the minified query document and the operation id. Responses go back
 * through the parse overloads to the Data, WalletAutoDebit and PaymentResult readers, which look
 * up fields by index in their own RESPONSE_FIELDS tables, so each table's order must stay in step
 * with its reader and marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.Wallet
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldWriter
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException

/**
 * Plain constructor values match the `!` variables of the query document. The three Input values
 * are its nullable variables and default to absent, so they are left out of the request. Equality
 * and hashCode cover only these constructor values, not the variables field.
 */
data class WalletAutoDebitMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String,
  val walletName: Wallet,
  val orderNumber: String,
  val amount: Double,
  val postPaymentUrl: PaymentCallbackInput,
  val deviceId: Input<String> = Input.absent(),
  val offerTags: Input<List<String>> = Input.absent(),
  val walletVersionCode: Input<Int> = Input.absent()
) : Mutation<WalletAutoDebitMutation.Data, WalletAutoDebitMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // LinkedHashMap keeps the insertion order: the nine required variables first, then any
    // optional ones that are defined.
    override fun valueMap(): Map<String, Any?> = LinkedHashMap<String, Any?>().apply {
      put("merchantKey", merchantKey)
      put("accountKey", accountKey)
      put("customer", customer)
      put("base64Request", base64Request)
      put("checksum", checksum)
      put("walletName", walletName)
      put("orderNumber", orderNumber)
      put("amount", amount)
      put("postPaymentUrl", postPaymentUrl)
      // An absent Input adds no key at all. An Input that is defined but holds null adds
      // "deviceId" to null, so the server can tell an explicit null from an omitted variable.
      if (deviceId.defined) {
        put("deviceId", deviceId.value)
      }
      if (offerTags.defined) {
        put("offerTags", offerTags.value)
      }
      if (walletVersionCode.defined) {
        put("walletVersionCode", walletVersionCode.value)
      }
    }

    // Writes the same variables as valueMap but with typed writers. Input objects go through their
    // own marshallers, and the enum is written as a string.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("merchantKey", merchantKey)
        writer.writeString("accountKey", accountKey) 
        writer.writeObject("customer", customer.marshaller()) 
        writer.writeString("base64Request", base64Request) 
        writer.writeString("checksum", checksum)
        // valueMap stores the Wallet enum itself, but here only its rawValue string goes on the
        // wire.
        writer.writeString("walletName", walletName.rawValue)
        writer.writeString("orderNumber", orderNumber) 
        writer.writeDouble("amount", amount) 
        writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
        if (deviceId.defined) {
          writer.writeString("deviceId", deviceId.value)
        }
        if (offerTags.defined) {
          // If offerTags is defined but holds null, let returns null and writeList gets a null
          // list. Otherwise each element is written as one string item, which matches [String!] in
          // the query document.
          writer.writeList("offerTags", offerTags.value?.let { it ->
            InputFieldWriter.ListWriter { listItemWriter ->
              for (_item in it) {
                listItemWriter.writeString(_item)
              }
            }}
          )
        }
        if (walletVersionCode.defined) {
          // walletVersionCode.value is Int?, so a defined null is passed through as a null int.
          writer.writeInt("walletVersionCode", walletVersionCode.value)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The whole response tree is built through Data.invoke, which then reads each nested object in
   * turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        responseReader ->
        Data.invoke(responseReader)
      }

  /**
   * Every other parse overload ends here. Byte strings are copied into a Buffer first, and calls
   * without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Per the parameter order of the three-argument overload below, false and true mean no
   * auto-persist and include the query document. Both short overloads pin these values, and only
   * the scalar adapters differ.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type, so it is returned unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response; it holds the single walletAutoDebit field.
   */
  data class Data(val walletAutoDebit: WalletAutoDebit) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.walletAutoDebit.marshaller())
      }
    }

    companion object {
      /**
       * The single field's argument map ties each mutation argument to the variable of the same
       * name. "version" is the literal V2 instead, as in the query document. The false marks the
       * field as non-null, which Data.invoke enforces.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("walletAutoDebit", "walletAutoDebit", mapOf<String, Any?>(
        "merchantKey" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "merchantKey"
        ), 
        "accountKey" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "accountKey"
        ), 
        "customer" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "customer"
        ), 
        "checksum" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "checksum"
        ), 
        "base64Request" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "base64Request"
        ), 
        "walletName" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "walletName"
        ), 
        "orderNumber" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "orderNumber"
        ), 
        "amount" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "amount"
        ), 
        "deviceId" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "deviceId"
        ), 
        "postPaymentUrl" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "postPaymentUrl"
        ), 
        "offerTags" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "offerTags"
        ), 
        "walletVersionCode" to mapOf<String, Any?>(
          "kind" to "Variable", 
          "variableName" to "walletVersionCode"
        ), 
        "version" to "V2"
      ), false, null)
      )

      /**
       * readObject gives null when walletAutoDebit is null or missing, and !! then throws
       * NullPointerException instead of building a Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val walletAutoDebit = reader.readObject<WalletAutoDebit>(RESPONSE_FIELDS[0]) {
            reader ->
          WalletAutoDebit.invoke(reader)
        }!!

        return Data(
        walletAutoDebit = walletAutoDebit
      )
      }
    }
  }

  /**
   * Five strings are required, while chargeUrl and paymentResult may be null. This matches the
   * optional flags in RESPONSE_FIELDS below.
   */
  data class WalletAutoDebit(
    val __typename: String,
    val status: String,
    val message: String,
    val redirect: String,
    val txnRefNo: String,
    val chargeUrl: String?,
    val paymentResult: PaymentResult?
  ) {
    /**
     * Writes fields in table order: index 0 is __typename through index 6, paymentResult.
     * Reordering the table without changing these indices would write values under the wrong field
     * names.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@WalletAutoDebit.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@WalletAutoDebit.status)
        writer.writeString(RESPONSE_FIELDS[2], this@WalletAutoDebit.message)
        writer.writeString(RESPONSE_FIELDS[3], this@WalletAutoDebit.redirect)
        writer.writeString(RESPONSE_FIELDS[4], this@WalletAutoDebit.txnRefNo)
        writer.writeString(RESPONSE_FIELDS[5], this@WalletAutoDebit.chargeUrl)
        // A null paymentResult gives a null marshaller, so the field is written as null rather
        // than skipped.
        writer.writeObject(RESPONSE_FIELDS[6], this@WalletAutoDebit.paymentResult?.marshaller())
      }
    }

    companion object {
      /**
       * Indices 0 to 4 are non-optional strings, and 5 and 6 are optional. A new field must be
       * appended here and read and written by its index in both invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("status", "status", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forString("redirect", "redirect", null, false, null),
          ResponseField.forString("txnRefNo", "txnRefNo", null, false, null),
          ResponseField.forString("chargeUrl", "chargeUrl", null, true, null),
          ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      /**
       * Each non-optional field is asserted with !!, so a null status, message, redirect or
       * txnRefNo fails the whole parse.
       */
      operator fun invoke(reader: ResponseReader): WalletAutoDebit {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val status = reader.readString(RESPONSE_FIELDS[1])!!
        val message = reader.readString(RESPONSE_FIELDS[2])!!
        val redirect = reader.readString(RESPONSE_FIELDS[3])!!
        val txnRefNo = reader.readString(RESPONSE_FIELDS[4])!!
        val chargeUrl = reader.readString(RESPONSE_FIELDS[5])
        // Gives null when the nested object is null, and otherwise hands that object's reader to
        // PaymentResult.invoke.
        val paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[6]) {
            reader ->
          PaymentResult.invoke(reader)
        }

        return WalletAutoDebit(
        __typename = __typename,
        status = status,
        message = message,
        redirect = redirect,
        txnRefNo = txnRefNo,
        chargeUrl = chargeUrl,
        paymentResult = paymentResult
      )
      }
    }
  }

  /**
   * Only __typename is required. Every other payment field is nullable and stays null when the
   * response leaves it out or sets it to null.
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
     * Writer types follow the field types: Int for indices 1 and 6, Double for 4, and strings for
     * the rest. Each is passed a nullable value.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@PaymentResult.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@PaymentResult.status)
        writer.writeString(RESPONSE_FIELDS[2], this@PaymentResult.statusName)
        writer.writeString(RESPONSE_FIELDS[3], this@PaymentResult.orderId)
        writer.writeDouble(RESPONSE_FIELDS[4], this@PaymentResult.amount)
        writer.writeString(RESPONSE_FIELDS[5], this@PaymentResult.transactionId)
        writer.writeInt(RESPONSE_FIELDS[6], this@PaymentResult.subStatus)
        writer.writeString(RESPONSE_FIELDS[7], this@PaymentResult.subStatusName)
        writer.writeString(RESPONSE_FIELDS[8], this@PaymentResult.paymentMode)
        writer.writeString(RESPONSE_FIELDS[9], this@PaymentResult.currency)
      }
    }

    companion object {
      /**
       * Ten entries, in the same order as the fields of the query document's paymentResult
       * selection. Only index 0 has the optional flag set to false.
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
       * Only __typename is asserted. For example, a payment with just status 1 and currency filled
       * in comes back with the other eight nullable fields set to null.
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
     * operationId() returns this fixed value for every instance. It does not depend on the
     * variables.
     */
    const val OPERATION_ID: String =
        "dd078484b1c5c69f4d1c636bd5cd23a56e46a7468655fb3a53cfcaa5e0a317cf"

    /**
     * Inside the raw string, ${'$'} puts in a literal dollar sign, because a bare $ would start a
     * Kotlin template. trimMargin removes everything up to each | and minify runs once when the
     * class loads. Nullable variables here (deviceId, offerTags, walletVersionCode) are the ones
     * held as Input in the constructor.
     */
    private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation WalletAutoDebitMutation(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}walletName: Wallet!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}deviceId: String, ${'$'}offerTags: [String!], ${'$'}walletVersionCode: Int) {
        |  walletAutoDebit(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, deviceId: ${'$'}deviceId, postPaymentUrl: ${'$'}postPaymentUrl, offerTags: ${'$'}offerTags, walletVersionCode: ${'$'}walletVersionCode, version: V2) {
        |    __typename
        |    status
        |    message
        |    redirect
        |    txnRefNo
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
     * name() returns this one shared instance, so every operation of this class reports the same
     * name.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "WalletAutoDebitMutation"
    }
  }
}
