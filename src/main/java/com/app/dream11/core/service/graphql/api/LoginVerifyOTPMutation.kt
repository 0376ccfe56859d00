/*
 * Sends a login mutation carrying a mobile number and one-time code over GraphQL, and turns the
 * reply into typed data holding a message and two token strings. The constructor values feed an
 * anonymous Variables object, which both lists them as a map and writes them through an
 * InputFieldWriter, skipping optional inputs left absent. composeRequestBody hands the operation
 * to OperationRequestBodyComposer, which pulls the query text, name and variables from it. On the
 * way back, SimpleOperationResponseParser uses responseFieldMapper, so Data and then
 * LoginVerifyOTP read their fields by index from their RESPONSE_FIELDS arrays.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldWriter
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString

data class LoginVerifyOTPMutation(
    val mobile: String,
    val otp: String,
    val site: Input<String> = Input.absent(),
    val utmParams: Input<UTMParamsRequest> = Input.absent(),
    val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LoginVerifyOTPMutation.Data, LoginVerifyOTPMutation.Data,
    Operation.Variables> {

  @Transient
  private val variables = object : Operation.Variables() {
    // A defined Input whose value is null still puts the key, with a null value, while
    // Input.absent() leaves the key out entirely; mobile and otp are always present.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("mobile", mobile)
      put("otp", otp)
      if (site.defined) {
        put("site", site.value)
      }
      if (utmParams.defined) {
        put("utmParams", utmParams.value)
      }
      if (appInfo.defined) {
        put("appInfo", appInfo.value)
      }
    }

    // Writes the same keys in the same order as valueMap; the nested request types serialize
    // through their own marshaller, and a defined-but-null value passes null to writeObject.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        writer.writeString("mobile", mobile)
        writer.writeString("otp", otp)
        if (site.defined) {
          writer.writeString("site", site.value)
        }
        if (utmParams.defined) {
          writer.writeObject("utmParams", utmParams.value?.marshaller())
        }
        if (appInfo.defined) {
          writer.writeObject("appInfo", appInfo.value?.marshaller())
        }
      }
    }
  }

  /**
   * A fixed constant held in the companion object, not computed from QUERY_DOCUMENT when called.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Every other parse overload ends up here with an explicit adapter set.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * An okio Buffer is itself a BufferedSource, so the bytes are copied into one and handed to the
   * overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The flags mean no automatic persisted query and include the full query document, in the
   * parameter order of the three-argument overload below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Data serves as both the raw and the wrapped result type, so it passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  companion object {
    const val OPERATION_ID: String =
        "32484a4c5a9634fa1537fa3258bd7be9503dcaec4327615753bbc2189da540e4"

    /**
     * The ${'$'} pieces produce literal dollar signs so GraphQL variables are not read as Kotlin
     * templates; trimMargin drops the leading pipes before minify shortens the text. The server
     * argument mobileNumber is bound to the variable named mobile.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
      |mutation loginVerifyOTP(${'$'}mobile: String!, ${'$'}otp: String!, ${'$'}site: String, ${'$'}utmParams: UTMParamsRequest, ${'$'}appInfo: AppInfoRequest) {
      |  loginVerifyOTP(mobileNumber: ${'$'}mobile, otp: ${'$'}otp, site: ${'$'}site, utmParams: ${'$'}utmParams, appInfo: ${'$'}appInfo) {
      |    __typename
      |    msg
      |    refreshToken
      |    accessToken
      |  }
      |}
    """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "loginVerifyOTP"
    }
  }

  /**
   * The single field is nullable and registered as optional (true), so a null result yields
   * Data(null) rather than an error.
   */
  data class Data(
    val loginVerifyOTP: LoginVerifyOTP?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(RESPONSE_FIELDS[0], loginVerifyOTP?.marshaller())
      }
    }

    companion object {
      /**
       * Each argument entry names the operation variable it takes its value from; mobileNumber
       * points at "mobile", matching the key used in valueMap.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("loginVerifyOTP", "loginVerifyOTP", mapOf(
          "mobileNumber" to mapOf(
              "kind" to "Variable",
              "variableName" to "mobile"
          ),
          "otp" to mapOf(
              "kind" to "Variable",
              "variableName" to "otp"
          ),
          "site" to mapOf(
              "kind" to "Variable",
              "variableName" to "site"
          ),
          "utmParams" to mapOf(
              "kind" to "Variable",
              "variableName" to "utmParams"
          ),
          "appInfo" to mapOf(
              "kind" to "Variable",
              "variableName" to "appInfo"
          )
      ), true, null)
      )

      /**
       * readObject returns null when the field is null, and otherwise builds the nested object
       * from a child reader via LoginVerifyOTP's invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val loginVerifyOTP = readObject<LoginVerifyOTP>(RESPONSE_FIELDS[0]) { reader ->
          LoginVerifyOTP(reader)
        }
        Data(loginVerifyOTP)
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }
    }
  }

  /**
   * The __typename default only matters when built by hand; invoke always passes the value read
   * from the response.
   */
  data class LoginVerifyOTP(
    val __typename: String = "LoginVerifyOTPResponse",
    val msg: String,
    val refreshToken: String,
    val accessToken: String
  ) {
    /**
     * Writes fields in the same index order that invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], msg)
        writer.writeString(RESPONSE_FIELDS[2], refreshToken)
        writer.writeString(RESPONSE_FIELDS[3], accessToken)
      }
    }

    companion object {
      /**
       * All four fields are declared non-optional (false).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("msg", "msg", null, false, null),
          ResponseField.forString("refreshToken", "refreshToken", null, false, null),
          ResponseField.forString("accessToken", "accessToken", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LoginVerifyOTP = reader.run {
        // Each !! throws NullPointerException if the server sends null for that field, so one
        // missing token fails the whole parse.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val msg = readString(RESPONSE_FIELDS[1])!!
        val refreshToken = readString(RESPONSE_FIELDS[2])!!
        val accessToken = readString(RESPONSE_FIELDS[3])!!
        LoginVerifyOTP(__typename, msg, refreshToken, accessToken)
      }

      fun Mapper(): ResponseFieldMapper<LoginVerifyOTP> = object : ResponseFieldMapper<LoginVerifyOTP> {
        override fun map(responseReader: ResponseReader): LoginVerifyOTP = LoginVerifyOTP(responseReader)
      }
    }
  }
}
