/*
 * Builds the GraphQL query that fetches a page of contests for a chat channel and round, and
 * parses the response into typed objects holding round details and paging info. The query object
 * carries the arguments, and its variables turn them into a map and a writer input. The request
 * body is composed from those variables and the minified query document. On the way back, every
 * parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper; each
 * nested class then reads its own fields through its companion invoke, from Data down through
 * GetContestListGroup, Edge, Contest with its ContestItem fragment, InviterInfo, RoundDetails, the
 * squads and PageInfo. Each marshaller writes the same fields back in the same order, using the
 * RESPONSE_FIELDS array its invoke reads from.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.app.dream11.core.service.graphql.api.fragment.ContestItem
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ContestListForGroupQuery(
    val channelUrl: String,
    val roundId: Int,
    val limit: Int,
    val page: Int,
    val isJoined: Input<Boolean> = Input.absent(),
    val isLoggedIn: Input<Boolean> = Input.absent(),
    val isNetworkInContestNeeded: Input<Boolean> = Input.absent(),
    val isInvitationInfoNeeded: Input<Boolean> = Input.absent()
) : Query<ContestListForGroupQuery.Data, ContestListForGroupQuery.Data, Operation.Variables> {
  /**
   * Returns the companion constant, so every instance reports the same value whatever its
   * arguments.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped result type, so the parsed value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this mapper; each call hands the reader to Data's companion invoke, which
   * starts the top-down read of the whole response tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The other three parse overloads delegate here, either after wrapping bytes in a Buffer or
   * after supplying ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the ByteString form can reuse the streaming
   * overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The false and true arguments fill the autoPersistQueries and withQueryDocument parameters
   * named in the overload below. By default the body carries the full query document and no
   * persisted-query flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Built once per query instance and reads that instance's constructor values.
   * kotlin.jvm.Transient keeps it out of Java serialization of the query.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new mutable map on every call. For example, with isJoined = Input.absent() the map
    // holds channelUrl, roundId, limit, page and any other defined flags, but no isJoined key. The
    // server then uses the declared default false, so the selections guarded by @include(if:
    // $isJoined) are dropped from the response.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["channelUrl"] = channelUrl
      this["roundId"] = roundId
      this["limit"] = limit
      this["page"] = page
      // Only defined inputs get a key, and a defined input is stored with whatever value it holds,
      // so an explicit value takes precedence over the document default.
      if(isJoined.defined) {
        this["isJoined"] = isJoined.value
      }
      if(isLoggedIn.defined) {
        this["isLoggedIn"] = isLoggedIn.value
      }
      if(isNetworkInContestNeeded.defined) {
        this["isNetworkInContestNeeded"] = isNetworkInContestNeeded.value
      }
      if(isInvitationInfoNeeded.defined) {
        this["isInvitationInfoNeeded"] = isInvitationInfoNeeded.value
      }
    }

    // Writes the same variables as valueMap, in the same order and with the same defined checks,
    // but through typed writer calls. Change both together, or the request body and the variable
    // map will disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("channelUrl", channelUrl)
      // channelUrl, roundId, limit and page are declared non-null in the document, so they are
      // written without a check.
      writer.writeInt("roundId", roundId)
      writer.writeInt("limit", limit)
      writer.writeInt("page", page)
      if(isJoined.defined) {
        writer.writeBoolean("isJoined", isJoined.value)
      }
      if(isLoggedIn.defined) {
        writer.writeBoolean("isLoggedIn", isLoggedIn.value)
      }
      if(isNetworkInContestNeeded.defined) {
        writer.writeBoolean("isNetworkInContestNeeded", isNetworkInContestNeeded.value)
      }
      if(isInvitationInfoNeeded.defined) {
        writer.writeBoolean("isInvitationInfoNeeded", isInvitationInfoNeeded.value)
      }
    }
  }

  /**
   * Root of the response. getContestListGroup is its only field, and it is nullable because its
   * ResponseField is marked optional.
   */
  data class Data(
    val getContestListGroup: GetContestListGroup?
  ) : Operation.Data {
    /**
     * When getContestListGroup is null, null is passed in place of a marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer -> writer.writeObject(RESPONSE_FIELDS[0],
          getContestListGroup?.marshaller()
          )
    }

    companion object {
      /**
       * Each argument names a query variable with kind Variable instead of holding a literal
       * value. Only four of the eight variables appear here, matching the arguments the document
       * passes to getContestListGroup; the boolean flags act only through directives inside the
       * fragment.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("getContestListGroup", "getContestListGroup", mapOf<String, Any>(
              "channelUrl" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "channelUrl"
              ),
              "roundId" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "roundId"
              ),
              "limit" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "limit"
              ),
              "page" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "page"
              )
            ), true, null)
      )

      /**
       * This read has no !!, so a null root field leaves getContestListGroup null instead of
       * throwing.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val getContestListGroup = readObject<GetContestListGroup>(RESPONSE_FIELDS[0]) { reader ->
          GetContestListGroup(reader)
        }

        Data(
            getContestListGroup = getContestListGroup)
      }

      /**
       * Wraps the same reader-to-object step as invoke in a ResponseFieldMapper, for callers that
       * need a mapper object; every nested class offers the same helper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds one page of the list: the edges, the round they belong to and the paging info. All four
   * fields are required, so the parser throws if any of them is null.
   */
  data class GetContestListGroup(
    val __typename: String = "ContestListForGroupResponse",
    val edges: List<Edge?>,
    val roundDetails: RoundDetails,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // __typename is written first, mirroring index 0 of RESPONSE_FIELDS, as in every marshaller
      // below.
      writer -> writer.writeString(RESPONSE_FIELDS[0], this@GetContestListGroup.__typename)
      // Each element of edges is written as an object. A null element passes a null marshaller, so
      // the list keeps its length and positions.
      writer.writeList(RESPONSE_FIELDS[1], this@GetContestListGroup.edges){
        values, listItemWriter ->
          values?.forEach {
            listItemWriter.writeObject(it?.marshaller())
          }
      }
      writer.writeObject(RESPONSE_FIELDS[2], this@GetContestListGroup.roundDetails?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@GetContestListGroup.pageInfo?.marshaller())
    }

    companion object {
      /**
       * The index order here binds both invoke and marshaller: 0 is __typename, 1 edges, 2
       * roundDetails, 3 pageInfo. Inserting a field means shifting every index used below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("roundDetails", "roundDetails", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): GetContestListGroup = reader.run {
        // The !! turns a null required value into a NullPointerException at this point instead of
        // building a half-filled object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each list item is read as an object and built by Edge's invoke. The list itself must be
        // present, while the element type Edge? admits null items.
        val edges = readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge(reader)
          }
        }!!
        val roundDetails = readObject<RoundDetails>(RESPONSE_FIELDS[2]) { reader ->
          RoundDetails(reader)
        }!!
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[3]) { reader ->
          PageInfo(reader)
        }!!

        GetContestListGroup(
            __typename = __typename,
            edges = edges,
            roundDetails = roundDetails,
            pageInfo = pageInfo)
      }

      fun Mapper(): ResponseFieldMapper<GetContestListGroup> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Pairs a contestId string with an InviterInfo object and a Contest object, all of them
   * required.
   */
  data class Edge(
    val __typename: String = "ContestInviteDetail",
    val contestId: String,
    val inviterInfo: InviterInfo,
    val contest: Contest
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer -> writer.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Edge.contestId)
      writer.writeObject(RESPONSE_FIELDS[2], this@Edge.inviterInfo?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this@Edge.contest?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("contestId", "contestId", null, false, null),
          ResponseField.forObject("inviterInfo", "inviterInfo", null, false, null),
          ResponseField.forObject("contest", "contest", null, false, null)
        )

      /**
       * Reads fields in index order 0 to 3. A null inviterInfo or contest throws here, and that
       * exception ends parsing of the enclosing list.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val contestId = readString(RESPONSE_FIELDS[1])!!
        val inviterInfo = readObject<InviterInfo>(RESPONSE_FIELDS[2]) { reader ->
          InviterInfo(reader)
        }!!
        val contest = readObject<Contest>(RESPONSE_FIELDS[3]) { reader ->
          Contest(reader)
        }!!

        // __typename always comes from the response here, so the constructor default applies only
        // when an Edge is built directly in code.
        Edge(
            __typename = __typename,
            contestId = contestId,
            inviterInfo = inviterInfo,
            contest = contest)
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds required scalar values: inviterId is read as an Int, and both strings must be present.
   */
  data class InviterInfo(
    val __typename: String = "InviterInfo",
    val inviterId: Int,
    val teamName: String,
    val profilePicUrl: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer -> writer.writeString(RESPONSE_FIELDS[0], this@InviterInfo.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@InviterInfo.inviterId)
      writer.writeString(RESPONSE_FIELDS[2], this@InviterInfo.teamName)
      writer.writeString(RESPONSE_FIELDS[3], this@InviterInfo.profilePicUrl)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("inviterId", "inviterId", null, false, null),
          ResponseField.forString("teamName", "teamName", null, false, null),
          ResponseField.forString("profilePicUrl", "profilePicUrl", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): InviterInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readInt returns a nullable Int and !! rejects null, so a response without inviterId
        // fails to parse.
        val inviterId = readInt(RESPONSE_FIELDS[1])!!
        val teamName = readString(RESPONSE_FIELDS[2])!!
        val profilePicUrl = readString(RESPONSE_FIELDS[3])!!

        InviterInfo(
            __typename = __typename,
            inviterId = inviterId,
            teamName = teamName,
            profilePicUrl = profilePicUrl)
      }

      fun Mapper(): ResponseFieldMapper<InviterInfo> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Apart from __typename, the contest's fields come from the ContestItem fragment, which is kept
   * whole inside Fragments rather than copied into this class.
   */
  data class Contest(
    val __typename: String = "Contest",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // __typename is written first. The fragment's marshaller then writes its fields into the
      // same writer, so they sit at the same level as __typename, matching the ...ContestItem
      // spread in the document.
      writer -> writer.writeString(RESPONSE_FIELDS[0], this@Contest.__typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Contest = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader, so the fragment's fields are taken from the same
        // response object as __typename.
        val fragments = Fragments(reader)

        Contest(
            __typename = __typename,
            fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper.invoke { invoke(it) }
    }

    /**
     * Holds the spread fragment. ContestItem does its own parsing and marshalling.
     */
    data class Fragments(
      val contestItem: ContestItem
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        // writeFragment passes the writer straight to ContestItem's marshaller instead of nesting
        // the output under a field name.
        writer -> writer.writeFragment(contestItem.marshaller())
      }

      companion object {
        /**
         * The fragment field is keyed on __typename and carries no type conditions (null).
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // ContestItem is required, so !! throws if the reader returns no fragment.
          val contestItem = readFragment<ContestItem>(RESPONSE_FIELDS[0]) { reader ->
            ContestItem(reader)
          }!!

          Fragments(
              contestItem = contestItem)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

  /**
   * Every field except __typename is optional, so a sparse round still parses and the missing
   * values come back as null.
   */
  data class RoundDetails(
    val __typename: String = "RoundDetails",
    val roundId: Int?,
    val roundName: String?,
    val roundStartTime: String?,
    val sport: String?,
    val squadFirst: SquadFirst?,
    val squadSecond: SquadSecond?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer -> writer.writeString(RESPONSE_FIELDS[0], this@RoundDetails.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@RoundDetails?.roundId)
      writer.writeString(RESPONSE_FIELDS[2], this@RoundDetails?.roundName)
      writer.writeString(RESPONSE_FIELDS[3], this@RoundDetails?.roundStartTime)
      writer.writeString(RESPONSE_FIELDS[4], this@RoundDetails?.sport)
      writer.writeObject(RESPONSE_FIELDS[5], this@RoundDetails?.squadFirst?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], this@RoundDetails?.squadSecond?.marshaller())
    }

    companion object {
      /**
       * The fourth argument, true, marks each field optional, which is why invoke reads these
       * fields without !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("roundId", "roundId", null, true, null),
          ResponseField.forString("roundName", "roundName", null, true, null),
          ResponseField.forString("roundStartTime", "roundStartTime", null, true, null),
          ResponseField.forString("sport", "sport", null, true, null),
          ResponseField.forObject("squadFirst", "squadFirst", null, true, null),
          ResponseField.forObject("squadSecond", "squadSecond", null, true, null)
        )

      /**
       * Only __typename is forced. For example, a round object holding just __typename and roundId
       * 7 yields a RoundDetails whose roundId is 7 and whose other five fields are null.
       */
      operator fun invoke(reader: ResponseReader): RoundDetails = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val roundId = readInt(RESPONSE_FIELDS[1])
        val roundName = readString(RESPONSE_FIELDS[2])
        val roundStartTime = readString(RESPONSE_FIELDS[3])
        val sport = readString(RESPONSE_FIELDS[4])
        // A null squad skips the lambda, so squadFirst stays null instead of throwing.
        val squadFirst = readObject<SquadFirst>(RESPONSE_FIELDS[5]) { reader ->
          SquadFirst(reader)
        }
        val squadSecond = readObject<SquadSecond>(RESPONSE_FIELDS[6]) { reader ->
          SquadSecond(reader)
        }

        RoundDetails(
            __typename = __typename,
            roundId = roundId,
            roundName = roundName,
            roundStartTime = roundStartTime,
            sport = sport,
            squadFirst = squadFirst,
            squadSecond = squadSecond)
      }

      fun Mapper(): ResponseFieldMapper<RoundDetails> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds the paging info for the fetched page. Both page numbers are optional and come back null
   * when the response sends null for them.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val nextPage: Int?,
    val previousPage: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer -> writer.writeString(RESPONSE_FIELDS[0], this@PageInfo.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@PageInfo?.nextPage)
      writer.writeInt(RESPONSE_FIELDS[2], this@PageInfo?.previousPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("nextPage", "nextPage", null, true, null),
          ResponseField.forInt("previousPage", "previousPage", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val nextPage = readInt(RESPONSE_FIELDS[1])
        val previousPage = readInt(RESPONSE_FIELDS[2])

        PageInfo(
            __typename = __typename,
            nextPage = nextPage,
            previousPage = previousPage)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Holds display data for one squad of the round. SquadSecond has the same fields and type name
   * but is a separate class for the squadSecond selection.
   */
  data class SquadFirst(
    val __typename: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?
  ) {
    /**
     * Writes every field in RESPONSE_FIELDS order, including those that are null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer -> writer.writeString(RESPONSE_FIELDS[0], this@SquadFirst.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@SquadFirst?.squadFlagUrl)
      writer.writeString(RESPONSE_FIELDS[2], this@SquadFirst?.squadName)
      writer.writeString(RESPONSE_FIELDS[3], this@SquadFirst?.squadShortName)
      writer.writeString(RESPONSE_FIELDS[4], this@SquadFirst?.squadColorPalette)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
          ResponseField.forString("squadName", "squadName", null, true, null),
          ResponseField.forString("squadShortName", "squadShortName", null, true, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
        )

      /**
       * Four of the five fields are optional strings, and only __typename is forced with !!.
       */
      operator fun invoke(reader: ResponseReader): SquadFirst = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val squadFlagUrl = readString(RESPONSE_FIELDS[1])
        val squadName = readString(RESPONSE_FIELDS[2])
        val squadShortName = readString(RESPONSE_FIELDS[3])
        val squadColorPalette = readString(RESPONSE_FIELDS[4])

        SquadFirst(
            __typename = __typename,
            squadFlagUrl = squadFlagUrl,
            squadName = squadName,
            squadShortName = squadShortName,
            squadColorPalette = squadColorPalette)
      }

      fun Mapper(): ResponseFieldMapper<SquadFirst> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  /**
   * Same shape and parsing rules as SquadFirst, bound to the squadSecond selection of
   * roundDetails.
   */
  data class SquadSecond(
    val __typename: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer -> writer.writeString(RESPONSE_FIELDS[0], this@SquadSecond.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@SquadSecond?.squadFlagUrl)
      writer.writeString(RESPONSE_FIELDS[2], this@SquadSecond?.squadName)
      writer.writeString(RESPONSE_FIELDS[3], this@SquadSecond?.squadShortName)
      writer.writeString(RESPONSE_FIELDS[4], this@SquadSecond?.squadColorPalette)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
          ResponseField.forString("squadName", "squadName", null, true, null),
          ResponseField.forString("squadShortName", "squadShortName", null, true, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null)
        )

      operator fun invoke(reader: ResponseReader): SquadSecond = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val squadFlagUrl = readString(RESPONSE_FIELDS[1])
        val squadName = readString(RESPONSE_FIELDS[2])
        val squadShortName = readString(RESPONSE_FIELDS[3])
        val squadColorPalette = readString(RESPONSE_FIELDS[4])

        SquadSecond(
            __typename = __typename,
            squadFlagUrl = squadFlagUrl,
            squadName = squadName,
            squadShortName = squadShortName,
            squadColorPalette = squadColorPalette)
      }

      fun Mapper(): ResponseFieldMapper<SquadSecond> = ResponseFieldMapper.invoke { invoke(it) }
    }
  }

  companion object {
    /**
     * operationId() returns this constant. It is fixed text and is not computed from
     * QUERY_DOCUMENT anywhere in this code.
     */
    const val OPERATION_ID: String =
        "117254f5560d4ca83830c239c1f546e9a8dbad6735f962223d793caf34e90ffa"

    /**
     * The raw string uses ${'$'} to place a literal dollar sign before each GraphQL variable,
     * because a bare $ would start Kotlin string interpolation. minify compacts the whitespace
     * once, when the companion is initialized. The document also defines NetworkInfoFragment and
     * NetworkMemberTeam: ContestItem spreads the first and the first spreads the second, and
     * GraphQL requires every spread fragment to be defined in the same document. winnerBreakup is
     * requested with limit 1, so at most one entry is asked for.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          query ContestListForGroupQuery(${'$'}channelUrl: String!, ${'$'}roundId: Int!, ${'$'}limit: Int!, ${'$'}page: Int!, ${'$'}isJoined: Boolean = false, ${'$'}isLoggedIn: Boolean = true, ${'$'}isNetworkInContestNeeded : Boolean = false, ${'$'}isInvitationInfoNeeded:Boolean=false) {
            getContestListGroup(channelUrl: ${'$'}channelUrl, roundId: ${'$'}roundId, limit: ${'$'}limit, page: ${'$'}page) {
              __typename
              edges {
                __typename
                contestId
                inviterInfo {
                  __typename
                  inviterId
                  teamName
                  profilePicUrl
                }
                contest {
                  __typename
                  ...ContestItem
                }
              }
              roundDetails {
                __typename
                roundId
                roundName
                roundStartTime
                sport
                squadFirst {
                  __typename
                  squadFlagUrl
                  squadName
                  squadShortName
                  squadColorPalette
                }
                squadSecond {
                  __typename
                  squadFlagUrl
                  squadName
                  squadShortName
                  squadColorPalette
                }
              }
              pageInfo {
                __typename
                nextPage
                previousPage
              }
            }
          }
          fragment ContestItem on Contest {
            __typename
            contestName
            contestCategory
            contestType
            contestSize
            currentSize
            explanation
            currentPrizeAmount {
              __typename
              amount
              code
              symbol
            }
            currentPrizeDisplayText
            actualContestSize
            entryFee {
              __typename
              amount
              symbol
            }
            id
            inviteCode
            isInfiniteEntry
            isPartnerContest
            isGuaranteed
            isMultipleEntry
            prizeDisplayText
            numberOfWinners
            winnerPercent
            isMultipleEntry
            behaviour
            invitationsInfo @include(if: ${'$'}isInvitationInfoNeeded) {
              __typename
              channelName
              channelUrl
              invitationsCount
              coverUrl
              customType
            }
            myNetworkInfo @include(if: ${'$'}isNetworkInContestNeeded) {
              __typename
              ...NetworkInfoFragment
            }
            maxAllowedTeams
            winnerBreakup(limit: 1) {
              __typename
              prizeDisplayText
            }
            prizeAmount {
              __typename
              amount
              symbol
            }
            isFreeEntry
            ... on Contest @include(if: ${'$'}isLoggedIn) {
              effectiveEntryFee {
                __typename
                amount
              }
            }
            match {
              __typename
              id
              status
            }
            tour {
              __typename
              id
              name
            }
            site
            ... on Contest @include(if: ${'$'}isJoined) {
              joinedTeamsCount
              hasJoined @include(if: ${'$'}isJoined)
            }
            myTeams @include(if: ${'$'}isJoined) {
              __typename
              id
            }
          }
          fragment NetworkInfoFragment on MyNetworkInfo {
            __typename
            networkMemberTeams {
              __typename
              ...NetworkMemberTeam
            }
            totalCount
          }
          fragment NetworkMemberTeam on TeamsInNetwork {
            __typename
            name
            profilePic {
              __typename
              src
            }
          }
          """.trimIndent()
    )

    /**
     * name() returns this object's text, and every query instance shares it through the companion.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContestListForGroupQuery"
    }
  }
}
