/*
 * Holds one player type from a GraphQL response, with its per-team count range, and converts it
 * both ways through one shared field table. The companion's invoke reads the six fields in table
 * order, Mapper wraps invoke for Apollo, and marshaller writes the fields back by the same
 * indices.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class GPlayerType(
    val __typename: String = "PlayerType",
    val id: Int,
    val shortName: String,
    val name: String,
    val minPerTeam: Int,
    val maxPerTeam: Int
) {
  /**
   * Each write uses the table entry at the same index that invoke reads from, so reordering only
   * one side would mismatch field names and types.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], id)
        it.writeString(RESPONSE_FIELDS[2], shortName)
        it.writeString(RESPONSE_FIELDS[3], name)
        it.writeInt(RESPONSE_FIELDS[4], minPerTeam)
        it.writeInt(RESPONSE_FIELDS[5], maxPerTeam)
      }

  companion object {
    /**
     * All six fields are non-null with no arguments; index 0 is __typename and index 5 is
     * maxPerTeam.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("shortName", "shortName", null, false, null),
        ResponseField.forString("name", "name", null, false, null),
        ResponseField.forInt("minPerTeam", "minPerTeam", null, false, null),
        ResponseField.forInt("maxPerTeam", "maxPerTeam", null, false, null)
    )

    val FRAGMENT_DEFINITION: String = "fragment GPlayerType on PlayerType {\n" +
            "  __typename\n" +
            "  id\n" +
            "  shortName\n" +
            "  name\n" +
            "  minPerTeam\n" +
            "  maxPerTeam\n" +
            "  shortName\n" +
            "}"

    operator fun invoke(reader: ResponseReader): GPlayerType {
      // Each !! throws NullPointerException if the reader returns null for that field, so no
      // partial object is built.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readInt(RESPONSE_FIELDS[1])!!
      val shortName = reader.readString(RESPONSE_FIELDS[2])!!
      val name = reader.readString(RESPONSE_FIELDS[3])!!
      val minPerTeam = reader.readInt(RESPONSE_FIELDS[4])!!
      val maxPerTeam = reader.readInt(RESPONSE_FIELDS[5])!!
      return GPlayerType(
          __typename = __typename,
          id = id,
          shortName = shortName,
          name = name,
          minPerTeam = minPerTeam,
          maxPerTeam = maxPerTeam
      )
    }

    /**
     * Gives callers a mapper that builds a GPlayerType from each reader.
     */
    fun Mapper(): ResponseFieldMapper<GPlayerType> = ResponseFieldMapper {
          invoke(it)
        }
  }
}
