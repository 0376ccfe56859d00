/*
 * Defines a GraphQL query that fetches recommended users, with optional limit and screen
 * arguments, and turns the reply into typed objects. To send it, the request body composer reads
 * the minified document, the variables and the operation id from the query instance. On a reply,
 * SimpleOperationResponseParser calls responseFieldMapper, which builds Data, then
 * RecommendedUsers, then Fragments wrapping a GRecommendedProfile read from the same reader. The
 * marshallers walk the same tree the other way to write objects back out, indexing each
 * companion's RESPONSE_FIELDS by position just as the readers do.
 */
package com.app.dream11.core.service.graphql.api.Social.recommendedprofile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString

public data class GetRecommendedProfileQuery(
    public val limit: Input<Int> = Input.absent(),
    public val screen: Input<ScreenEnum> = Input.absent()
) : Query<GetRecommendedProfileQuery.Data, GetRecommendedProfileQuery.Data, Operation.Variables> {
  // Only inputs that were explicitly set are sent as variables.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the map from the defined inputs only. For example, limit set to 10 and screen left
    // absent gives {"limit": 10}, while an input that is defined with a null value still adds its
    // key, mapped to null.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (limit.defined) {
        result["limit"] = limit.value
      }
      if (screen.defined) {
        result["screen"] = screen.value
      }
      return result
    }

    // Writes the same keys under the same conditions as valueMap. The screen enum goes out as its
    // rawValue string, and a null enum is written as null.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (limit.defined) {
        writer.writeInt("limit", limit.value)
      }
      if (screen.defined) {
        writer.writeString("screen", screen.value?.rawValue)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser calls this with the root reader, and Data(it) then builds the whole object tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Data is both the raw and the wrapped result type, so it is passed through unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  /**
   * The other parse overloads end here: ByteStrings are first copied into a Buffer, and calls
   * without adapters use ScalarTypeAdapters.DEFAULT.
   */
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  public override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query document and turns automatic persisted queries off.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  public override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Leaves both the persisted-query flag and the inclusion of the query document to the caller.
   */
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
   * Root of the reply. recommendedUsers is nullable because its ResponseField is declared
   * optional.
   */
  public data class Data(
    public val recommendedUsers: RecommendedUsers?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], recommendedUsers?.marshaller())
    }

    public companion object {
      /**
       * Each argument points at a variable by name rather than holding a value, so the reader
       * resolves it against the current variables when parsing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("recommendedUsers", "recommendedUsers", mapOf(
          "limit" to mapOf(
            "kind" to "Variable",
            "variableName" to "limit"
          ),
          "screen" to mapOf(
            "kind" to "Variable",
            "variableName" to "screen"
          )
        ), true, null)
      )

      /**
       * readObject only calls the nested RecommendedUsers constructor when the object is present,
       * and otherwise yields null.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.let {
        Data(
          recommendedUsers = it.readObject<RecommendedUsers>(RESPONSE_FIELDS[0]) { reader ->
            RecommendedUsers(reader)
          }
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
          this@Companion(it)
      }
    }
  }

  /**
   * __typename defaults to the schema type name, and the profile data lives in fragments rather
   * than in fields of this class.
   */
  public data class RecommendedUsers(
    public val __typename: String = "RecommendedUsers",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into the same writer, so its fields appear beside __typename at the
      // same level instead of nested under a key.
      fragments.marshaller().marshal(writer)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The !! makes a missing __typename throw, so parsing fails instead of producing a partial
       * object. The Fragments are built from the same reader, not from a child reader.
       */
      public operator fun invoke(reader: ResponseReader): RecommendedUsers = reader.let {
        RecommendedUsers(
          __typename = it.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      public fun Mapper(): ResponseFieldMapper<RecommendedUsers> = ResponseFieldMapper.invoke {
          this@Companion(it)
      }
    }

    public data class Fragments(
      public val gRecommendedProfile: GRecommendedProfile
    ) {
      /**
       * Delegates entirely to the fragment's own marshaller.
       */
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(gRecommendedProfile.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a null fragment result into a NullPointerException, so a reply without the
         * fragment's data fails to parse.
         */
        public operator fun invoke(reader: ResponseReader): Fragments = reader.let {
          Fragments(
            gRecommendedProfile = it.readFragment<GRecommendedProfile>(RESPONSE_FIELDS[0]) { reader ->
              GRecommendedProfile(reader)
            }!!
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
            this@Companion(it)
        }
      }
    }
  }

  public companion object {
    /**
     * Value returned by operationId().
     */
    public const val OPERATION_ID: String =
        "2278cb75045e305d21023da57dc5cc7faf849dece6ef0ceb8c99db71c3addf59"

    /**
     * Minified once, when the companion is initialised. trimMargin strips the leading "|" margins,
     * and ${'$'} produces a literal dollar sign so Kotlin does not treat $limit and $screen as
     * string templates. The fragment definition travels in the same document as the query that
     * spreads it.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetRecommendedProfileQuery(${'$'}limit: Int, ${'$'}screen: screenEnum) {
        |  recommendedUsers(limit: ${'$'}limit, screen: ${'$'}screen) {
        |    __typename
        |    ...GRecommendedProfile
        |  }
        |}
        |fragment GRecommendedProfile on RecommendedUsers {
        |  __typename
        |  edges {
        |    __typename
        |    id
        |    userGuid
        |    teamName
        |    profilePic {
        |      __typename
        |      src
        |    }
        |    officialTick {
        |      __typename
        |      src
        |    }
        |    userType
        |    connectionStatus
        |    reason
        |    skillScoreTotal {
        |      __typename
        |      totalScore
        |    }
        |    channelInfo {
        |      __typename
        |      channelUrl
        |      customType
        |    }
        |  }
        |  index
        |  totalCount
        |}
      """.trimMargin()
    )

    /**
     * Name reported by name(). It matches the operation name written in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetRecommendedProfileQuery"
    }
  }
}
