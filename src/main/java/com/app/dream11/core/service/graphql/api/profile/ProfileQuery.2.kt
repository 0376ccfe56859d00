package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.app.dream11.core.service.graphql.api.type.AwardType
import com.app.dream11.core.service.graphql.api.type.TierType

class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

  companion object {
    val QUERY_DOCUMENT: String =
        "query ProfileQuery {\n"+
              "  profile {\n"+
              "    __typename\n"+
              "    isMobileVerified\n"+
              "  }\n"+
              "}"
    

    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name declared in QUERY_DOCUMENT.
      override fun name(): String = "ProfileQuery"
    }
  }

  /**
   *    A Badge in a profile
   */
  data class AwardEdge(
    val __typename: String = "Award",
    /**
     *    Award id
     */
    val id: Int,
    /**
     *    Tags associated with award
     */
    val tag: List<Tag>?,
    val isSeen: Boolean?,
    /**
     *    Badge image urls
     */
    val image: List<Image>,
    /**
     *    Badge type
     */
    val awardType: AwardType,
    val labelDisplayName: String,
    /**
     *    Badge tier
     */
    val tierType: TierType
  ) {
    companion object {
      /**
       * Each read and write below picks its field by index, so these positions must stay in step
       * with invoke and marshaller. The nullable flags mirror the nullability of the matching
       * properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forList("tag", "tag", null, true, null),
        ResponseField.forBoolean("isSeen", "isSeen", null, true, null),
        ResponseField.forList("image", "image", null, false, null),
        ResponseField.forEnum("awardType", "awardType", null, false, null),
        ResponseField.forString("labelDisplayName", "labelDisplayName", null, false, null),
        ResponseField.forEnum("tierType", "tierType", null, false, null)
      )

      /**
       * Any non-null field that comes back absent fails on its !! with a NullPointerException, so
       * the whole edge is rejected rather than partly built.
       */
      operator fun invoke(reader: ResponseReader): AwardEdge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])!!
        // A missing tag list becomes null, but a null element inside a present list fails on it!!.
        val tag = readList<Tag>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Tag> { reader ->
            Tag(reader)
          }
        }?.map { it!! }
        val isSeen = readBoolean(RESPONSE_FIELDS[3])
        // Unlike tag, a missing image list fails here, and so does any null element.
        val image = readList<Image>(RESPONSE_FIELDS[4]) { reader ->
          reader.readObject<Image> { reader ->
            Image(reader)
          }
        }!!.map { it!! }
        // Enums travel as strings; marshaller writes rawValue back, so a round trip keeps the same
        // text only if safeValueOf and rawValue agree.
        val awardType = readString(RESPONSE_FIELDS[5])!!.let {
          it -> AwardType.safeValueOf(it)
        }
        val labelDisplayName = readString(RESPONSE_FIELDS[6])!!
        val tierType = readString(RESPONSE_FIELDS[7])!!.let {
          it -> TierType.safeValueOf(it) }
        AwardEdge(__typename = __typename, id = id, tag = tag, isSeen = isSeen, image = image,
            awardType = awardType, labelDisplayName = labelDisplayName, tierType = tierType)
      }

      fun Mapper(): ResponseFieldMapper<AwardEdge> {
        return ResponseFieldMapper.invoke { reader ->
          AwardEdge(reader)
        }
      }
    }

    /**
     * Writes the fields in the same order and under the same descriptors used for reading, so
     * cached data reads back through invoke.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeList(RESPONSE_FIELDS[2], tag) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeBoolean(RESPONSE_FIELDS[3], isSeen)
        writer.writeList(RESPONSE_FIELDS[4], image) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
        writer.writeString(RESPONSE_FIELDS[5], awardType.rawValue)
        writer.writeString(RESPONSE_FIELDS[6], labelDisplayName)
        writer.writeString(RESPONSE_FIELDS[7], tierType.rawValue)
      }
    }
  }

  /**
   *    User's badges
   */
  data class Badges(
    val __typename: String = "AwardsResponse",
    val totalAwards: Int,
    val awardEdge: List<AwardEdge>?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("totalAwards", "totalAwards", null, false, null),
        ResponseField.forList("AwardEdge", "edges", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Badges = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val totalAwards = readInt(RESPONSE_FIELDS[1])!!
        val awardEdge = readList<AwardEdge>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<AwardEdge> { reader ->
            AwardEdge(reader)
          }
        }?.map { it!! }
        Badges(__typename = __typename, totalAwards = totalAwards, awardEdge = awardEdge)
      }

      fun Mapper(): ResponseFieldMapper<Badges> {
        return ResponseFieldMapper.invoke { reader ->
          Badges(reader)
        }
      }
    }

    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], totalAwards)
        writer.writeList(RESPONSE_FIELDS[2], awardEdge) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
          }
        }
      }
    }
  }
}
