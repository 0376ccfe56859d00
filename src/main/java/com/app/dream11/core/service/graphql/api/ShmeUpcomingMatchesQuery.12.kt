package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {

  /**
   * The "Artwork" default applies only when this is built directly in code. invoke always passes
   * the __typename read from the response.
   */
  data class FlagWithName1(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.`ah$b`(responseName = "__typename", fieldName = "__typename", arguments =
              null, optional = false, conditions = null),
          ResponseField.`ah$b`(responseName = "src", fieldName = "src", arguments = null,
          optional = false, conditions = null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName1 {
         // Both fields are required, and a null from the reader throws here.
         val __typename = reader.readString(RESPONSE_FIELDS[0])!!
         val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName1(
          __typename = __typename,
          src = src
        )
      }

      /**
       * This delegates to invoke, so code expecting a ResponseFieldMapper parses exactly as invoke
       * does.
       */
      fun Mapper(): ResponseFieldMapper<FlagWithName1> = object : ResponseFieldMapper<FlagWithName1> {
        override fun map(reader: ResponseReader): FlagWithName1 =
            FlagWithName1.invoke(reader)
      }
    }
  }

  /**
   * This has the same shape as FlagWithName1, but it is a separate type, so the two are not
   * interchangeable by type.
   */
  data class FlagWithName2(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.`ah$b`(responseName = "__typename", fieldName = "__typename", arguments =
              null, optional = false, conditions = null),
          ResponseField.`ah$b`(responseName = "src", fieldName = "src", arguments = null,
          optional = false, conditions = null)
      )

      operator fun invoke(reader: ResponseReader): FlagWithName2 {
         val __typename = reader.readString(RESPONSE_FIELDS[0])!!
         val src = reader.readString(RESPONSE_FIELDS[1])!!
        return FlagWithName2(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<FlagWithName2> = object : ResponseFieldMapper<FlagWithName2> {
        override fun map(reader: ResponseReader): FlagWithName2 =
            FlagWithName2.invoke(reader)
      }
    }
  }

  data class ForyouContests(
    val __typename: String = "ContestSection",
    val id: Int,
    val name: String,
    val description: String,
    val totalContestCount: Int,
    val displayContestCount: Int,
    val displayContests: List<DisplayContest>
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], description)
      writer.writeInt(RESPONSE_FIELDS[4], totalContestCount)
      writer.writeInt(RESPONSE_FIELDS[5], displayContestCount)
      // A null list writes no items. Each contest is written through its own marshaller.
      writer.writeList(RESPONSE_FIELDS[6], displayContests) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * The marshaller and invoke both look these fields up by index. Reordering, inserting or
       * removing an entry must be matched in both places, or values get written to and read from
       * the wrong field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.`ah$b`(responseName = "__typename", fieldName = "__typename", arguments =
              null, optional = false, conditions = null),
          ResponseField.values(responseName = "id", fieldName = "id", arguments = null, optional =
              false, conditions = null),
          ResponseField.`ah$b`(responseName = "name", fieldName = "name", arguments = null,
          optional = false, conditions = null),
          ResponseField.`ah$b`(responseName = "description", fieldName = "description", arguments =
              null, optional = false, conditions = null),
          ResponseField.values(responseName = "totalContestCount", fieldName = "totalContestCount",
          arguments = null, optional = false, conditions = null),
          ResponseField.values(responseName = "displayContestCount", fieldName =
              "displayContestCount", arguments = null, optional = false, conditions = null),
          ResponseField.valueOf(responseName = "displayContests", fieldName = "displayContests",
          arguments = null, optional = false, conditions = null)
      )

      /**
       * Fields are read in array order. Every field is non-optional, so any null from the reader
       * throws NullPointerException instead of producing a partial object.
       */
      operator fun invoke(reader: ResponseReader): ForyouContests {
         val __typename = reader.readString(RESPONSE_FIELDS[0])!!
         val id = reader.readInt(RESPONSE_FIELDS[1])!!
         val name = reader.readString(RESPONSE_FIELDS[2])!!
         val description = reader.readString(RESPONSE_FIELDS[3])!!
         val totalContestCount = reader.readInt(RESPONSE_FIELDS[4])!!
         val displayContestCount = reader.readInt(RESPONSE_FIELDS[5])!!
         // The list and every element inside it are required. A missing list, or a null entry
         // within it, throws NullPointerException at the !! calls, so one bad contest fails the
         // whole section.
         val displayContests = reader.readList<DisplayContest>(RESPONSE_FIELDS[6]) {
            it.readObject<DisplayContest> {
              DisplayContest.invoke(it)
            }
          }!!

                    .map { it!! }
        return ForyouContests(
          __typename = __typename,
          id = id,
          name = name,
          description = description,
          totalContestCount = totalContestCount,
          displayContestCount = displayContestCount,
          displayContests = displayContests
        )
      }

      fun Mapper(): ResponseFieldMapper<ForyouContests> = object :
          ResponseFieldMapper<ForyouContests> {
        override fun map(reader: ResponseReader): ForyouContests =
            ForyouContests.invoke(reader)
      }
    }
  }
}
