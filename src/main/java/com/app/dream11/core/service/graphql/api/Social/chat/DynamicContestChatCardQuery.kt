/*
 * Fetches one contest by site, match, tour and contest id, with the caller's teams, fees, tour
 * name and match timing, and turns the GraphQL reply into immutable Kotlin objects. The outer
 * class gives Apollo the query text, variables, name and id. Every parse and composeRequestBody
 * overload ends in SimpleOperationResponseParser or OperationRequestBodyComposer. Parsing starts
 * at Data, which reads the contest; each nested class then reads its own fields through an
 * invoke(reader) operator, driven by a private RESPONSE_FIELDS array. That array's index order
 * must match both the reader and the marshaller that writes the same fields back.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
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
import java.io.IOException
import java.util.Date

/**
 * equals and hashCode use only these four constructor values, because variables is declared in the
 * body; the type arguments use Data twice since wrapData passes data through unchanged.
 */
data class DynamicContestChatCardQuery(
  public val site: String,
  public val matchId: Int,
  public val tourId: Int,
  public val contestId: String
) : Query<DynamicContestChatCardQuery.Data, DynamicContestChatCardQuery.Data, Operation.Variables>
    {
  /**
   * Kept out of Java serialization; built once per instance from the constructor vals, so valueMap
   * and marshaller always see the same four values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must equal the variable names declared in QUERY_DOCUMENT ($site, $matchId, $tourId,
    // $contestId), or the server gets unbound variables.
    override fun valueMap(): Map<String, Any?> = mapOf(
      "site" to site,
      "matchId" to matchId,
      "tourId" to tourId,
      "contestId" to contestId
    )

    // Writes the request's variables JSON in the same order as the query declares them; contestId
    // goes through the CustomType.ID adapter, while site is written as a plain string and the two
    // ids as plain ints.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("site", site)
      writer.writeInt("matchId", matchId)
      writer.writeInt("tourId", tourId)
      writer.writeCustom("contestId", CustomType.ID, contestId)
    }
  }

  /**
   * One minified string in the companion, shared by every instance.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Same entry point as Data.Mapper(): each reply is read by Data's companion invoke, which walks
   * down into Contest and its children.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { reader -> Data(reader) }

  /**
   * Parses response data from the given [source] using this query and [scalarTypeAdapters].
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)


  /**
   * Parses response data from the given [ByteString] using this query and [scalarTypeAdapters].
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Parses with the default scalar adapters, ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Chains to the ByteString overload above, which copies the bytes into a new Buffer before
   * parsing with the default adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Serializes the query to [ByteString] using [scalarTypeAdapters].
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Fixed to autoPersistQueries false and withQueryDocument true, so the full query text is sent
   * along with the variables, as in the adapter-taking overload above.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets a caller choose both flags, instead of the fixed false/true used by the two overloads
   * above.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * No wrapping: the parsed Data is handed back as is, so Response<Data> holds the same object the
   * mapper built.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the reply; contest is non-null, so a Data instance always carries a full Contest.
   */
  data class Data(
    public val contest: Contest
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], contest.marshaller())
    }

    companion object {
      /**
       * Binds each contest argument to a query variable by name; the server argument "id" is fed
       * from variable "contestId", matching id: $contestId in the query text. The false marks the
       * field as non-nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "contest", "contest",
          mapOf<String, Any>("site" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "site"), "matchId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "matchId"), "tourId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "tourId"), "id" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "contestId")), false, null)
      )

      /**
       * The !! turns a null or missing contest into a NullPointerException, so such a reply fails
       * parsing instead of producing Data.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val contest = readObject<Contest>(RESPONSE_FIELDS[0]) { reader2 ->
          Contest(reader2)
        }!!
        Data(
          contest = contest
          )
        }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
          Data.invoke(reader)
      }
    }
  }

  /**
   * Nullable properties line up with the entries flagged true (optional) in RESPONSE_FIELDS. The
   * __typename default only applies when built by hand, since invoke always passes the value it
   * read.
   */
  data class Contest(
    public val __typename: String = "Contest",
    public val myTeams: List<MyTeam>?,
    /**
     * Unique identifier of contest
     */
    public val id: String?,
    public val contestCategory: ContestCategory,
    public val entryFee: EntryFee,
    public val tour: Tour,
    public val isMultipleEntry: Boolean,
    public val currentSize: Int,
    public val maxAllowedTeams: Int?,
    public val joinedTeamsCount: Int?,
    public val hasJoined: Boolean,
    public val contestSize: Int,
    public val prizeDisplayText: String?,
    public val effectiveEntryFee: EffectiveEntryFee?,
    public val match: Match
  ) {
    /**
     * Writes index 0 through 14 in the same order invoke reads them; the enum and custom-type
     * fields are turned back into their wire form here.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When myTeams is null, the ?. skips the loop and the list field is written as null rather
      // than empty.
      writer.writeList(RESPONSE_FIELDS[1], myTeams) { value, listItemWriter ->
        value?.forEach { team -> listItemWriter.writeObject(team.marshaller()) }
      }
      // The cast is required because writeCustom takes a CustomTypeField, and forCustomType at
      // index 2 creates exactly that subtype.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
      // Enums go out as their rawValue string, the same form that safeValueOf parses in invoke.
      writer.writeString(RESPONSE_FIELDS[3], contestCategory.rawValue)
      writer.writeObject(RESPONSE_FIELDS[4], entryFee.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], tour.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[6], isMultipleEntry)
      writer.writeInt(RESPONSE_FIELDS[7], currentSize)
      writer.writeInt(RESPONSE_FIELDS[8], maxAllowedTeams)
      writer.writeInt(RESPONSE_FIELDS[9], joinedTeamsCount)
      writer.writeBoolean(RESPONSE_FIELDS[10], hasJoined)
      writer.writeInt(RESPONSE_FIELDS[11], contestSize)
      writer.writeString(RESPONSE_FIELDS[12], prizeDisplayText)
      // A null effectiveEntryFee passes a null marshaller, which writes the field as null.
      writer.writeObject(RESPONSE_FIELDS[13], effectiveEntryFee?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[14], match.marshaller())
    }

    companion object {
      /**
       * The array index is the only link between a field here and its use in invoke and
       * marshaller. Inserting a field means shifting every later index in both methods. The fifth
       * boolean argument marks nullability, e.g. maxAllowedTeams (true) may be null but
       * currentSize (false) may not.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("myTeams", "myTeams", null, true, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forEnum("contestCategory", "contestCategory", null, false, null),
        ResponseField.forObject("entryFee", "entryFee", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forBoolean("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.forInt("currentSize", "currentSize", null, false, null),
        ResponseField.forInt("maxAllowedTeams", "maxAllowedTeams", null, true, null),
        ResponseField.forInt("joinedTeamsCount", "joinedTeamsCount", null, true, null),
        ResponseField.forBoolean("hasJoined", "hasJoined", null, false, null),
        ResponseField.forInt("contestSize", "contestSize", null, false, null),
        ResponseField.forString("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.forObject("effectiveEntryFee", "effectiveEntryFee", null, true, null),
        ResponseField.forObject("match", "match", null, false, null)
      )

      /**
       * Reads fields in index order; each !! marks a field declared non-null, and a null there
       * throws NullPointerException and aborts the whole parse.
       */
      operator fun invoke(reader: ResponseReader): Contest = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A missing list gives null myTeams. A present list is mapped with it!!, so a single null
        // element throws, while an empty list stays empty.
        val myTeams = readList<MyTeam>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<MyTeam> { reader ->
            MyTeam(reader)
          }
        }?.map { it!! }
        // id is optional, so there is no !!; the ID adapter is expected to yield a String.
        val id = readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        // The raw string must be present; safeValueOf then maps it to a ContestCategory constant.
        val contestCategory =
            ContestCategory.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
        val entryFee = readObject<EntryFee>(RESPONSE_FIELDS[4]) { reader2 ->
          EntryFee(reader2)
        }!!
        val tour = readObject<Tour>(RESPONSE_FIELDS[5]) { reader2 ->
          Tour(reader2)
        }!!
        val isMultipleEntry = readBoolean(RESPONSE_FIELDS[6])!!
        val currentSize = readInt(RESPONSE_FIELDS[7])!!
        val maxAllowedTeams = readInt(RESPONSE_FIELDS[8])
        val joinedTeamsCount = readInt(RESPONSE_FIELDS[9])
        val hasJoined = readBoolean(RESPONSE_FIELDS[10])!!
        val contestSize = readInt(RESPONSE_FIELDS[11])!!
        val prizeDisplayText = readString(RESPONSE_FIELDS[12])
        // Optional object: the builder lambda runs only when the field is present, otherwise
        // effectiveEntryFee stays null.
        val effectiveEntryFee = readObject<EffectiveEntryFee>(RESPONSE_FIELDS[13]) { reader2 ->
          EffectiveEntryFee(reader2)
        }
        val match = readObject<Match>(RESPONSE_FIELDS[14]) { reader2 ->
          Match(reader2)
        }!!
        Contest(
          __typename = __typename,
          myTeams = myTeams,
          id = id,
          contestCategory = contestCategory,
          entryFee = entryFee,
          tour = tour,
          isMultipleEntry = isMultipleEntry,
          currentSize = currentSize,
          maxAllowedTeams = maxAllowedTeams,
          joinedTeamsCount = joinedTeamsCount,
          hasJoined = hasJoined,
          contestSize = contestSize,
          prizeDisplayText = prizeDisplayText,
          effectiveEntryFee = effectiveEntryFee,
          match = match
          )
        }

      fun Mapper(): ResponseFieldMapper<Contest> = ResponseFieldMapper.invoke { reader ->
          Contest.invoke(reader)
      }
    }
  }

  /**
   * Tour holds only the tour name; both fields are required and are read with !!.
   */
  data class Tour(
    public val __typename: String = "Tour",
    public val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        Tour(
          __typename = __typename,
          name = name
          )
        }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper.invoke { reader ->
          Tour.invoke(reader)
      }
    }
  }

  /**
   * Contest match object
   */
  data class Match(
    public val __typename: String = "Match",
    /**
     * Match Id
     */
    public val id: Int,
    /**
     * Event start time
     */
    public val startTime: Date,
    public val status: MatchStatus
  ) {
    /**
     * startTime is written through the DATE custom type, so its JSON form comes from whatever
     * adapter the marshalling uses.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[3], status.rawValue)
    }

    companion object {
      /**
       * startTime uses CustomType.DATE, so turning JSON into Date depends on the
       * ScalarTypeAdapters passed to parse; the no-adapter overloads use
       * ScalarTypeAdapters.DEFAULT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forEnum("status", "status", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Match = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        // Requires the DATE adapter to return a java.util.Date; a null value throws through !!.
        val startTime = readCustomType<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val status = MatchStatus.safeValueOf(readString(RESPONSE_FIELDS[3])!!)
        Match(
          __typename = __typename,
          id = id,
          startTime = startTime,
          status = status
          )
        }

      fun Mapper(): ResponseFieldMapper<Match> = ResponseFieldMapper.invoke { reader ->
          Match.invoke(reader)
      }
    }
  }

  /**
   * One element of Contest.myTeams. Its team data lives in the shared ContestTeams fragment
   * instead of in properties of its own.
   */
  data class MyTeam(
    public val __typename: String = "UserTeam",
    public val fragments: Fragments
  ) {
    /**
     * The fragment's fields are written into the same writer right after __typename, so they sit
     * flat in the team object and not in a nested one.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      public val contestTeams: ContestTeams
    ) {
      /**
       * Delegates all field writing to ContestTeams' own marshaller.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(contestTeams.marshaller())
      }

      companion object {
        /**
         * A single fragment entry keyed on __typename with null conditions, so the read below is
         * not limited to any type condition.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Reads ContestTeams from the current team object; a null result throws through !!.
          val contestTeams = reader.readFragment<ContestTeams>(RESPONSE_FIELDS[0]) { reader ->
            ContestTeams(reader)
          }!!
          Fragments(
            contestTeams = contestTeams
            )
          }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
            Fragments.invoke(reader)
        }
      }
    }

    companion object {
      /**
       * Only index 0 is read by invoke and written by marshaller; the fragment's fields are
       * handled by Fragments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MyTeam = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Passes the same reader, not a child reader, so Fragments reads the ContestTeams fields
        // from this same team object.
        val fragments = Fragments(reader)
        MyTeam(
          __typename = __typename,
          fragments = fragments
          )
        }

      fun Mapper(): ResponseFieldMapper<MyTeam> = ResponseFieldMapper.invoke { reader ->
          MyTeam.invoke(reader)
      }
    }
  }

  /**
   * Currency amount as a Double; a missing amount throws through !!.
   */
  data class EntryFee(
    public val __typename: String = "Currency",
    public val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): EntryFee = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        EntryFee(
          __typename = __typename,
          amount = amount
          )
        }

      fun Mapper(): ResponseFieldMapper<EntryFee> = ResponseFieldMapper.invoke { reader ->
          EntryFee.invoke(reader)
      }
    }
  }

  /**
   * Same shape as EntryFee, but kept separate because its selection is separate in the query and,
   * unlike entryFee, the whole object may be null in Contest.
   */
  data class EffectiveEntryFee(
    public val __typename: String = "Currency",
    public val amount: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeDouble(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): EffectiveEntryFee = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val amount = readDouble(RESPONSE_FIELDS[1])!!
        EffectiveEntryFee(
          __typename = __typename,
          amount = amount
          )
        }

      fun Mapper(): ResponseFieldMapper<EffectiveEntryFee> = ResponseFieldMapper.invoke { reader ->
          EffectiveEntryFee.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(), so it is the same for every instance whatever its variables.
     */
    const val OPERATION_ID: String =
        "f0b3ff10086dfe224edd6891460f4f2325c802b47831afdd9b4dda867a772124"

    /**
     * trimMargin strips each line up to "|", and ${'$'} inserts a literal $ because a bare $ would
     * start a Kotlin string template. The ContestTeams fragment definition must stay in the text,
     * since myTeams spreads it. The result is minified once and shared by all instances.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query DynamicContestChatCard(${'$'}site: String!, ${'$'}matchId: Int!, ${'$'}tourId: Int!, ${'$'}contestId: ID!) {
      |  contest(site: ${'$'}site, matchId: ${'$'}matchId, tourId: ${'$'}tourId, id: ${'$'}contestId) {
      |    __typename
      |    myTeams {
      |      __typename
      |      ...ContestTeams
      |    }
      |    id
      |    contestCategory
      |    entryFee {
      |      __typename
      |      amount
      |    }
      |    tour {
      |      __typename
      |      name
      |    }
      |    isMultipleEntry
      |    currentSize
      |    maxAllowedTeams
      |    joinedTeamsCount
      |    hasJoined
      |    contestSize
      |    prizeDisplayText
      |    effectiveEntryFee {
      |      __typename
      |      amount
      |    }
      |    match {
      |      __typename
      |      id
      |      startTime
      |      status
      |    }
      |  }
      |}
      |fragment ContestTeams on UserTeam {
      |  __typename
      |  id
      |  name
      |  user {
      |    __typename
      |    id
      |  }
      |  rank
      |  winningAmount {
      |    __typename
      |    amount
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Must match the operation name in QUERY_DOCUMENT ("query DynamicContestChatCard"); name()
     * returns it for every instance.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DynamicContestChatCard"
    }
  }
}
