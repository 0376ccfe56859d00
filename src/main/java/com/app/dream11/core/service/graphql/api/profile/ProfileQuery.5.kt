/*
 * Converts the Profile GraphQL response between Apollo's field reader and writer and immutable
 * Kotlin data classes. Data reads the root user object, and each nested class pairs a companion
 * invoke(reader), which reads fields in the order of its RESPONSE_FIELDS, with a marshaller() that
 * writes the same descriptors back. Mapper() wraps invoke so Apollo can build each type from a
 * reader. Edge hands its fragment fields to Fragments, which builds a GRecentCommonMatch from the
 * same reader. QUERY_DOCUMENT and OPERATION_NAME hold the query text and name sent with the
 * operation.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as FieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader as FieldReader
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

  data class CountOfFollowing (
      val __typename:String = "Count",
      val count:Double
  ) {

  
  /**
   * Writes to the same descriptors that invoke reads, so a value that is written and then read
   * back gives an equal instance.
   */
  fun marshaller(): FieldMarshaller {
      return FieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@CountOfFollowing.__typename)
        it.writeDouble(RESPONSE_FIELDS[1], this@CountOfFollowing.count)
      }
    }

  companion object {
    /**
     * Both descriptors mark their fields as non-nullable, so a missing value fails at the !! with
     * a NullPointerException instead of producing a null field.
     */
    operator fun invoke(reader: FieldReader): CountOfFollowing {
      return CountOfFollowing(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        count = reader.readDouble(RESPONSE_FIELDS[1])!!.toDouble()
      )
    }

    fun Mapper(): ResponseFieldMapper<CountOfFollowing> {
      return ResponseFieldMapper {   ProfileQuery.CountOfFollowing(it) }
    }

    /**
     * Index 0 is __typename and index 1 is count; both marshaller and invoke depend on this order.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forDouble("count", "count", null, false, null)
    )
  }
}

  /**
   * Cover image of the Artwork type; src is a required string.
   */
  data class CoverPic (
      val __typename:String = "Artwork",
      val src:String
  ) {

  
  fun marshaller(): FieldMarshaller {
      return FieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@CoverPic.__typename)
        it.writeString(RESPONSE_FIELDS[1], this@CoverPic.src)
      }
    }

  companion object {
    operator fun invoke(reader: FieldReader): CoverPic {
      return CoverPic(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        src = reader.readString(RESPONSE_FIELDS[1])!!
      )
    }

    fun Mapper(): ResponseFieldMapper<CoverPic> {
      return ResponseFieldMapper {   ProfileQuery.CoverPic(it) }
    }

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("src", "src", null, false, null)
    )
  }
}

  /**
   * Root of the response, with user as its only field.
   */
  data class Data (
  val user:User) : Operation.Data {

  
  override fun marshaller(): FieldMarshaller {
      // The nested user object is written by the User value's own marshaller.
      return FieldMarshaller { `$writer` ->
        `$writer`.writeObject(RESPONSE_FIELDS[0], user.marshaller())
      }
    }

  companion object {
    operator fun invoke(reader: FieldReader): Data {
      return Data(
        user = reader.readObject<User>(RESPONSE_FIELDS[0]) { `$reader` ->
          User(`$reader`)
        }!!
      )
    }

    fun Mapper(): ResponseFieldMapper<Data> {
      return ResponseFieldMapper {   ProfileQuery.Data(it) }
    }

    /**
     * The argument map makes Apollo fill the id argument from the operation variable userId, which
     * matches user(id: $userId) in QUERY_DOCUMENT.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("user", "user", mapOf(Pair("id", mapOf(
        Pair("kind", "Variable"),
        Pair("variableName", "userId")
      ))), false, null)
    )
  }
}

  /**
   * One element of commonMatches edges; the fragment's fields are kept in fragments rather than on
   * Edge itself.
   */
  data class Edge (
      val __typename:String = "RecentCommonMatch",
      val fragments:Fragments
  ) {

  
  fun marshaller(): FieldMarshaller {
      return FieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@Edge.__typename)
        // The fragment's fields go into the same writer right after __typename, so they sit at
        // Edge's level and not under a nested key.
        fragments.marshaller().marshal(it)
      }
    }

  companion object {
    operator fun invoke(reader: FieldReader): Edge {
      return Edge(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )
    }

    fun Mapper(): ResponseFieldMapper<Edge> {
      return ResponseFieldMapper {   ProfileQuery.Edge(it) }
    }

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("__typename", "__typename", null, false, null)
    )
  }

  data class Fragments (
  val gRecentCommonMatch:GRecentCommonMatch) {

  
  /**
   * Writes the fragment's fields through the fragment's own marshaller, which mirrors how invoke
   * reads them.
   */
  fun marshaller(): FieldMarshaller {
        return FieldMarshaller {
          it.writeFragment(gRecentCommonMatch.marshaller())
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename","__typename", null)
      )

      operator fun invoke(reader: FieldReader): Fragments {
        // The fragment is built from the fields of the current object, and the !! throws if the
        // reader returns no fragment.
        val gRecentCommonMatch = reader.readFragment<GRecentCommonMatch> (RESPONSE_FIELDS[0],{ h -> GRecentCommonMatch(h) })!!

        return Fragments(gRecentCommonMatch)
      }

      fun Mapper(): ResponseFieldMapper<Fragments> {
        return ResponseFieldMapper { ProfileQuery.Edge.Fragments(it) }
      }
    }
  }
}

  companion object {
    /**
     * The raw GraphQL document.
     */
    val QUERY_DOCUMENT: String = "query Profile(${'$'}userId: ID!) {  user(id: ${'$'}userId) {    __typename    countOfFollowing {      __typename      count    }    commonMatches {      __typename      edges {        __typename        ...GRecentCommonMatch      }    }    coverPic {      __typename      src    }  }}fragment GRecentCommonMatch on RecentCommonMatch {  __typename  mySquadSnapshot {    __typename    teams {      __typename      ...GCommonMatchTeam    }  }  userSquadSnapshot {    __typename    teams {      __typename      ...GCommonMatchTeam    }  }  status  totalCommonMatches}fragment GCommonMatchTeam on CommonMatchTeam {  __typename  salary  outcome  members {    __typename    ...GCommonMatchTeamMember  }  captain  viceCaptain  points}fragment GCommonMatchTeamMember on CommonMatchTeamMember {  __typename  inSpot  metadata  playerId  role  fullName  thumbnail  country  points  credits}"

    /**
     * Profile is the operation name used in the query document.
     */
    val OPERATION_NAME: OperationName = OperationName { "Profile" }
  }
}
