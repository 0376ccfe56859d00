/*
 * Maps one user team object from a GraphQL response to and from the GUserTeam data class and its
 * nested types, using the Apollo response reader and marshaller interfaces. Reading starts at the
 * companion invoke, which walks RESPONSE_FIELDS in order and hands each nested object or list item
 * to the matching nested type's invoke. Writing follows the same order through marshaller(), and
 * each nested value writes itself. Every class keeps a private RESPONSE_FIELDS array whose
 * positions its reader and writer share, so an entry that is added, removed or moved must be
 * changed in both. Player, PlayerRole and PlayerType carry their data through a Fragments holder
 * that reads and writes a separate fragment type from the same object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.MatchStatus
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The nullable properties (points, match, playerType, site) match the entries marked optional in
 * RESPONSE_FIELDS. All other properties are required, so a null for any of them in the response
 * makes invoke throw instead of building a partial team.
 */
data class GUserTeam(
  val __typename: String = "UserTeam",
  val id: Int,
  val name: String,
  val points: Double?,
  val totalPoints: Double,
  val squads: List<Squad>,
  val match: Match?,
  val teamCardBackground: List<TeamCardBackground>,
  val newTeamCardBackground: List<NewTeamCardBackground>,
  val playerType: List<PlayerType>?,
  val players: List<Player>,
  val playerRoles: List<PlayerRole>,
  val teamPreviewArtwork: List<TeamPreviewArtwork>,
  val site: String?
) {
  /**
   * Returns a writer that emits the fields in RESPONSE_FIELDS order. Each list lambda writes its
   * items through their own marshaller, so a team with three players makes three nested object
   * writes under the players field.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
      // points is nullable, so a team without points writes a null value at index 3.
      it.writeDouble(RESPONSE_FIELDS[3], points)
      it.writeDouble(RESPONSE_FIELDS[4], totalPoints)
      // The values?.forEach guard only matters for the nullable playerType list; for required
      // lists like this one, values is the non-null property itself.
      it.writeList(RESPONSE_FIELDS[5], squads) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      // match is optional: when it is absent, null is passed to writeObject instead of a nested
      // marshaller.
      it.writeObject(RESPONSE_FIELDS[6], match?.marshaller())
      it.writeList(RESPONSE_FIELDS[7], teamCardBackground) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      it.writeList(RESPONSE_FIELDS[8], newTeamCardBackground) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      // playerType is the only nullable list. A null property goes straight to writeList, and the
      // safe call in the lambda skips iteration.
      it.writeList(RESPONSE_FIELDS[9], playerType) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      it.writeList(RESPONSE_FIELDS[10], players) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      it.writeList(RESPONSE_FIELDS[11], playerRoles) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      it.writeList(RESPONSE_FIELDS[12], teamPreviewArtwork) { values, listItemWriter ->
        values?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
      }
      // site is written last, at index 13, the same position that invoke reads it from.
      it.writeString(RESPONSE_FIELDS[13], site)
    }
  }

  /**
   * Has the same two-field shape as TeamCardBackground and NewTeamCardBackground, but each is a
   * separate class tied to its own parent field, so changing one leaves the others as they are.
   */
  data class TeamPreviewArtwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      /**
       * Both entries have the optional flag false, which is why invoke asserts non-null on each
       * read.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Reads in array order; a missing src throws NullPointerException at the !! assertion,
       * before any object is built.
       */
      operator fun invoke(reader: ResponseReader): TeamPreviewArtwork {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return TeamPreviewArtwork(
          __typename = __typename,
          src = src
        )
      }

      /**
       * Wraps invoke so this type can be passed wherever Apollo expects a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<TeamPreviewArtwork> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Holds only the type name; the role's data lives in the fragment object inside fragments, which
   * is read from the same response object.
   */
  data class PlayerRole(
    val __typename: String = "PlayerRole",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment marshaller writes into the same writer, so its fields sit beside __typename
        // in one object rather than in a nested one.
        fragments.marshaller().marshal(it)
      }
    }

    companion object {
      /**
       * Only index 0 is read here; the fragment is located through the field list in the Fragments
       * companion.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * __typename is read first, then the same reader is passed to Fragments, so both read from
       * one response object.
       */
      operator fun invoke(reader: ResponseReader): PlayerRole {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return PlayerRole(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PlayerRole> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * Wraps a single fragment value. The reader's result is asserted non-null, so a PlayerRole
     * cannot be built without it.
     */
    data class Fragments(
      val gPlayerRole: GPlayerRole
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(gPlayerRole.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment gets a forFragment field with no type conditions, and the lambda builds
          // GPlayerRole from the reader it is handed. A null result fails at the !! assertion
          // below.
          val gPlayerRole = reader.readFragment<GPlayerRole>(RESPONSE_FIELDS[0]) { reader ->
            GPlayerRole.invoke(reader)
          }!!
          return Fragments(
            gPlayerRole = gPlayerRole
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }
  }

  /**
   * All four fields are required, and invoke throws at the first one that is missing.
   */
  data class Squad(
    val __typename: String = "BasicSquad",
    val id: Int,
    val name: String,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], id)
        it.writeString(RESPONSE_FIELDS[2], name)
        it.writeString(RESPONSE_FIELDS[3], shortName)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val shortName = reader.readString(RESPONSE_FIELDS[3])!!
        return Squad(
          __typename = __typename,
          id = id,
          name = name,
          shortName = shortName
        )
      }

      fun Mapper(): ResponseFieldMapper<Squad> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Uses the same wrapper layout as PlayerRole and Player: __typename plus a Fragments object that
   * carries GPlayerType.
   */
  data class PlayerType(
    val __typename: String = "PlayerType",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(it)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then passes the same reader to Fragments for the GPlayerType data of
       * this item.
       */
      operator fun invoke(reader: ResponseReader): PlayerType {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return PlayerType(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PlayerType> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * Wraps a single GPlayerType. The reader's result is asserted non-null, so a PlayerType cannot
     * exist without it.
     */
    data class Fragments(
      val gPlayerType: GPlayerType
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(gPlayerType.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          val gPlayerType = reader.readFragment<GPlayerType>(RESPONSE_FIELDS[0]) { reader ->
            GPlayerType.invoke(reader)
          }!!
          return Fragments(
            gPlayerType = gPlayerType
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }
  }

  /**
   * startTime is a custom scalar and status is an enum, so both go through conversions that the
   * plain string and int fields do not.
   */
  data class Match(
    val __typename: String = "BasicMatch",
    val startTime: Date,
    val id: Int,
    val status: MatchStatus,
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // The array is typed as plain ResponseField, so the entry built by forCustomType must be
        // cast back to CustomTypeField for writeCustom. The Date is then converted by the adapter
        // the client has registered for CustomType.DATE.
        it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, startTime)
        it.writeInt(RESPONSE_FIELDS[2], id)
        // The enum is sent as its rawValue string, the written counterpart of the safeValueOf call
        // in invoke.
        it.writeString(RESPONSE_FIELDS[3], status.rawValue)
        it.writeString(RESPONSE_FIELDS[4], name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forString("name", "name", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Match {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Uses the same cast as marshaller. A null date throws here, before Match is built.
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val id = reader.readInt(RESPONSE_FIELDS[2])!!
        // The status string is asserted non-null before safeValueOf receives it, so a missing
        // status fails here.
        val status = MatchStatus.safeValueOf(reader.readString(RESPONSE_FIELDS[3])!!)
        val name = reader.readString(RESPONSE_FIELDS[4])!!
        return Match(
          __typename = __typename,
          startTime = startTime,
          id = id,
          status = status,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<Match> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * Has two required fields, read and written at indexes 0 and 1 in the same order.
   */
  data class TeamCardBackground(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): TeamCardBackground {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return TeamCardBackground(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<TeamCardBackground> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  /**
   * The player's own data sits in the GPlayer fragment inside fragments; this class adds only
   * __typename.
   */
  data class Player(
    val __typename: String = "Player",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(it)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then hands the same reader to Fragments, so the GPlayer fields come from
       * this same list item.
       */
      operator fun invoke(reader: ResponseReader): Player {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Player(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Player> {
        return ResponseFieldMapper { invoke(it) }
      }
    }

    /**
     * Wraps a single GPlayer, asserted non-null when read.
     */
    data class Fragments(
      val gPlayer: GPlayer
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(gPlayer.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The lambda parameter shadows the outer reader; GPlayer.invoke reads from the reader
          // that readFragment hands it.
          val gPlayer = reader.readFragment<GPlayer>(RESPONSE_FIELDS[0]) { reader ->
            GPlayer.invoke(reader)
          }!!
          return Fragments(
            gPlayer = gPlayer
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { invoke(it) }
        }
      }
    }
  }

  /**
   * Uses the same layout as TeamCardBackground but is bound to the newTeamCardBackground field at
   * index 8 of the parent.
   */
  data class NewTeamCardBackground(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): NewTeamCardBackground {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return NewTeamCardBackground(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<NewTeamCardBackground> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * Index order here is the contract between marshaller() and invoke: for example, 3 is points
     * and 13 is site. The fourth argument is the optional flag. It is true for points, match,
     * playerType and site, the same four properties that are nullable in the class and read
     * without !! in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forDouble("points", "points", null, true, null),
      ResponseField.forDouble("totalPoints", "totalPoints", null, false, null),
      ResponseField.forList("squads", "squads", null, false, null),
      ResponseField.forObject("match", "match", null, true, null),
      ResponseField.forList("teamCardBackground", "teamCardBackground", null, false, null),
      ResponseField.forList("newTeamCardBackground", "newTeamCardBackground", null, false, null),
      ResponseField.forList("playerType", "playerType", null, true, null),
      ResponseField.forList("players", "players", null, false, null),
      ResponseField.forList("playerRoles", "playerRoles", null, false, null),
      ResponseField.forList("teamPreviewArtwork", "teamPreviewArtwork", null, false, null),
      ResponseField.forString("site", "site", null, true, null)
    )

    /**
     * Query text for this fragment. It spreads ...GPlayerType, ...GPlayer and ...GPlayerRole, so
     * any GraphQL document that uses it must also contain those fragment definitions.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment GUserTeam on UserTeam {\n" +
        "  __typename\n" +
        "  id\n" +
        "  name\n" +
        "  points\n" +
        "  totalPoints\n" +
        "  squads {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "    shortName\n" +
        "  }\n" +
        "  match {\n" +
        "    __typename\n" +
        "    startTime\n" +
        "    id\n" +
        "    status\n" +
        "    name\n" +
        "  }\n" +
        "  teamCardBackground {\n" +
        "    __typename\n" +
        "    src\n" +
        "  }\n" +
        "  newTeamCardBackground {\n" +
        "    __typename\n" +
        "    src\n" +
        "  }\n" +
        "  playerType {\n" +
        "    __typename\n" +
        "    ...GPlayerType\n" +
        "  }\n" +
        "  players {\n" +
        "    __typename\n" +
        "    ...GPlayer\n" +
        "  }\n" +
        "  playerRoles {\n" +
        "    __typename\n" +
        "    ...GPlayerRole\n" +
        "  }\n" +
        "  squads {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "    shortName\n" +
        "  }\n" +
        "  teamPreviewArtwork {\n" +
        "    __typename\n" +
        "    src\n" +
        "  }\n" +
        "  site\n" +
        "}"

    /**
     * Builds the team by reading every field in RESPONSE_FIELDS order. Required scalars are
     * asserted with !!, so a response missing id or name fails with NullPointerException instead
     * of returning a team with gaps.
     */
    operator fun invoke(reader: ResponseReader): GUserTeam {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val name = reader.readString(RESPONSE_FIELDS[2])!!
      // There is no assertion here: a response with points null keeps points null, matching the
      // optional flag at index 3.
      val points = reader.readDouble(RESPONSE_FIELDS[3])
      val totalPoints = reader.readDouble(RESPONSE_FIELDS[4])!!
      // Every list item is required, so each one is checked for null while copying
      val squads = reader.readList<Squad>(RESPONSE_FIELDS[5]) { reader ->
        reader.readObject<Squad> { reader ->
          Squad.invoke(reader)
        }
      }!!.map { it!! }
      // match is optional; a null match from readObject is stored as is.
      val match = reader.readObject<Match>(RESPONSE_FIELDS[6]) { reader ->
        Match.invoke(reader)
      }
      val teamCardBackground = reader.readList<TeamCardBackground>(RESPONSE_FIELDS[7]) { reader ->
        reader.readObject<TeamCardBackground> { reader ->
          TeamCardBackground.invoke(reader)
        }
      }!!.map { it!! }
      val newTeamCardBackground = reader.readList<NewTeamCardBackground>(RESPONSE_FIELDS[8]) { reader ->
        reader.readObject<NewTeamCardBackground> { reader ->
          NewTeamCardBackground.invoke(reader)
        }
      }!!.map { it!! }
      // The ?.map call keeps a null playerType list null and turns an empty list into an empty
      // list. A null item inside a present list still throws at it!!.
      val playerType = reader.readList<PlayerType>(RESPONSE_FIELDS[9]) { reader ->
        reader.readObject<PlayerType> { reader ->
          PlayerType.invoke(reader)
        }
      }?.map { it!! }
      // Each players item goes through Player.invoke, which reads __typename and then the GPlayer
      // fragment from that item.
      val players = reader.readList<Player>(RESPONSE_FIELDS[10]) { reader ->
        reader.readObject<Player> { reader ->
          Player.invoke(reader)
        }
      }!!.map { it!! }
      val playerRoles = reader.readList<PlayerRole>(RESPONSE_FIELDS[11]) { reader ->
        reader.readObject<PlayerRole> { reader ->
          PlayerRole.invoke(reader)
        }
      }!!.map { it!! }
      // Like the other required lists: a two-item array gives a List of two non-null
      // TeamPreviewArtwork values, and a missing list throws at the first !!.
      val teamPreviewArtwork = reader.readList<TeamPreviewArtwork>(RESPONSE_FIELDS[12]) { reader ->
        reader.readObject<TeamPreviewArtwork> { reader ->
          TeamPreviewArtwork.invoke(reader)
        }
      }!!.map { it!! }
      // site is optional and read without assertion, so null passes through to the constructor.
      val site = reader.readString(RESPONSE_FIELDS[13])
      return GUserTeam(
        __typename = __typename,
        id = id,
        name = name,
        points = points,
        totalPoints = totalPoints,
        squads = squads,
        match = match,
        teamCardBackground = teamCardBackground,
        newTeamCardBackground = newTeamCardBackground,
        playerType = playerType,
        players = players,
        playerRoles = playerRoles,
        teamPreviewArtwork = teamPreviewArtwork,
        site = site
      )
    }

    /**
     * Lets callers pass invoke as a ResponseFieldMapper when reading a response that contains this
     * fragment.
     */
    fun Mapper(): ResponseFieldMapper<GUserTeam> {
      return ResponseFieldMapper { invoke(it) }
    }
  }
}
