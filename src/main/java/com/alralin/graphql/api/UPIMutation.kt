/*
 * Builds and decodes one GraphQL mutation that asks for a createUPIOrder from nine required inputs
 * and reads back a reference number and an optional request string. The constructor values feed
 * the variables object, which either writes them through the input marshaller or lists them in
 * valueMap, and composeRequestBody pairs them with the minified QUERY_DOCUMENT. Replies go the
 * other way: each parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper, so Data reads its one object field and hands a nested reader to
 * CreateUPIOrder. The query text, the RESPONSE_FIELDS arrays and the variable writers all use the
 * same field names and must be changed together.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.alralin.graphql.type.PaymentInstrument
import java.io.IOException
import okio.BufferedSource
import okio.ByteString

/**
 * equals and hashCode are written by hand below, replacing the data-class versions, so a new
 * constructor property has to be added to equals, hashCode, valueMap and the marshaller as well.
 */
data class UPIMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val paymentInstrument: PaymentInstrument
) : Mutation<UPIMutation.Data, UPIMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Gives a plain name-to-value map in which the nested inputs are stored as the objects
    // themselves, unlike the marshaller, which writes them field by field.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["customer"] = customer
      result["postPaymentUrl"] = postPaymentUrl
      result["paymentInstrument"] = paymentInstrument
      return result
    }

    // Writes the variables into the request body; each name here matches a dollar-prefixed
    // declaration in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("accountKey", accountKey)

      writer.writeString("merchantKey", merchantKey)

      writer.writeString("orderNumber", orderNumber)

      writer.writeDouble("amount", amount)

      writer.writeString("checksum", checksum)

      writer.writeString("base64Request", base64Request)

      // Nested inputs delegate to their own marshallers, so they are written as objects rather
      // than strings.
      writer.writeObject("customer", customer.marshaller())

      writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())

      // paymentInstrument is sent as its rawValue string, not as an object.
      writer.writeString("paymentInstrument", paymentInstrument.rawValue)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this with the top-level reader; Data then builds CreateUPIOrder from a nested
   * reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> UPIMutation.Data(responseReader) }

  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload does the
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and turns off automatic persisted queries, so every request carries
   * the document itself.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * Lets the caller switch on persisted queries or leave out the document, unlike the two fixed
   * overloads above.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UPIMutation ) return false
    if (accountKey != other.accountKey) return false
    if (merchantKey != other.merchantKey) return false
    if (orderNumber != other.orderNumber) return false
    // compareTo keeps equality in step with Double.hashCode: two NaN amounts count as equal, while
    // 0.0 and -0.0 do not, which plain != would treat the other way round.
    if (amount.compareTo(other.amount) != 0) return false
    if (checksum != other.checksum) return false
    if (base64Request != other.base64Request) return false
    if (customer != other.customer) return false
    if (postPaymentUrl != other.postPaymentUrl) return false
    if (paymentInstrument != other.paymentInstrument) return false

    return true
  }

  /**
   * Folds each property in the same order equals checks them, multiplying by 31 each time; for
   * example, a running result of 5 after accountKey becomes 155 plus the hash of merchantKey.
   * Overflow wraps silently.
   */
  override fun hashCode(): Int {
        var result = accountKey.hashCode()
        result = 31 * result + merchantKey.hashCode()
        result = 31 * result + orderNumber.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + checksum.hashCode()
        result = 31 * result + base64Request.hashCode()
        result = 31 * result + customer.hashCode()
        result = 31 * result + postPaymentUrl.hashCode()
        result = 31 * result + paymentInstrument.hashCode()

    return result
    }

  /**
   * __typename and transactionRefNumber are required, while requestJsonString may be null.
   */
  data class CreateUPIOrder(
    val __typename: String,
    val transactionRefNumber: String,
    val requestJsonString: String?
  ) {
    /**
     * Writes the fields back in RESPONSE_FIELDS index order, the same order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CreateUPIOrder.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CreateUPIOrder.transactionRefNumber)
      writer.writeString(RESPONSE_FIELDS[2], this@CreateUPIOrder.requestJsonString)
    }

    companion object {
      /**
       * The fourth argument marks the field as optional; only requestJsonString sets it to true,
       * which matches its nullable type.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false,
              null),
            ResponseField.forString("requestJsonString", "requestJsonString", null, true, null)
          )
      operator fun invoke(reader: ResponseReader): CreateUPIOrder {
        // If a required string is missing, !! throws a NullPointerException instead of building a
        // partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val transactionRefNumber = reader.readString(RESPONSE_FIELDS[1])!!
        val requestJsonString = reader.readString(RESPONSE_FIELDS[2])
        return CreateUPIOrder(
          __typename = __typename,
          transactionRefNumber = transactionRefNumber,
          requestJsonString = requestJsonString
        )
      }
    }
  }

  data class Data(
    val createUPIOrder: CreateUPIOrder
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.createUPIOrder.marshaller())
    }

    companion object {
      /**
       * The argument map binds each createUPIOrder argument to the variable of the same name and
       * fixes version to the enum value V2, as QUERY_DOCUMENT does.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forObject("createUPIOrder", "createUPIOrder",
          mapOf<String, Any>("orderNumber" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "orderNumber"), "amount" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "amount"), "checksum" to mapOf<String, Any>("kind" to "Variable",
              "variableName" to "checksum"), "base64Request" to mapOf<String, Any>("kind" to
              "Variable", "variableName" to "base64Request"), "accountKey" to mapOf<String, Any>(
              "kind" to "Variable", "variableName" to "accountKey"), "merchantKey" to mapOf<String,
              Any>("kind" to "Variable", "variableName" to "merchantKey"), "customer" to mapOf<String,
              Any>("kind" to "Variable", "variableName" to "customer"), "postPaymentUrl" to
              mapOf<String, Any>("kind" to "Variable", "variableName" to "postPaymentUrl"),
              "paymentInstrument" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "paymentInstrument"), "version" to "V2"), false, null)
          )
      operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-optional, so a null object stops parsing here with a
        // NullPointerException.
        val createUPIOrder = reader.readObject<CreateUPIOrder>(RESPONSE_FIELDS[0]) { reader ->
              UPIMutation.CreateUPIOrder(reader)
            }!!

        return Data(
          createUPIOrder = createUPIOrder
        )
      }
    }
  }

  companion object {
    /**
     * A fixed string returned by operationId(); nothing here derives it from QUERY_DOCUMENT, so
     * editing the query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "1a2ccf55c4cf302ffcac8b0fed2c13c9573968b6f0c97e279b8a3fba9d4133af"

    /**
     * Minified once, when the companion object loads. ${'$'} puts a literal dollar sign into the
     * raw string, and trimMargin removes everything up to each leading bar.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation UPI(${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}customer: Customer!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}paymentInstrument: PaymentInstrument!) {
          |  createUPIOrder(orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, customer: ${'$'}customer, postPaymentUrl: ${'$'}postPaymentUrl, paymentInstrument: ${'$'}paymentInstrument, version: V2) {
          |    __typename
          |    transactionRefNumber
          |    requestJsonString
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name returned here matches the mutation name UPI in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UPI"
    }
  }
}
