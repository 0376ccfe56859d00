package com.alralin.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

public class PaymentSectionsQuery :
    Query<PaymentSectionsQuery.Data, PaymentSectionsQuery.Data, Operation.Variables> {

  public companion object

  public data class Type(
    public val __typename: String,
    public val name: String,
    public val pattern: String,
    public val validLength: List<Int?>,
    public val cvvLength: List<Int?>,
    public val artwork: List<Artwork>,
  ) {
    public companion object {
      /**
       * Reader and marshaller address these by index, so reordering or inserting an entry shifts
       * every field read and written.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("pattern", "pattern", null, false, null),
          ResponseField.forList("validLength", "validLength", null, false, null),
          ResponseField.forList("cvvLength", "cvvLength", null, false, null),
          ResponseField.forList("artwork", "artwork", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Type = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])!!
        val pattern = readString(RESPONSE_FIELDS[2])!!
        // A null list or any null element throws NullPointerException from the !! checks, so a
        // parsed Type never holds null lengths despite the List<Int?> type.
        val validLength = readList(RESPONSE_FIELDS[3]) { reader ->
            val item = reader.readInt()
            
            item
        }!!.map {
          it!!
        }
        val cvvLength = readList(RESPONSE_FIELDS[4]) { reader ->
            val item = reader.readInt()
            
            item
        }!!.map {
          it!!
        }
        // Each artwork element is parsed by Artwork's own reader and must be non-null, like the
        // length lists.
        val artwork = readList(RESPONSE_FIELDS[5]) { reader ->
            val item = reader.readObject<Artwork> { reader ->
              Artwork(reader)
            }
            
            item
        }!!.map {
          it!!
        }

        return Type(
          __typename = __typename,
          name = name,
          pattern = pattern,
          validLength = validLength,
          cvvLength = cvvLength,
          artwork = artwork
        )
      }
    }

    /**
     * Writes fields in the same index order the reader uses, so a written Type reads back with
     * equal values.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], pattern)
      writer.writeList(RESPONSE_FIELDS[3], validLength) { list, listItemWriter ->
        list?.forEach { value ->
          listItemWriter.writeInt(value)
        }
      }
      writer.writeList(RESPONSE_FIELDS[4], cvvLength) { list, listItemWriter ->
        list?.forEach { value ->
          listItemWriter.writeInt(value)
        }
      }
      writer.writeList(RESPONSE_FIELDS[5], artwork) { list, listItemWriter ->
        list?.forEach { value ->
          listItemWriter.writeObject(value.marshaller())
        }
      }
    }
  }
}
