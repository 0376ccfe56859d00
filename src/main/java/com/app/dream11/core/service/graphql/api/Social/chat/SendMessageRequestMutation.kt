/*
 * Defines a GraphQL mutation that sends a list of messages for one user, with a request action,
 * and reads back the resulting channel's URL and custom type. The constructor values are exposed
 * through a private variables object, which both lists them by name and writes them into the
 * request. The response is parsed by SimpleOperationResponseParser, which calls
 * responseFieldMapper, which calls Data.invoke, which calls SendMessageRequestV2.invoke. The
 * marshallers write the same fields back in the same order they are read.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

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
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.SendbirdMessage as MessageRequest
import com.app.dream11.core.service.graphql.api.type.RequestActionType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each of the three constructor values fills the matching $-variable in QUERY_DOCUMENT, so
 * renaming one here means renaming it in both variables() members.
 */
data class SendMessageRequestMutation(
  val userGuid: String,
  val messages: List<MessageRequest>,
  val requestActionType: RequestActionType
) : Mutation<SendMessageRequestMutation.Data, SendMessageRequestMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      responseReader->Data.invoke(responseReader)
  }

  /**
   * The operation's data type and the wrapped type are both Data, so no conversion is needed.
   */
  override fun wrapData(`data`: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      override fun valueMap(): Map<String, Any> = mapOf(
      "userGuid" to userGuid,
      "messages" to messages,
      "requestActionType" to requestActionType
      )

      override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
          writer.writeString(/* fieldName = */  "userGuid", /* value = */  userGuid)
          // Each message is written with its own marshaller in list order; an empty list is
          // written as an empty array rather than omitted.
          writer.writeList(/* fieldName = */  "messages", /* listWriter = */  { listItemWriter ->
            (messages.forEach { listItem ->
              listItemWriter.writeObject(listItem.marshaller())
            })
          })
          // The enum goes over the wire as its raw string, not as its Kotlin name.
          writer.writeString(/* fieldName = */  "requestActionType", /* value = */ 
              requestActionType.rawValue)
        }
      }
  }

  /**
   * All parse overloads end here; the parser drives responseFieldMapper, so Data.invoke decides
   * which fields are read.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The bytes are copied into a fresh okio Buffer so they follow the same BufferedSource path as
   * streamed input.
   */
  @JvmOverloads
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody():
      ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * minified query text instead of relying on OPERATION_ID alone.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  data class Data(
    val sendMessageRequestV2: SendMessageRequestV2?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(/* field = */  RESPONSE_FIELDS[0], /* objectWriter = */ 
            sendMessageRequestV2?.marshaller())
      }
    }

    companion object {
      /**
       * The field is marked nullable and takes its three arguments from the operation variables by
       * name, matching the arguments in the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject(
      "sendMessageRequestV2",
      "sendMessageRequestV2",
      mapOf(
      "userGuid" to
            mapOf("kind" to "Variable", "variableName" to "userGuid"),

      "messages" to
            mapOf("kind" to "Variable", "variableName" to "messages"),

      "requestActionType" to
            mapOf("kind" to "Variable", "variableName" to
            "requestActionType")
      ), true, null))

      /**
       * If the response has no sendMessageRequestV2 object, readObject yields null and Data holds
       * null instead of failing.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
        sendMessageRequestV2 = reader.readObject(RESPONSE_FIELDS[0]) { reader_ ->
            SendMessageRequestV2.invoke(reader_)
        }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          invoke(responseReader)
      }
    }
  }

  /**
   * __typename defaults to the concrete GraphQL type, so code that builds this object by hand does
   * not have to supply it.
   */
  data class SendMessageRequestV2(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], channelUrl)
        // customType is written as its raw string, mirroring how invoke reads it back through
        // safeValueOf.
        writer.writeString(RESPONSE_FIELDS[2], customType.rawValue)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("channelUrl", "channelUrl", null, false, null),
      ResponseField.forEnum("customType", "customType", null, false, null)
      )

      /**
       * All three fields are non-null in the schema, so a missing value throws
       * NullPointerException from !! instead of producing a partial object.
       */
      operator fun invoke(reader: ResponseReader): SendMessageRequestV2 {
        return SendMessageRequestV2(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        channelUrl = reader.readString(RESPONSE_FIELDS[1])!!,
        customType = ChannelCustomType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        )
      }

      fun Mapper(): ResponseFieldMapper<SendMessageRequestV2> = ResponseFieldMapper { responseReader
          ->
          invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() so the composer can identify this operation when requests are
     * built.
     */
    const val OPERATION_ID: String =
        "b74b5674d4868d2edff8d30543da806a6c5faa1a08fd9a73069346792a0a4f7c"

    /**
     * The margin-prefixed text is trimmed and then minified once, when the companion is
     * initialised; ${'$'} yields a literal dollar sign for each GraphQL variable.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation SendMessageRequestMutation(${'$'}userGuid:String!, ${'$'}messages:[MessageRequest!]!, ${'$'}requestActionType:RequestActionType!) {
        |  sendMessageRequestV2(userGuid:${'$'}userGuid, messages:${'$'}messages, requestActionType:${'$'}requestActionType) {
        |    __typename
        |    channelUrl
        |    customType
        |  }
        |}
        """.trimMargin()
        )

    /**
     * This name must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String = "SendMessageRequestMutation"
    }
  }
}
