/*
 * Defines one GraphQL mutation that submits a card payment, with an option to store the card, and
 * turns the server's reply into typed objects. The constructor values become request variables:
 * valueMap and the marshaller write them in the same order and leave out saveCard and consentType
 * when their Input is absent. composeRequestBody combines those variables with QUERY_DOCUMENT to
 * build the request body. Every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper, so Data.invoke and PayAndSaveCard.invoke read fields by their position in
 * each RESPONSE_FIELDS array. The RESPONSE_FIELDS order, the marshallers and the invoke indices
 * must therefore stay aligned.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Input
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
import com.alralin.graphql.type.CardExpiryInput
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only saveCard and consentType are optional; they default to Input.absent(), so they are omitted
 * rather than sent as null. Because variables is declared in the body, it is left out of the data
 * class's equals, hashCode, toString and copy.
 */
data class PayAndSaveCardMutation(
    val customer: Customer,
    val nameOnCard: String,
    val orderNumber: String,
    val amount: Double,
    val cvv: String,
    val checksum: String,
    val base64Request : String,
    val postPaymentUrl: PaymentCallbackInput,
    val saveCard: Input<Boolean> = Input.absent(),
    val accountKey: String,
    val merchantKey: String,
    val cardNumber: String,
    val nickname: String,
    val expiry: CardExpiryInput,
    val consentType: Input<ConsentType> = Input.absent()
) : Mutation<PayAndSaveCardMutation.Data, PayAndSaveCardMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call. An absent Input leaves its key out entirely, but a defined
    // Input holding null still puts the key in with a null value.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["customer"] = customer
      result["nameOnCard"] = nameOnCard
      result["orderNumber"] = orderNumber
      result["amount"] = amount
      result["cvv"] = cvv
      result["checksum"] = checksum
      result["base64Request"] = base64Request
      result["postPaymentUrl"] = postPaymentUrl
      // With both optional inputs absent the map has 13 keys; a defined saveCard brings it to 14,
      // and a defined consentType as well brings it to 15.
      if (saveCard.defined) {
        result["saveCard"] = saveCard.value
      }
      result["accountKey"] = accountKey
      result["merchantKey"] = merchantKey
      result["cardNumber"] = cardNumber
      result["nickname"] = nickname
      result["expiry"] = expiry
      if (consentType.defined) {
        result["consentType"] = consentType.value
      }
      return result
    }

    // Writes the same variables as valueMap, in the same order, into the JSON body. The nested
    // inputs customer, postPaymentUrl and expiry supply their own marshallers.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("nameOnCard", nameOnCard)
      writer.writeString("orderNumber", orderNumber)
      writer.writeDouble("amount", amount)
      writer.writeString("cvv", cvv)
      writer.writeString("checksum", checksum)
      writer.writeString("base64Request", base64Request)
      writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
      if (saveCard.defined) {
        writer.writeBoolean("saveCard", saveCard.value)
      }
      writer.writeString("accountKey", accountKey)
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("cardNumber", cardNumber)
      writer.writeString("nickname", nickname)
      writer.writeObject("expiry", expiry.marshaller())
      if (consentType.defined) {
        // The enum is written as its rawValue string, so a defined Input holding null writes a
        // null consentType.
        writer.writeString("consentType", consentType.value?.rawValue)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The response parser calls this to build Data from the reply's data object.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data.invoke(reader)
  }

  /**
   * All four parse overloads end here. The ByteString overloads first copy the bytes into an okio
   * Buffer, and the single-argument overloads supply ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next both send the full query text with automatic persisted queries
   * turned off. The third overload leaves both flags to the caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped type, so the value passes through unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Holds the single root field of the reply, which may not be null.
   */
  data class Data(
    val payAndSaveCard: PayAndSaveCard
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], payAndSaveCard.marshaller())
    }

    companion object {
      /**
       * Each argument entry names the variable it is bound to, except "version", which is the
       * fixed literal "V2", as in the query text. The false flag marks the field as not nullable.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("payAndSaveCard", "payAndSaveCard", mapOf<String, Any>(
            "customer" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "customer"),
            "nameOnCard" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "nameOnCard"),
            "orderNumber" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "orderNumber"),
            "amount" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "amount"),
            "cvv" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "cvv"),
            "checksum" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "checksum"),
              "base64Request" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "base64Request"),
            "postPaymentUrl" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "postPaymentUrl"),
            "saveCard" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "saveCard"),
            "accountKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "accountKey"),
            "merchantKey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "merchantKey"),
            "cardNumber" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "cardNumber"),
            "nickname" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "nickname"),
            "expiry" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "expiry"),
            "consentType" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "consentType"),
            "version" to "V2"
          ), false, null)
      )

      /**
       * readObject returns null when the field is missing or null, and !! then throws
       * NullPointerException, so the parse fails instead of producing Data.
       */
      operator fun invoke(reader: ResponseReader): Data = with(reader) {
        val payAndSaveCard = readObject<PayAndSaveCard>(RESPONSE_FIELDS[0]) { reader ->
          PayAndSaveCard.invoke(reader)
        }!!
        Data(
          payAndSaveCard = payAndSaveCard
        )
      }
    }
  }

  data class PayAndSaveCard(
    val __typename: String,
    val url: String,
    val message: String,
    val dPOrderNumber: String,
    val amount: Double
  )  {
    /**
     * Indices 0 to 4 must follow the RESPONSE_FIELDS order below. amount goes through writeDouble
     * to match its forDouble declaration.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], url)
      writer.writeString(RESPONSE_FIELDS[2], message)
      writer.writeString(RESPONSE_FIELDS[3], dPOrderNumber)
      writer.writeDouble(RESPONSE_FIELDS[4], amount)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forString("DPOrderNumber", "DPOrderNumber", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
      )

      /**
       * Every field is read with !!, so a missing or null field throws and fails the whole parse.
       */
      operator fun invoke(reader: ResponseReader): PayAndSaveCard = with(reader) {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val url = readString(RESPONSE_FIELDS[1])!!
        val message = readString(RESPONSE_FIELDS[2])!!
        val dPOrderNumber = readString(RESPONSE_FIELDS[3])!!
        val amount = readDouble(RESPONSE_FIELDS[4])!!
        PayAndSaveCard(
          __typename = __typename,
          url = url,
          message = message,
          dPOrderNumber = dPOrderNumber,
          amount = amount
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "d2f050635ddf2fcd7b03dd7f2565b9829077b6b87d28380de0fb4b0dc27f4173"

    /**
     * The text has its margins trimmed and is then minified once, when the companion object is
     * initialized. $ is written as ${'$'} because a bare $ would start Kotlin string
     * interpolation. The declared variables must match the keys in valueMap; saveCard and
     * consentType are the only nullable declarations, which matches the two Input properties.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation payAndSaveCardMutation(${'$'}customer: Customer!, ${'$'}nameOnCard: String!, ${'$'}orderNumber: String!, ${'$'}amount: Float!, ${'$'}cvv: String!, ${'$'}checksum: String!, ${'$'}base64Request : String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}saveCard: Boolean, ${'$'}accountKey: String!, ${'$'}merchantKey: String!, ${'$'}cardNumber: String!, ${'$'}nickname: String!, ${'$'}expiry: CardExpiryInput!, ${'$'}consentType:ConsentType) {
          |  payAndSaveCard(customer: ${'$'}customer, nameOnCard: ${'$'}nameOnCard, orderNumber: ${'$'}orderNumber, amount: ${'$'}amount, cvv: ${'$'}cvv, checksum: ${'$'}checksum, base64Request : ${'$'}base64Request, postPaymentUrl: ${'$'}postPaymentUrl, saveCard: ${'$'}saveCard, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, cardNumber: ${'$'}cardNumber, nickname: ${'$'}nickname, expiry: ${'$'}expiry, consentType:${'$'}consentType, version: V2) {
          |    __typename
          |    url
          |    message
          |    DPOrderNumber
          |    amount
          |  }
          |}
          """.trimMargin()
          )

    /**
     * Returned by name(); it matches the operation name inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "payAndSaveCardMutation"
    }
  }
}
