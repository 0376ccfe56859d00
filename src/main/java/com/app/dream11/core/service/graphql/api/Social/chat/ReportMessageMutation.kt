package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ResponseField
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The constructor values map one-to-one to the variables of QUERY_DOCUMENT. Only reason and
 * userComments are nullable there, which is why they are Inputs defaulting to absent.
 */
data class ReportMessageMutation(
  val publisherId: Int,
  val reasonId: Int,
  val reason: Input<String> = Input.absent(),
  val userComments: Input<String> = Input.absent(),
  val channelUrl: String,
  val messageId: String
) : Mutation<ReportMessageMutation.Data, ReportMessageMutation.Data, Operation.Variables> {
  /**
   * Declared in the body rather than the constructor, so data-class equals, hashCode and copy
   * ignore it, and each copy gets its own object reading the copy's values. Excluded from Java
   * serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["publisherId"] = publisherId
      result["reasonId"] = reasonId
      // Optional inputs are only sent when they were explicitly set
      if (reason.defined) {
        result["reason"] = reason.value
      }
      if (userComments.defined) {
        result["userComments"] = userComments.value
      }
      result["channelUrl"] = channelUrl
      result["messageId"] = messageId
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller {
        writer ->
        writer.writeInt("publisherId", publisherId)
        writer.writeInt("reasonId", reasonId)
        // Mirrors valueMap. An absent Input writes nothing at all, while one that is defined but
        // null writes an explicit null.
        if (reason.defined) {
          writer.writeString("reason", reason.value as String?)
        }
        if (userComments.defined) {
          writer.writeString("userComments", userComments.value as String?)
        }
        writer.writeString("channelUrl", channelUrl)
        writer.writeString("messageId", messageId)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      responseReader -> Data(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query
   * text, not only the operation id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun wrapData(data: Data?): Data? = data

  override fun operationId(): String = OPERATION_ID

  data class Data(val reportMessage: ReportMessage) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> writer.writeObject(RESPONSE_FIELDS[0], reportMessage.marshaller()) }
    companion object {
      /**
       * Each argument points to an operation variable by name. Renaming one means changing it
       * here, in valueMap, in the marshaller and in QUERY_DOCUMENT together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
            "reportMessage",
            "reportMessage",
            mapOf(Pair("publisherId",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "publisherId"))),
        
            Pair("reasonId",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "reasonId"))),
        
            Pair("reason",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "reason"))),
        
            Pair("userComments",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "userComments"))),
        
            Pair("channelUrl",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "channelUrl"))),
        
            Pair("messageId",
            mapOf(Pair("kind", "Variable"), Pair("variableName", "messageId")))),
            false,
            null
        )
      )
      operator fun invoke(reader: ResponseReader): Data {
        // The field is declared non-optional, so a null reportMessage in the response throws
        // NullPointerException here rather than producing a Data.
        val reportMessage = reader.readObject(RESPONSE_FIELDS[0]) { reader -> ReportMessage(reader)
        }!!
        return Data(
            reportMessage = reportMessage
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          reader -> invoke(reader)
      }
    }
  }

  /**
   * The "Result" default applies only to instances built in code. Parsed instances always take the
   * server's value.
   */
  data class ReportMessage(val __typename: String = "Result", val message: String?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], message)
    }
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
            "__typename",
            "__typename",
            null,
            false,
            null
        ),
        
        ResponseField.forString(
            "message",
            "message",
            null,
            true,
            null
        )
      )
      operator fun invoke(reader: ResponseReader): ReportMessage {
        // Non-optional like reportMessage, so a missing __typename throws here, while a null
        // message is kept as null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val message = reader.readString(RESPONSE_FIELDS[1])
        return ReportMessage(
            __typename = __typename,
            message = message
        )
      }

      fun Mapper(): ResponseFieldMapper<ReportMessage> = ResponseFieldMapper {
          reader -> invoke(reader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "4029d76b17fd522411c27074e731dddc5ad997f7bf947d640844bd30672b7b14"

    /**
     * The declared types here decide what is required: the four "!" variables must always be sent,
     * while reason and userComments may be omitted.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation ReportMessageMutation(\$publisherId: Int!, \$reasonId: Int!, \$reason: String, \$userComments: String, \$channelUrl: String!, \$messageId: String!) {\n"
              + "  reportMessage(publisherId:\$publisherId, reasonId:\$reasonId, reason:\$reason, userComments:\$userComments, channelUrl:\$channelUrl, messageId:\$messageId) {\n"
              + "    __typename\n"
              + "    message\n"
              + "  }\n"
              + "}"
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ReportMessageMutation"
    }
  }
}
