/*
 * Defines an Apollo GraphQL query that sends one user guid to the server's startChat field and
 * reads back an optional chat channel and a connection status. The query object holds the
 * variable, the query text and the operation id. parse turns a raw response into Data through
 * responseFieldMapper, which reads Data, then StartChat, then the optional ChannelInfo, in that
 * nesting. Each nested class has a marshaller that writes its fields in the order of its
 * RESPONSE_FIELDS array, so reading and writing match by index. Request bodies are built from this
 * object by OperationRequestBodyComposer.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString

data class ChannelAndConnectionInfoQuery(
  val userGuid: String
) : Query<ChannelAndConnectionInfoQuery.Data, ChannelAndConnectionInfoQuery.Data, Operation.Variables> {
  /**
   * Kept out of JVM serialization. This field is not a constructor property, so the data class's
   * equals and hashCode depend on userGuid alone.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $userGuid variable declared in QUERY_DOCUMENT, or the server will not
    // bind the argument.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
      this["userGuid"] = this@ChannelAndConnectionInfoQuery.userGuid
    }

    override fun marshaller(): InputFieldMarshaller =
        object : InputFieldMarshaller {
      @Throws(IOException::class)
      override fun marshal(writer: InputFieldWriter) {
        // Written as a plain string to match the non-null String! type the query declares.
        writer.writeString("userGuid", this@ChannelAndConnectionInfoQuery.userGuid)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is already the wrapped type in the Query's type parameters, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data =
      Data.invoke(responseReader)
  }

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The parser reads the response's data object through responseFieldMapper below.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source,
      this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = Buffer().write(byteString).let {
    parse(it,
      scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so this body carries the full
   * query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // The indexes must stay aligned with RESPONSE_FIELDS: 0 is __typename, 1 is channelUrl and
        // 2 is customType.
        writer.writeString(RESPONSE_FIELDS[0], this@ChannelInfo.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@ChannelInfo.channelUrl)
        // The enum is sent as its rawValue string. invoke reads it back through safeValueOf.
        writer.writeString(RESPONSE_FIELDS[2], this@ChannelInfo.customType.rawValue)
      }
    }

    companion object {
      /**
       * All three fields are declared non-nullable (the fourth argument is false), which is why
       * invoke applies !! to each read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false, null),
        ResponseField.forEnum("customType", "customType", null, false, null)
      )

      /**
       * Throws a NullPointerException if the response omits or nulls any of the three fields.
       */
      operator fun invoke(reader: ResponseReader): ChannelInfo = ChannelInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        channelUrl = reader.readString(RESPONSE_FIELDS[1])!!,
        customType = ChannelCustomType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
      )

      fun Mapper(): ResponseFieldMapper<ChannelInfo> = object : ResponseFieldMapper<ChannelInfo> {
        override fun map(responseReader: ResponseReader): ChannelInfo =
          ChannelInfo.invoke(responseReader)
      }
    }
  }

  data class StartChat(
    val __typename: String = "ChannelAndConnectionInfo",
    val channelInfo: ChannelInfo?,
    val connectionInfo: MyConnectionStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@StartChat.__typename)
        // channelInfo may be null. In that case no nested marshaller is created and null is
        // written for the field.
        writer.writeObject(RESPONSE_FIELDS[1], this@StartChat.channelInfo?.marshaller())
        writer.writeString(RESPONSE_FIELDS[2], this@StartChat.connectionInfo.rawValue)
      }
    }

    companion object {
      /**
       * channelInfo is the only nullable field here, so readObject may return null and no !!
       * follows it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
        ResponseField.forEnum("connectionInfo", "connectionInfo", null, false, null)
      )

      /**
       * The lambda's reader is the nested reader for the channelInfo object, not the outer one.
       */
      operator fun invoke(reader: ResponseReader): StartChat = StartChat(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        channelInfo = reader.readObject<ChannelInfo>(RESPONSE_FIELDS[1]) { reader ->
            ChannelInfo.invoke(reader)
        },
        connectionInfo = MyConnectionStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
      )

      fun Mapper(): ResponseFieldMapper<StartChat> = object : ResponseFieldMapper<StartChat> {
        override fun map(responseReader: ResponseReader): StartChat =
          StartChat.invoke(responseReader)
      }
    }
  }

  data class Data(
    val startChat: StartChat
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // startChat is non-null here, so its marshaller is always called.
        writer.writeObject(RESPONSE_FIELDS[0], this@Data.startChat.marshaller())
      }
    }

    companion object {
      /**
       * The argument map tells the reader that startChat's userGuid argument comes from the
       * operation variable named userGuid. It has the same shape as startChat(userGuid:$userGuid)
       * in the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("startChat", "startChat", mapOf<String, Any>("userGuid" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "userGuid")), false, null)
      )

      /**
       * The trailing !! makes parsing throw if the server returns no startChat object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        startChat = reader.readObject<StartChat>(RESPONSE_FIELDS[0]) { reader ->
          StartChat.invoke(reader)
        }!!
      )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data =
          Data.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). It is a fixed string and is not derived at runtime from
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "4a4071ab965a12f471c3ce01a325dcc8758d3a7863caac09c4f882f97d4aecd3"

    /**
     * ${'$'} puts a literal dollar sign into the raw string. trimMargin strips everything up to
     * each '|', and minify then compacts the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query ChannelAndConnectionInfoQuery(${'$'}userGuid: String!) {
        |  startChat(userGuid:${'$'}userGuid) {
        |    __typename
        |    channelInfo {
        |      __typename
        |      channelUrl
        |      customType
        |    }
        |    connectionInfo
        |  }
        |}
        """.trimMargin())

    /**
     * The name matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ChannelAndConnectionInfoQuery"
    }
  }
}
