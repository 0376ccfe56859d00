package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

// This file is one section of a larger generated class. This section holds the nested
// response types for the upcoming-matches query: the live broadcast variants and the
// marquee players type, each with its field list, marshaller and mapper.
// Used here, declared in other parts:
//   class Data
//   class Artwork
//   class Artwork1
//   class Artwork2
//   class Player
//   companion object with QUERY_DOCUMENT and OPERATION_NAME
class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  data class LiveBroadcast(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list would write no items, but artwork is non-null, so every element is written in
      // its original order.
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_.marshaller())
        }
      }
    }

    companion object {
      /**
       * Both marshaller and invoke address these fields by position, so reordering this array
       * changes which field each index reads and writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast {
        // __typename is marked non-nullable, so a response without it throws a
        // NullPointerException here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A missing artwork list throws at the trailing !!. An empty list is accepted.
        val artwork = reader.readList<Artwork>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Artwork> { reader ->
            Artwork(reader)
        }
      }!!

      // The map forces every element non-null, so one null artwork entry throws and the stored
      // list never holds nulls.
      return LiveBroadcast(
            __typename = __typename,
      artwork = artwork.map<Artwork?, Artwork> { it!! }
          )
        }

      /**
       * Wraps invoke so it can be passed wherever a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<LiveBroadcast> = ResponseFieldMapper { reader ->
        LiveBroadcast.invoke(reader)
      }
    }
  }

  /**
   * Same shape and null rules as LiveBroadcast, but over Artwork1 items.
   */
  data class LiveBroadcast1(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork1>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val artwork = reader.readList<Artwork1>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Artwork1> { reader ->
            Artwork1(reader)
        }
      }!!

      return LiveBroadcast1(
            __typename = __typename,
      artwork = artwork.map<Artwork1?, Artwork1> { it!! }
          )
        }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast1> = ResponseFieldMapper { reader ->
        LiveBroadcast1.invoke(reader)
      }
    }
  }

  /**
   * Same shape and null rules as LiveBroadcast, but over Artwork2 items.
   */
  data class LiveBroadcast2(
    val __typename: String = "BroadcastChannel",
    val artwork: List<Artwork2>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], artwork) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): LiveBroadcast2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val artwork = reader.readList<Artwork2>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Artwork2> { reader ->
            Artwork2(reader)
        }
      }!!

      return LiveBroadcast2(
            __typename = __typename,
      artwork = artwork.map<Artwork2?, Artwork2> { it!! }
          )
        }

      fun Mapper(): ResponseFieldMapper<LiveBroadcast2> = ResponseFieldMapper { reader ->
        LiveBroadcast2.invoke(reader)
      }
    }
  }

  data class MarqueePlayers(
    val __typename: String = "MarqueePlayersData",
    val players: List<Player?>?,
    val tooltipText: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null player is written as a null object, so it keeps its place in the list.
      writer.writeList(RESPONSE_FIELDS[1], players) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[2], tooltipText)
    }

    companion object {
      /**
       * players and tooltipText are marked optional, unlike __typename. Their positions must still
       * match the indices used below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("players", "players", null, true, null),
        ResponseField.forString("tooltipText", "tooltipText", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): MarqueePlayers {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // There is no !! here, so a missing players list stays null and null elements are kept as
        // null entries.
        val players = reader.readList<Player>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<Player> { reader ->
            Player(reader)
        }
      }

      val tooltipText = reader.readString(RESPONSE_FIELDS[2])
      return MarqueePlayers(
            __typename = __typename,
      players = players,
      tooltipText = tooltipText
          )
        }

      fun Mapper(): ResponseFieldMapper<MarqueePlayers> = ResponseFieldMapper { reader ->
        MarqueePlayers.invoke(reader)
      }
    }
  }
}
