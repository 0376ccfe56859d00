/*
 * Maps a GraphQL TeamsInNetwork fragment to and from Apollo's response reader and writer. Reading
 * goes through the companion invoke (or Mapper), which reads each field by its RESPONSE_FIELDS
 * entry and builds nested ProfilePic items the same way; marshaller writes the same fields back in
 * the same index order.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

data class NetworkMemberTeam(
  val __typename: String = "TeamsInNetwork",
  val name: String?,
  val profilePic: List<ProfilePic?>?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], name)
    // A null profilePic list writes nothing per item, and null entries are passed to writeObject
    // as null, so list positions are kept.
    writer.writeList(RESPONSE_FIELDS[2], profilePic) { value, listItemWriter ->
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  data class ProfilePic(
    val __typename: String = "Artwork",
    val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      /**
       * Both fields are declared non-null, matching the !! reads below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ProfilePic {
        // The !! throws NullPointerException if the response lacks __typename or src, so a
        // malformed artwork fails the whole read.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return ProfilePic(
          __typename = __typename,
          src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<ProfilePic> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forList("profilePic", "profilePic", null, true, null)
    )

    /**
     * Query text for this fragment; its selected fields must stay in step with RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment NetworkMemberTeam on TeamsInNetwork {\n  __typename\n  name\n  profilePic {\n    __typename\n    src\n  }\n}"

    operator fun invoke(reader: ResponseReader): NetworkMemberTeam {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // Name is optional, so no !! here, unlike __typename.
      val name = reader.readString(RESPONSE_FIELDS[1])
      // Each list element is read as a nested object and handed to ProfilePic's companion invoke.
      val profilePic = reader.readList<ProfilePic>(RESPONSE_FIELDS[2]) { reader ->
        reader.readObject<ProfilePic> { reader ->
          ProfilePic(reader)
        }
      }

      return NetworkMemberTeam(
        __typename = __typename,
        name = name,
        profilePic = profilePic
      )
    }

    /**
     * Wraps invoke so Apollo can call it as a field mapper.
     */
    fun Mapper(): ResponseFieldMapper<NetworkMemberTeam> = ResponseFieldMapper { invoke(it) }
  }
}
