package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

// The nested Tour types are response models, each with its marshaller, reader and response mapper.
class ShmeUpcomingMatchesQuery(
  val slug: String
) : Query<Data, Data, Operation.Variables> {
  data class Tour1(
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
      /**
       * The marshaller and reader address these fields by index, so reordering or inserting an
       * entry here must be matched in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forString("slug", "slug", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Tour1 {
        // Every field is declared non-nullable, so a missing or null value throws a
        // NullPointerException here rather than building a partial Tour1.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!

        return Tour1(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour1> = ResponseFieldMapper.invoke { Tour1(it) }
    }
  }

  /**
   * The __typename default applies only to direct construction; invoke always passes the value
   * read from the response.
   */
  data class Tour2(
    val __typename: String = "Tours",
    val tourInfo: TourInfo?,
    val matches: List<Match1>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null tourInfo is written as null instead of as a nested object.
      writer.writeObject(RESPONSE_FIELDS[1], tourInfo?.marshaller())
      // Each match is written through its own marshaller, in list order.
      writer.writeList(RESPONSE_FIELDS[2], matches) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }

    companion object {
      /**
       * The true flags mark tourInfo and matches as nullable; only __typename is required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("tourInfo", "tourInfo", null, true, null),
        ResponseField.forList("matches", "matches", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Tour2 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null tourInfo in the response yields null here instead of throwing.
        val tourInfo = reader.readObject<TourInfo>(RESPONSE_FIELDS[1]) { reader ->
          TourInfo(reader)
        }

        // Each list element is read as a nested object through the Match1 reader.
        val matches = reader.readList<Match1>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Match1> { reader ->
            Match1(reader)
          }
        }

        return Tour2(
          __typename = __typename,
          tourInfo = tourInfo,
          matches = matches
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour2> = ResponseFieldMapper.invoke { Tour2(it) }
    }
  }

  data class Tour3(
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

      operator fun invoke(reader: ResponseReader): Tour3 {
        // The same non-null rule as in Tour1 applies, so a missing field throws here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])!!
        val name = reader.readString(RESPONSE_FIELDS[2])!!
        val slug = reader.readString(RESPONSE_FIELDS[3])!!

        return Tour3(
          __typename = __typename,
          id = id,
          name = name,
          slug = slug
        )
      }

      fun Mapper(): ResponseFieldMapper<Tour3> = ResponseFieldMapper.invoke { Tour3(it) }
    }
  }
}
