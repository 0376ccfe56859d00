package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// This file shows part of the ProfileQuery class: the nested data types for recent matches,
// recent performance, skill score and tags, with their field lists, marshalling,
// reading and mapping. The other parts of the class are not shown here.
// Declared in those other parts:
//   Data
//   the companion object with val QUERY_DOCUMENT: String and val OPERATION_NAME: OperationName
class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  data class RecentMatches(
    val __typename: String = "PaginatedRecentMatches",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RecentMatches.__typename)
      // Fragment fields are written into the same writer as __typename, so they sit flat in this
      // object rather than nested under a key.
      this@RecentMatches.fragments.marshaller().marshal(writer)
    }

    companion object {
      /**
       * Index order is a contract: [0] is read and written as __typename, and the marshaller and
       * invoke reach these entries only by position.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RecentMatches = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader after __typename, because the fragment's fields
        // belong to this same response object.
        val fragments = Fragments(reader)
        RecentMatches(
          __typename = __typename,
          fragments = fragments
        )
      }

      /**
       * Mapper only wraps invoke, so both paths parse the same way.
       */
      fun Mapper(): ResponseFieldMapper<RecentMatches> = ResponseFieldMapper { invoke(it) }
    }

    data class Fragments(
      val gRecentPerformance: GRecentPerformance
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.gRecentPerformance.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The !! makes a response without the GRecentPerformance fields fail here with a
          // NullPointerException instead of building a partial object.
          val gRecentPerformance = readFragment<GRecentPerformance>(RESPONSE_FIELDS[0]) { reader ->
            GRecentPerformance(reader)
          }!!
          Fragments(
            gRecentPerformance = gRecentPerformance
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class RecentPerformance(
    val __typename: String = "RecentPerformance",
    val recentMatches: RecentMatches?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@RecentPerformance.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this@RecentPerformance.recentMatches?.marshaller())
    }

    companion object {
      /**
       * recentMatches takes its limit and after arguments from the query variables of the same
       * names, so paging is set by whoever runs the operation.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("recentMatches", "recentMatches", mapOf<String, Any>(
            "limit" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "limit"),
            "after" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "after")), true, null)
      )

      operator fun invoke(reader: ResponseReader): RecentPerformance = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Without !!, a null recentMatches is kept as null, and the marshaller then writes null
        // through the ?. call.
        val recentMatches = readObject<RecentMatches>(RESPONSE_FIELDS[1]) { reader ->
          RecentMatches(reader)
        }
        RecentPerformance(
          __typename = __typename,
          recentMatches = recentMatches
        )
      }

      fun Mapper(): ResponseFieldMapper<RecentPerformance> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class SkillScore(
    val __typename: String = "SkillScore",
    val totalScore: Int?,
    val matchesRemaining: Int
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@SkillScore.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@SkillScore.totalScore)
      writer.writeInt(RESPONSE_FIELDS[2], this@SkillScore.matchesRemaining)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("totalScore", "totalScore", null, true, null),
          ResponseField.forInt("matchesRemaining", "matchesRemaining", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SkillScore = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // totalScore may be null, but matchesRemaining is required, and its !! throws if the field
        // is missing.
        val totalScore = readInt(RESPONSE_FIELDS[1])
        val matchesRemaining = readInt(RESPONSE_FIELDS[2])!!
        SkillScore(
          __typename = __typename,
          totalScore = totalScore,
          matchesRemaining = matchesRemaining
        )
      }

      fun Mapper(): ResponseFieldMapper<SkillScore> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Tag(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Tag.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Tag.src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tag = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val src = readString(RESPONSE_FIELDS[1])!!
        Tag(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Tag> = ResponseFieldMapper { invoke(it) }
    }
  }
}
