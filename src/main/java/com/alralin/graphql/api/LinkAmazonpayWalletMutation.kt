package com.alralin.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.alralin.graphql.type.Customer
import java.io.IOException
import okio.ByteString
import okio.Buffer
import okio.BufferedSource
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

data class LinkAmazonpayWalletMutation(
  val merchantKey: String,
  val accountKey: String,
  val customer: Customer,
  val base64Request: String,
  val checksum: String,
  val authCode: String,
  val codeVerifier: String,
  val redirectUri: String
) : Mutation<LinkAmazonpayWalletMutation.Data, LinkAmazonpayWalletMutation.Data, Operation.Variables> {
  /**
   * Excluded from Java serialization. It is an anonymous object that reads this instance's
   * constructor properties, so it holds no state of its own.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // LinkedHashMap keeps these keys in the same order as the variables are declared in
    // QUERY_DOCUMENT and written by the marshaller.
    override fun valueMap(): Map<String, Any> = LinkedHashMap<String, Any>().apply {
          put("merchantKey", merchantKey)
          put("accountKey", accountKey)
          put("customer", customer)
          put("base64Request", base64Request)
          put("checksum", checksum)
          put("authCode", authCode)
          put("codeVerifier", codeVerifier)
          put("redirectUri", redirectUri)
        }

    // Each name must match a $-variable in QUERY_DOCUMENT. customer goes out as a nested input
    // object through its own marshaller, and every other value is a string.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer: InputFieldWriter ->
      writer.writeString("merchantKey", merchantKey)
      writer.writeString("accountKey", accountKey)
      writer.writeObject("customer", customer.marshaller())
      writer.writeString("base64Request", base64Request)
      writer.writeString("checksum", checksum)
      writer.writeString("authCode", authCode)
      writer.writeString("codeVerifier", codeVerifier)
      writer.writeString("redirectUri", redirectUri)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both type parameters are Data, so nothing needs wrapping.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data(responseReader)
  }

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Leaves automatic persisted queries off and puts the full query text in the body, so the
   * request does not depend on OPERATION_ID alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
        ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersisQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersisQueries, withQueryDocument,
        scalarTypeAdapters)

  data class Data(
    val linkAmazonpayWallet: LinkAmazonpayWallet
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeObject(RESPONSE_FIELDS[0], linkAmazonpayWallet.marshaller())
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
      /**
       * These arguments must mirror the field in QUERY_DOCUMENT. Each entry points to a variable
       * by name, except version, which is the fixed enum value V2 and which callers cannot set.
       * The false marks the field as required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("linkAmazonpayWallet", "linkAmazonpayWallet",
                  mapOf(
                    "merchantKey"  to mapOf(
                            "kind" to "Variable",
                            "variableName" to "merchantKey"
                          ),
                    "accountKey"  to mapOf(
                            "kind" to "Variable",
                            "variableName" to "accountKey"
                          ),
                    "customer"  to mapOf(
                            "kind" to "Variable",
                            "variableName" to "customer"
                          ),
                    "base64Request"  to mapOf(
                            "kind" to "Variable",
                            "variableName" to "base64Request"
                          ),
                    "checksum"  to mapOf(
                            "kind" to "Variable",
                            "variableName" to "checksum"
                          ),
                    "authCode"  to mapOf(
                            "kind" to "Variable",
                            "variableName" to "authCode"
                          ),
                    "codeVerifier"  to mapOf(
                            "kind" to "Variable",
                            "variableName" to "codeVerifier"
                          ),
                    "redirectUri"  to mapOf(
                            "kind" to "Variable",
                            "variableName" to "redirectUri"
                          ),
                    "version"  to "V2"
                  ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // If the response holds null for this field, the !! throws a NullPointerException instead
        // of building a Data.
        val linkAmazonpayWallet = readObject<LinkAmazonpayWallet>(RESPONSE_FIELDS[0]) { reader
            ->
          LinkAmazonpayWallet(reader)
        }!!
        Data(linkAmazonpayWallet)
      }
    }
  }

  data class LinkAmazonpayWallet(
    val __typename: String,
    val balance: Double?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], balance)
    }

    @Suppress("UNCHECKED_CAST")
    companion object {
      /**
       * The marshaller and invoke look these fields up by index, so their order must stay as it
       * is.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forDouble("balance", "balance", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): LinkAmazonpayWallet
          = reader.run {
        // __typename is required, but a null balance is kept as null.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val balance = readDouble(RESPONSE_FIELDS[1])
        LinkAmazonpayWallet(__typename, balance)
      }
    }
  }

  companion object {
    /**
     * Identifies this exact document when it is sent without the query text, so it must stay
     * paired with QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "47ea7a001bc5b7612153284d1d45e044b0f0edf4e9faba506b9cad93ac33d0a3"

    /**
     * trimMargin strips everything up to and including each leading '|', and ${'$'} puts a literal
     * $ in the text.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation LinkAmazonpayWallet(${'$'}merchantKey: String!, ${'$'}accountKey: String!, ${'$'}customer: Customer!, ${'$'}base64Request: String!, ${'$'}checksum: String!, ${'$'}authCode: String!, ${'$'}codeVerifier: String!, ${'$'}redirectUri: String!) {
        |  linkAmazonpayWallet(merchantKey: ${'$'}merchantKey, accountKey: ${'$'}accountKey, customer: ${'$'}customer, base64Request: ${'$'}base64Request, checksum: ${'$'}checksum, authCode: ${'$'}authCode, codeVerifier: ${'$'}codeVerifier, redirectUri: ${'$'}redirectUri, version: V2) {
        |    __typename
        |    balance
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Must match the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LinkAmazonpayWallet"
    }
  }
}
