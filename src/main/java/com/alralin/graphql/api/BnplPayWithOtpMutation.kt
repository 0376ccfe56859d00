package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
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
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.ByteString
import java.io.IOException

/**
 * Equality and hashing cover all eight inputs, so two instances with the same otp and checksum
 * compare equal. Every value is sent as given.
 */
data class BnplPayWithOtpMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val bnplName: BNPL,
  val txnRefNo: String,
  val otp: String,
  val base64Request: String,
  val checksum: String
) : Mutation<BnplPayWithOtpMutation.Data, BnplPayWithOtpMutation.Data, Operation.Variables> {
  /**
   * This is a fixed constant and is not computed from QUERY_DOCUMENT, so editing the document
   * leaves the id unchanged.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * This uses the same flags as the overload above: autoPersistQueries false and withQueryDocument
   * true, so the full document text goes in the body.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this,
      false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh Buffer so that both parse paths go through
   * SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Data is also the wrapped type, so it is passed through unchanged, and null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. Its keys must match the $-variable names declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["merchantKey"] = this@BnplPayWithOtpMutation.merchantKey
      result["accountKey"] = this@BnplPayWithOtpMutation.accountKey
      result["customer"] = this@BnplPayWithOtpMutation.customer
      result["bnplName"] = this@BnplPayWithOtpMutation.bnplName
      result["txnRefNo"] = this@BnplPayWithOtpMutation.txnRefNo
      result["otp"] = this@BnplPayWithOtpMutation.otp
      result["base64Request"] = this@BnplPayWithOtpMutation.base64Request
      result["checksum"] = this@BnplPayWithOtpMutation.checksum
      return result
    }

    // customer is written as a nested object through its own marshaller, and bnplName as its
    // rawValue string. No null checks are needed because every property is non-null, matching the
    // "!" types in the document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("merchantKey", this@BnplPayWithOtpMutation.merchantKey)
      writer.writeString("accountKey", this@BnplPayWithOtpMutation.accountKey)
      writer.writeObject("customer", this@BnplPayWithOtpMutation.customer.marshaller())
      writer.writeString("bnplName", this@BnplPayWithOtpMutation.bnplName.rawValue)
      writer.writeString("txnRefNo", this@BnplPayWithOtpMutation.txnRefNo)
      writer.writeString("otp", this@BnplPayWithOtpMutation.otp)
      writer.writeString("base64Request", this@BnplPayWithOtpMutation.base64Request)
      writer.writeString("checksum", this@BnplPayWithOtpMutation.checksum)
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  data class Data(
    val bnplPayWithOtp: BnplPayWithOtp
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.bnplPayWithOtp.marshaller())
    }

    companion object {
      /**
       * Each argument refers to a query variable by name. The boolean after the argument map is
       * false here and true for fields whose Kotlin property is nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("bnplPayWithOtp", "bnplPayWithOtp",
                  mapOf<String, Any>(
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
                          "bnplName" to mapOf<String, Any>(
                                  "kind" to "Variable",
                                  "variableName" to "bnplName"
                          ),
                          "checksum" to mapOf<String, Any>(
                                  "kind" to "Variable",
                                  "variableName" to "checksum"
                          ),
                          "base64Request" to mapOf<String, Any>(
                                  "kind" to "Variable",
                                  "variableName" to "base64Request"
                          ),
                          "txnRefNo" to mapOf<String, Any>(
                                  "kind" to "Variable",
                                  "variableName" to "txnRefNo"
                          ),
                          "otp" to mapOf<String, Any>(
                                  "kind" to "Variable",
                                  "variableName" to "otp"
                          )
                  ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! throws NullPointerException when the response lacks bnplPayWithOtp, instead of
        // building a Data without it.
        val bnplPayWithOtp = readObject<BnplPayWithOtp>(RESPONSE_FIELDS[0]) { reader ->
          BnplPayWithOtp.invoke(reader)
        }!!
        Data(bnplPayWithOtp = bnplPayWithOtp)
      }
    }
  }

  data class BnplPayWithOtp(
    val __typename: String,
    val paymentResult: PaymentResult?
  ) {
    /**
     * Write order and indices follow RESPONSE_FIELDS. A null paymentResult passes null rather than
     * a marshaller.
     */
    fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller.invoke { writer ->  writer.writeString(RESPONSE_FIELDS[0], this@BnplPayWithOtp.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@BnplPayWithOtp.paymentResult?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("paymentResult", "paymentResult", null, true, null)
      )

      /**
       * Only __typename is forced non-null. A missing paymentResult stays null.
       */
      operator fun invoke(reader: ResponseReader): BnplPayWithOtp = reader.run {
        BnplPayWithOtp(
          readString(RESPONSE_FIELDS[0])!!,
          readObject<PaymentResult>(RESPONSE_FIELDS[1]) { reader ->
            PaymentResult.invoke(reader)
          }
        )
      }
    }
  }

  /**
   * Every field except __typename may be null, because the server can omit any of them.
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
     * Each writer call must use the method matching its field's type: writeInt for indices 1 and
     * 6, writeDouble for 4, and writeString for the rest.
     */
    fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller.invoke { writer ->  writer.writeString(RESPONSE_FIELDS[0], this@PaymentResult.__typename)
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
       * Arguments are positional, so the read order must match the constructor order. Indices 1
       * and 6 read Int, and 4 reads Double. __typename throws if it is absent.
       */
      operator fun invoke(reader: ResponseReader): PaymentResult = reader.run {
        PaymentResult(
          readString(RESPONSE_FIELDS[0])!!,
          readInt(RESPONSE_FIELDS[1]),
          readString(RESPONSE_FIELDS[2]),
          readString(RESPONSE_FIELDS[3]),
          readDouble(RESPONSE_FIELDS[4]),
          readString(RESPONSE_FIELDS[5]),
          readInt(RESPONSE_FIELDS[6]),
          readString(RESPONSE_FIELDS[7]),
          readString(RESPONSE_FIELDS[8]),
          readString(RESPONSE_FIELDS[9])
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "c9f86b07f997ebc6c2088eef01df181b0726fcc7f5db263495e846ef1b8200db"

    /**
     * Minified once, when the companion initialises. ${'$'} puts a literal $ into the raw string,
     * and trimMargin strips the leading "|" markers. Argument order in the selection differs from
     * the variable order, and RESPONSE_FIELDS follows the selection.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation bnplPayWithOtp(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}bnplName: BNPL!, ${'$'}txnRefNo: String!, ${'$'}otp: String!, ${'$'}base64Request: String!, ${'$'}checksum: String!) {
        |  bnplPayWithOtp(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, bnplName: ${'$'}bnplName, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, txnRefNo: ${'$'}txnRefNo, otp: ${'$'}otp) {
        |    __typename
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
        """.trimMargin()
    )

    /**
     * Must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "bnplPayWithOtp"
    }
  }

}
