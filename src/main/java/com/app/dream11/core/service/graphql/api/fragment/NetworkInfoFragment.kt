/*
 * Converts a GraphQL MyNetworkInfo object to and from Kotlin values. Each companion's invoke reads
 * a value from a ResponseReader, and each marshaller writes it back with the same RESPONSE_FIELDS.
 * The outer fragment holds a nullable list of nullable member teams and a nullable count. Each
 * team keeps its __typename and wraps the shared NetworkMemberTeam fragment, whose fields are read
 * from and written into the team's own object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class NetworkInfoFragment(
  val __typename: String = "MyNetworkInfo",
  val networkMemberTeams: List<NetworkMemberTeam?>?,
  val totalCount: Int?
) {
  /**
   * Fields are written by index into RESPONSE_FIELDS, so writes and reads line up only while that
   * array keeps its order.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], networkMemberTeams) { list, listItemWriter ->
        if (list != null) {
          for (item in list) {
            // A null team in the list is written as a null object rather than skipped.
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
      writer.writeInt(RESPONSE_FIELDS[2], totalCount)
    }
  }

  data class NetworkMemberTeam(
    val __typename: String = "TeamsInNetwork",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields go into this same writer, next to __typename, and not under a
        // nested key.
        fragments.marshaller().marshal(writer)
      }
    }

    // Holds the top-level NetworkMemberTeam fragment read from the same object.
    data class Fragments(
      val networkMemberTeam: com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(networkMemberTeam.marshaller())
        }
      }

      companion object {
        /**
         * This entry acts only as the key for readFragment; no field named by it is added to the
         * data.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename", null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The reader is the team's own object, so the fragment reads its fields from the same
          // level as the team's __typename.
          val networkMemberTeam = reader.readFragment<com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam>(RESPONSE_FIELDS[0]) { reader ->
            com.app.dream11.core.service.graphql.api.fragment.NetworkMemberTeam(reader)
          }
          // If readFragment yields null, this throws, because a team cannot exist without its
          // fragment.
          return Fragments(
            networkMemberTeam = networkMemberTeam!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): NetworkMemberTeam {
        // The schema marks __typename non-null, so a missing value throws here rather than falling
        // back to the default.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // This must use the same reader, since the fragment's fields sit inside the team object
        // itself.
        val fragments = Fragments.invoke(reader)
        return NetworkMemberTeam(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<NetworkMemberTeam> = ResponseFieldMapper { reader ->
        NetworkMemberTeam.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * This query text names the NetworkMemberTeam spread, so that fragment's own definition has to
     * be sent with it.
     */
    val FRAGMENT_DEFINITION: String = "fragment NetworkInfoFragment on MyNetworkInfo {\n" +
        "  __typename\n" +
        "  networkMemberTeams {\n" +
        "    __typename\n" +
        "    ...NetworkMemberTeam\n" +
        "  }\n" +
        "  totalCount\n" +
        "}"

    /**
     * The index order here must match both invoke and marshaller: 0 is __typename, 1 is the team
     * list, and 2 is the count.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
        "__typename", null, false, null),
        ResponseField.forList("networkMemberTeams", "networkMemberTeams", null, true, null),
        ResponseField.forInt("totalCount", "totalCount", null, true, null))

    operator fun invoke(reader: ResponseReader): NetworkInfoFragment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // A null or missing list gives null, and each item is read as its own object through
      // NetworkMemberTeam.invoke.
      val networkMemberTeams = reader.readList<NetworkMemberTeam>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<NetworkMemberTeam> { reader ->
          NetworkMemberTeam.invoke(reader)
        }
      }
      // A missing or null count stays null, since this field is marked optional.
      val totalCount = reader.readInt(RESPONSE_FIELDS[2])
      return NetworkInfoFragment(
        __typename = __typename,
        networkMemberTeams = networkMemberTeams,
        totalCount = totalCount
      )
    }

    /**
     * A new mapper is returned on each call, and each one delegates to invoke.
     */
    fun Mapper(): ResponseFieldMapper<NetworkInfoFragment> = ResponseFieldMapper { reader ->
      NetworkInfoFragment.invoke(reader)
    }
  }
}
