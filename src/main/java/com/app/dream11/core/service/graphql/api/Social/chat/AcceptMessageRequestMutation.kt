/*
 * Builds and parses the GraphQL mutation that accepts a pending chat message request, given a
 * channel URL and a user guid, using the Apollo client API. The variables object exposes the two
 * arguments both as a map and as a marshaller. Request bodies combine the minified query document
 * with those variables. Responses go through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data from one optional Boolean field.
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both arguments are non-null here, matching the String! declarations in QUERY_DOCUMENT.
 */
data class AcceptMessageRequestMutation(
  val channelUrl: String,
  val guid: String
) : Mutation<AcceptMessageRequestMutation.Data, AcceptMessageRequestMutation.Data,
    Operation.Variables> {
  /**
   * Transient, so Java serialization of this data class skips it; it reads channelUrl and guid
   * from the enclosing instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Keys must equal the $channelUrl and $guid variable names in QUERY_DOCUMENT, or the server
      // will not bind them.
      result["channelUrl"] = channelUrl
      result["guid"] = guid
      return result
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeString("channelUrl", channelUrl)
      it.writeString("guid", guid)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper{ Data.invoke(it) }

  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so parsing always runs through the BufferedSource overload.
   */
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * By the parameter order of the three-argument overload, false disables automatic persisted
   * queries and true includes the full query document.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false , true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false , true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the outward type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val acceptMessageRequestV2: Boolean?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], acceptMessageRequestV2)
    }

    companion object {
      /**
       * The server argument userGuid is bound to the variable named guid, so the two names differ
       * on purpose; optional = true lets a null result map to a null acceptMessageRequestV2.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forBoolean(
          responseName = "acceptMessageRequestV2",
          fieldName = "acceptMessageRequestV2",
          arguments = mapOf<String, Any?>("channelUrl" to mapOf("kind" to "Variable", "variableName" to "channelUrl"), 
          "userGuid" to mapOf("kind" to "Variable", "variableName" to "guid")),
          optional = true,
          conditions = null
        ))

      /**
       * Reads the single field at index 0 of RESPONSE_FIELDS; a missing or null value gives null
       * rather than failing.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        acceptMessageRequestV2 = reader.readBoolean(RESPONSE_FIELDS[0])
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "3b9b6893592d5553ef87d34c0f0960dbfe178e084570a2f789675518198f8638"

    /**
     * Minified once when the class loads, so every request reuses the same string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        mutation AcceptMessageRequest(${'$'}channelUrl:String!, ${'$'}guid:String!) {
          acceptMessageRequestV2(channelUrl: ${'$'}channelUrl, userGuid: ${'$'}guid)
        }
        """.trimIndent())

    /**
     * Must match the operation name AcceptMessageRequest declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "AcceptMessageRequest"
    }
  }
}
