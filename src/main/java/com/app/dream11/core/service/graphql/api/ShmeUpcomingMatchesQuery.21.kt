package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.Operation as onBackPressed
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as onLaunch
import com.apollographql.apollo.api.internal.ResponseReader as onStateChanged

class ShmeUpcomingMatchesQuery : Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, onBackPressed.Variables> {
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
    fun marshaller(): onLaunch = onLaunch.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], squadColorPalette)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], shortName)
      // Each list item is written through its own marshaller, mirroring how invoke() reads it
      // back.
      writer.writeList(RESPONSE_FIELDS[5], flag) { value, listItemWriter ->
        value.forEach { value -> listItemWriter.writeObject(value.marshaller()) }}
      writer.writeList(RESPONSE_FIELDS[6], flagWithName) { value, listItemWriter ->
        value.forEach { value -> listItemWriter.writeObject(value.marshaller()) }}
      writer.writeString(RESPONSE_FIELDS[7], fullName)
    }

    companion object {
      /**
       * Index order here is shared by marshaller() and invoke(); inserting or reordering an entry
       * shifts every index in both. The fourth argument is true only for squadColorPalette and
       * fullName, matching the two nullable properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename",
      "__typename", null, false, null),
      ResponseField.forString("squadColorPalette",
      "squadColorPalette", null, true, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("shortName", "shortName", null, false, null),
      ResponseField.forList("flag", "flag", null, false, null),
      ResponseField.forList("flagWithName", "flagWithName",
      null, false, null), ResponseField.forString("fullName",
      "fullName", null, true, null))

      operator fun invoke(reader: onStateChanged): Squad = reader.run {
          // Non-null fields use !!, so a response missing one of them throws NullPointerException
          // instead of building a partial Squad.
          val __typename = reader.readString(RESPONSE_FIELDS[0])!!
          val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
          val id = reader.readInt(RESPONSE_FIELDS[2])!!.toInt()
          val name = reader.readString(RESPONSE_FIELDS[3])!!
          val shortName = reader.readString(RESPONSE_FIELDS[4])!!
          // Both the list and each of its items are forced non-null, so one null entry in flag
          // fails the whole read.
          val flag = reader.readList(RESPONSE_FIELDS[5]) { reader ->
              val value = reader.readObject<Flag> { reader ->
                  Flag.invoke(reader)
              }

              value
          }!!.map { it!! }
          val flagWithName = reader.readList(RESPONSE_FIELDS[6]) { reader ->
              val value = reader.readObject<FlagWithName> { reader ->
                  FlagWithName.invoke(reader)
              }

              value
          }!!.map { it!! }
          val fullName = reader.readString(RESPONSE_FIELDS[7])
          Squad(__typename,
              squadColorPalette,
              id,
              name,
              shortName,
              flag,
              flagWithName,
              fullName)
      }

      /**
       * Mapper only delegates to invoke(reader), so both entry points parse identically.
       */
      fun Mapper(): ResponseFieldMapper<Squad> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
      }
    }
  }
}
