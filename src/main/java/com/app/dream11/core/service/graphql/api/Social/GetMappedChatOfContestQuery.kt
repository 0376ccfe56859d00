/*
 * Builds an Apollo GraphQL query that fetches the chat channel entries mapped to one contest,
 * identified by contestId. When a request body is composed, the query hands the minified document,
 * the operation ID and its variables object to OperationRequestBodyComposer. Responses go through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, and Data reads
 * each list element into a ContestChannelInfo. Each class reads and writes its fields by index
 * into its own RESPONSE_FIELDS array, so the reader and marshaller positions must stay in step
 * with that array.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomChannelType
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import okio.ByteString

data class GetMappedChatOfContestQuery(
  public val contestId: String
) : Query<GetMappedChatOfContestQuery.Data, GetMappedChatOfContestQuery.Data,
    Operation.Variables> {
  /**
   * Java serialization skips this object. It only wraps contestId and, being declared in the class
   * body, takes no part in the data class's equals, hashCode or copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $contestId variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also {
    it.put("contestId", contestId)
    }

    // contestId is written as the custom ID scalar, so the ScalarTypeAdapters given at compose
    // time decide how it is encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeCustom("contestId", CustomType.ID, contestId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { Data(it) }

  /**
   * The ByteString and adapter-less overloads below all end here, supplying a Buffer or
   * ScalarTypeAdapters.DEFAULT as needed.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(source: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(source), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: ByteString): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses autoPersistQueries false and withQueryDocument true, so the full query text goes into the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Both type parameters of Query are Data, so the parsed value is returned unwrapped.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    public val contestChannelInfo: List<ContestChannelInfo?>?
  ) : Operation.Data {
    /**
     * If the list is null, null is passed on to writeList; a null element is written as a null
     * object because it?.marshaller() yields null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], contestChannelInfo) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }

    companion object {
      /**
       * The contestId argument is bound to the operation variable of the same name; the true flag
       * marks the list nullable, matching the property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("contestChannelInfo", "contestChannelInfo",
            mapOf(
                Pair("contestId", mapOf(
                Pair("kind", "Variable"),
            Pair("variableName", "contestId")))), true, null)
        )

      /**
       * Each list element is read as an object through ContestChannelInfo's invoke, and a null
       * element stays null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        contestChannelInfo = reader.readList(RESPONSE_FIELDS[0]) { reader2 ->
          reader2.readObject { ContestChannelInfo(it) }
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The "ContestChatInfo" default applies only to direct construction, because parsed instances
   * take __typename from the response.
   */
  data class ContestChannelInfo(
    public val __typename: String = "ContestChatInfo",
    public val channelName: String,
    public val coverUrl: String?,
    public val channelUrl: String,
    public val customType: CustomChannelType
  ) {
    /**
     * Fields are written in the same index order as RESPONSE_FIELDS, and customType is written as
     * its rawValue string.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], channelName)
      writer.writeString(RESPONSE_FIELDS[2], coverUrl)
      writer.writeString(RESPONSE_FIELDS[3], channelUrl)
      writer.writeString(RESPONSE_FIELDS[4], customType.rawValue)
      }

    companion object {
      /**
       * Only coverUrl is flagged nullable; the other four fields are required, which matches the
       * !! reads below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false,
          null), ResponseField.forString("channelName", "channelName", null,
          false, null), ResponseField.forString("coverUrl", "coverUrl", null,
          true, null), ResponseField.forString("channelUrl", "channelUrl", null,
          false, null), ResponseField.forEnum("customType", "customType",
          null, false, null)
        )

      /**
       * A null required field throws NullPointerException through !!, and the customType string is
       * converted with CustomChannelType.safeValueOf.
       */
      public operator fun invoke(reader: ResponseReader): ContestChannelInfo =
          ContestChannelInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        channelName = reader.readString(RESPONSE_FIELDS[1])!!,
        coverUrl = reader.readString(RESPONSE_FIELDS[2]),
        channelUrl = reader.readString(RESPONSE_FIELDS[3])!!,
        customType = reader.readString(RESPONSE_FIELDS[4])!!.let { CustomChannelType.safeValueOf(it) })

      fun Mapper(): ResponseFieldMapper<ContestChannelInfo> = ResponseFieldMapper {
          invoke(it) }
    }
  }

  companion object {
    /**
     * operationId() returns this value to the request composer.
     */
    const val OPERATION_ID: String =
        "45493561499a7790105b912bf149ce85793d783c415b954fe610736cc006b5b9"

    /**
     * trimMargin strips the leading | margins and ${'$'} inserts a literal dollar sign; the text
     * is then minified before it is used as the query document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query GetMappedChatOfContest(${'$'}contestId: ID!) {
        |  contestChannelInfo(contestId:${'$'}contestId) {
        |    __typename
        |    channelName
        |    coverUrl
        |    channelUrl
        |    customType
        |  }
        |}
        """.trimMargin())

    /**
     * name() returns this, and it matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetMappedChatOfContest"
    }
  }
}
