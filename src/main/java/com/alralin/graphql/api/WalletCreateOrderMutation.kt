/*
 * Builds and runs the WalletCreateOrder GraphQL mutation and turns its JSON reply into typed
 * Kotlin objects. The constructor values become request variables through the private variables
 * object, whose marshaller writes them into the body that composeRequestBody produces. Every parse
 * overload ends in SimpleOperationResponseParser, which hands a reader to responseFieldMapper and
 * so to Data.invoke, then WalletCreateOrder.invoke, then PaymentResult.invoke. Each nested type
 * keeps a RESPONSE_FIELDS array that its marshaller and invoke index by position. That array must
 * stay in the same order as the fields selected in QUERY_DOCUMENT.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.OrderTypeEnum
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.Wallet
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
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

/**
 * Holds the mutation's arguments; walletVersionCode is the only optional one, and every other
 * value is sent on each request.
 */
data class WalletCreateOrderMutation(
    val accountKey: String,
    val merchantKey: String,
    val orderNumber: String,
    val amount: Double,
    val customer: Customer,
    val deviceId: String,
    val checksum: String,
    val base64Request: String,
    val postPaymentUrl: PaymentCallbackInput,
    val walletName: Wallet,
    val walletVersionCode: Input<Int> = Input.absent(),
    val orderType: OrderTypeEnum
) : Mutation<WalletCreateOrderMutation.Data, WalletCreateOrderMutation.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID constant, so the identifier stays the same for every instance
   * whatever its arguments.
   */
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * The operation's data type and wrapped type are both Data, so the parsed value is returned
   * unchanged.
   */
  override fun wrapData(`data`: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * The other parse overloads all end up here, so the parsing logic lives in this one method.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The parser reads the response and builds the typed result through this operation's
    // responseFieldMapper.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Wraps the bytes and delegates to the BufferedSource overload, so both parse paths share one
    // reader.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Uses the default adapters ScalarTypeAdapters.DEFAULT; the ByteString overload
   * below does too.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * The two false and true flags turn off automatic persisted queries and put the full
   * QUERY_DOCUMENT text in the body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  /**
   * Same as above, using the default adapters ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString {
    // Sends the same body as the overload above but uses the default scalar adapters.
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    // Callers that use persisted queries can pass withQueryDocument false to send only the
    // operation id and leave out the document text.
    return OperationRequestBodyComposer.compose(
        this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Roots the parse tree at Data.invoke, which reads walletCreateOrder and the objects inside
    // it.
    return ResponseFieldMapper.invoke { Data.invoke(it) }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Puts the raw objects into the map as they are, including the customer object, the callback
    // object and the enums. The marshaller below converts those to raw values or nested writes
    // instead. With walletVersionCode left as Input.absent() the map has 11 entries, and with
    // Input.optional(3) it has 12 entries, including walletVersionCode = 3.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["customer"] = customer
      result["deviceId"] = deviceId
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["postPaymentUrl"] = postPaymentUrl
      result["walletName"] = walletName
      // walletVersionCode is only sent when it was given
      if (walletVersionCode.defined) {
        // Only reached when the caller gave a value, so an absent Input leaves the key out of the
        // map entirely rather than writing null.
        result["walletVersionCode"] = walletVersionCode.value
      }
      result["orderType"] = orderType
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Writes the variables in the same order as the valueMap entries. Keep it in step with
      // valueMap and with the variable list in QUERY_DOCUMENT when adding an argument.
      return InputFieldMarshaller.invoke {
        it.writeString("accountKey", accountKey)
        it.writeString("merchantKey", merchantKey)
        it.writeString("orderNumber", orderNumber)
        it.writeDouble("amount", amount)
        it.writeObject("customer", customer.marshaller())
        it.writeString("deviceId", deviceId)
        it.writeString("checksum", checksum)
        it.writeString("base64Request", base64Request)
        it.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
        it.writeString("walletName", walletName.rawValue)
        // The same defined check as in valueMap, so the JSON body also leaves out
        // walletVersionCode when it was not given.
        if (walletVersionCode.defined) {
          it.writeInt("walletVersionCode", walletVersionCode.value)
        }
        it.writeString("orderType", orderType.rawValue)
      }
    }
  }

  /**
   * The root of the response; it holds the single walletCreateOrder object that the mutation
   * returns.
   */
  data class Data(
    val walletCreateOrder: WalletCreateOrder
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke {
        // Writes the nested object through its own marshaller, which is how parsed data can be
        // serialized back to response JSON.
        it.writeObject(RESPONSE_FIELDS[0], walletCreateOrder.marshaller())
      }
    }

    companion object {
      /**
       * The argument map repeats the call in QUERY_DOCUMENT. Each Variable entry names the
       * variable whose value fills that argument, and version is the literal V2 rather than a
       * variable. Its keys must match the mutation's arguments if the document changes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("walletCreateOrder", "walletCreateOrder", mapOf<String,
            Any>(
          "accountKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "accountKey"
          ),
          "merchantKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "merchantKey"
          ),
          "orderNumber" to mapOf(
              "kind" to "Variable",
              "variableName" to "orderNumber"
          ),
          "amount" to mapOf(
              "kind" to "Variable",
              "variableName" to "amount"
          ),
          "customer" to mapOf(
              "kind" to "Variable",
              "variableName" to "customer"
          ),
          "deviceId" to mapOf(
              "kind" to "Variable",
              "variableName" to "deviceId"
          ),
          "checksum" to mapOf(
              "kind" to "Variable",
              "variableName" to "checksum"
          ),
          "base64Request" to mapOf(
              "kind" to "Variable",
              "variableName" to "base64Request"
          ),
          "walletName" to mapOf(
              "kind" to "Variable",
              "variableName" to "walletName"
          ),
          "postPaymentUrl" to mapOf(
              "kind" to "Variable",
              "variableName" to "postPaymentUrl"
          ),
          "walletVersionCode" to mapOf(
              "kind" to "Variable",
              "variableName" to "walletVersionCode"
          ),
          "version" to "V2",
          "orderType" to mapOf(
              "kind" to "Variable",
              "variableName" to "orderType"
          )
        ), false, null)
      )

      /**
       * The field is declared non-optional (false above), so the !! turns a null or missing
       * walletCreateOrder into a NullPointerException instead of returning a Data with nothing in
       * it.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          walletCreateOrder = reader.readObject<WalletCreateOrder>(RESPONSE_FIELDS[0]) { reader ->
            WalletCreateOrder.invoke(reader)
          }!!
        )
      }
    }
  }

  /**
   * The first five strings are required; chargeUrl and paymentResult may be null, which matches
   * the true optional flags in RESPONSE_FIELDS.
   */
  data class WalletCreateOrder(
    val __typename: String,
    val status: String,
    val message: String,
    val redirect: String,
    val txnRefNo: String,
    val chargeUrl: String?,
    val paymentResult: PaymentResult?
  ) {
    /**
     * Indexes 0 to 6 follow RESPONSE_FIELDS, so reordering that array without changing these lines
     * would write values under the wrong names.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], status)
        it.writeString(RESPONSE_FIELDS[2], message)
        it.writeString(RESPONSE_FIELDS[3], redirect)
        it.writeString(RESPONSE_FIELDS[4], txnRefNo)
        it.writeString(RESPONSE_FIELDS[5], chargeUrl)
        // A null paymentResult gives a null marshaller, so the field is written as null and not
        // skipped.
        it.writeObject(RESPONSE_FIELDS[6], paymentResult?.marshaller())
      }
    }

    companion object {
      /**
       * The positions here set the index of each field used by marshaller and invoke.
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
       * Each !! read fails with a NullPointerException if the server sends null for a required
       * string. The two optional reads keep null as it is.
       */
      operator fun invoke(reader: ResponseReader): WalletCreateOrder {
        return WalletCreateOrder(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          status = reader.readString(RESPONSE_FIELDS[1])!!,
          message = reader.readString(RESPONSE_FIELDS[2])!!,
          redirect = reader.readString(RESPONSE_FIELDS[3])!!,
          txnRefNo = reader.readString(RESPONSE_FIELDS[4])!!,
          chargeUrl = reader.readString(RESPONSE_FIELDS[5]),
          paymentResult = reader.readObject<PaymentResult>(RESPONSE_FIELDS[6]) { reader ->
            PaymentResult.invoke(reader)
          }
        )
      }
    }
  }

  /**
   * Only __typename is required; every payment detail may be null, for example when no payment
   * result has been filled in yet.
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
    val currency: String?,
    val device: String?
  ) {
    /**
     * Uses the same index order as RESPONSE_FIELDS below; status and subStatus go through writeInt
     * and amount through writeDouble, to match their declared kinds.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke {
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
        it.writeString(RESPONSE_FIELDS[10], device)
      }
    }

    companion object {
      /**
       * Only the first entry is marked required (false); the other ten are optional (true), which
       * matches the nullable properties.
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
        ResponseField.forString("currency", "currency", null, true, null),
        ResponseField.forString("device", "device", null, true, null)
      )

      /**
       * Reads each field by position and keeps nulls for every field except __typename, which must
       * be present.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult {
        return PaymentResult(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          status = reader.readInt(RESPONSE_FIELDS[1]),
          statusName = reader.readString(RESPONSE_FIELDS[2]),
          orderId = reader.readString(RESPONSE_FIELDS[3]),
          amount = reader.readDouble(RESPONSE_FIELDS[4]),
          transactionId = reader.readString(RESPONSE_FIELDS[5]),
          subStatus = reader.readInt(RESPONSE_FIELDS[6]),
          subStatusName = reader.readString(RESPONSE_FIELDS[7]),
          paymentMode = reader.readString(RESPONSE_FIELDS[8]),
          currency = reader.readString(RESPONSE_FIELDS[9]),
          device = reader.readString(RESPONSE_FIELDS[10])
        )
      }
    }
  }

  companion object {
    /**
     * The fixed identifier that operationId returns for every instance.
     */
    const val OPERATION_ID: String = "3512e9243b645ff95cf1ebbe9645a891bc4366a8fbba046eed38d93dde089b96"

    /**
     * trimMargin removes the leading bars, and ${'$'} puts a literal dollar sign into the raw
     * string, where a plain $ would start a template. The minifier then squeezes the whitespace
     * before the text goes into a request body.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation WalletCreateOrder(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}customer: Customer!, ${'$'}deviceId: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}walletName: Wallet!, ${'$'}walletVersionCode: Int, ${'$'}orderType: OrderTypeEnum!) {
        |  walletCreateOrder(accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, customer: ${'$'}customer, deviceId: ${'$'}deviceId, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, postPaymentUrl: ${'$'}postPaymentUrl, walletVersionCode: ${'$'}walletVersionCode, version: V2, orderType: ${'$'}orderType) {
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
        |      device
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returns the name declared in the mutation line of QUERY_DOCUMENT; keep the two the same if
     * either one is renamed.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "WalletCreateOrder"
      }
    }
  }
}
