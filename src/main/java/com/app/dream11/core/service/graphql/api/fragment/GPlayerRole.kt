/*
 * Converts a GraphQL PlayerRole fragment between Apollo's response reader and writer and Kotlin
 * data classes. The companion's invoke reads each field by its position in RESPONSE_FIELDS and
 * builds the object, and marshaller writes the same fields back at the same positions. The nested
 * Artwork class repeats this pattern for each element of the artwork list. Reading and writing
 * share these indexes, so RESPONSE_FIELDS, both methods and the fragment text must change
 * together.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class GPlayerRole(
  val __typename: String = "PlayerRole",
  val id: Int,
  val pointMultiplier: Double,
  val shortName: String,
  val name: String,
  val artwork: List<Artwork>,
  val color: String
) {
  fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
    public override fun marshal(writer: ResponseWriter) {
      writer.writeString(RESPONSE_FIELDS[0], this@GPlayerRole.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this@GPlayerRole.id)
      writer.writeDouble(RESPONSE_FIELDS[2], this@GPlayerRole.pointMultiplier)
      writer.writeString(RESPONSE_FIELDS[3], this@GPlayerRole.shortName)
      writer.writeString(RESPONSE_FIELDS[4], this@GPlayerRole.name)
      // Each list element is written as a nested object through that element's own marshaller, so
      // its fields use Artwork's indexes rather than the outer ones.
      writer.writeList(RESPONSE_FIELDS[5], this@GPlayerRole.artwork) { value, listItemWriter ->
          	value?.forEach { 
          		listItemWriter.writeObject(it?.marshaller())
          	}
          }
      writer.writeString(RESPONSE_FIELDS[6], this@GPlayerRole.color)
    }
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      public override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], this@Artwork.__typename)
        writer.writeString(RESPONSE_FIELDS[1], this@Artwork.src)
      }
    }

    companion object {
      /**
       * The false argument marks each field as not optional, and the reads in invoke below rely on
       * that with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Artwork {
        // A missing or null field throws NullPointerException here, so one bad element fails the
        // whole GPlayerRole read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(__typename, src)
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = object : ResponseFieldMapper<Artwork> {
        public override fun map(responseReader: ResponseReader): Artwork = invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * The query text must name the same fields as RESPONSE_FIELDS, including the nested artwork
     * selection, or the reads below will find nothing.
     */
    val FRAGMENT_DEFINITION: String =
        """fragment GPlayerRole on PlayerRole {
          |  __typename
          |  id
          |  pointMultiplier
          |  shortName
          |  name
          |  artwork {
          |    __typename
          |    src
          |  }
          |  color
          |}""".trimMargin()

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, false, null),
      ResponseField.forDouble("pointMultiplier", "pointMultiplier", null, false, null),
      ResponseField.forString("shortName", "shortName", null, false, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forList("artwork", "artwork", null, false, null),
      ResponseField.forString("color", "color", null, false, null)
    )

    operator fun invoke(reader: ResponseReader): GPlayerRole {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val pointMultiplier = reader.readDouble(RESPONSE_FIELDS[2])!!
      val shortName = reader.readString(RESPONSE_FIELDS[3])!!
      val name = reader.readString(RESPONSE_FIELDS[4])!!
      // Each list item is read as a nested object through Artwork's invoke. A null list or a null
      // element throws, and map { it!! } turns the reader's List<Artwork?> into List<Artwork>.
      val artwork = reader.readList(RESPONSE_FIELDS[5]) { reader0 ->
        reader0!!.readObject { reader1 ->
          Artwork(reader1)
        }
      }!!.map { it!! }
      val color = reader.readString(RESPONSE_FIELDS[6])!!
      return GPlayerRole(__typename, id, pointMultiplier, shortName, name, artwork, color)
    }

    /**
     * Wraps invoke so the parse can be passed wherever a ResponseFieldMapper is expected.
     */
    fun Mapper(): ResponseFieldMapper<GPlayerRole> = object : ResponseFieldMapper<GPlayerRole> {
      public override fun map(responseReader: ResponseReader): GPlayerRole = invoke(responseReader)
    }
  }
}
