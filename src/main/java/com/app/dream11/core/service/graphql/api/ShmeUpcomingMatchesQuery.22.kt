package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQuery :
    Query<ShmeUpcomingMatchesQuery.Data, ShmeUpcomingMatchesQuery.Data, Operation.Variables> {
  /**
   * One Squad object from the response. Only squadColorPalette and fullName may be null, matching
   * their nullable ResponseField entries.
   */
  data class Squad1(
    val __typename: String = "Squad",
    val squadColorPalette: String?,
    val id: Int,
    val name: String,
    val shortName: String,
    val flag: List<Flag1>,
    val flagWithName: List<FlagWithName1>,
    val fullName: String?
  ) {
    /**
     * Writes each field at the same RESPONSE_FIELDS index that invoke reads it from, so a written
     * Squad1 reads back with equal values.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Squad1.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Squad1.squadColorPalette)
      writer.writeInt(RESPONSE_FIELDS[2], this@Squad1.id)
      writer.writeString(RESPONSE_FIELDS[3], this@Squad1.name)
      writer.writeString(RESPONSE_FIELDS[4], this@Squad1.shortName)
      // Each Flag1 writes itself through its own marshaller. An empty list writes no items.
      writer.writeList(RESPONSE_FIELDS[5], this@Squad1.flag) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeList(RESPONSE_FIELDS[6], this@Squad1.flagWithName) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[7], this@Squad1.fullName)
    }

    companion object {
      // Fields in read/write order: strings, the int id, and the two asset lists
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("squadColorPalette", "squadColorPalette", null, true, null),
          ResponseField.forInt("id", "id", null, false, null),
          ResponseField.forString("name", "name", null, false, null),
          ResponseField.forString("shortName", "shortName", null, false, null),
          ResponseField.forList("flag", "flag", null, false, null),
          ResponseField.forList("flagWithName", "flagWithName", null, false, null),
          ResponseField.forString("fullName", "fullName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Squad1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val squadColorPalette = reader.readString(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])
        val name = reader.readString(RESPONSE_FIELDS[3])
        val shortName = reader.readString(RESPONSE_FIELDS[4])
        // Named arguments run in the order written, so the reads go index 0 to 7, and the two
        // lists are read between shortName and fullName. A null __typename, id, name, shortName,
        // list or list item throws NullPointerException through !!.
        return Squad1(
                                __typename = __typename!!, 
                                squadColorPalette = squadColorPalette, 
                                id = id!!, 
                                name = name!!, 
                                shortName = shortName!!, 
                                flag = reader.readList<Flag1>(RESPONSE_FIELDS[5]) { listItemReader ->
          listItemReader.readObject<Flag1> {
            Flag1(it)
          }
          }!!.map { it!! }, 
                                flagWithName = reader.readList<FlagWithName1>(RESPONSE_FIELDS[6]) { listItemReader ->
          listItemReader.readObject<FlagWithName1> {
            FlagWithName1(it)
          }
          }!!.map { it!! }, 
                                fullName = reader.readString(RESPONSE_FIELDS[7]))
      }

      /**
       * Wraps invoke so a Squad1 reader can be passed wherever a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<Squad1> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }
}
