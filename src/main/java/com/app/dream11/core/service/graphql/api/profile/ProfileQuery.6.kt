package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import support.ArgumentFactory
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Typed wrapper for a profile GraphQL query whose response is parsed into the nested data classes
 * below.
 */
class ProfileQuery() : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  companion object {
    /**
     * The query document to send to the server for execution
     */
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }

  data class Image(
      val __typename: String = "Artwork",
      val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      /**
       * Order matters: marshaller() and invoke() address these entries by index, so reordering
       * them mismatches field names and values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Image {
        // Both fields are declared non-nullable, so a null from the reader throws here instead of
        // producing a partial Image.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return Image(
         __typename = __typename,
         src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<Image> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape as Image with an "Artwork" default typename, kept as its own type so each response
   * field maps to a distinct class.
   */
  data class OfficialTick(
      val __typename: String = "Artwork",
      val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): OfficialTick {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val src = reader.readString(RESPONSE_FIELDS[1])!!
        return OfficialTick(
         __typename = __typename,
         src = src
        )
      }

      fun Mapper(): ResponseFieldMapper<OfficialTick> = ResponseFieldMapper { invoke(it)
          }
    }
  }

  data class ProfilePic(
      val __typename: String = "Artwork",
      val src: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], src)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forString("src", "src", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ProfilePic {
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

  data class RecentCommonMatches(
      val __typename: String = "RecentCommonMatches",
      val commonMatchesStats: CommonMatchesStats?,
      val commonMatches: CommonMatches?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Absent nested objects are written as null, matching the optional declarations in
      // RESPONSE_FIELDS.
      it.writeObject(RESPONSE_FIELDS[1], commonMatchesStats?.marshaller())
      it.writeObject(RESPONSE_FIELDS[2], commonMatches?.marshaller())
    }

    companion object {
      /**
       * commonMatches takes its "limit" and "after" arguments from operation variables of those
       * names, not from literal values.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
         ResponseField.forString("__typename", "__typename", null, false, null),
         ResponseField.forObject("commonMatchesStats", "commonMatchesStats", null, true,
            null),
         ResponseField.forObject("commonMatches", "commonMatches", CollectionFactory.createList(ArgumentFactory.argument("limit",
                   CollectionFactory.createList(ArgumentFactory.argument("kind", "Variable"),
                      ArgumentFactory.argument("variableName", "limit"))),
                  ArgumentFactory.argument("after",
                     CollectionFactory.createList(ArgumentFactory.argument("kind", "Variable"),
                        ArgumentFactory.argument("variableName", "after")))), true, null)
      )

      operator fun invoke(reader: ResponseReader): RecentCommonMatches {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Both nested objects are declared optional, so these reads can be null and are not forced
        // with !!.
        val commonMatchesStats = reader.readObject<CommonMatchesStats>(RESPONSE_FIELDS[1]) { reader ->
          CommonMatchesStats(reader)
        }
        val commonMatches = reader.readObject<CommonMatches>(RESPONSE_FIELDS[2]) { reader ->
          CommonMatches(reader)
        }
        return RecentCommonMatches(
         __typename = __typename,
         commonMatchesStats = commonMatchesStats,
         commonMatches = commonMatches
        )
      }

      /**
       * Adapts invoke() to the ResponseFieldMapper interface so the reader can build this type.
       */
      fun Mapper(): ResponseFieldMapper<RecentCommonMatches> = ResponseFieldMapper { invoke(it)
              }
    }
  }
}
