/*
 * Converts a GraphQL fragment over a paginated list of recent matches to and from nested Kotlin
 * data classes, using Apollo's response reader and marshaller interfaces. Each class pairs a
 * companion `invoke(reader)`, which reads fields by index from its private RESPONSE_FIELDS array,
 * with a `marshaller()`, which writes the same fields back through the same indices. The array
 * order, the constructor and both methods must therefore change together. Parsing descends from
 * the top-level object into each edge and then into its tour, squads, flags and best team, and
 * marshalling walks the same tree. Every field declared non-nullable is forced with `!!`, so a
 * missing value throws while parsing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.CustomType
import java.util.Date
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Root of the fragment: a type name plus an optional list of match edges.
 */
data class GRecentPerformance(
  val __typename: String = "PaginatedRecentMatches",
  val edges: List<Edge>?
) {
  /**
   * Writes the type name, then each edge through that edge's own marshaller. When `edges` is null,
   * the list lambda receives null and `value?.forEach` writes no items.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_.marshaller())
        }
      }
    }
  }

  /**
   * One recent match. Only `tour` and `dreamTeamPoints` may be null. The other fields, including
   * the `squads` list and each of its elements, are required when parsing.
   */
  data class Edge(
    val __typename: String = "RecentMatch",
    val id: Int,
    val tour: Tour?,
    val name: String,
    val startTime: Date,
    val userTeamsCount: Int,
    val dreamTeamPoints: Double?,
    val roundResult: String,
    val slug: String,
    val displayName: String,
    val squads: List<Squad>,
    val bestUserTeam: BestUserTeam
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Indices here must match the order of Edge's RESPONSE_FIELDS. For example, index 4 is
        // startTime and index 10 is squads.
        writer.writeInt(RESPONSE_FIELDS[1], id)
        // A null tour yields a null marshaller, so the object field is written with no content.
        writer.writeObject(RESPONSE_FIELDS[2], tour?.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], name)
        // The cast holds only because entry 4 is built with `forCustomType`. Reordering the array
        // would make it throw ClassCastException. The Date is converted through the adapter
        // registered for CustomType.DATE.
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, startTime)
        writer.writeInt(RESPONSE_FIELDS[5], userTeamsCount)
        // `dreamTeamPoints` is nullable here and is declared nullable in the field array, so null
        // is passed straight through.
        writer.writeDouble(RESPONSE_FIELDS[6], dreamTeamPoints)
        writer.writeString(RESPONSE_FIELDS[7], roundResult)
        writer.writeString(RESPONSE_FIELDS[8], slug)
        writer.writeString(RESPONSE_FIELDS[9], displayName)
        writer.writeList(RESPONSE_FIELDS[10], squads) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_.marshaller())
          }
        }
        // `bestUserTeam` is non-null, so its marshaller is called directly with no safe call.
        writer.writeObject(RESPONSE_FIELDS[11], bestUserTeam.marshaller())
      }
    }

    companion object {
      /**
       * Field descriptors in read/write order. The boolean argument marks optionality: only `tour`
       * (index 2) and `dreamTeamPoints` (index 6) are true.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forObject("tour", "tour", null, true, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forCustomType("startTime", "startTime", null, false, CustomType.DATE, null),
          ResponseField.forInt("userTeamsCount", "userTeamsCount", null, false, null),
          ResponseField.forDouble("dreamTeamPoints", "dreamTeamPoints", null, true, null),
          ResponseField.forString("roundResult", "roundResult", null, false, null),
          ResponseField.forString("slug", "slug", null, false, null),
          ResponseField.forString("displayName", "displayName", null, false, null),
          ResponseField.forList("squads", "squads", null, false, null),
          ResponseField.forObject("bestUserTeam", "bestUserTeam", null, false, null)
          )

      /**
       * Builds an Edge by reading each field in array order. Each `!!` turns an absent required
       * value into a NullPointerException, so a response missing, say, `slug` fails the whole
       * parse.
       */
      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        // `tour` keeps a null result, since the object is optional.
        val tour = reader.readObject<Tour>(RESPONSE_FIELDS[2]) { reader ->
        Tour(reader)
      }
        val name = reader.readString(RESPONSE_FIELDS[3])!!
        val startTime = reader.readCustomType<Date>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)!!
        val userTeamsCount = reader.readInt(RESPONSE_FIELDS[5])!!
        // This read has no `!!`, matching the nullable constructor parameter.
        val dreamTeamPoints = reader.readDouble(RESPONSE_FIELDS[6])
        val roundResult = reader.readString(RESPONSE_FIELDS[7])!!
        val slug = reader.readString(RESPONSE_FIELDS[8])!!
        val displayName = reader.readString(RESPONSE_FIELDS[9])!!
        // Both the list and each element are required. `!!` rejects a null list, and `map { it!!
        // }` throws on the first null element. A list of `[squad, null]` therefore fails rather
        // than being filtered.
        val squads = reader.readList<Squad>(RESPONSE_FIELDS[10]) { reader ->
        reader.readObject<Squad> { reader ->
          Squad(reader)
        }
      }!!.map { it!! }
        val bestUserTeam = reader.readObject<BestUserTeam>(RESPONSE_FIELDS[11]) { reader ->
        BestUserTeam(reader)
      }!!
        return Edge(
                  __typename = __typename,
                  id = id,
                  tour = tour,
                  name = name,
                  startTime = startTime,
                  userTeamsCount = userTeamsCount,
                  dreamTeamPoints = dreamTeamPoints,
                  roundResult = roundResult,
                  slug = slug,
                  displayName = displayName,
                  squads = squads,
                  bestUserTeam = bestUserTeam
                  )
      }

      /**
       * Adapts `invoke` to Apollo's mapper interface so callers can parse an Edge without touching
       * the reader directly.
       */
      fun Mapper(): ResponseFieldMapper<Edge> {
        return ResponseFieldMapper.invoke { reader ->
          Edge(reader)
        }
      }
    }
  }

  /**
   * Minimal tour reference carrying only its type name and integer id.
   */
  data class Tour(
    val __typename: String = "BasicTour",
    val id: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null)
          )

      /**
       * Both fields are required; a null id throws during parsing.
       */
      operator fun invoke(reader: ResponseReader): Tour {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        return Tour(
                  __typename = __typename,
                  id = id
                  )
      }

      fun Mapper(): ResponseFieldMapper<Tour> {
        return ResponseFieldMapper.invoke { reader ->
          Tour(reader)
        }
      }
    }
  }

  /**
   * A squad in a match, with a required list of flag artworks and a short name.
   */
  data class Squad(
    val __typename: String = "BasicSquad",
    val flag: List<Flag>,
    val shortName: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Flags are written in list order, each through Flag's marshaller.
        writer.writeList(RESPONSE_FIELDS[1], flag) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[2], shortName)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("flag", "flag", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): Squad {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // As with squads, a null flag list or any null flag element throws instead of being
        // skipped.
        val flag = reader.readList<Flag>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<Flag> { reader ->
          Flag(reader)
        }
      }!!.map { it!! }
        val shortName = reader.readString(RESPONSE_FIELDS[2])!!
        return Squad(
                  __typename = __typename,
                  flag = flag,
                  shortName = shortName
                  )
      }

      fun Mapper(): ResponseFieldMapper<Squad> {
        return ResponseFieldMapper.invoke { reader ->
          Squad(reader)
        }
      }
    }
  }

  /**
   * Artwork entry whose only payload is its `src` string.
   */
  data class Flag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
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
       * Reads the type name and `src`; both are required.
       */
      operator fun invoke(reader: ResponseReader): Flag {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Flag(
                  __typename = __typename,
                  src = src
                  )
      }

      fun Mapper(): ResponseFieldMapper<Flag> {
        return ResponseFieldMapper.invoke { reader ->
          Flag(reader)
        }
      }
    }
  }

  /**
   * Identifier and total points of the user's best team for the match.
   */
  data class BestUserTeam(
    val __typename: String = "UserTeamPoints",
    val id: Int,
    val totalPoints: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeDouble(RESPONSE_FIELDS[2], totalPoints)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forDouble("totalPoints", "totalPoints", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): BestUserTeam {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        // `totalPoints` is required. Unlike `dreamTeamPoints`, a null here throws.
        val totalPoints = reader.readDouble(RESPONSE_FIELDS[2])!!
        return BestUserTeam(
                  __typename = __typename,
                  id = id,
                  totalPoints = totalPoints
                  )
      }

      fun Mapper(): ResponseFieldMapper<BestUserTeam> {
        return ResponseFieldMapper.invoke { reader ->
          BestUserTeam(reader)
        }
      }
    }
  }

  companion object {
    /**
     * Fragment text sent with queries. Its selection set mirrors the nested classes, so a field
     * added here needs a matching RESPONSE_FIELDS entry, constructor parameter, read and write in
     * the class at the same nesting level.
     */
    val FRAGMENT_DEFINITION: String = "fragment GRecentPerformance on PaginatedRecentMatches {\n"+
        "  __typename\n"+
        "  edges {\n"+
        "    __typename\n"+
        "    id\n"+
        "    tour {\n"+
        "      __typename\n"+
        "      id\n"+
        "    }\n"+
        "    name\n"+
        "    startTime\n"+
        "    userTeamsCount\n"+
        "    dreamTeamPoints\n"+
        "    roundResult\n"+
        "    slug\n"+
        "    displayName\n"+
        "    squads {\n"+
        "      __typename\n"+
        "      flag {\n"+
        "        __typename\n"+
        "        src\n"+
        "      }\n"+
        "      shortName\n"+
        "    }\n"+
        "    bestUserTeam {\n"+
        "      __typename\n"+
        "      id\n"+
        "      totalPoints\n"+
        "    }\n"+
        "  }\n"+
        "}"

    /**
     * Top-level descriptors. Only `edges` is optional.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
        )

    /**
     * Parses the root object, reading each edge through `Edge.invoke`.
     */
    operator fun invoke(reader: ResponseReader): GRecentPerformance {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // `?.map` leaves a missing `edges` list as null. A list that is present but contains a null
      // element still throws, so an empty list and an absent list are distinct results.
      val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
      reader.readObject<Edge> { reader ->
        Edge(reader)
      }
    }?.map { it!! }
      return GRecentPerformance(
                __typename = __typename,
                edges = edges
                )
    }

    /**
     * Entry point for Apollo to parse this fragment from a response reader.
     */
    fun Mapper(): ResponseFieldMapper<GRecentPerformance> {
      return ResponseFieldMapper.invoke { reader ->
        GRecentPerformance(reader)
      }
    }
  }
}
