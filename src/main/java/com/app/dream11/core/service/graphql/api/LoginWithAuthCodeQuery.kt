package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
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
import okio.ByteString

data class LoginWithAuthCodeQuery(
    val refreshToken: String
) : Query<LoginWithAuthCodeQuery.Data, LoginWithAuthCodeQuery.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips it. Data-class equals and hashCode use only
     * refreshToken, so this object never affects them.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any?> {
        val result = mutableMapOf<String, Any?>()
        result["refreshToken"] = refreshToken
        return result
      }

      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("refreshToken", refreshToken)
      }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data(responseReader)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a fresh Buffer so the same source-based path does the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The body always carries the full query text and never relies on OPERATION_ID alone.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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
     * The response is passed through unchanged, so the wrapped type is Data itself.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
      val loginWithAuthCode: LoginWithAuthCode
    ) : Operation.Data {
      override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeObject(
              RESPONSE_FIELDS[0], loginWithAuthCode.marshaller()
          )
        }
      }

      companion object {
        /**
         * The index order here must match the indices used in marshal and invoke.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              responseName = "loginWithAuthCode", fieldName = "loginWithAuthCode", arguments =
              mapOf<String, Any?>(
                  "refreshToken" to mapOf<String, Any?>(
                      "kind" to "Variable",
                      "variableName" to "refreshToken"
                  )
              ), optional = false, conditions = null
          )
        )

        operator fun invoke(reader: ResponseReader): Data {
          // The field is declared non-optional, and !! throws NullPointerException if the reader
          // still returns null.
          val loginWithAuthCode =
              reader.readObject<LoginWithAuthCode>(RESPONSE_FIELDS[0]) { reader ->
                LoginWithAuthCode(reader)
              }!!
          return Data(loginWithAuthCode)
        }

        fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
          this(reader)
        }
      }
    }

    data class LoginWithAuthCode(
      val __typename: String = "LoginWithAuthCode",
      val accessToken: String,
      val refreshToken: String
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], accessToken)
          writer.writeString(RESPONSE_FIELDS[2], refreshToken)
        }
      }

      companion object {
        /**
         * Positions 0 to 2 are used by index in marshal and invoke; reordering them swaps which
         * value goes into which field.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString(
              responseName = "__typename",
              fieldName = "__typename",
              arguments = null,
              optional = false,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "accessToken",
              fieldName = "accessToken",
              arguments = null,
              optional = false,
              conditions = null
          ),
          ResponseField.forString(
              responseName = "refreshToken",
              fieldName = "refreshToken",
              arguments = null,
              optional = false,
              conditions = null
          )
        )

        operator fun invoke(reader: ResponseReader): LoginWithAuthCode {
          // Each !! throws NullPointerException when a required string is absent, so a partial
          // object is never built.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val accessToken = reader.readString(RESPONSE_FIELDS[1])!!
          val refreshToken = reader.readString(RESPONSE_FIELDS[2])!!
          return LoginWithAuthCode(
              __typename = __typename,
              accessToken = accessToken,
              refreshToken = refreshToken
          )
        }

        fun Mapper(): ResponseFieldMapper<LoginWithAuthCode> =
            ResponseFieldMapper { reader -> this(reader) }
      }
    }

    companion object {
      const val OPERATION_ID: String =
          "00e0635bdb7bbdb658a6223d4c8761a2d13c6928212ae12913774ccef6a5c2c9"

      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      |query LoginWithAuthCodeQuery(${'$'}refreshToken:String!) {
      |  loginWithAuthCode(refreshToken: ${'$'}refreshToken) {
      |    __typename
      |    accessToken
      |    refreshToken
      |  }
      |}
      """.trimMargin()
      )

      val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "LoginWithAuthCodeQuery"
      }
    }
}
