/*
 * Defines a GraphQL query type that carries its query text and operation name, plus nested
 * response models that convert between Apollo's ResponseReader and ResponseFieldMarshaller and
 * Kotlin data classes. Each model keeps a private RESPONSE_FIELDS array. Its invoke reads fields
 * in that array's order, and its marshaller writes them back in the same order, so both must stay
 * in step with the array. Matches builds on other models: it hands each list item to Edge and the
 * page info object to PageInfo, so reading and writing recurse down the response tree. Mapper
 * wraps invoke for callers that expect a ResponseFieldMapper.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Data fills both the response and the wrapped result type parameters, so no conversion step sits
 * between parsing and the value handed back; as a data class, two queries with equal p compare
 * equal.
 */
data class ShmeUpcomingMatchesQuery(val p: Int) : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  companion object {
    /**
     * Holds the fragment definitions as one string. The status list passed to upcoming limits it
     * to upcoming and reminder-on matches, and every selection also asks for __typename, which the
     * models below read as their first field.
     */
    val QUERY_DOCUMENT: String =
        "fragment I on IPL {\n  seasons {\n    ...f\n    __typename\n  }\n  __typename\n}\nfragment f on Seasons {\n  year\n  upcoming(status: [MATCH_STATUS_UPCOMING,MATCH_STATUS_REMINDERS_ON]) {\n    ...m\n    __typename\n  }\n  __typename\n}\nfragment m on PaginatedMatches {\n  ...h\n  edges {\n    ...AllUpcomingMatches\n    __typename\n  }\n  pageInfo {\n    hasNext\n    __typename\n  }\n  __typename\n}\nfragment AllUpcomingMatches on UpcomingMatchesEdge {\n  node {\n    ...n\n    __typename\n  }\n  __typename\n}\nfragment h on PaginatedMatches {\n  highlights {\n    awesome {\n      ...IH\n      __typename\n    }\n    ending {\n      ...IH\n      __typename\n    }\n    starting {\n      ...IH\n      __typename\n    }\n    completed {\n      ...IH\n      __typename\n    }\n    ongoing {\n      ...IH\n      __typename\n    }\n    __typename\n  }\n  __typename\n}\nfragment IH on MatchHighlight {\n  text\n  color\n  __typename\n}\nfragment n on Match {\n  batMetaInfo {\n    ...s\n    __typename\n  }\n  bowlMetaInfo {\n    ...s\n    __typename\n  }\n  batter1Id {\n    ...p\n    __typename\n  }\n  batter2Id {\n    ...p\n    __typename\n  }\n  bowlerId {\n    ...p\n    __typename\n  }\n  inningsCommentary {\n    full\n    __typename\n  }\n  seriesInfo {\n    ...t\n    __typename\n  }\n  matchStatus\n  remainingBalls\n  team1Score {\n    current\n    overs\n    wickets\n    batting\n    bowling\n    __typename\n  }\n  team2Score {\n    current\n    batting\n    bowling\n    wickets\n    overs\n    target\n    requirement {\n      short\n      full {\n        style\n        text\n        __typename\n      }\n      __typename\n    }\n    __typename\n  }\n  winningMessage\n  matchToss\n  squad\n  id\n  team1 {\n    ...TD11\n    __typename\n  }\n  team2 {\n    ...TD11\n    __typename\n  }\n  highlights {\n    ...IH\n    __typename\n  }\n  recentOvers\n  isDefeatedBy\n  isReminderSet\n  reminder {\n    ...d\n    __typename\n  }\n  matchComposedName\n  seriesId\n  __typename\n}\nfragment s on MatchMetaInfo {\n  runs\n  balls\n  wickets\n  overs\n  maidens\n  boundaries\n  playerId {\n    ...p\n    __typename\n  }\n  __typename\n}\nfragment p on Player {\n  playerTeam\n  playerNickName\n  playerImageURL\n  playerName\n  playerUid\n  playerID\n  playerCountry\n  playerDisplayName\n  __typename\n}\nfragment t on SeriesInfo {\n  seriesId\n  seriesName\n  shortSeriesName\n  __typename\n}\nfragment TD11 on Team {\n  badge\n  name\n  shortName\n  code\n  __typename\n}\nfragment d on Reminder {\n  offsetTime\n  title\n  body\n  __typename\n}"

    /**
     * One anonymous instance is created with the companion and shared by every query of this
     * class; name() returns a fixed string.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ShmeUpcomingMatches"
    }
  }

  /**
   * __typename defaults to MatchHighlight so code building one by hand may omit it; all three
   * fields are non-null strings.
   */
  data class MatchHighlight1(
    val __typename: String = "MatchHighlight",
    val text: String,
    val color: String
  ) {
    /**
     * Writes by index into RESPONSE_FIELDS, so index 0 must stay __typename, 1 text and 2 color,
     * mirroring the read order in invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], text)
      writer.writeString(RESPONSE_FIELDS[2], color)
    }

    companion object {
      /**
       * Each entry passes a null arguments map, optional set to false and no conditions; the order
       * of entries is the contract shared by invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("text", "text", null, false, null),
        ResponseField.forString("color", "color", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): MatchHighlight1 {
        // The !! turns an absent or null value into a NullPointerException, matching the
        // non-optional declarations, so a highlight missing text or color fails the whole parse.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight1(__typename, text, color)
      }

      /**
       * Creates a new stateless mapper on every call, which only forwards to invoke.
       */
      fun Mapper(): ResponseFieldMapper<MatchHighlight1> = object : ResponseFieldMapper<MatchHighlight1> {
        override fun map(reader: ResponseReader): MatchHighlight1 = MatchHighlight1.invoke(reader)
      }
    }
  }

  /**
   * Same field layout and behaviour as MatchHighlight1, but a distinct type, so a value of one
   * cannot be passed where the other is expected even with equal contents.
   */
  data class MatchHighlight2(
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

      operator fun invoke(reader: ResponseReader): MatchHighlight2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val text = reader.readString(RESPONSE_FIELDS[1])!!
        val color = reader.readString(RESPONSE_FIELDS[2])!!
        return MatchHighlight2(__typename, text, color)
      }

      fun Mapper(): ResponseFieldMapper<MatchHighlight2> = object : ResponseFieldMapper<MatchHighlight2> {
        override fun map(reader: ResponseReader): MatchHighlight2 = MatchHighlight2.invoke(reader)
      }
    }
  }

  data class Matches(
    val __typename: String = "PaginatedMatches",
    val edges: List<Edge>,
    val pageInfo: PageInfo
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each edge is written as a nested object
      writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      // pageInfo goes through its own marshaller, so the field names written here follow
      // PageInfo's field table rather than this one.
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo.marshaller())
    }

    companion object {
      /**
       * forList and forObject tell the reader which shape to expect under each name; both are
       * non-optional, which the !! in invoke enforces.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null)
      )

      /**
       * Reads __typename, then edges, then pageInfo. For example, a response with two edges yields
       * a Matches whose edges list holds two Edge values in response order, and a null list or
       * object throws instead of producing an empty result.
       */
      operator fun invoke(reader: ResponseReader): Matches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader1 ->
          Edge.invoke(reader1)
        }!!
        val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader1 ->
          PageInfo.invoke(reader1)
        }!!
        return Matches(__typename, edges, pageInfo)
      }

      /**
       * Forwards to invoke, so parsing through the mapper and calling invoke directly behave the
       * same.
       */
      fun Mapper(): ResponseFieldMapper<Matches> = object : ResponseFieldMapper<Matches> {
        override fun map(reader: ResponseReader): Matches = Matches.invoke(reader)
      }
    }
  }
}
