/*
 * Describes one GraphQL login mutation for the Apollo runtime. It holds an email, a password and
 * optional UTM parameters, turns them into request variables, and reads the server's login payload
 * back into typed objects. A request is built by composeRequestBody from queryDocument, name,
 * operationId and the variables object. A response goes through the parse overloads into
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, and Data's reader
 * in turn builds Login. Each marshaller writes fields in the order of its RESPONSE_FIELDS array,
 * so the arrays and the read and write code must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.UTMParamsRequest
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
import java.io.IOException

data class LoginWithEmailMutation(
  val email: String,
  val password: String,
  val utmParams: Input<UTMParamsRequest> = Input.absent()
) : Mutation<LoginWithEmailMutation.Data, LoginWithEmailMutation.Data, Operation.Variables> {
  /**
   * Marked transient so JVM serialization skips it; as a body property it is also left out of the
   * data class equals, hashCode and copy, and is rebuilt from the constructor values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // Builds a fresh map on each call. An absent utmParams leaves the key out entirely, while a
      // defined Input holding null still adds the key with a null value.
      override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        put("email", email)
        put("password", password)
        // utmParams is only sent when the caller supplied it
        if (utmParams.defined) {
          put("utmParams", utmParams.value)
        }
      }

      // Writes the same fields as valueMap into the request JSON; a defined utmParams holding null
      // reaches writeObject as null through the safe call.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("email", email)
        writer.writeString("password", password)
        if (utmParams.defined) {
          writer.writeObject("utmParams", utmParams.value?.marshaller())
        }
      }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Delegates to the Data companion's invoke operator, so a Data is built straight from the
   * ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  /**
   * The ByteString overload and both default-adapter overloads all end up in this one.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into a new okio Buffer so they can be read as a BufferedSource.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, so the full query text is
   * sent; the three-argument overload below lets a caller choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the operation's result type, so it is returned unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val login: Login
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], login.marshaller())
    }

    companion object {
      /**
       * The argument map tells the reader which variables fill the login field's arguments; false
       * marks login as non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("login", "login", mapOf<String, Any>(
          "email" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "email"
            ),
          "password" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "password"
            ),
          "utmParams" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "utmParams"
            )
        ), false, null)
      )

      /**
       * readObject yields null when login is missing or null, and the !! then throws a
       * NullPointerException instead of building a Data without a login.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        login = reader.readObject(RESPONSE_FIELDS[0]) {
           Login(it)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class Login(
    val __typename: String = "LoginResponse",
    val msg: String,
    val refreshToken: String,
    val accessToken: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], msg)
      writer.writeString(RESPONSE_FIELDS[2], refreshToken)
      writer.writeString(RESPONSE_FIELDS[3], accessToken)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("msg", "msg", null, false, null),
          ResponseField.forString("refreshToken", "refreshToken", null, false, null),
          ResponseField.forString("accessToken", "accessToken", null, false, null)
      )

      /**
       * Every field is declared non-null, so any missing string throws through its !! and no
       * partial Login is built.
       */
      operator fun invoke(reader: ResponseReader): Login = Login(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        msg = reader.readString(RESPONSE_FIELDS[1])!!,
        refreshToken = reader.readString(RESPONSE_FIELDS[2])!!,
        accessToken = reader.readString(RESPONSE_FIELDS[3])!!)

      fun Mapper(): ResponseFieldMapper<Login> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and available to the request composer when automatic persisted
     * queries are used.
     */
    const val OPERATION_ID: String =
        "4267934617d5eff398f1c8fe0cb5f394abdb84c007852bcb2db28b4f5b8260a0"

    /**
     * Minified once when the companion is initialised; ${'$'} puts a literal dollar sign in the
     * text instead of starting a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation loginWithEmail(${'$'}email: String!, ${'$'}password: String!, ${'$'}utmParams: UTMParamsRequest) {
      |  login(email:${'$'}email, password:${'$'}password, utmParams:${'$'}utmParams) {
      |    __typename
      |    msg
      |    refreshToken
      |    accessToken
      |  }
      |}
      """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "loginWithEmail"
    }
  }
}
