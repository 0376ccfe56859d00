/*
 * Defines the GraphQL mutation that logs the user out of all devices, with an optional app-info
 * argument. The caller builds the mutation with or without appInfo, and the variables object turns
 * that into a map and a marshaller. composeRequestBody sends these along with QUERY_DOCUMENT. The
 * JSON reply is parsed into Data through responseFieldMapper, which reads the nested
 * LogoutFromAllDevices object and its __typename and msg strings. Marshallers on each data class
 * write the same fields back out in the same order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest
import java.io.IOException
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

public data class LogoutFromAllDevicesMutation(
  public val appInfo: Input<AppInfoRequest> = Input.absent()
) : Mutation<LogoutFromAllDevicesMutation.Data, LogoutFromAllDevicesMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // When appInfo is Input.absent(), the map is empty and the appInfo key is left out. When
    // appInfo is defined but holds null, the key is present with a null value.
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (appInfo.defined) {
        result["appInfo"] = appInfo.value
      }
      return result
    }

    public override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        @Throws(IOException::class)
        public override fun marshal(writer: InputFieldWriter) {
          if (appInfo.defined) {
            // When appInfo is defined with a null value, this passes a null marshaller instead of
            // skipping the field.
            writer.writeObject("appInfo", appInfo.value?.marshaller())
          }
        }
      }
    }
  }

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * Does the same job as Data.Mapper(): both build Data straight from the reader.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return object : ResponseFieldMapper<Data> {
      public override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }
  }

  // Parses a raw JSON response into this operation's Data
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Every parse overload ends here. The shared response parser reads the JSON into a Response
   * whose data comes from responseFieldMapper.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a new okio Buffer so the byte-string input goes through the same
   * BufferedSource path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun composeRequestBody():
      ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * By default the body carries the full query text and does not use automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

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
   * Data is both the raw and the wrapped type, so the value is returned unchanged.
   */
  public override fun wrapData(`data`: Data?): Data? = data

  public data class Data(
    public val logoutFromAllDevices: LogoutFromAllDevices?
  ) : Operation.Data {
    /**
     * Writes the single response field. A null logoutFromAllDevices is handed to the writer as a
     * null marshaller.
     */
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], logoutFromAllDevices?.marshaller())
    }

    public companion object {
      /**
       * The field is declared nullable (true), so a missing result parses to null rather than
       * failing. Its appInfo argument is tied to the operation variable of the same name.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("logoutFromAllDevices", "logoutFromAllDevices",
          mapOf(Pair("appInfo", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "appInfo")))), true, null)
        )

      public operator fun invoke(reader: ResponseReader): Data = Data(
          logoutFromAllDevices = reader.readObject<LogoutFromAllDevices>(RESPONSE_FIELDS[0]) {
            LogoutFromAllDevices.invoke(it)
          }
      )

      public fun Mapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
          public override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
        }
      }
    }
  }

  public data class LogoutFromAllDevices(
    public val __typename: String = "LogoutFromAllDevicesResponse",
    public val msg: String
  ) {
    /**
     * The write order must match RESPONSE_FIELDS: index 0 is __typename and index 1 is msg.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], msg)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("msg", "msg", null, false, null)
        )

      /**
       * If either string is missing or null in the response, !! throws a NullPointerException.
       */
      public operator fun invoke(reader: ResponseReader): LogoutFromAllDevices = LogoutFromAllDevices(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          msg = reader.readString(RESPONSE_FIELDS[1])!!
      )

      public fun Mapper(): ResponseFieldMapper<LogoutFromAllDevices> {
        return object : ResponseFieldMapper<LogoutFromAllDevices> {
          public override fun map(responseReader: ResponseReader): LogoutFromAllDevices =
              LogoutFromAllDevices.invoke(responseReader)
        }
      }
    }
  }

  public companion object {
    /**
     * Returned by operationId() and used to identify this operation in the request body.
     */
    public const val OPERATION_ID: String =
        "a5ff9588afc3726e8180f8c6cfc721e200c5ccda933219feb8c46815f549cea8"

    /**
     * The text is minified once, when the companion is initialized. ${'$'} puts a literal dollar
     * sign into the raw string for the variable reference.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation logoutFromAllDevices(${'$'}appInfo: AppInfoRequest) {
      |  logoutFromAllDevices(appInfo:${'$'}appInfo) {
      |    __typename
      |    msg
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "logoutFromAllDevices"
    }
  }
}
