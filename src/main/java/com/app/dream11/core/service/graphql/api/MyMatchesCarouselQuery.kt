package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CompareDate
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import okio.Buffer
import okio.BufferedSource
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import java.io.IOException
import java.util.Date

/**
 * Fetches one site and up to five of its matches for the carousel. Only slug is required;
 * startTime and showJoinCount default to Input.absent(), so they are left out of the variables
 * unless a caller supplies them.
 */
data class MyMatchesCarouselQuery(
  val slug: String,
  val startTime: Input<CompareDate> = Input.absent(),
  val showJoinCount: Input<Boolean> = Input.absent()
) : Query<MyMatchesCarouselQuery.Data, MyMatchesCarouselQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["slug"] = slug
      // Whether a key is present depends on Input.defined, not on whether the value is null. A
      // defined Input holding null puts an explicit "startTime": null in the map, while an absent
      // Input omits the key.
      if (startTime.defined) {
        result["startTime"] = startTime.value
      }

      if (showJoinCount.defined) {
        result["showJoinCount"] = showJoinCount.value
      }

      return result
    }

    // Writes only the variables that were explicitly given
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("slug", slug)
      // A defined but null startTime still writes the key, with a null object.
      if (startTime.defined) {
        writer.writeObject("startTime", startTime.value?.marshaller())
      }
      // If showJoinCount is omitted, the query document's default of true applies on the server.
      // The count fields are then returned and contestSummary/roundInvitations are skipped.
      if (showJoinCount.defined) {
        writer.writeBoolean("showJoinCount", showJoinCount.value)
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every response is mapped through Data.invoke, so a missing non-null field anywhere in the tree
   * fails the whole parse.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data.invoke(it)
  }

  /**
   * Data is both the raw and the wrapped type, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh Buffer and parsed like any other source.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * These overloads use ScalarTypeAdapters.DEFAULT. Edge.startTime is read as CustomType.DATE, so
   * the adapters must be able to produce a Date.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two booleans go to withCustomScalarAdapters = false and prettyPrint = true, matching the
   * parameter order of the override below.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    withCustomScalarAdapters: Boolean,
    prettyPrint: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withCustomScalarAdapters, prettyPrint,
      scalarTypeAdapters)

  /**
   * Root of the response. site is non-null, so a response without it cannot be parsed.
   */
  data class Data(
    val site: Site
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], site.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("site", "site", mapOf<String, Any>(
            "slug" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "slug"
            )
        ), false, null)
      )

      /**
       * Inside reader.run, each nested lambda's own reader parameter shadows the outer one. Nested
       * objects are therefore read from their own sub-reader.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val site = readObject<Site>(RESPONSE_FIELDS[0]) { reader ->
          Site.invoke(reader)
        }!!
        Data(
            site = site
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Each RESPONSE_FIELDS entry here and in the nested types has a fixed index, used by both the
   * marshaller and invoke. Inserting or reordering entries requires updating every index in both
   * places.
   */
  data class Site(
    val __typename: String = "Site",
    val slug: String,
    val name: String,
    val myMatchesCarouselBG: List<MyMatchesCarouselBG>,
    val matches: Matches
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], slug)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // The items are written in list order. A null list would write no items, though the non-null
      // declared type rules that out here.
      writer.writeList(RESPONSE_FIELDS[3], myMatchesCarouselBG) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[4], matches.marshaller())
    }

    companion object {
      /**
       * matches is an alias: the response key is "matches" but the server field is myMatches. The
       * fixed arguments ask for page 0 with first 5, ordered by UPDATED_TIME descending. startTime
       * is forwarded from the operation variable, and an omitted variable is sent as no argument.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forList("myMatchesCarouselBG", "myMatchesCarouselBG", null, false, null),
        ResponseField.forObject("matches", "myMatches", mapOf<String, Any>(
            "page" to "0",
            "first" to "5",
            "orderBy" to mapOf<String, Any>(
                "field" to "UPDATED_TIME",
                "sort" to "DESC"
            ),
            "startTime" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "startTime"
            )
        ), false, null)
      )

      operator fun invoke(reader: ResponseReader): Site = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val slug = readString(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        // The list and every element must be non-null. Either null fails with a
        // NullPointerException instead of being dropped.
        val myMatchesCarouselBG = readList<MyMatchesCarouselBG>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<MyMatchesCarouselBG> { reader ->
            MyMatchesCarouselBG.invoke(reader)
          }
        }!!.map { it!! }
        val matches = readObject<Matches>(RESPONSE_FIELDS[4]) { reader ->
          Matches.invoke(reader)
        }!!
        Site(
            __typename = __typename,
            slug = slug,
            name = name,
            myMatchesCarouselBG = myMatchesCarouselBG,
            matches = matches
        )
      }

      fun Mapper(): ResponseFieldMapper<Site> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class MyMatchesCarouselBG(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MyMatchesCarouselBG = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        MyMatchesCarouselBG(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<MyMatchesCarouselBG> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * edges is List<Edge?>: unlike the other lists, null entries are kept and passed on to the
   * caller.
   */
  data class Matches(
    val __typename: String = "PaginatedMyMatches",
    val edges: List<Edge?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Matches = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The list itself must be present, but no map { it!! } is applied here, so null edges
        // survive.
        val edges = readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge.invoke(reader)
          }
        }!!
        Matches(
            __typename = __typename,
            edges = edges
        )
      }

      fun Mapper(): ResponseFieldMapper<Matches> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * joinedContestsCount, winningsAmount and noOfTeams are only requested when showJoinCount is
   * true. contestSummary and roundInvitations are only requested when it is false. For a given
   * response, one group is therefore always null and the other may be filled.
   */
  data class Edge(
    val __typename: String = "Match",
    val id: Int,
    val name: String,
    val startTime: Date,
    val matchDetail: String?,
    val joinedContestsCount: Int?,
    val winningsAmount: Double?,
    val noOfTeams: Int?,
    val contestSummary: ContestSummary?,
    val roundInvitations: RoundInvitations?,
    val status: MatchStatus,
    val lineupStatus: RoundLineupStatus?,
    val isFantasyLiveMatchAvailable: Boolean?,
    val matchHighlight: MatchHighlight?,
    val squads: List<Squad>,
    val tour: Tour,
    val liveBroadcast: LiveBroadcast?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      // The cast to CustomTypeField matches the forCustomType entry at index 3. Changing that
      // entry's kind makes this cast fail at runtime.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
          startTime)
      writer.writeString(RESPONSE_FIELDS[4], matchDetail)
      writer.writeInt(RESPONSE_FIELDS[5], joinedContestsCount)
      writer.writeDouble(RESPONSE_FIELDS[6], winningsAmount)
      writer.writeInt(RESPONSE_FIELDS[7], noOfTeams)
      writer.writeObject(RESPONSE_FIELDS[8], contestSummary?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], roundInvitations?.marshaller())
      // Enums are sent as their raw strings. lineupStatus may be null, but status may not.
      writer.writeString(RESPONSE_FIELDS[10], status.rawValue)
      writer.writeString(RESPONSE_FIELDS[11], lineupStatus?.rawValue)
      writer.writeBoolean(RESPONSE_FIELDS[12], isFantasyLiveMatchAvailable)
      writer.writeObject(RESPONSE_FIELDS[13], matchHighlight?.marshaller())
      writer.writeList(RESPONSE_FIELDS[14], squads) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[15], tour.marshaller())
      writer.writeObject(RESPONSE_FIELDS[16], liveBroadcast?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE,
            null),
        ResponseField.forString("matchDetail", "matchDetail", null, true, null),
        ResponseField.forInt("joinedContestsCount", "joinedContestsCount", null, true, listOf(
            ResponseField.Condition.booleanCondition("showJoinCount", inverted = false)
        )),
        ResponseField.forDouble("winningsAmount", "winningsAmount", null, true, listOf(
            ResponseField.Condition.booleanCondition("showJoinCount", inverted = false)
        )),
        ResponseField.forInt("noOfTeams", "noOfTeams", null, true, listOf(
            ResponseField.Condition.booleanCondition("showJoinCount", inverted = false)
        )),
        ResponseField.forObject("contestSummary", "contestSummary", null, true, listOf(
            ResponseField.Condition.booleanCondition("showJoinCount", inverted = true)
        )),
        ResponseField.forObject("roundInvitations", "roundInvitations", null, true, listOf(
            ResponseField.Condition.booleanCondition("showJoinCount", inverted = true)
        )),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
        ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable",
            null, true, null),
        ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
        ResponseField.forList("squads", "squads", null, false, null),
        ResponseField.forObject("tour", "tour", null, false, null),
        ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null)
      )

      /**
       * The required fields (id, name, startTime, status, squads, tour) throw on null. Every other
       * field may be null.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        // The configured DATE adapter turns the server value into a java.util.Date. The !! rejects
        // a missing start time.
        val startTime = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
        val matchDetail = readString(RESPONSE_FIELDS[4])
        val joinedContestsCount = readInt(RESPONSE_FIELDS[5])
        val winningsAmount = readDouble(RESPONSE_FIELDS[6])
        val noOfTeams = readInt(RESPONSE_FIELDS[7])
        val contestSummary = readObject<ContestSummary>(RESPONSE_FIELDS[8]) { reader ->
          ContestSummary.invoke(reader)
        }
        val roundInvitations = readObject<RoundInvitations>(RESPONSE_FIELDS[9]) { reader ->
          RoundInvitations.invoke(reader)
        }
        // The raw string must be present. Conversion to the enum is left to
        // MatchStatus.safeValueOf.
        val status = MatchStatus.safeValueOf(readString(RESPONSE_FIELDS[10])!!)
        // A null lineupStatus stays null and safeValueOf is not called.
        val lineupStatus = readString(RESPONSE_FIELDS[11])?.let {
          RoundLineupStatus.safeValueOf(it)
        }
        val isFantasyLiveMatchAvailable = readBoolean(RESPONSE_FIELDS[12])
        val matchHighlight = readObject<MatchHighlight>(RESPONSE_FIELDS[13]) { reader ->
          MatchHighlight.invoke(reader)
        }
        val squads = readList<Squad>(RESPONSE_FIELDS[14]) { reader ->
          reader.readObject<Squad> { reader ->
            Squad.invoke(reader)
          }
        }!!.map { it!! }
        val tour = readObject<Tour>(RESPONSE_FIELDS[15]) { reader ->
          Tour.invoke(reader)
        }!!
        val liveBroadcast = readObject<LiveBroadcast>(RESPONSE_FIELDS[16]) { reader ->
          LiveBroadcast.invoke(reader)
        }
        Edge(
            __typename = __typename,
            id = id,
            name = name,
            startTime = startTime,
            matchDetail = matchDetail,
            joinedContestsCount = joinedContestsCount,
            winningsAmount = winningsAmount,
            noOfTeams = noOfTeams,
            contestSummary = contestSummary,
            roundInvitations = roundInvitations,
            status = status,
            lineupStatus = lineupStatus,
            isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
            matchHighlight = matchHighlight,
            squads = squads,
            tour = tour,
            liveBroadcast = liveBroadcast
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Only requested when showJoinCount is false. Both strings are then required.
   */
  data class ContestSummary(
    val __typename: String = "ContestSummary",
    val tag: String,
    val amountInWords: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], tag)
      writer.writeString(RESPONSE_FIELDS[2], amountInWords)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("tag", "tag", null, false, null),
        ResponseField.forString("amountInWords", "amountInWords", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ContestSummary = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val tag = readString(RESPONSE_FIELDS[1])!!
        val amountInWords = readString(RESPONSE_FIELDS[2])!!
        ContestSummary(
            __typename = __typename,
            tag = tag,
            amountInWords = amountInWords
        )
      }

      fun Mapper(): ResponseFieldMapper<ContestSummary> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Only requested when showJoinCount is false. The object's presence and its invitations count
   * are separately nullable.
   */
  data class RoundInvitations(
    val __typename: String = "RoundInvitations",
    val invitations: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], invitations)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("invitations", "invitations", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): RoundInvitations = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val invitations = readInt(RESPONSE_FIELDS[1])
        RoundInvitations(
            __typename = __typename,
            invitations = invitations
        )
      }

      fun Mapper(): ResponseFieldMapper<RoundInvitations> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class MatchHighlight(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeString(RESPONSE_FIELDS[2], color)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MatchHighlight = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val text = readString(RESPONSE_FIELDS[1])!!
        val color = readString(RESPONSE_FIELDS[2])!!
        MatchHighlight(
            __typename = __typename,
            text = text,
            color = color
        )
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * flag and flagWithName are both lists of Artwork objects with only src. Each must be present
   * with no null items, though either may be empty.
   */
  data class Squad(
    val __typename: String = "Squad",
    val squadColorPalette: String?,
    val id: Int,
    val name: String,
    val shortName: String,
    val flag: List<Flag>,
    val flagWithName: List<FlagWithName>,
    val fullName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], shortName)
      writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[7], fullName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forList("flag", "flag", null, false, null),
        ResponseField.forList("flagWithName", "flagWithName", null, false, null),
        ResponseField.forString("fullName", "fullName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Squad = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val squadColorPalette = readString(RESPONSE_FIELDS[1])
        val id = readInt(RESPONSE_FIELDS[2])!!
        val name = readString(RESPONSE_FIELDS[3])!!
        val shortName = readString(RESPONSE_FIELDS[4])!!
        val flag = readList<Flag>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Flag> { reader ->
            Flag.invoke(reader)
          }
        }!!.map { it!! }
        val flagWithName = readList<FlagWithName>(RESPONSE_FIELDS[6]) { reader ->
          reader.readObject<FlagWithName> { reader ->
            FlagWithName.invoke(reader)
          }
        }!!.map { it!! }
        val fullName = readString(RESPONSE_FIELDS[7])
        Squad(
            __typename = __typename,
            squadColorPalette = squadColorPalette,
            id = id,
            name = name,
            shortName = shortName,
            flag = flag,
            flagWithName = flagWithName,
            fullName = fullName
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Flag, FlagWithName, MyMatchesCarouselBG and Artwork have the same shape. They are still
   * distinct types, one per selection, and cannot be used in place of one another.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Flag = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Flag(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Flag> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class FlagWithName(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        FlagWithName(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String,
    val tourDisplayTag: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
      writer.writeString(RESPONSE_FIELDS[4], tourDisplayTag)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null),
        ResponseField.forString("tourDisplayTag", "tourDisplayTag", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        val tourDisplayTag = readString(RESPONSE_FIELDS[4])
        Tour(
            __typename = __typename,
            id = id,
            name = name,
            slug = slug,
            tourDisplayTag = tourDisplayTag
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Present only when the match has a broadcast. When present, artwork must be a non-null list
   * with non-null items.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val artwork = readList<Artwork>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Artwork> { reader ->
            Artwork.invoke(reader)
          }
        }!!.map { it!! }
        LiveBroadcast(
            __typename = __typename,
            artwork = artwork
        )
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Artwork(
            __typename = __typename,
            src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "9bd93ad51e5023199e10f9a14eb993cbf875376388dc644978dadbb2107a0f5b"

    /**
     * The text is passed through QueryDocumentMinifier before it is sent. ${'$'} inserts a literal
     * dollar sign so Kotlin does not treat $slug as a string template. The showJoinCount default
     * of true here is what applies when the variable is omitted.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query MyMatchesCarousel(${'$'}slug: String!, ${'$'}startTime: CompareDate, ${'$'}showJoinCount: Boolean = true) {\n  site(slug: ${'$'}slug) {\n    __typename\n    slug\n    name\n    myMatchesCarouselBG {\n      __typename\n      src\n    }\n    matches: myMatches(page: 0, first: 5, orderBy: {field: UPDATED_TIME, sort: DESC}, startTime: ${'$'}startTime) {\n      __typename\n      edges {\n        __typename\n        id\n        name\n        startTime\n        matchDetail\n        joinedContestsCount @include(if: ${'$'}showJoinCount)\n        winningsAmount @include(if: ${'$'}showJoinCount)\n        noOfTeams @include(if: ${'$'}showJoinCount)\n        contestSummary @skip(if: ${'$'}showJoinCount) {\n          __typename\n          tag\n          amountInWords\n        }\n        roundInvitations @skip(if: ${'$'}showJoinCount) {\n          __typename\n          invitations\n        }\n        status\n        lineupStatus\n        isFantasyLiveMatchAvailable\n        matchHighlight {\n          __typename\n          text\n          color\n        }\n        squads {\n          __typename\n          squadColorPalette\n          id\n          name\n          shortName\n          flag {\n            __typename\n            src\n          }\n          flagWithName {\n            __typename\n            src\n          }\n          fullName\n        }\n        tour {\n          __typename\n          id\n          name\n          slug\n          tourDisplayTag\n        }\n        liveBroadcast {\n          __typename\n          artwork {\n            __typename\n            src\n          }\n        }\n      }\n    }\n  }\n}")

    /**
     * This name must stay "MyMatchesCarousel" to match the operation name declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MyMatchesCarousel"
    }
  }
}
