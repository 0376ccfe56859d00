/*
 * Runs a card-token payment as a GraphQL mutation through the Apollo client API. The constructor
 * arguments become the operation's variables, which are exposed as a map and written out by a
 * marshaller. composeRequestBody sends them together with the minified query text. On the way
 * back, parse feeds the JSON to responseFieldMapper, which builds Data and then the nested
 * PayWithCardToken. Each step reads and writes by index into a RESPONSE_FIELDS array. The optional
 * consentType is omitted from the request when absent, so the server sees it as unset rather than
 * null.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.ConsentType
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

/**
 * GraphQL mutation that pays an order with a stored card token.
 */
public data class PayWithCardMutation(
  public val merchantKey: String,
  public val accountKey: String,
  public val customer: Customer,
  public val orderNumber: String,
  public val cardToken: String,
  public val amount: Double,
  public val cvv: String,
  public val checksum: String,
  public val base64Request: String,
  public val postPaymentUrl: PaymentCallbackInput,
  public val consentType: Input<ConsentType> = Input.absent()
) : Mutation<PayWithCardMutation.Data, PayWithCardMutation.Data, Operation.Variables> {
  /**
   * The variables object is built from the constructor properties and declared in the class body,
   * so it is left out of Java serialization and of the data class's equals, hashCode and copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Puts every required argument into a new map on each call. consentType gets a key only when
    // it is defined. If it is defined with a null value, the key is present and maps to null.
    public override fun valueMap(): Map<String, Any?> {
		            val result = mutableMapOf<String, Any?>()
		            result["merchantKey"] = merchantKey
		            result["accountKey"] = accountKey
		            result["customer"] = customer
		            result["orderNumber"] = orderNumber
		            result["cardToken"] = cardToken
		            result["amount"] = amount
		            result["cvv"] = cvv
		            result["checksum"] = checksum
		            result["base64Request"] = base64Request
		            result["postPaymentUrl"] = postPaymentUrl
		            if (consentType.defined) {
		              result["consentType"] = consentType.value
		            }
		            return result
		        }
    // Writes the variables in declaration order. customer and postPaymentUrl delegate to their own
    // input marshallers. consentType is sent as its enum's raw string, or null if it was defined
    // as null.
    public override fun marshaller(): InputFieldMarshaller {
		            return InputFieldMarshaller { writer ->
		                writer.writeString("merchantKey", merchantKey)
		                writer.writeString("accountKey", accountKey)
		                writer.writeObject("customer", customer.marshaller())
		                writer.writeString("orderNumber", orderNumber)
		                writer.writeString("cardToken", cardToken)
		                writer.writeDouble("amount", amount)
		                writer.writeString("cvv", cvv)
		                writer.writeString("checksum", checksum)
		                writer.writeString("base64Request", base64Request)
		                writer.writeObject("postPaymentUrl", postPaymentUrl.marshaller())
		                if (consentType.defined) {
		                  writer.writeString("consentType", consentType.value?.rawValue)
		                }
		              }
		        }
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Each parse goes through this mapper, which hands the root reader to Data's companion invoke.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { reader -> Data(reader) }

  /**
   * The other three parse overloads end up here. The ByteString overloads wrap the bytes in a
   * Buffer, and the one-argument overloads pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Like the no-argument form, this fixes autoPersistQueries to false and withQueryDocument to
   * true, so the full query text is always included.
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

  /**
   * Passes the caller's two flags to the composer unchanged.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
     	operation = this,
     	autoPersistQueries = autoPersistQueries,
     	withQueryDocument = withQueryDocument,
     	scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped result type, so the value is returned as is.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * Holds the mutation's single root field, which is never null.
   */
  public class Data(
    public val payWithCardToken: PayWithCardToken
  ) : Operation.Data {
    /**
     * Writes the field back under RESPONSE_FIELDS[0], the same descriptor invoke reads it with.
     */
    public override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer -> writer.writeObject(RESPONSE_FIELDS[0],
        payWithCardToken.marshaller()) }

    public override fun toString(): String =
        "Data(payWithCardToken=$payWithCardToken)"

    /**
     * Compares only payWithCardToken, which matches hashCode.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
		              return true
		            }
		            if (other !is Data) {
		              return false
		            }
		            var retval = true
		            retval = retval && (this.payWithCardToken == other.payWithCardToken)
		            return retval
    }

    public override fun hashCode(): Int = payWithCardToken.hashCode()

    public companion object {
    // Reads the nested object with PayWithCardToken's own invoke. The !! throws
    // NullPointerException when the field is null or missing, so a response with errors and no
    // data fails here instead of returning a partial Data.
    public operator fun invoke(reader: ResponseReader): Data {
      val payWithCardToken = reader.`readObject`<PayWithCardToken>(
          field = RESPONSE_FIELDS[0]
        ) { reader ->
              PayWithCardToken(reader)
            }!!
      return Data(payWithCardToken = payWithCardToken)
            }
      // The argument map must mirror the query text. Each argument names the variable it is bound
      // to, for example "token" is bound to cardToken. "version" is the literal V2, not a
      // variable, so it cannot be changed per call.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("payWithCardToken", "payWithCardToken",
              mapOf<String, Any>(
                  "customer" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "customer"
                    ),
                  "orderNumber" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "orderNumber"
                    ),
                  "token" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "cardToken"
                    ),
                  "amount" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "amount"
                    ),
                  "cvv" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "cvv"
                    ),
                  "checksum" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "checksum"
                    ),
                  "base64Request" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "base64Request"
                    ),
                  "postPaymentUrl" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "postPaymentUrl"
                    ),
                  "accountKey" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "accountKey"
                    ),
                  "merchantKey" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "merchantKey"
                    ),
                  "consentType" to mapOf<String, Any>(
                      "kind" to "Variable",
                      "variableName" to "consentType"
                    ),
                  "version" to "V2"
                ), false, null)
        )
      }
  }

  /**
   * The mutation's result fields. All of them are required.
   */
  public class PayWithCardToken(
    public val __typename: String,
    public val url: String,
    public val message: String,
    public val dPOrderNumber: String,
    public val amount: Double
  ) {
    /**
     * The order and indices must match RESPONSE_FIELDS. For example, index 3 writes dPOrderNumber
     * under the response name DPOrderNumber.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], url)
          writer.writeString(RESPONSE_FIELDS[2], message)
          writer.writeString(RESPONSE_FIELDS[3], dPOrderNumber)
          writer.writeDouble(RESPONSE_FIELDS[4], amount)
        }

    public override fun toString(): String =
        "PayWithCardToken(__typename=$__typename, url=$url, message=$message, dPOrderNumber=$dPOrderNumber, amount=$amount)"

    public override fun equals(other: Any?): Boolean {
      if (this === other) {
		              return true
		            }
		            if (other !is PayWithCardToken) {
		              return false
		            }
		            var retval = true
		            retval = retval && (this.__typename == other.__typename)
		            retval = retval && (this.url == other.url)
		            retval = retval && (this.message == other.message)
		            retval = retval && (this.dPOrderNumber == other.dPOrderNumber)
		            // boxed comparison: NaN equals NaN, 0.0 differs from -0.0
		            retval = retval && (this.amount.equals(other.amount))
		            return retval
    }

    /**
     * Combines the five fields with multiplier 31. Because amount.hashCode() follows boxed Double
     * equality, NaN hashes stay equal and 0.0 and -0.0 hash apart, consistent with equals.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
		            result = 31 * result + url.hashCode()
		            result = 31 * result + message.hashCode()
		            result = 31 * result + dPOrderNumber.hashCode()
		            result = 31 * result + amount.hashCode()
		            return result
    }

    public companion object {
      /**
       * The array index is the contract that invoke and marshaller share. The response key keeps
       * its capital D even though the Kotlin property is dPOrderNumber.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("url", "url", null, false, null),
          ResponseField.forString("message", "message", null, false, null),
          ResponseField.forString("DPOrderNumber", "DPOrderNumber", null, false, null),
          ResponseField.forDouble("amount", "amount", null, false, null)
        )

    /**
     * Every read is forced with !!, so a null or missing field throws NullPointerException. The
     * fields must be read in this order, from index 0 to index 4.
     */
    public operator fun invoke(reader: ResponseReader): PayWithCardToken {
      val __typename = reader.`readString`(RESPONSE_FIELDS[0])!!
      val url = reader.`readString`(RESPONSE_FIELDS[1])!!
      val message = reader.`readString`(RESPONSE_FIELDS[2])!!
      val dPOrderNumber = reader.`readString`(RESPONSE_FIELDS[3])!!
      val amount = reader.readDouble(RESPONSE_FIELDS[4])!!.toDouble()
      return PayWithCardToken(__typename = __typename, url = url, message = message, dPOrderNumber
          = dPOrderNumber, amount = amount)
            }
      }
  }

  public companion object {
/**
 * trimMargin strips the leading bars and ${'$'} produces a literal dollar sign inside the Kotlin
 * string. minify then collapses the whitespace. consentType is declared without "!" so it can be
 * left out, unlike the other ten variables.
 */
private val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation PayWithCardMutation(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}orderNumber: String!, ${'$'}cardToken: String!, ${'$'}amount: Float!, ${'$'}cvv: String!, ${'$'}checksum: String!, ${'$'}base64Request: String!, ${'$'}postPaymentUrl: PaymentCallbackInput!, ${'$'}consentType:ConsentType) {
          |  payWithCardToken(customer: ${'$'}customer, orderNumber: ${'$'}orderNumber, token: ${'$'}cardToken, amount: ${'$'}amount, cvv: ${'$'}cvv, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, postPaymentUrl: ${'$'}postPaymentUrl, accountKey: ${'$'}accountKey, merchantKey: ${'$'}merchantKey, consentType:${'$'}consentType, version: V2) {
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
 * Returned by name() and names the operation to the client.
 */
private val OPERATION_NAME: OperationName =
        object : OperationName {
          public override fun name(): String = "PayWithCardMutation"
        }

    /**
     * Returned unchanged by operationId(). The composer's two flags decide how it is used next to
     * or instead of the query text.
     */
    public const val OPERATION_ID: String =
        "64a58c3dfc039bfbebeffed766fe7da78c384cfa9df2690e7f74a5c2ebe0b8c8"
  }
}
