package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.ContestTeams
import com.app.dream11.core.service.graphql.api.type.ContestCategory
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import okio.Buffer as getAttributeDouble
import okio.BufferedSource as getDateTime
import com.apollographql.apollo.api.Operation as onBackPressed
import com.apollographql.apollo.api.Response as onCreate
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as onLaunch
import com.apollographql.apollo.api.OperationName as onRetainNonConfigurationInstance
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged
import com.apollographql.apollo.api.ScalarTypeAdapters as removeOnContextAvailableListener
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser as saveState
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer as startActivityForResult
import com.apollographql.apollo.api.internal.QueryDocumentMinifier as startIntentSenderForResult
import okio.ByteString
import java.io.IOException
import java.util.Date

data class DynamicContestChatCardQuery(
  public val site: String,
  public val matchId: Int,
  public val tourId: Int,
  public val contestId: String
) : Query<DynamicContestChatCardQuery.Data, DynamicContestChatCardQuery.Data, onBackPressed.valueOf>
    {
  @Transient
  private val variables: onBackPressed.valueOf = object : onBackPressed.valueOf() {
    // Keys must equal the variable names declared in QUERY_DOCUMENT ($site, $matchId, $tourId,
    // $contestId). A mismatched key leaves a required variable unset.
    override fun valueMap(): Map<String, Any?> = mapOf(
      "site" to site,
      "matchId" to matchId,
      "tourId" to tourId,
      "contestId" to contestId
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("site", site)
      writer.writeInt("matchId", matchId)
      writer.writeInt("tourId", tourId)
      // Written as the ID custom scalar rather than a plain string, to match the ID! type of
      // $contestId in the document.
      writer.writeCustom("contestId", CustomType.ID, contestId)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): onBackPressed.valueOf = variables

  override fun name(): onRetainNonConfigurationInstance = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { reader -> Data(reader) }

  /**
   * Parses response data from the given [source] using this query and [scalarTypeAdapters].
   */
  @Throws(IOException::class)
  fun parse(source: getDateTime, scalarTypeAdapters: removeOnContextAvailableListener):
      onCreate<Data> = saveState.Instrument(source, this, scalarTypeAdapters)


  /**
   * Parses response data from the given [ByteString] using this query and [scalarTypeAdapters].
   */
  @Throws(IOException::class)
  fun parse(byteString: ByteString, scalarTypeAdapters: removeOnContextAvailableListener):
      onCreate<Data> = parse(getAttributeDouble().values(byteString), scalarTypeAdapters)

  /**
   * Parses with the default scalar adapters, removeOnContextAvailableListener.valueOf_3.
   */
  @Throws(IOException::class)
  fun parse(source: getDateTime): onCreate<Data> = parse(source,
      removeOnContextAvailableListener.valueOf_3)

  @Throws(IOException::class)
  fun parse(byteString: ByteString): onCreate<Data> = parse(byteString,
      removeOnContextAvailableListener.valueOf_3)

  /**
   * Serializes the query to [ByteString] using [scalarTypeAdapters].
   */
  fun composeRequestBody(scalarTypeAdapters: removeOnContextAvailableListener): ByteString =
      startActivityForResult.values(this, false, true, scalarTypeAdapters)

  /**
   * Uses autoPersistQueries = false and withQueryDocument = true, so the body always carries the
   * full query text, together with the default scalar adapters.
   */
  fun composeRequestBody(): ByteString = startActivityForResult.values(this, false, true,
      removeOnContextAvailableListener.valueOf_3)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: removeOnContextAvailableListener
  ): ByteString = startActivityForResult.values(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the response type and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    public val contest: Contest
  ) : onBackPressed.values {
    override fun marshaller(): onLaunch = onLaunch.invoke { writer ->
      writer.Instrument(RESPONSE_FIELDS[0], contest.marshaller())
    }

    companion object {
      /**
       * The contest field's arguments refer to query variables by name. The server argument "id"
       * is fed from the variable "contestId", so renaming a variable means changing this map,
       * valueMap and QUERY_DOCUMENT together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`HaptikSDK$a`(
          "contest", "contest",
          mapOf<String, Any>("site" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "site"), "matchId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "matchId"), "tourId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "tourId"), "id" to mapOf<String, Any>("kind" to "Variable", "variableName" to
              "contestId")), false, null)
      )

      operator fun invoke(reader: onStateChanged): Data = reader.run {
        // contest is declared non-optional, so a null contest in the response throws
        // NullPointerException here instead of yielding Data without a contest.
        val contest = InstrumentAction<Contest>(RESPONSE_FIELDS[0]) { reader2 ->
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
    fun marshaller(): onLaunch = onLaunch.invoke { writer ->
      writer.`$values`(RESPONSE_FIELDS[0], __typename)
      // A null myTeams skips the loop and writes a null list, and the order of the teams is kept.
      writer.Instrument(RESPONSE_FIELDS[1], myTeams) { value, listItemWriter ->
        value?.forEach { team -> listItemWriter.writeObject(team.marshaller()) }
      }
      writer.valueOf(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
      writer.`$values`(RESPONSE_FIELDS[3], contestCategory.rawValue)
      writer.Instrument(RESPONSE_FIELDS[4], entryFee.marshaller())
      writer.Instrument(RESPONSE_FIELDS[5], tour.marshaller())
      writer.Instrument(RESPONSE_FIELDS[6], isMultipleEntry)
      writer.Instrument(RESPONSE_FIELDS[7], currentSize)
      writer.Instrument(RESPONSE_FIELDS[8], maxAllowedTeams)
      writer.Instrument(RESPONSE_FIELDS[9], joinedTeamsCount)
      writer.Instrument(RESPONSE_FIELDS[10], hasJoined)
      writer.Instrument(RESPONSE_FIELDS[11], contestSize)
      writer.`$values`(RESPONSE_FIELDS[12], prizeDisplayText)
      // A null effectiveEntryFee writes null, matching its optional field.
      writer.Instrument(RESPONSE_FIELDS[13], effectiveEntryFee?.marshaller())
      writer.Instrument(RESPONSE_FIELDS[14], match.marshaller())
    }

    companion object {
      /**
       * Order matters because marshaller and invoke address these entries by index, so inserting
       * or moving a field means renumbering every index in both. The fourth argument is the
       * optional flag, and each false here pairs with a !! in invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`ah$b`("__typename", "__typename", null, false, null),
        ResponseField.valueOf("myTeams", "myTeams", null, true, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.`$values`("contestCategory", "contestCategory", null, false, null),
        ResponseField.`HaptikSDK$a`("entryFee", "entryFee", null, false, null),
        ResponseField.`HaptikSDK$a`("tour", "tour", null, false, null),
        ResponseField.InstrumentAction("isMultipleEntry", "isMultipleEntry", null, false, null),
        ResponseField.values("currentSize", "currentSize", null, false, null),
        ResponseField.values("maxAllowedTeams", "maxAllowedTeams", null, true, null),
        ResponseField.values("joinedTeamsCount", "joinedTeamsCount", null, true, null),
        ResponseField.InstrumentAction("hasJoined", "hasJoined", null, false, null),
        ResponseField.values("contestSize", "contestSize", null, false, null),
        ResponseField.`ah$b`("prizeDisplayText", "prizeDisplayText", null, true, null),
        ResponseField.`HaptikSDK$a`("effectiveEntryFee", "effectiveEntryFee", null, true, null),
        ResponseField.`HaptikSDK$a`("match", "match", null, false, null)
      )

      operator fun invoke(reader: onStateChanged): Contest = reader.run {
        val __typename = InstrumentAction(RESPONSE_FIELDS[0])!!
        // The list itself may be null, but each element is forced non-null, so a null entry inside
        // myTeams throws.
        val myTeams = valueOf<MyTeam>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<MyTeam> { reader ->
            MyTeam(reader)
          }
        }?.map { it!! }
        val id = Instrument<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        // The raw string is converted through safeValueOf, and marshaller writes rawValue back, so
        // the enum round-trips as the server's string.
        val contestCategory =
            ContestCategory.safeValueOf(InstrumentAction(RESPONSE_FIELDS[3])!!)
        val entryFee = InstrumentAction<EntryFee>(RESPONSE_FIELDS[4]) { reader2 ->
          EntryFee(reader2)
        }!!
        val tour = InstrumentAction<Tour>(RESPONSE_FIELDS[5]) { reader2 ->
          Tour(reader2)
        }!!
        val isMultipleEntry = Instrument(RESPONSE_FIELDS[6])!!
        val currentSize = valueOf(RESPONSE_FIELDS[7])!!
        // These two are nullable in the schema, so they are passed through without !!, and null
        // means the server sent no value.
        val maxAllowedTeams = valueOf(RESPONSE_FIELDS[8])
        val joinedTeamsCount = valueOf(RESPONSE_FIELDS[9])
        val hasJoined = Instrument(RESPONSE_FIELDS[10])!!
        val contestSize = valueOf(RESPONSE_FIELDS[11])!!
        val prizeDisplayText = InstrumentAction(RESPONSE_FIELDS[12])
        val effectiveEntryFee = InstrumentAction<EffectiveEntryFee>(RESPONSE_FIELDS[13]) { reader2 ->
          EffectiveEntryFee(reader2)
        }
        val match = InstrumentAction<Match>(RESPONSE_FIELDS[14]) { reader2 ->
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

  data class Tour(
    public val __typename: String = "Tour",
    public val name: String
  ) {
    fun marshaller(): onLaunch = onLaunch.invoke { writer ->
      writer.`$values`(RESPONSE_FIELDS[0], __typename)
      writer.`$values`(RESPONSE_FIELDS[1], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`ah$b`("__typename", "__typename", null, false, null),
        ResponseField.`ah$b`("name", "name", null, false, null)
      )

      operator fun invoke(reader: onStateChanged): Tour = reader.run {
        val __typename = InstrumentAction(RESPONSE_FIELDS[0])!!
        val name = InstrumentAction(RESPONSE_FIELDS[1])!!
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
    fun marshaller(): onLaunch = onLaunch.invoke { writer ->
      writer.`$values`(RESPONSE_FIELDS[0], __typename)
      writer.Instrument(RESPONSE_FIELDS[1], id)
      writer.valueOf(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, startTime)
      writer.`$values`(RESPONSE_FIELDS[3], status.rawValue)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`ah$b`("__typename", "__typename", null, false, null),
        ResponseField.values("id", "id", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.`$values`("status", "status", null, false, null)
      )

      operator fun invoke(reader: onStateChanged): Match = reader.run {
        val __typename = InstrumentAction(RESPONSE_FIELDS[0])!!
        val id = valueOf(RESPONSE_FIELDS[1])!!
        // Decoded through the adapter registered for CustomType.DATE. The field is required, so a
        // null startTime throws.
        val startTime = Instrument<Date>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
        val status = MatchStatus.safeValueOf(InstrumentAction(RESPONSE_FIELDS[3])!!)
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

  data class MyTeam(
    public val __typename: String = "UserTeam",
    public val fragments: Fragments
  ) {
    fun marshaller(): onLaunch = onLaunch.invoke { writer ->
      writer.`$values`(RESPONSE_FIELDS[0], __typename)
      // The fragment writes into this same writer, so its fields land flat beside __typename,
      // mirroring how invoke reads them.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      public val contestTeams: ContestTeams
    ) {
      fun marshaller(): onLaunch = onLaunch.invoke { writer ->
        writer.`$values`(contestTeams.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: onStateChanged): Fragments = reader.run {
          // The result is asserted non-null, so a team item for which the ContestTeams fragment
          // yields nothing throws NullPointerException and fails the whole parse.
          val contestTeams = reader.values<ContestTeams>(RESPONSE_FIELDS[0]) { reader ->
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`ah$b`("__typename", "__typename", null, false, null),
        ResponseField.`ah$b`("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: onStateChanged): MyTeam = reader.run {
        val __typename = InstrumentAction(RESPONSE_FIELDS[0])!!
        // Fragment fields are read from the same reader as the team itself, because the
        // ContestTeams spread puts id, name, user, rank and winningAmount directly on each myTeams
        // item instead of under a nested key.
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

  data class EntryFee(
    public val __typename: String = "Currency",
    public val amount: Double
  ) {
    fun marshaller(): onLaunch = onLaunch.invoke { writer ->
      writer.`$values`(RESPONSE_FIELDS[0], __typename)
      writer.InstrumentAction(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`ah$b`("__typename", "__typename", null, false, null),
        ResponseField.Instrument("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: onStateChanged): EntryFee = reader.run {
        val __typename = InstrumentAction(RESPONSE_FIELDS[0])!!
        val amount = `$values`(RESPONSE_FIELDS[1])!!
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
   * Same shape as EntryFee and also typed Currency, but kept as its own class because it is a
   * separate selection in the query.
   */
  data class EffectiveEntryFee(
    public val __typename: String = "Currency",
    public val amount: Double
  ) {
    fun marshaller(): onLaunch = onLaunch.invoke { writer ->
      writer.`$values`(RESPONSE_FIELDS[0], __typename)
      writer.InstrumentAction(RESPONSE_FIELDS[1], amount)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.`ah$b`("__typename", "__typename", null, false, null),
        ResponseField.Instrument("amount", "amount", null, false, null)
      )

      operator fun invoke(reader: onStateChanged): EffectiveEntryFee = reader.run {
        val __typename = InstrumentAction(RESPONSE_FIELDS[0])!!
        val amount = `$values`(RESPONSE_FIELDS[1])!!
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
     * Paired with QUERY_DOCUMENT. Editing the document without regenerating this ID leaves the two
     * describing different operations.
     */
    const val OPERATION_ID: String =
        "f0b3ff10086dfe224edd6891460f4f2325c802b47831afdd9b4dda867a772124"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string, because a bare $ would start
     * Kotlin string interpolation. trimMargin then strips everything up to and including each
     * leading "|".
     */
    val QUERY_DOCUMENT: String = startIntentSenderForResult.values(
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
     * Must equal the operation name in QUERY_DOCUMENT, DynamicContestChatCard.
     */
    val OPERATION_NAME: onRetainNonConfigurationInstance = object : onRetainNonConfigurationInstance {
      override fun name(): String = "DynamicContestChatCard"
    }
  }
}
