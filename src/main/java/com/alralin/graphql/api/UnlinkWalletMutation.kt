/*
 * Defines an Apollo GraphQL mutation that sends six caller-supplied values as variables to the
 * unlinkWallet field, with a fixed version V2, and reads back a typename and a message. The
 * constructor values feed variables_, which supplies them both as a plain map and through an input
 * marshaller. OperationRequestBodyComposer combines those variables with QUERY_DOCUMENT and
 * OPERATION_ID to build the request body. Response bytes go through SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data, and Data in turn builds UnlinkWallet. No state is
 * shared beyond the immutable constructor properties.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.Wallet
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer
import okio.BufferedSource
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

data class UnlinkWalletMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String,
  val walletName: Wallet
) : Mutation<UnlinkWalletMutation.Data, UnlinkWalletMutation.Data, Operation.Variables> {
  @Transient
  private val variables_ = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["merchantKey"] = merchantKey
      result["accountKey"] = accountKey
      result["customer"] = customer
      result["base64Request"] = base64Request
      result["checksum"] = checksum
      result["walletName"] = walletName
      return result
    }

    // Unlike valueMap, which stores the raw objects, this writes customer through its own
    // marshaller and walletName as its rawValue string rather than the enum itself.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
      writer.writeString("walletName", walletName.rawValue)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables_

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that ByteString input goes through the same
   * BufferedSource parser as streamed input.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both single-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes the two compose flags at false and true; the overload taking z and z2 lets callers
   * choose them instead.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this,false,
      true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this,false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  override fun composeRequestBody(
    z: Boolean,
    z2: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, z, z2, scalarTypeAdapters)
  }

  data class Data(val unlinkWallet: UnlinkWallet) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], unlinkWallet.marshaller())
    }

    companion object {
      /**
       * Binds each of the six field arguments to the variable of the same name and adds the
       * literal version V2, mirroring QUERY_DOCUMENT; the false marks the field as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField.forObject("unlinkWallet", "unlinkWallet", mapOf<String,
          Any>("merchantKey" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "merchantKey"), "accountKey" to mapOf<String, Any>("kind" to "Variable",
          "variableName" to "accountKey"), "customer" to mapOf<String, Any>("kind" to
          "Variable", "variableName" to "customer"), "checksum" to mapOf<String, Any>("kind"
          to "Variable", "variableName" to "checksum"), "base64Request" to mapOf<String,
          Any>("kind" to "Variable", "variableName" to "base64Request"), "walletName" to
          mapOf<String, Any>("kind" to "Variable", "variableName" to "walletName"), "version"
          to "V2"), false, null))

      operator fun invoke(reader: ResponseReader): Data {
        // The !! makes a response without an unlinkWallet object throw NullPointerException,
        // because Data cannot hold a null field.
        return Data(reader.readObject<UnlinkWallet>(RESPONSE_FIELDS[0]) { reader2->
          UnlinkWallet(reader2)
        }!!)
      }
    }
  }

  data class UnlinkWallet(val __typename: String, val message: String) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0],__typename)
      writer.writeString(RESPONSE_FIELDS[1],message)
    }

    companion object {
      /**
       * Both fields are declared non-nullable; invoke reads them by these indexes, so the array
       * order must match the constructor's argument order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("message", "message", null, false, null))

      operator fun invoke(reader: ResponseReader): UnlinkWallet {
        // A missing __typename or message throws NullPointerException here instead of producing a
        // partial object.
        return UnlinkWallet(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "51ac040c5090cf8ff6b5f0046cd37a01b3e985a5b96adb1fd3e19e3aff0441b1"

    /**
     * Minified once at class initialization. Each ${'$'} emits a literal dollar sign inside the
     * raw string, so the GraphQL variable names keep their $ prefix. The arguments are named, so
     * listing checksum before base64Request does not matter.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      mutation UnlinkWallet(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}walletName: Wallet!) {
        unlinkWallet(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, checksum: ${'$'}checksum, base64Request: ${'$'}base64Request, walletName: ${'$'}walletName, version: V2) {
          __typename
          message
        }
      }
      """.trimIndent()
      )

    /**
     * Returns the same name that the mutation declares in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UnlinkWallet"
    }
  }
}
