/*
 * Maps a GraphQL Player selection to and from Kotlin objects using the Apollo response API.
 * GPlayer and each nested type read themselves through a companion invoke. Invoke pulls values
 * from a ResponseReader using the ResponseField descriptors in a private RESPONSE_FIELDS array.
 * Each type writes itself back through marshaller(), which pushes the same values to a
 * ResponseWriter by the same array indexes. Reading and writing recurse the same way: the player
 * hands squad, role, type and artwork items to their nested types, and the PlayerLineupStatus
 * fragment to Fragments, while Mapper() wraps invoke so Apollo can drive parsing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Holds one player exactly as the fragment selects it; every property except role is required, so
 * a response missing any of them fails while being read rather than producing a partial object.
 * The __typename default applies only when the class is built by hand, since the reader path
 * always passes the value taken from the response.
 */
data class GPlayer(
  val __typename: String = "Player",
  val id: Int,
  val name: String,
  val nameInitial: String,
  val playerProfileDisplay: String,
  val points: Double,
  val credits: Double,
  val artwork: List<Artwork>,
  val squad: Squad,
  val isSelected: Boolean,
  val role: Role?,
  val type: Type,
  val fragments: Fragments
) {
  /**
   * Builds a new marshaller on each call that captures this instance; field i is written with
   * RESPONSE_FIELDS[i], so these indexes must stay in step with the array and with invoke, or
   * values are written under the wrong response keys.
   */
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], nameInitial)
      writer.writeString(RESPONSE_FIELDS[4], playerProfileDisplay)
      writer.writeDouble(RESPONSE_FIELDS[5], points)
      writer.writeDouble(RESPONSE_FIELDS[6], credits)
      // Each artwork item is written as a nested object through its own marshaller, keeping list
      // order.
      writer.writeList(RESPONSE_FIELDS[7], artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[8], squad.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[9], isSelected)
      // When role is null the writer receives a null marshaller, which matches role being the one
      // field flagged optional (the true argument) in RESPONSE_FIELDS.
      writer.writeObject(RESPONSE_FIELDS[10], role?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[11], type.marshaller())
      // Fragment fields are written into the same writer rather than under a field of their own,
      // mirroring how Fragments reads them from the same reader as the player.
      fragments.marshaller().marshal(writer)
    }
  }

  /**
   * One image entry of the player's artwork list; invoke forces every item non-null with map {
   * it!! }, so a null entry in the response throws, unlike Artwork1 inside Role.
   */
  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      /**
       * Both fields are required: a missing __typename or src makes the !! throw a
       * NullPointerException during parsing.
       */
      operator fun invoke(reader: ResponseReader): Artwork = Artwork(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      /**
       * Returns a fresh mapper that just delegates to invoke, for callers that need a
       * ResponseFieldMapper instance rather than the operator.
       */
      fun Mapper(): ResponseFieldMapper<Artwork> = object : ResponseFieldMapper<Artwork> {
        override fun map(responseReader: ResponseReader): Artwork = Artwork(responseReader)
      }
    }
  }

  /**
   * Same shape as Artwork but used for Role.artwork, whose element type is nullable, so its
   * marshaller is reached through a safe call when writing.
   */
  data class Artwork1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], src)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork1 = Artwork1(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<Artwork1> = object : ResponseFieldMapper<Artwork1> {
        override fun map(responseReader: ResponseReader): Artwork1 = Artwork1(responseReader)
      }
    }
  }

  /**
   * Squad nested object; all four fields are required and are read and written by the same index
   * positions in its own RESPONSE_FIELDS.
   */
  data class Squad(
    val __typename: String = "Squad",
    val id: Int,
    val name: String,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], shortName)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Squad = Squad(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        shortName = reader.readString(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<Squad> = object : ResponseFieldMapper<Squad> {
        override fun map(responseReader: ResponseReader): Squad = Squad(responseReader)
      }
    }
  }

  /**
   * Player role, present only when the response carries it; its artwork list keeps null entries,
   * unlike the player's own artwork list.
   */
  data class Role(
    val __typename: String = "PlayerRole",
    val id: Int,
    val pointMultiplier: Double,
    val name: String,
    val shortName: String,
    val artwork: List<Artwork1?>
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeDouble(RESPONSE_FIELDS[2], pointMultiplier)
        writer.writeString(RESPONSE_FIELDS[3], name)
        writer.writeString(RESPONSE_FIELDS[4], shortName)
        // Null items reach writeObject as a null marshaller, so a list read with nulls is written
        // back with nulls in the same positions.
        writer.writeList(RESPONSE_FIELDS[5], artwork) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {
      /**
       * The artwork entry is a list field; invoke reads each of its items through readObject and
       * builds them as Artwork1.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forDouble("pointMultiplier", "pointMultiplier", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      // List items are kept as read, null entries included
      operator fun invoke(reader: ResponseReader): Role = Role(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        pointMultiplier = reader.readDouble(RESPONSE_FIELDS[2])!!,
        name = reader.readString(RESPONSE_FIELDS[3])!!,
        shortName = reader.readString(RESPONSE_FIELDS[4])!!,
        artwork = reader.readList(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject { reader -> Artwork1(reader) }
        }!!
      )

      fun Mapper(): ResponseFieldMapper<Role> = object : ResponseFieldMapper<Role> {
        override fun map(responseReader: ResponseReader): Role = Role(responseReader)
      }
    }
  }

  /**
   * Wraps the fragments spread into the player selection; only PlayerLineupStatus is held here,
   * and it is required.
   */
  data class Fragments(
    val playerLineupStatus: PlayerLineupStatus
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // writeFragment hands the fragment's own marshaller to the writer, so its fields sit
        // alongside the player's rather than nested under a key.
        writer.writeFragment(playerLineupStatus.marshaller())
      }
    }

    companion object {
      // Fragment spread entry for ...PlayerLineupStatus
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forFragment("__typename", "__typename", null)
      )

      /**
       * The readFragment result is forced with !!, so a null result throws here instead of leaving
       * playerLineupStatus unset.
       */
      operator fun invoke(reader: ResponseReader): Fragments = Fragments(
        playerLineupStatus = reader.readFragment(RESPONSE_FIELDS[0]) { reader -> PlayerLineupStatus(reader) }!!
      )

      fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
        override fun map(responseReader: ResponseReader): Fragments = Fragments(responseReader)
      }
    }
  }

  /**
   * Player type nested object, read and written like Squad, with four required fields addressed by
   * index.
   */
  data class Type(
    val __typename: String = "PlayerType",
    val id: Int,
    val name: String,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
        writer.writeString(RESPONSE_FIELDS[3], shortName)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Type = Type(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readInt(RESPONSE_FIELDS[1])!!,
        name = reader.readString(RESPONSE_FIELDS[2])!!,
        shortName = reader.readString(RESPONSE_FIELDS[3])!!
      )

      fun Mapper(): ResponseFieldMapper<Type> = object : ResponseFieldMapper<Type> {
        override fun map(responseReader: ResponseReader): Type = Type(responseReader)
      }
    }
  }

  companion object {
    /**
     * Index order fixes how invoke and marshaller address each field; inserting or moving an entry
     * shifts every later index in both places. For example, credits is entry 6, read with
     * readDouble(RESPONSE_FIELDS[6]) and written with writeDouble(RESPONSE_FIELDS[6], credits).
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("nameInitial", "nameInitial", null, false, null),
      ResponseField.forString("playerProfileDisplay", "playerProfileDisplay", null, false, null),
      ResponseField.forDouble("points", "points", null, false, null),
      ResponseField.forDouble("credits", "credits", null, false, null),
      ResponseField.forList("artwork", "artwork", null, false, null),
      ResponseField.forObject("squad", "squad", null, false, null),
      ResponseField.forBoolean("isSelected", "isSelected", null, false, null),
      ResponseField.forObject("role", "role", null, true, null),
      ResponseField.forObject("type", "type", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )

    /**
     * GraphQL text of the fragment; trimMargin strips each line's leading whitespace and pipe, so
     * the text starts at column zero. The fields listed here are the ones invoke reads and
     * marshaller writes, including the nested artwork, squad, role and type objects and the
     * PlayerLineupStatus spread.
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment GPlayer on Player {
        |  __typename
        |  id
        |  name
        |  nameInitial
        |  playerProfileDisplay
        |  points
        |  credits
        |  artwork {
        |    __typename
        |    src
        |  }
        |  squad {
        |    __typename
        |    id
        |    name
        |    shortName
        |  }
        |  isSelected
        |  role {
        |    __typename
        |    id
        |    pointMultiplier
        |    name
        |    shortName
        |    artwork {
        |      __typename
        |      src
        |    }
        |  }
        |  ...PlayerLineupStatus
        |  type {
        |    __typename
        |    id
        |    name
        |    shortName
        |  }
        |}
        """.trimMargin()

    // Reads the fields in RESPONSE_FIELDS order; only role may be absent
    operator fun invoke(reader: ResponseReader): GPlayer = GPlayer(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      id = reader.readInt(RESPONSE_FIELDS[1])!!,
      name = reader.readString(RESPONSE_FIELDS[2])!!,
      nameInitial = reader.readString(RESPONSE_FIELDS[3])!!,
      playerProfileDisplay = reader.readString(RESPONSE_FIELDS[4])!!,
      points = reader.readDouble(RESPONSE_FIELDS[5])!!,
      credits = reader.readDouble(RESPONSE_FIELDS[6])!!,
      artwork = reader.readList(RESPONSE_FIELDS[7]) { reader ->
        reader.readObject { reader -> Artwork(reader) }
      }!!.map { it!! },
      squad = reader.readObject(RESPONSE_FIELDS[8]) { reader ->
        Squad(reader)
      }!!,
      isSelected = reader.readBoolean(RESPONSE_FIELDS[9])!!,
      role = reader.readObject(RESPONSE_FIELDS[10]) { reader ->
        Role(reader)
      },
      type = reader.readObject(RESPONSE_FIELDS[11]) { reader ->
        Type(reader)
      }!!,
      fragments = Fragments(reader)
    )

    /**
     * Returns a new mapper on each call; map delegates to invoke, so the NullPointerExceptions
     * from its !! checks surface from map.
     */
    fun Mapper(): ResponseFieldMapper<GPlayer> = object : ResponseFieldMapper<GPlayer> {
      override fun map(responseReader: ResponseReader): GPlayer = GPlayer(responseReader)
    }
  }
}
