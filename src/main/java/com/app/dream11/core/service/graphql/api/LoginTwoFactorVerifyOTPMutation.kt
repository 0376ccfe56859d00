/*
 * Defines an Apollo GraphQL mutation that sends a one-time code and a user identifier, and reads
 * back an object with an optional access token, refresh token and message. The constructor values
 * feed a variables object. The request body composer serializes those variables alongside the
 * minified query document. On the way back, SimpleOperationResponseParser uses responseFieldMapper
 * to build Data and then the nested LoginTwoFactorVerifyOTP, reading through the field tables in
 * each companion object. The marshallers walk the same tables in the same order to write a parsed
 * result back out.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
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

@Suppress("NAME_SHADOWING")
data class LoginTwoFactorVerifyOTPMutation(
  val otp: String,
  val userId: String
) : Mutation<LoginTwoFactorVerifyOTPMutation.Data, LoginTwoFactorVerifyOTPMutation.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = (object : Operation.Variables() {
    // Keys are the variable names declared in QUERY_DOCUMENT, "otp" and "userId", not the server
    // argument name "userIdentifier".
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["otp"] = otp
      result["userId"] = userId
      return result
    }
    
    // Both values are written as non-null strings, matching the String! types in the document, and
    // the write order sets the key order in the JSON variables object.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller{ writer ->
        val __otp = otp
        writer.writeString("otp", __otp)
        val __userId = userId
        writer.writeString("userId", __userId)
      }
    }
  })
  
  override fun operationId(): String = OPERATION_ID
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  /**
   * Returns data unchanged, because this operation's raw and wrapped data types are the same
   * class.
   */
  override fun wrapData(data: Data?): Data? = data
  
  override fun name(): OperationName = OPERATION_NAME
  
  override fun variables(): Operation.Variables = variables
  
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
      Data.invoke(reader) }
  
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  
  /**
   * Wraps the bytes in an okio Buffer so parsing goes through the BufferedSource overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)
  
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  
  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query text
   * rather than relying on the operation ID alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false,
      true, scalarTypeAdapters)
  
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)


  data class Data(
    val loginTwoFactorVerifyOTP: LoginTwoFactorVerifyOTP
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
      writer.writeObject(RESPONSE_FIELDS[0], loginTwoFactorVerifyOTP.marshaller())
    }

    companion object {
      /**
       * The argument map sends the server argument userIdentifier from the variable userId, and
       * otp from otp. The false flag marks the field non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("loginTwoFactorVerifyOTP", "loginTwoFactorVerifyOTP", mapOf<String, Any>(
          "otp" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "otp"
          ),
          "userIdentifier" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "userId"
          )
        ), false, null)
      )

      /**
       * Uses !! because the field is non-nullable, so a null object in the response throws
       * NullPointerException instead of producing a Data.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          loginTwoFactorVerifyOTP = reader.readObject(RESPONSE_FIELDS[0]) { reader -> LoginTwoFactorVerifyOTP.invoke(reader) }!!)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }

    }
  }

  data class LoginTwoFactorVerifyOTP(
    val __typename: String = "LoginTwoFactorVerifyOTPResponseData",
    val accessToken: String?,
    val refreshToken: String?,
    val message: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller{ writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], accessToken)
      writer.writeString(RESPONSE_FIELDS[2], refreshToken)
      writer.writeString(RESPONSE_FIELDS[3], message)
    }

    companion object {
      /**
       * The marshaller and invoke address these entries by index, so reordering or inserting an
       * entry must be matched in both. Only __typename is non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("accessToken", "accessToken", null, true, null),
        ResponseField.forString("refreshToken", "refreshToken", null, true, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): LoginTwoFactorVerifyOTP {
        // Arguments are positional in table order: __typename, accessToken, refreshToken, message.
        // A missing __typename throws on !!.
        return LoginTwoFactorVerifyOTP(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1]),
            reader.readString(RESPONSE_FIELDS[2]), reader.readString(RESPONSE_FIELDS[3]))
      }

      fun Mapper(): ResponseFieldMapper<LoginTwoFactorVerifyOTP> = ResponseFieldMapper.invoke { reader ->
          LoginTwoFactorVerifyOTP.invoke(reader) }

    }
  }

  companion object {
    /**
     * Returned by operationId(). It is not computed from QUERY_DOCUMENT here, so editing the
     * document leaves it unchanged.
     */
    const val OPERATION_ID: String = "af666927844308b516a117c76c2137080e6a81d60b770e1a7a90519663b9d207"
    
    /**
     * Minified once when the companion loads. Its selection set must list the same fields as the
     * RESPONSE_FIELDS tables for parsing to find them.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation LoginTwoFactorVerifyOTPMutation(${'$'}otp: String!, ${'$'}userId: String!) {\n"
          + "  loginTwoFactorVerifyOTP(otp: ${'$'}otp, userIdentifier: ${'$'}userId) {\n"
          + "    __typename\n"
          + "    accessToken\n"
          + "    refreshToken\n"
          + "    message\n"
          + "  }\n"
          + "}"
    )
    
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LoginTwoFactorVerifyOTPMutation"
    }
  }
}
