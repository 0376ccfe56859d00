/*
 * Defines a paged GraphQL query for the matches of a group channel and decodes its response into a
 * tree of immutable data classes. Callers build the query from a channel URL, a page size and a
 * page number, plus four optional Boolean flags; the flags are sent only when defined and switch
 * parts of the ContestItem fragment on or off on the server. OperationRequestBodyComposer turns
 * the query into a request body by reading the query document and the variables. The parse
 * overloads hand the response to SimpleOperationResponseParser, which calls the response mapper.
 * That mapper walks Data, then GetMatchListForGroup, then each MatchList with its Edge,
 * RoundDetails and PageInfo children, each read from a positional RESPONSE_FIELDS table. Each
 * nested class also has a marshaller that writes the same fields back out, in the same order as
 * its table.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The three required values are always sent. The four Input flags default to Input.absent(), which
 * leaves them out of the variables, so the server applies the defaults declared in QUERY_DOCUMENT.
 * With every flag absent, isJoined and isLoggedIn act as true and isNetworkInContestNeeded and
 * isInvitationInfoNeeded act as false.
 */
data class MatchListForGroupQuery(
  val channelUrl: String,
  val limit: Int,
  val page: Int,
  val isJoined: Input<Boolean> = Input.absent(),
  val isLoggedIn: Input<Boolean> = Input.absent(),
  val isNetworkInContestNeeded: Input<Boolean> = Input.absent(),
  val isInvitationInfoNeeded: Input<Boolean> = Input.absent()
) : Query<MatchListForGroupQuery.Data, MatchListForGroupQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds the variables map fresh on each call: the three required keys first, then each flag
    // only when its Input is defined. For example, isJoined = Input.optional(false) with the other
    // flags absent gives a four-entry map, and the fourth entry is isJoined to false.
    override fun valueMap(): Map<String, Any?> {
      val map = mutableMapOf<String, Any?>()
      map["channelUrl"] = this@MatchListForGroupQuery.channelUrl
      map["limit"] = this@MatchListForGroupQuery.limit
      map["page"] = this@MatchListForGroupQuery.page
      if (this@MatchListForGroupQuery.isJoined.defined) {
        map["isJoined"] = this@MatchListForGroupQuery.isJoined.value
      }
      if (this@MatchListForGroupQuery.isLoggedIn.defined) {
        map["isLoggedIn"] = this@MatchListForGroupQuery.isLoggedIn.value
      }
      if (this@MatchListForGroupQuery.isNetworkInContestNeeded.defined) {
        map["isNetworkInContestNeeded"] = this@MatchListForGroupQuery.isNetworkInContestNeeded.value
      }
      if (this@MatchListForGroupQuery.isInvitationInfoNeeded.defined) {
        map["isInvitationInfoNeeded"] = this@MatchListForGroupQuery.isInvitationInfoNeeded.value
      }
      return map
    }

    // Writes the same variables as valueMap, with the same defined-only rule and in the same
    // order. The two methods must be kept in step when a variable is added or renamed, or the map
    // and the written JSON will disagree.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("channelUrl", this@MatchListForGroupQuery.channelUrl)
      writer.writeInt("limit", this@MatchListForGroupQuery.limit)
      writer.writeInt("page", this@MatchListForGroupQuery.page)
      if (this@MatchListForGroupQuery.isJoined.defined) {
        writer.writeBoolean("isJoined", this@MatchListForGroupQuery.isJoined.value)
      }
      if (this@MatchListForGroupQuery.isLoggedIn.defined) {
        writer.writeBoolean("isLoggedIn", this@MatchListForGroupQuery.isLoggedIn.value)
      }
      if (this@MatchListForGroupQuery.isNetworkInContestNeeded.defined) {
        writer.writeBoolean("isNetworkInContestNeeded",
            this@MatchListForGroupQuery.isNetworkInContestNeeded.value)
      }
      if (this@MatchListForGroupQuery.isInvitationInfoNeeded.defined) {
        writer.writeBoolean("isInvitationInfoNeeded",
            this@MatchListForGroupQuery.isInvitationInfoNeeded.value)
      }
    }
  }

  /**
   * Returns the fixed OPERATION_ID from the companion object.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Hands out the single variables object created with this query, not a new one per call.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The document is minified once when the companion object is initialised, so every call returns
   * the same string.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Gives the response parser its entry point: each root reader is turned into a Data through
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  /**
   * Uses autoPersistQueries = false and withQueryDocument = true, so this default body carries the
   * full query text and uses the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Same flags as the no-argument overload, but with caller-supplied scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Lets the caller choose whether to use persisted queries and whether to send the document text,
   * and passes both choices straight to the composer.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * The raw and wrapped data types are both Data, so wrapping returns its argument unchanged, null
   * included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Each parse overload feeds the next one: ByteString with default adapters, then ByteString with
   * adapters, which wraps the bytes in an okio Buffer, then BufferedSource, which ends in
   * SimpleOperationResponseParser.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The ByteString is written into a new okio Buffer so the source-based overload can read it.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * The last overload does the work: SimpleOperationResponseParser reads the source and uses this
   * query's response field mapper.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Folds the seven constructor values in declaration order, multiplying the running result by 31
   * before each addition, with Int overflow wrapping. It uses the same fields as equals, so equal
   * queries hash alike. The Input wrappers are hashed as objects, so their defined state and value
   * both count.
   */
  override fun hashCode(): Int {
    var result = channelUrl.hashCode()
    result = 31 * result + limit.hashCode()
    result = 31 * result + page.hashCode()
    result = 31 * result + isJoined.hashCode()
    result = 31 * result + isLoggedIn.hashCode()
    result = 31 * result + isNetworkInContestNeeded.hashCode()
    result = 31 * result + isInvitationInfoNeeded.hashCode()
    return result
  }

  /**
   * The Input flags are printed through their own toString, not as bare Booleans.
   */
  override fun toString(): String = "MatchListForGroupQuery(channelUrl=$channelUrl, " +
      "limit=$limit, page=$page, isJoined=$isJoined, isLoggedIn=$isLoggedIn, " +
      "isNetworkInContestNeeded=$isNetworkInContestNeeded, " +
      "isInvitationInfoNeeded=$isInvitationInfoNeeded)"

  /**
   * Compares the same seven values as hashCode, in the same order, and returns false at the first
   * difference.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MatchListForGroupQuery) return false
    if (channelUrl != other.channelUrl) return false
    if (limit != other.limit) return false
    if (page != other.page) return false
    if (isJoined != other.isJoined) return false
    if (isLoggedIn != other.isLoggedIn) return false
    if (isNetworkInContestNeeded != other.isNetworkInContestNeeded) return false
    if (isInvitationInfoNeeded != other.isInvitationInfoNeeded) return false
    return true
  }

  /**
   * Root of the decoded response. Its single field is nullable, so a null getMatchListForGroup in
   * the payload is kept as null rather than raising an error.
   */
  data class Data(
    val getMatchListForGroup: GetMatchListForGroup?
  ) : Operation.Data {
    /**
     * Writes the root object back out. A null result is written as a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], getMatchListForGroup?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "getMatchListForGroup", "getMatchListForGroup", mapOf<String,
              Any?>(Pair("channelUrl", mapOf(Pair("kind", "Variable"), Pair("variableName",
              "channelUrl"))), Pair("limit", mapOf(Pair("kind", "Variable"), Pair("variableName",
              "limit"))), Pair("page", mapOf(Pair("kind", "Variable"), Pair("variableName", "page")))),
              true, null))

      /**
       * Reads the root object through GetMatchListForGroup.invoke. A null object yields
       * Data(null).
       */
      operator fun invoke(reader: ResponseReader): Data {
        val getMatchListForGroup = reader.readObject<GetMatchListForGroup>(RESPONSE_FIELDS[0]) {
          GetMatchListForGroup.invoke(it)
        }
        return Data(getMatchListForGroup)
      }

      /**
       * Gives a standalone mapper that does the same as invoke, for callers that need a
       * ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data.invoke(it)
      }
    }
  }

  /**
   * Top-level payload. The two counts may be null, but matchList and pageInfo are required. The
   * default __typename applies only when the class is built directly; parsing always passes the
   * value it read.
   */
  data class GetMatchListForGroup(
    val __typename: String = "GroupMatchListResponse",
    val roundCount: Int?,
    val overAllContestCount: Int?,
    val matchList: List<MatchList>,
    val pageInfo: PageInfo1
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS index order: 0 __typename, 1 roundCount, 2
     * overAllContestCount, 3 matchList, 4 pageInfo.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], roundCount)
      writer.writeInt(RESPONSE_FIELDS[2], overAllContestCount)
      // Each match is written as a nested object through its own marshaller. A null list writes no
      // items.
      writer.writeList(RESPONSE_FIELDS[3], matchList) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[4], pageInfo.marshaller())
    }

    companion object {
      /**
       * Indexes 0 to 4 in this table are used by position in both invoke and marshaller, so any
       * reordering must be applied to all three.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("roundCount", "roundCount", null, true, null),
          ResponseField.forInt("overAllContestCount", "overAllContestCount", null, true,
              null), ResponseField.forList("matchList", "matchList", null, false,
              null), ResponseField.forObject("pageInfo", "pageInfo", null, false,
              null))

      /**
       * Reads the five fields by table index. Any field marked non-null in the table is forced
       * with !!, so if it is missing the whole parse fails with a NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): GetMatchListForGroup {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val roundCount = reader.readInt(RESPONSE_FIELDS[1])
        val overAllContestCount = reader.readInt(RESPONSE_FIELDS[2])
        // Both the list and every item are forced non-null. For example, a matchList of [match,
        // null] fails on the second element, unlike MatchList.edges, which keeps null items.
        val matchList = reader.readList<MatchList>(RESPONSE_FIELDS[3]) { listItemReader ->
          listItemReader.readObject<MatchList> { MatchList.invoke(it) }
        }!!.map { it!! }
        // The top-level pageInfo is required, and a null here aborts the parse.
        val pageInfo = reader.readObject<PageInfo1>(RESPONSE_FIELDS[4]) {
          PageInfo1.invoke(it)
        }!!
        return GetMatchListForGroup(__typename, roundCount, overAllContestCount, matchList,
            pageInfo)
      }

      /**
       * Gives a standalone mapper that builds a GetMatchListForGroup from a reader.
       */
      fun Mapper(): ResponseFieldMapper<GetMatchListForGroup> = ResponseFieldMapper.invoke {
        GetMatchListForGroup.invoke(it)
      }
    }
  }

  /**
   * One match entry in the list. edges is required but may hold null items, roundDetails is
   * required, and the per-match pageInfo may be null. The type is separate from the top-level
   * PageInfo1.
   */
  data class MatchList(
    val __typename: String = "MatchInviteData",
    val contestCount: Int?,
    val edges: List<Edge?>,
    val roundDetails: RoundDetails,
    val pageInfo: PageInfo?
  ) {
    /**
     * Writes the match fields in table order; pageInfo may be written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], contestCount)
      // Null edges are written as null entries, so the list keeps its length and positions when
      // written back out.
      writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
        value?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[3], roundDetails.marshaller())
      writer.writeObject(RESPONSE_FIELDS[4], pageInfo?.marshaller())
    }

    companion object {
      /**
       * The required flags here (edges and roundDetails non-null, pageInfo nullable) must match
       * the !! uses in invoke below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("contestCount", "contestCount", null, true, null),
          ResponseField.forList("edges", "edges", null, false, null),
          ResponseField.forObject("roundDetails", "roundDetails", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, true, null))

      /**
       * Reads contestCount and pageInfo as nullable values. It forces __typename, the edges list
       * and roundDetails with !!.
       */
      operator fun invoke(reader: ResponseReader): MatchList {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val contestCount = reader.readInt(RESPONSE_FIELDS[1])
        // Only the list itself is required; its items are kept as read
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { listItemReader ->
          listItemReader.readObject<Edge> { Edge.invoke(it) }
        }!!
        // roundDetails is required; if it is missing, the parse fails here.
        val roundDetails = reader.readObject<RoundDetails>(RESPONSE_FIELDS[3]) {
          RoundDetails.invoke(it)
        }!!
        // The per-match pageInfo is optional, and a null object stays null.
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[4]) {
          PageInfo.invoke(it)
        }
        return MatchList(__typename, contestCount, edges, roundDetails, pageInfo)
      }

      /**
       * Gives a standalone mapper for a single MatchList.
       */
      fun Mapper(): ResponseFieldMapper<MatchList> = ResponseFieldMapper.invoke {
        MatchList.invoke(it)
      }
    }
  }

  /**
   * One contest invite within a match. All four fields are required, so a missing inviter or
   * contest fails the parse of the whole response.
   */
  data class Edge(
    val __typename: String = "ContestInviteDetail",
    val contestId: String,
    val inviterInfo: InviterInfo,
    val contest: Contest
  ) {
    /**
     * Writes the invite's fields in table order; the inviter and the contest are each written as a
     * nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], contestId)
      writer.writeObject(RESPONSE_FIELDS[2], inviterInfo.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], contest.marshaller())
    }

    companion object {
      /**
       * The four required entries map to indexes 0 to 3, which invoke and marshaller use by
       * position.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("contestId", "contestId", null, false, null),
          ResponseField.forObject("inviterInfo", "inviterInfo", null, false, null),
          ResponseField.forObject("contest", "contest", null, false, null))

      /**
       * Reads each of the four fields and forces it non-null, in table order.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val contestId = reader.readString(RESPONSE_FIELDS[1])!!
        val inviterInfo = reader.readObject<InviterInfo>(RESPONSE_FIELDS[2]) {
          InviterInfo.invoke(it)
        }!!
        val contest = reader.readObject<Contest>(RESPONSE_FIELDS[3]) {
          Contest.invoke(it)
        }!!
        return Edge(__typename, contestId, inviterInfo, contest)
      }

      /**
       * Gives a standalone mapper for a single Edge.
       */
      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke {
        Edge.invoke(it)
      }
    }
  }

  /**
   * Inviter details. Every field is required, including the integer inviterId.
   */
  data class InviterInfo(
    val __typename: String = "InviterInfo",
    val inviterId: Int,
    val teamName: String,
    val profilePicUrl: String
  ) {
    /**
     * Writes the four scalars in table order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], inviterId)
      writer.writeString(RESPONSE_FIELDS[2], teamName)
      writer.writeString(RESPONSE_FIELDS[3], profilePicUrl)
    }

    companion object {
      /**
       * The entries are all marked non-null, which matches the !! on each read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("inviterId", "inviterId", null, false, null),
          ResponseField.forString("teamName", "teamName", null, false, null),
          ResponseField.forString("profilePicUrl", "profilePicUrl", null, false, null))

      /**
       * readInt returns a nullable Int, so the !! both checks for null and unboxes the value into
       * the Int property.
       */
      operator fun invoke(reader: ResponseReader): InviterInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val inviterId = reader.readInt(RESPONSE_FIELDS[1])!!
        val teamName = reader.readString(RESPONSE_FIELDS[2])!!
        val profilePicUrl = reader.readString(RESPONSE_FIELDS[3])!!
        return InviterInfo(__typename, inviterId, teamName, profilePicUrl)
      }

      /**
       * Gives a standalone mapper for a single InviterInfo.
       */
      fun Mapper(): ResponseFieldMapper<InviterInfo> = ResponseFieldMapper.invoke {
        InviterInfo.invoke(it)
      }
    }
  }

  /**
   * Holds the contest's __typename together with the ContestItem fragment data that the server
   * returns alongside it on the same object.
   */
  data class Contest(
    val __typename: String = "Contest",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first, then lets the fragment write its fields into the same writer, so
     * the fragment's fields sit beside __typename rather than under a nested key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * invoke reads only entry 0; the fragment is read through the separate table in Fragments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reads __typename, then passes the same reader to Fragments, so both read from the contest
       * object itself.
       */
      operator fun invoke(reader: ResponseReader): Contest {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Contest(__typename, fragments)
      }

      /**
       * Gives a standalone mapper for a single Contest.
       */
      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper.invoke {
        Contest.invoke(it)
      }
    }

    /**
     * Wraps the ContestItem fragment so that further fragments on Contest could be added as more
     * fields.
     */
    data class Fragments(
      val contestItem: ContestItem
    ) {
      /**
       * writeFragment places the fragment's fields directly into the enclosing object's output.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(contestItem.marshaller())
      }

      companion object {
        /**
         * The fragment entry is keyed on __typename, the field that ContestItem is selected
         * against on Contest.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null))

        /**
         * The read result is forced with !!, so if the reader returns no ContestItem the parse
         * fails with a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val contestItem = reader.readFragment<ContestItem>(RESPONSE_FIELDS[0]) {
            ContestItem.invoke(it)
          }!!
          return Fragments(contestItem)
        }

        /**
         * Gives a standalone mapper for Fragments.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments.invoke(it)
        }
      }
    }
  }

  /**
   * Per-match paging info. Both page numbers are nullable, and null is kept as read. Its shape
   * matches PageInfo1, but it is a separate type used only inside MatchList.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val nextPage: Int?,
    val previousPage: Int?
  ) {
    /**
     * Writes __typename and then the two nullable page numbers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
      writer.writeInt(RESPONSE_FIELDS[2], previousPage)
    }

    companion object {
      /**
       * Both page entries are marked nullable, matching the plain reads in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("nextPage", "nextPage", null, true, null),
          ResponseField.forInt("previousPage", "previousPage", null, true, null))

      /**
       * Only __typename is forced; a missing nextPage or previousPage becomes null.
       */
      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nextPage = reader.readInt(RESPONSE_FIELDS[1])
        val previousPage = reader.readInt(RESPONSE_FIELDS[2])
        return PageInfo(__typename, nextPage, previousPage)
      }

      /**
       * Gives a standalone mapper for PageInfo.
       */
      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke {
        PageInfo.invoke(it)
      }
    }
  }

  /**
   * Round metadata for a match. Every field except __typename is nullable, and roundStartTime is
   * kept as the raw string from the server with no parsing.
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
    /**
     * Writes seven fields in table order; a missing squad is written as a null object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], roundId)
      writer.writeString(RESPONSE_FIELDS[2], roundName)
      writer.writeString(RESPONSE_FIELDS[3], roundStartTime)
      writer.writeString(RESPONSE_FIELDS[4], sport)
      writer.writeObject(RESPONSE_FIELDS[5], squadFirst?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], squadSecond?.marshaller())
    }

    companion object {
      /**
       * Seven entries, with indexes 0 to 6 used by position in both invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("roundId", "roundId", null, true, null),
          ResponseField.forString("roundName", "roundName", null, true, null),
          ResponseField.forString("roundStartTime", "roundStartTime", null, true, null),
          ResponseField.forString("sport", "sport", null, true, null),
          ResponseField.forObject("squadFirst", "squadFirst", null, true, null),
          ResponseField.forObject("squadSecond", "squadSecond", null, true, null))

      /**
       * Only __typename is forced, so a round with no id, name, time, sport or squads still
       * parses, with those fields set to null.
       */
      operator fun invoke(reader: ResponseReader): RoundDetails {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val roundId = reader.readInt(RESPONSE_FIELDS[1])
        val roundName = reader.readString(RESPONSE_FIELDS[2])
        val roundStartTime = reader.readString(RESPONSE_FIELDS[3])
        val sport = reader.readString(RESPONSE_FIELDS[4])
        // Each squad is read into its own class; SquadFirst and SquadSecond have identical fields
        // but are distinct types.
        val squadFirst = reader.readObject<SquadFirst>(RESPONSE_FIELDS[5]) {
          SquadFirst.invoke(it)
        }
        val squadSecond = reader.readObject<SquadSecond>(RESPONSE_FIELDS[6]) {
          SquadSecond.invoke(it)
        }
        return RoundDetails(__typename, roundId, roundName, roundStartTime, sport, squadFirst,
            squadSecond)
      }

      /**
       * Gives a standalone mapper for RoundDetails.
       */
      fun Mapper(): ResponseFieldMapper<RoundDetails> = ResponseFieldMapper.invoke {
        RoundDetails.invoke(it)
      }
    }
  }

  /**
   * First squad of a round. All four display fields are optional strings.
   */
  data class SquadFirst(
    val __typename: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?
  ) {
    /**
     * Writes __typename and the four nullable strings in table order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
      writer.writeString(RESPONSE_FIELDS[2], squadName)
      writer.writeString(RESPONSE_FIELDS[3], squadShortName)
      writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
    }

    companion object {
      /**
       * The four display fields are all marked nullable, matching the plain reads in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
          ResponseField.forString("squadName", "squadName", null, true, null),
          ResponseField.forString("squadShortName", "squadShortName", null, true, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true,
              null))

      /**
       * Only __typename is forced; any missing display field becomes null.
       */
      operator fun invoke(reader: ResponseReader): SquadFirst {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadFlagUrl = reader.readString(RESPONSE_FIELDS[1])
        val squadName = reader.readString(RESPONSE_FIELDS[2])
        val squadShortName = reader.readString(RESPONSE_FIELDS[3])
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[4])
        return SquadFirst(__typename, squadFlagUrl, squadName, squadShortName, squadColorPalette)
      }

      /**
       * Gives a standalone mapper for SquadFirst.
       */
      fun Mapper(): ResponseFieldMapper<SquadFirst> = ResponseFieldMapper.invoke {
        SquadFirst.invoke(it)
      }
    }
  }

  /**
   * Second squad of a round. It has the same layout and parsing rules as SquadFirst.
   */
  data class SquadSecond(
    val __typename: String = "GroupLeaderboardSquad",
    val squadFlagUrl: String?,
    val squadName: String?,
    val squadShortName: String?,
    val squadColorPalette: String?
  ) {
    /**
     * Writes the same five fields as SquadFirst, in the same order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadFlagUrl)
      writer.writeString(RESPONSE_FIELDS[2], squadName)
      writer.writeString(RESPONSE_FIELDS[3], squadShortName)
      writer.writeString(RESPONSE_FIELDS[4], squadColorPalette)
    }

    companion object {
      /**
       * This table must stay in step with SquadSecond.invoke and marshaller, separately from the
       * identical one in SquadFirst.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadFlagUrl", "squadFlagUrl", null, true, null),
          ResponseField.forString("squadName", "squadName", null, true, null),
          ResponseField.forString("squadShortName", "squadShortName", null, true, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true,
              null))

      /**
       * Only __typename is forced; the display strings may be null.
       */
      operator fun invoke(reader: ResponseReader): SquadSecond {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val squadFlagUrl = reader.readString(RESPONSE_FIELDS[1])
        val squadName = reader.readString(RESPONSE_FIELDS[2])
        val squadShortName = reader.readString(RESPONSE_FIELDS[3])
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[4])
        return SquadSecond(__typename, squadFlagUrl, squadName, squadShortName, squadColorPalette)
      }

      /**
       * Gives a standalone mapper for SquadSecond.
       */
      fun Mapper(): ResponseFieldMapper<SquadSecond> = ResponseFieldMapper.invoke {
        SquadSecond.invoke(it)
      }
    }
  }

  /**
   * Top-level paging info, which is required, unlike the per-match PageInfo. Its nextPage and
   * previousPage are nullable and are kept as read.
   */
  data class PageInfo1(
    val __typename: String = "PageInfo",
    val nextPage: Int?,
    val previousPage: Int?
  ) {
    /**
     * Writes __typename and the two nullable page numbers.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], nextPage)
      writer.writeInt(RESPONSE_FIELDS[2], previousPage)
    }

    companion object {
      /**
       * The page entries are nullable here too; only the object itself is required by its parent.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("nextPage", "nextPage", null, true, null),
          ResponseField.forInt("previousPage", "previousPage", null, true, null))

      /**
       * Only __typename is forced with !!.
       */
      operator fun invoke(reader: ResponseReader): PageInfo1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nextPage = reader.readInt(RESPONSE_FIELDS[1])
        val previousPage = reader.readInt(RESPONSE_FIELDS[2])
        return PageInfo1(__typename, nextPage, previousPage)
      }

      /**
       * Gives a standalone mapper for PageInfo1.
       */
      fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper.invoke {
        PageInfo1.invoke(it)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(). It reaches the body composer through the
     * operation it receives.
     */
    const val OPERATION_ID: String =
        "ec78ad571f1a8e8dceed68beac553d88ab0a567ed2eaf8541db2c3a0f0b21885"

    /**
     * The raw string uses the "|" margin, stripped by trimMargin, and ${'$'} to put a literal
     * dollar sign in a Kotlin raw string; the result is then minified once. The fragment
     * definitions are included, so the document is complete on its own. The variable defaults
     * (isJoined and isLoggedIn true, the other two false) are what the server uses when a flag is
     * absent. Any field added or removed here must also be reflected in the RESPONSE_FIELDS tables
     * and in ContestItem, or the reads will not match the response.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query MatchListForGroupQuery(${'$'}channelUrl: String!, ${'$'}limit: Int!, ${'$'}page: Int!, ${'$'}isJoined: Boolean = true, ${'$'}isLoggedIn: Boolean = true, ${'$'}isNetworkInContestNeeded : Boolean = false, ${'$'}isInvitationInfoNeeded:Boolean=false) {
        |  getMatchListForGroup(channelUrl: ${'$'}channelUrl, limit: ${'$'}limit, page: ${'$'}page) {
        |    __typename
        |    roundCount
        |    overAllContestCount
        |    matchList {
        |      __typename
        |      contestCount
        |      edges {
        |        __typename
        |        contestId
        |        inviterInfo {
        |          __typename
        |          inviterId
        |          teamName
        |          profilePicUrl
        |        }
        |        contest {
        |          __typename
        |          ...ContestItem
        |        }
        |      }
        |      roundDetails {
        |        __typename
        |        roundId
        |        roundName
        |        roundStartTime
        |        sport
        |        squadFirst {
        |          __typename
        |          squadFlagUrl
        |          squadName
        |          squadShortName
        |          squadColorPalette
        |        }
        |        squadSecond {
        |          __typename
        |          squadFlagUrl
        |          squadName
        |          squadShortName
        |          squadColorPalette
        |        }
        |      }
        |      pageInfo {
        |        __typename
        |        nextPage
        |        previousPage
        |      }
        |    }
        |    pageInfo {
        |      __typename
        |      nextPage
        |      previousPage
        |    }
        |  }
        |}
        |fragment ContestItem on Contest {
        |  __typename
        |  contestName
        |  contestCategory
        |  contestType
        |  contestSize
        |  currentSize
        |  explanation
        |  currentPrizeAmount {
        |    __typename
        |    amount
        |    code
        |    symbol
        |  }
        |  currentPrizeDisplayText
        |  actualContestSize
        |  entryFee {
        |    __typename
        |    amount
        |    symbol
        |  }
        |  id
        |  inviteCode
        |  isInfiniteEntry
        |  isPartnerContest
        |  isGuaranteed
        |  isMultipleEntry
        |  prizeDisplayText
        |  numberOfWinners
        |  winnerPercent
        |  isMultipleEntry
        |  behaviour
        |  invitationsInfo @include(if: ${'$'}isInvitationInfoNeeded) {
        |    __typename
        |    channelName
        |    channelUrl
        |    invitationsCount
        |    coverUrl
        |    customType
        |  }
        |  myNetworkInfo @include(if: ${'$'}isNetworkInContestNeeded) {
        |    __typename
        |    ...NetworkInfoFragment
        |  }
        |  maxAllowedTeams
        |  winnerBreakup(limit: 1) {
        |    __typename
        |    prizeDisplayText
        |  }
        |  prizeAmount {
        |    __typename
        |    amount
        |    symbol
        |  }
        |  isFreeEntry
        |  ... on Contest @include(if: ${'$'}isLoggedIn) {
        |    effectiveEntryFee {
        |      __typename
        |      amount
        |    }
        |  }
        |  match {
        |    __typename
        |    id
        |    status
        |  }
        |  tour {
        |    __typename
        |    id
        |    name
        |  }
        |  site
        |  ... on Contest @include(if: ${'$'}isJoined) {
        |    joinedTeamsCount
        |    hasJoined @include(if: ${'$'}isJoined)
        |  }
        |  myTeams @include(if: ${'$'}isJoined) {
        |    __typename
        |    id
        |  }
        |}
        |fragment NetworkInfoFragment on MyNetworkInfo {
        |  __typename
        |  networkMemberTeams {
        |    __typename
        |    ...NetworkMemberTeam
        |  }
        |  totalCount
        |}
        |fragment NetworkMemberTeam on TeamsInNetwork {
        |  __typename
        |  name
        |  profilePic {
        |    __typename
        |    src
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Operation name returned by name(); it is the same string as the query name in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "MatchListForGroupQuery"
        }
  }
}
