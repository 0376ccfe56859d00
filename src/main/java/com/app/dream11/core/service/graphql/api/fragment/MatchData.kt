/*
 * Converts one GraphQL match object between Apollo's response reader and writer and typed Kotlin
 * values, covering the match's own fields and its nested highlight, squads, flags, tour, broadcast
 * artwork, network info and fragment data. Each class follows the same pattern. A companion
 * RESPONSE_FIELDS array lists the fields, `invoke(reader)` reads them by index into a new
 * instance, `marshaller()` writes them back by the same indexes, and `Mapper()` wraps `invoke` for
 * Apollo. Parsing starts at `MatchData.invoke`, which calls each nested class's `invoke` for its
 * object or list field. FRAGMENT_DEFINITION holds the query text these fields mirror.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import com.app.dream11.core.service.graphql.api.type.RoundLineupStatus
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class MatchData(
  val __typename: String = "Match",
  val id: Int,
  val name: String,
  val startTime: Date,
  val matchDetail: String?,
  val joinedContestsCount: Int?,
  val winningsAmount: Double?,
  val noOfTeams: Int?,
  val status: MatchStatus,
  val lineupStatus: RoundLineupStatus?,
  val isFantasyLiveMatchAvailable: Boolean?,
  val matchHighlight: MatchHighlight?,
  val squads: List<Squad>,
  val tour: Tour,
  val liveBroadcast: LiveBroadcast?,
  val myNetworkInfo: MyNetworkInfo?,
  val fragments: Fragments
) {
  /**
   * Writes each property under the same RESPONSE_FIELDS index that `invoke` reads it from, so the
   * array order, this method and `invoke` must change together. Nullable properties are passed
   * through as null.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], name)
    // The cast is needed because `writeCustom` takes a CustomTypeField. It holds only while entry
    // 3 is built with `forCustomType`; moving that entry would make this a ClassCastException.
    writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
    writer.writeString(RESPONSE_FIELDS[4], matchDetail)
    writer.writeInt(RESPONSE_FIELDS[5], joinedContestsCount)
    writer.writeDouble(RESPONSE_FIELDS[6], winningsAmount)
    writer.writeInt(RESPONSE_FIELDS[7], noOfTeams)
    // Enums travel as their raw string, mirroring `invoke`, which reads a string and converts it
    // with `safeValueOf`.
    writer.writeString(RESPONSE_FIELDS[8], status.rawValue)
    writer.writeString(RESPONSE_FIELDS[9], lineupStatus?.rawValue)
    writer.writeBoolean(RESPONSE_FIELDS[10], isFantasyLiveMatchAvailable)
    // With `?.`, a missing highlight hands a null marshaller to `writeObject` instead of a nested
    // object.
    writer.writeObject(RESPONSE_FIELDS[11], matchHighlight?.marshaller())
    // Each squad is written through its own marshaller. The `value?.` only satisfies the lambda's
    // nullable parameter, since `squads` itself is non-null.
    writer.writeList(RESPONSE_FIELDS[12], squads) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it.marshaller()) }
    }
    writer.writeObject(RESPONSE_FIELDS[13], tour.marshaller())
    writer.writeObject(RESPONSE_FIELDS[14], liveBroadcast?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[15], myNetworkInfo?.marshaller())
    // Fragment data is written onto this same writer rather than under its own key, because its
    // fields are spread into the match object.
    fragments.marshaller().marshal(writer)
  }

  /**
   * All three strings are required, so a response missing any of them fails at a `!!` in `invoke`.
   */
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
      /**
       * The order here fixes the indexes used by both `marshaller` and `invoke` below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      /**
       * `reader.run` makes the `read*` calls go to `reader`. Each `!!` throws NullPointerException
       * when the response lacks that field.
       */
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

      /**
       * Adapts `invoke` to Apollo's ResponseFieldMapper for callers that take a mapper instead of
       * a reader.
       */
      fun Mapper(): ResponseFieldMapper<MatchHighlight> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * `squadColorPalette` and `fullName` are optional, while `flag` and `flagWithName` are required
   * lists of objects.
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
      // Each Flag entry is written as an object through Flag's own marshaller.
      writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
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
        // `readList` returns a list of nullable items. The first `!!` rejects a missing list and
        // `map { it!! }` rejects any null element, so `[]` parses to an empty list but `[null]`
        // throws.
        val flag = readList(RESPONSE_FIELDS[5]) { it.readObject { Flag(it) } }!!.map { it!! }
        // The same null rules apply here: a missing list or a null element throws, and an empty
        // list is kept.
        val flagWithName = readList(RESPONSE_FIELDS[6]) { it.readObject { FlagWithName(it) } }!!.map { it!! }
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
   * Has the same shape as Flag and Artwork but stays a separate class with its own
   * RESPONSE_FIELDS, so changing one does not change the others.
   */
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

      /**
       * Both fields are required; the `!!` throws if either is absent.
       */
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

  /**
   * Parsed from each element of a squad's `flag` list.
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

  /**
   * Every field is required, and `MatchData.invoke` also reads `tour` with `!!`, so a match
   * without a complete tour fails to parse.
   */
  data class Tour(
    val __typename: String = "Tour",
    val id: Int,
    val name: String,
    val slug: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], slug)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        val name = readString(RESPONSE_FIELDS[2])!!
        val slug = readString(RESPONSE_FIELDS[3])!!
        Tour(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * `liveBroadcast` is nullable on the match, but once it is present its `artwork` list is
   * required.
   */
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A missing list or a null element throws, and an empty list is accepted.
        val artwork = readList(RESPONSE_FIELDS[1]) { it.readObject { Artwork(it) } }!!.map { it!! }
        LiveBroadcast(
          __typename = __typename,
          artwork = artwork
        )
      }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Parsed from each element of a broadcast's `artwork` list.
   */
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

  /**
   * Holds only `__typename` plus data from NetworkInfoFragment, which is read from the same
   * object.
   */
  data class MyNetworkInfo(
    val __typename: String = "MyNetworkInfo",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go onto the same writer after `__typename`, matching how `invoke`
      // reads them from the same reader.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Wraps the NetworkInfoFragment parsed from the surrounding myNetworkInfo object.
     */
    data class Fragments(
      val networkInfoFragment: NetworkInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(networkInfoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // Because of the `!!`, whenever `myNetworkInfo` is present NetworkInfoFragment must
          // parse from it, or a NullPointerException is thrown.
          val networkInfoFragment = readFragment<NetworkInfoFragment>(RESPONSE_FIELDS[0]) {
            NetworkInfoFragment(it)
          }!!
          Fragments(
            networkInfoFragment = networkInfoFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MyNetworkInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Receives the same reader (`this`), so the fragment's fields come from the same response
        // object as `__typename`.
        val fragments = Fragments.invoke(this)
        MyNetworkInfo(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<MyNetworkInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * `gUserSubscribedNotification` is nullable because it is spread only under the
   * `fetchNotificationData` condition.
   */
  data class Fragments(
    val gUserSubscribedNotification: GUserSubscribedNotification?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeFragment(gUserSubscribedNotification?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", listOf(
          ResponseField.Condition.booleanCondition("fetchNotificationData", false)
        ))
      )

      operator fun invoke(reader: ResponseReader): Fragments = reader.run {
        // There is no `!!` here, so a response without this fragment gives null instead of
        // failing.
        val gUserSubscribedNotification = readFragment<GUserSubscribedNotification>(RESPONSE_FIELDS[0]) {
          GUserSubscribedNotification(it)
        }
        Fragments(
          gUserSubscribedNotification = gUserSubscribedNotification
        )
      }

      fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The GraphQL text of this fragment, which RESPONSE_FIELDS and the nested classes mirror field
     * by field, so a selection added here needs matching entries there. Under GraphQL rules, the
     * enclosing operation must declare `$showJoinCount`, `$fetchNetworkInMatchData` and
     * `$fetchNotificationData`, and must carry the definitions of the spread fragments.
     */
    val FRAGMENT_DEFINITION: String = "fragment MatchData on Match {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  startTime\n" +
        "  matchDetail\n" +
        "  joinedContestsCount @include(if: \$showJoinCount)\n" +
        "  winningsAmount @include(if: \$showJoinCount)\n" +
        "  noOfTeams @include(if: \$showJoinCount)\n" +
        "  status\n" +
        "  lineupStatus\n" +
        "  isFantasyLiveMatchAvailable\n" +
        "  matchHighlight {\n" +
        "    __typename\n" +
        "    text\n" +
        "    color\n" +
        "  }\n" +
        "  squads {\n" +
        "    __typename\n" +
        "    squadColorPalette\n" +
        "    id\n" +
        "    name\n" +
        "    shortName\n" +
        "    flag {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    flagWithName {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "    fullName\n" +
        "  }\n" +
        "  tour {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "    slug\n" +
        "  }\n" +
        "  liveBroadcast {\n" +
        "    __typename\n" +
        "    artwork {\n" +
        "      __typename\n" +
        "      src\n" +
        "    }\n" +
        "  }\n" +
        "  myNetworkInfo @include(if: \$fetchNetworkInMatchData) {\n" +
        "    __typename\n" +
        "    ...NetworkInfoFragment\n" +
        "  }\n" +
        "  ...GUserSubscribedNotification @include(if: \$fetchNotificationData)\n" +
        "}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
      ResponseField.forString("matchDetail", "matchDetail", null, true, null),
      ResponseField.forInt("joinedContestsCount", "joinedContestsCount", null, true, listOf(
        ResponseField.Condition.booleanCondition("showJoinCount", false)
      )),
      ResponseField.forDouble("winningsAmount", "winningsAmount", null, true, listOf(
        ResponseField.Condition.booleanCondition("showJoinCount", false)
      )),
      ResponseField.forInt("noOfTeams", "noOfTeams", null, true, listOf(
        ResponseField.Condition.booleanCondition("showJoinCount", false)
      )),
      ResponseField.forEnum("status", "status", null, false, null),
      ResponseField.forEnum("lineupStatus", "lineupStatus", null, true, null),
      ResponseField.forBoolean("isFantasyLiveMatchAvailable", "isFantasyLiveMatchAvailable", null, true, null),
      ResponseField.forObject("matchHighlight", "matchHighlight", null, true, null),
      ResponseField.forList("squads", "squads", null, false, null),
      ResponseField.forObject("tour", "tour", null, false, null),
      ResponseField.forObject("liveBroadcast", "liveBroadcast", null, true, null),
      ResponseField.forObject("myNetworkInfo", "myNetworkInfo", null, true, listOf(
        ResponseField.Condition.booleanCondition("fetchNetworkInMatchData", false)
      )),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * Reads entries 0–15 in order, parsing each nested object with its class's `invoke`, then
     * reads the fragment spread. Enum conversion happens only when the instance is built.
     */
    operator fun invoke(reader: ResponseReader): MatchData = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readInt(RESPONSE_FIELDS[1])!!
      val name = readString(RESPONSE_FIELDS[2])!!
      // `startTime` is the DATE custom scalar, so the value goes through the type adapter Apollo
      // has for CustomType.DATE. The cast relies on entry 3 being a CustomTypeField.
      val startTime = readCustomType<Date>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)!!
      val matchDetail = readString(RESPONSE_FIELDS[4])
      val joinedContestsCount = readInt(RESPONSE_FIELDS[5])
      val winningsAmount = readDouble(RESPONSE_FIELDS[6])
      val noOfTeams = readInt(RESPONSE_FIELDS[7])
      // `status` is required, so the raw string gets `!!` here and is converted with
      // `MatchStatus.safeValueOf` below.
      val status = readString(RESPONSE_FIELDS[8])!!
      // `lineupStatus` is optional, and the `let` below converts it only when a value is present.
      val lineupStatus = readString(RESPONSE_FIELDS[9])
      val isFantasyLiveMatchAvailable = readBoolean(RESPONSE_FIELDS[10])
      val matchHighlight = readObject<MatchHighlight>(RESPONSE_FIELDS[11]) {
        MatchHighlight(it)
      }
      // A missing squads list or a null squad throws, and an empty list is kept as is.
      val squads = readList(RESPONSE_FIELDS[12]) { it.readObject { Squad(it) } }!!.map { it!! }
      // `tour` is required, so a null object fails here.
      val tour = readObject<Tour>(RESPONSE_FIELDS[13]) {
        Tour(it)
      }!!
      val liveBroadcast = readObject<LiveBroadcast>(RESPONSE_FIELDS[14]) {
        LiveBroadcast(it)
      }
      // Gated by `fetchNetworkInMatchData`, so this may be null even for a valid response.
      val myNetworkInfo = readObject<MyNetworkInfo>(RESPONSE_FIELDS[15]) {
        MyNetworkInfo(it)
      }
      // Fragment data is read from this same reader, after the plain fields.
      val fragments = Fragments.invoke(this)
      MatchData(
        __typename = __typename,
        id = id,
        name = name,
        startTime = startTime,
        matchDetail = matchDetail,
        joinedContestsCount = joinedContestsCount,
        winningsAmount = winningsAmount,
        noOfTeams = noOfTeams,
        status = MatchStatus.safeValueOf(status),
        lineupStatus = lineupStatus?.let{ RoundLineupStatus.safeValueOf(it)},
        isFantasyLiveMatchAvailable = isFantasyLiveMatchAvailable,
        matchHighlight = matchHighlight,
        squads = squads,
        tour = tour,
        liveBroadcast = liveBroadcast,
        myNetworkInfo = myNetworkInfo,
        fragments = fragments
      )
    }

    /**
     * Gives Apollo a ResponseFieldMapper that builds a MatchData by calling `invoke` on each
     * reader it is given.
     */
    fun Mapper(): ResponseFieldMapper<MatchData> = ResponseFieldMapper { invoke(it) }
  }
}
