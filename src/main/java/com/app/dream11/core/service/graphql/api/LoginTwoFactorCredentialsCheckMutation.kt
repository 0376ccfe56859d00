/*
 * Defines an Apollo GraphQL mutation that sends an email, an optional password and two boolean
 * flags to loginTwoFactorCheckCredentials, then maps the JSON reply into three nested immutable
 * data classes. Outgoing variables come from one anonymous Variables object, which either builds a
 * map or writes through an InputFieldMarshaller; both paths leave out password when it is absent.
 * Incoming bytes go through the parse overloads to SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data; Data reads LoginTwoFactorCheckCredentials, and that reads
 * OtpResponse when one is present. In each nested class, the reader and the marshaller index one
 * shared RESPONSE_FIELDS array, so field order is part of the contract.
 */
package com.app.dream11.core.service.graphql.api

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The constructor properties are the mutation's variables. password defaults to Input.absent(), so
 * by default the password key is not sent at all, rather than sent as null.
 */
data class LoginTwoFactorCredentialsCheckMutation(
  val email: String,
  val password: Input<String> = Input.absent(),
  val sendOTP: Boolean,
  val skipPasswordValidation: Boolean,
) : Mutation<LoginTwoFactorCredentialsCheckMutation.Data, LoginTwoFactorCredentialsCheckMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The response parser calls this mapper at the root of the data object, and it hands the reader
   * to Data's invoke operator.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it)
  }

  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are wrapped in an okio Buffer and passed to the BufferedSource overload, so every
   * parse overload ends in SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without an adapters argument use ScalarTypeAdapters.DEFAULT, which is enough
   * here because every variable and field is a built-in scalar.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing autoPersist false and withQueryDocument true puts the full query text in the body.
   * Only the three-argument overload below lets a caller change these two flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersist: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersist, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Data is both the raw type and the wrapped type of this mutation, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The backing field is JVM-transient. The object reads the outer constructor properties each
   * time it is called, so the values it produces always match this instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // mutableMapOf keeps insertion order. With an absent password the map holds three keys, in
    // order: email, sendOTP, skipPasswordValidation.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["email"] = email
      // defined is true for any Input built with a value, including null, so an explicit null adds
      // a password key whose value is null.
      if (password.defined) {
        result["password"] = password.value
      }
      result["sendOTP"] = sendOTP
      result["skipPasswordValidation"] = skipPasswordValidation
      return result
    }

    // This writes the same keys, under the same password rule, as valueMap above; a change to one
    // must be made in the other too.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("email", email)
      if (password.defined) {
        writer.writeString("password", password.value)
      }
      writer.writeBoolean("sendOTP", sendOTP)
      writer.writeBoolean("skipPasswordValidation", skipPasswordValidation)
    }
  }


  /**
   * The root of the response, with one non-null child object.
   */
  data class Data(
    val loginTwoFactorCheckCredentials: LoginTwoFactorCheckCredentials
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer->
      writer.writeObject(RESPONSE_FIELDS[0], loginTwoFactorCheckCredentials.marshaller())
    }

    companion object {
      /**
       * Each argument is declared as a Variable reference by name, so its value comes from this
       * operation's variables rather than being fixed in the field. The field is marked
       * non-optional (false).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
        "loginTwoFactorCheckCredentials", "loginTwoFactorCheckCredentials",
          mapOf(Pair("email", mapOf(Pair("kind", "Variable"), Pair("variableName", "email"))),
          Pair("password", mapOf(Pair("kind", "Variable"), Pair("variableName", "password"))),
          Pair("sendOTP", mapOf(Pair("kind", "Variable"), Pair("variableName", "sendOTP"))),
          Pair("skipPasswordValidation", mapOf(Pair("kind", "Variable"),
            Pair("variableName", "skipPasswordValidation")))), false, null)
      )

      /**
       * The !! makes parsing throw a NullPointerException if the server returns null for this
       * field, instead of building a Data with a missing child.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val loginTwoFactorCheckCredentials = reader.readObject<LoginTwoFactorCheckCredentials>(
            RESPONSE_FIELDS[0]) { reader ->
          LoginTwoFactorCheckCredentials(reader)
        }!!
        return Data(loginTwoFactorCheckCredentials)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The __typename default applies only when an instance is built directly; invoke always passes
   * the value it read.
   */
  data class LoginTwoFactorCheckCredentials(
    val __typename: String = "LoginTwoFactorCheckCredentialsData",
    val isMobileVerified: Boolean?,
    val maskedMobileNumber: String?,
    val userIdentifier: String?,
    val otpResponse: OtpResponse?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isMobileVerified)
      writer.writeString(RESPONSE_FIELDS[2], maskedMobileNumber)
      writer.writeString(RESPONSE_FIELDS[3], userIdentifier)
      writer.writeObject(RESPONSE_FIELDS[4], otpResponse?.marshaller())
    }

    companion object {
      /**
       * The marshaller and invoke both use positions 0 to 4 of this array, so reordering entries
       * without updating both would pair values with the wrong field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, true, null),
        ResponseField.forString("maskedMobileNumber", "maskedMobileNumber", null, true, null),
        ResponseField.forString("userIdentifier", "userIdentifier", null, true, null),
        ResponseField.forObject("otpResponse", "otpResponse", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): LoginTwoFactorCheckCredentials {
        // Only __typename is required here; the other four fields are nullable and become null
        // when the server sends null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isMobileVerified = reader.readBoolean(RESPONSE_FIELDS[1])
        val maskedMobileNumber = reader.readString(RESPONSE_FIELDS[2])
        val userIdentifier = reader.readString(RESPONSE_FIELDS[3])
        // When otpResponse is null in the reply, the result is null and the nested OtpResponse is
        // never built.
        val otpResponse = reader.readObject<OtpResponse>(RESPONSE_FIELDS[4]) { reader ->
          OtpResponse(reader)
        }
        return LoginTwoFactorCheckCredentials(__typename, isMobileVerified, maskedMobileNumber,
            userIdentifier, otpResponse)
      }

      fun Mapper(): ResponseFieldMapper<LoginTwoFactorCheckCredentials> = ResponseFieldMapper {
          invoke(it)
      }
    }
  }

  /**
   * Six fields are non-null and two, message and successful, are nullable. resendButtonActive is
   * carried as an Int, both when read and when written.
   */
  data class OtpResponse(
    val __typename: String = "OtpResponse",
    val userIdentifier: String,
    val remainingResendCount: Int,
    val retryAfter: Int,
    val message: String?,
    val successful: Boolean?,
    val otpAttemptCount: Int,
    val resendButtonActive: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], userIdentifier)
      writer.writeInt(RESPONSE_FIELDS[2], remainingResendCount)
      writer.writeInt(RESPONSE_FIELDS[3], retryAfter)
      writer.writeString(RESPONSE_FIELDS[4], message)
      writer.writeBoolean(RESPONSE_FIELDS[5], successful)
      writer.writeInt(RESPONSE_FIELDS[6], otpAttemptCount)
      writer.writeInt(RESPONSE_FIELDS[7], resendButtonActive)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("userIdentifier", "userIdentifier", null, false, null),
        ResponseField.forInt("remainingResendCount", "remainingResendCount", null, false, null),
        ResponseField.forInt("retryAfter", "retryAfter", null, false, null),
        ResponseField.forString("message", "message", null, true, null),
        ResponseField.forBoolean("successful", "successful", null, true, null),
        ResponseField.forInt("otpAttemptCount", "otpAttemptCount", null, false, null),
        ResponseField.forInt("resendButtonActive", "resendButtonActive", null, false, null)
      )

      /**
       * Each !! below covers a field declared non-optional, so a null in any of those six fields
       * makes the whole parse fail with a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): OtpResponse {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val userIdentifier = reader.readString(RESPONSE_FIELDS[1])!!
        val remainingResendCount = reader.readInt(RESPONSE_FIELDS[2])!!
        val retryAfter = reader.readInt(RESPONSE_FIELDS[3])!!
        val message = reader.readString(RESPONSE_FIELDS[4])
        val successful = reader.readBoolean(RESPONSE_FIELDS[5])
        val otpAttemptCount = reader.readInt(RESPONSE_FIELDS[6])!!
        val resendButtonActive = reader.readInt(RESPONSE_FIELDS[7])!!
        return OtpResponse(__typename, userIdentifier, remainingResendCount, retryAfter, message,
            successful, otpAttemptCount, resendButtonActive)
      }

      fun Mapper(): ResponseFieldMapper<OtpResponse> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * This is the value operationId() returns for this operation. It is kept as a fixed constant
     * next to QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "529176fe2074142e1390f16cd61db1bfb4262e5af1f6469e0e0fd2da13b9d420"

    /**
     * trimMargin removes the leading pipe margins, and each ${'$'} inserts a literal dollar sign
     * for the GraphQL variable names. Minifying then collapses the whitespace. The selection set
     * must list the same fields as the RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation LoginTwoFactorCredentialsCheck(${'$'}email: String!, ${'$'}password: String, ${'$'}sendOTP: Boolean!, ${'$'}skipPasswordValidation: Boolean!) {
          |  loginTwoFactorCheckCredentials(email: ${'$'}email, password: ${'$'}password, sendOTP: ${'$'}sendOTP, skipPasswordValidation:${'$'}skipPasswordValidation) {
          |    __typename
          |    isMobileVerified
          |    maskedMobileNumber
          |    userIdentifier
          |    otpResponse {
          |      __typename
          |      userIdentifier
          |      remainingResendCount
          |      retryAfter
          |      message
          |      successful
          |      otpAttemptCount
          |      resendButtonActive
          |    }
          |  }
          |}
          """.trimMargin())

    /**
     * Returns the operation name declared in QUERY_DOCUMENT, which name() reports.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LoginTwoFactorCredentialsCheck"
    }
  }
}
