/*
 * Describes one GraphQL mutation for the Apollo runtime. It holds the mutation's input values,
 * turns them into a request body, and maps the JSON reply into typed Kotlin objects. The outer
 * class supplies the query text, operation name and variables. The composeRequestBody overloads
 * hand the whole operation to OperationRequestBodyComposer. On the way back, parse gives the bytes
 * to SimpleOperationResponseParser together with this operation, whose responseFieldMapper builds
 * Data, which in turn builds CreateUPIIntentOrder. Both response classes can also write themselves
 * back out through marshallers that use the same RESPONSE_FIELDS arrays they read with.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import java.io.IOException
import okio.ByteString
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseWriter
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

/**
 * Every argument except pspName is required, matching the non-null variables declared in
 * QUERY_DOCUMENT. pspName defaults to Input.absent(), and an absent value is left out of both the
 * variable map and the marshalled JSON.
 */
data class CreateUPIIntentOrderMutation(
  val accountKey: String,
  val merchantKey: String,
  val orderNumber: String,
  val amount: Double,
  val checksum: String,
  val base64Request: String,
  val customer: Customer,
  val postPaymentUrl: PaymentCallbackInput,
  val pspName: Input<String> = Input.absent()
) : Mutation<CreateUPIIntentOrderMutation.Data, CreateUPIIntentOrderMutation.Data, Operation.Variables>  {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns a new mapper on each call. The mapper delegates to Data's companion invoke, so a reply
   * without createUPIIntentOrder fails there through !!.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object:ResponseFieldMapper<Data>  {
      override fun map(responseReader: ResponseReader): Data {
        return Data(responseReader)
      }
    }
  }

  /**
   * The other parse overloads all end up here.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into a new Buffer so it can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
          ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both short overloads pass autoPersist=false and withQueryDocument=true, so the body they build
   * always carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
          ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {

    // The keys equal the $ variable names in QUERY_DOCUMENT. The customer and postPaymentUrl
    // entries hold the input objects themselves, not flattened maps.
    override fun valueMap(): Map<String, Any?> {
      val result:MutableMap<String, Any?> = mutableMapOf()
      result["accountKey"] = this@CreateUPIIntentOrderMutation.accountKey
      result["merchantKey"] = this@CreateUPIIntentOrderMutation.merchantKey
      result["orderNumber"] = this@CreateUPIIntentOrderMutation.orderNumber
      result["amount"] = this@CreateUPIIntentOrderMutation.amount
      result["checksum"] = this@CreateUPIIntentOrderMutation.checksum
      result["base64Request"] = this@CreateUPIIntentOrderMutation.base64Request
      result["customer"] = this@CreateUPIIntentOrderMutation.customer
      result["postPaymentUrl"] = this@CreateUPIIntentOrderMutation.postPaymentUrl
      // Only an absent pspName skips the key. A defined Input whose value is null still puts the
      // key in the map with a null value.
      if (this@CreateUPIIntentOrderMutation.pspName.defined) {
        result["pspName"] = this@CreateUPIIntentOrderMutation.pspName.value
      }
      return result
    }

    // Scalars are written with typed writers. The two input objects are written through their own
    // marshallers, so their field layout is decided by Customer and PaymentCallbackInput.
    override fun marshaller(): InputFieldMarshaller =
        object:InputFieldMarshaller {
          @Throws(IOException::class)
          override fun marshal(writer: InputFieldWriter) {
            writer.writeString("accountKey",
                this@CreateUPIIntentOrderMutation.accountKey)
            writer.writeString("merchantKey",
                this@CreateUPIIntentOrderMutation.merchantKey)
            writer.writeString("orderNumber",
                this@CreateUPIIntentOrderMutation.orderNumber)
            writer.writeDouble("amount",
                this@CreateUPIIntentOrderMutation.amount)
            writer.writeString("checksum",
                this@CreateUPIIntentOrderMutation.checksum)
            writer.writeString("base64Request",
                this@CreateUPIIntentOrderMutation.base64Request)
            writer.writeObject("customer",
                this@CreateUPIIntentOrderMutation.customer.marshaller())
            writer.writeObject("postPaymentUrl",
                this@CreateUPIIntentOrderMutation.postPaymentUrl.marshaller())
            // This uses the same defined check as valueMap, so the request JSON and the variable
            // map agree on whether pspName is present.
            if (this@CreateUPIIntentOrderMutation.pspName.defined) {
              writer.writeString("pspName",
                  this@CreateUPIIntentOrderMutation.pspName.value)
            }
          }
        }
  }

  /**
   * The wrapped type and Data are the same type here, so the data passes through unchanged.
   */
  override fun wrapData(data: Data?):Data? = data

  /**
   * This is the selection set of the mutation field. The server must return __typename and
   * transactionRefNumber, while intentURL may be null.
   */
  data class CreateUPIIntentOrder(
    val __typename: String,
    val transactionRefNumber: String,
    val intentURL: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        object:ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeString(RESPONSE_FIELDS[0], this@CreateUPIIntentOrder.__typename)
            writer.writeString(RESPONSE_FIELDS[1], this@CreateUPIIntentOrder.transactionRefNumber)
            writer.writeString(RESPONSE_FIELDS[2], this@CreateUPIIntentOrder.intentURL)
          }
        }

    companion object {
      /**
       * invoke and marshaller both use indexes 0 to 2, so reordering this array changes what both
       * of them read and write. The fourth argument is false for the two required fields and true
       * only for intentURL.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("transactionRefNumber", "transactionRefNumber", null, false, null),
        ResponseField.forString("intentURL", "intentURL", null, true, null)
      )

      /**
       * The !! on the first two reads throws a NullPointerException if the reply lacks those
       * fields. intentURL is passed through as it is, including null.
       */
      operator fun invoke(reader: ResponseReader): CreateUPIIntentOrder =
          CreateUPIIntentOrder(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2]))
    }
  }

  /**
   * This is the root of the reply, and it holds exactly one field, the result of the mutation.
   */
  data class Data(val createUPIIntentOrder: CreateUPIIntentOrder) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
        object:ResponseFieldMarshaller {
          override fun marshal(writer: ResponseWriter) {
            writer.writeObject(RESPONSE_FIELDS[0], this@Data.createUPIIntentOrder.marshaller())
          }
        }

    companion object {
      /**
       * Each argument maps to a {"kind": "Variable", "variableName": ...} reference that points at
       * the operation variable of the same name. version is the exception: it is the fixed value
       * "V2", matching the literal V2 written in the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createUPIIntentOrder", "createUPIIntentOrder", mapOf("orderNumber" to
            mapOf("kind" to "Variable", "variableName" to
                "orderNumber"), "amount" to mapOf("kind" to "Variable",
            "variableName" to "amount"), "checksum" to mapOf("kind" to "Variable",
            "variableName" to "checksum"), "base64Request" to mapOf("kind" to "Variable",
            "variableName" to "base64Request"), "accountKey" to mapOf("kind" to "Variable",
            "variableName" to "accountKey"), "merchantKey" to mapOf("kind" to "Variable",
            "variableName" to "merchantKey"), "customer" to mapOf("kind" to "Variable",
            "variableName" to "customer"), "postPaymentUrl" to mapOf("kind" to "Variable",
            "variableName" to "postPaymentUrl"), "pspName" to mapOf("kind" to "Variable",
            "variableName" to "pspName"), "version" to "V2"), false, null)
      )

      /**
       * readObject gives the lambda a reader scoped to the nested object. If the object is null,
       * the lambda never runs and !! throws.
       */
      operator fun invoke(reader: ResponseReader): Data =
          Data(reader.readObject(RESPONSE_FIELDS[0]) {t:ResponseReader->CreateUPIIntentOrder(t)}!!)
    }
  }

  companion object {
    /**
     * A fixed identifier that operationId() returns for this operation.
     */
    const val OPERATION_ID: String =
        "c396a932b9239b8868c068d63014c0cf624d26814eb78be8183107981bbfb464"

    /**
     * This is minified once, when the companion is initialised. Each \$ escape stops Kotlin from
     * reading $accountKey and the other variable names as string templates.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation createUPIIntentOrder(\$accountKey: String!, \$merchantKey: String!, \$orderNumber: String!, \$amount: Float!, \$checksum: String!, \$base64Request: String!, \$customer: Customer!, \$postPaymentUrl: PaymentCallbackInput!, \$pspName: String) {\n" +
                "  createUPIIntentOrder(orderNumber: \$orderNumber, amount: \$amount, checksum: \$checksum, base64Request: \$base64Request, accountKey: \$accountKey, merchantKey: \$merchantKey, customer: \$customer, postPaymentUrl: \$postPaymentUrl, pspName: \$pspName, version: V2) {\n" +
                "    __typename\n" +
                "    transactionRefNumber\n" +
                "    intentURL\n" +
                "  }\n" +
                "}")

    /**
     * The name returned here matches the mutation name declared at the start of QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName =
        object:OperationName {
          override fun name(): String = "createUPIIntentOrder"
        }
  }
}
