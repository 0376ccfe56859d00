/*
 * Converts between the GraphQL fragment UserReaction on Reactions and Apollo response data. The
 * companion invoke reads each field by its slot in RESPONSE_FIELDS and builds the data class,
 * reading nested Artwork objects through Artwork's own invoke. marshaller writes the same fields
 * back with the same slots, so reading and writing both depend on the array order.
 * FRAGMENT_DEFINITION holds the matching query text.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class UserReaction(
  val __typename: String = "Reactions",
  val id: Int,
  val displayName: String,
  val artwork: List<Artwork?>
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeInt(RESPONSE_FIELDS[1], id)
    writer.writeString(RESPONSE_FIELDS[2], displayName)
    // Null list items are passed on as a null object, since it?.marshaller() yields null.
    writer.writeList(RESPONSE_FIELDS[3], artwork) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
  }

  data class Artwork(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      /**
       * Slot 0 is __typename and slot 1 is src, used by both invoke and marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("src", "src", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Artwork {
        // Both fields are declared non-optional, so a missing value throws NullPointerException
        // here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Artwork(
                    __typename = __typename,
                    src = src
                )
      }

      fun Mapper(): ResponseFieldMapper<Artwork> = ResponseFieldMapper {
         invoke(it)
      }
    }
  }

  companion object {
    /**
     * Slots 0 to 3 must keep this order, because invoke and marshaller index them by number.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("displayName", "displayName", null, false, null),
        ResponseField.forList("artwork", "artwork", null, false, null)
      )

    operator fun invoke(reader: ResponseReader): UserReaction {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val displayName = reader.readString(RESPONSE_FIELDS[2])!!
      // Each list element is read as an object through Artwork(reader). The list itself must be
      // present, but an item may be null.
      val artwork = reader.readList(RESPONSE_FIELDS[3]) {
          it.readObject<Artwork> { reader ->
          Artwork(reader)
        }
        }!!
      return UserReaction(
                  __typename = __typename,
        id = id,
        displayName = displayName,
        artwork = artwork
                )
    }

    fun Mapper(): ResponseFieldMapper<UserReaction> = ResponseFieldMapper {
       invoke(it)
    }

    /**
     * trimMargin strips each line's indentation up to and including the "|" margin.
     */
    val FRAGMENT_DEFINITION: String = """fragment UserReaction on Reactions {
      |  __typename
      |  id
      |  displayName
      |  artwork {
      |    __typename
      |    src
      |  }
      |}""".trimMargin()
  }
}
