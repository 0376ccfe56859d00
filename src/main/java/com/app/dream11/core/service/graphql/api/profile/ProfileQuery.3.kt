package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.core.service.graphql.api.type.StatType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {

  data class CareerStat(
    val __typename: String = "CareerStat",
    val you: String,
    val opp: String,
    val statName: String,
    val statType: StatType,
    val youDisplayName: String?,
    val oppDisplayName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@CareerStat.__typename)
        it.writeString(RESPONSE_FIELDS[1], this@CareerStat.you)
        it.writeString(RESPONSE_FIELDS[2], this@CareerStat.opp)
        it.writeString(RESPONSE_FIELDS[3], this@CareerStat.statName)
        // The enum is written as its rawValue string and is rebuilt on read through
        // StatType.safeValueOf.
        it.writeString(RESPONSE_FIELDS[4], this@CareerStat.statType.rawValue)
        it.writeString(RESPONSE_FIELDS[5], this@CareerStat.youDisplayName)
        it.writeString(RESPONSE_FIELDS[6], this@CareerStat.oppDisplayName)
      }
    }

    companion object {
      /**
       * Order is the contract here: marshaller() and invoke() address these entries by index, so
       * inserting or reordering one shifts every field. Only the two display names are declared
       * nullable (true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("you", "you", null, false, null),
        ResponseField.forString("opp", "opp", null, false, null),
        ResponseField.forString("statName", "statName", null, false, null),
        ResponseField.forEnum("statType", "statType", null, false, null),
        ResponseField.forString("youDisplayName", "youDisplayName", null, true, null),
        ResponseField.forString("oppDisplayName", "oppDisplayName", null, true, null)
      )

      /**
       * Required fields are read with !!, so a response missing any of them throws here instead of
       * building a half-filled CareerStat. Only the two display names may be null.
       */
      operator fun invoke(reader: ResponseReader): CareerStat {
        return CareerStat(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          you = reader.readString(RESPONSE_FIELDS[1])!!,
          opp = reader.readString(RESPONSE_FIELDS[2])!!,
          statName = reader.readString(RESPONSE_FIELDS[3])!!,
          statType = StatType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!),
          youDisplayName = reader.readString(RESPONSE_FIELDS[5]),
          oppDisplayName = reader.readString(RESPONSE_FIELDS[6])
        )
      }

      /**
       * Wraps invoke so this type can be passed where a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<CareerStat> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class ChannelInfo(
    val __typename: String = "ChannelInfo",
    val channelUrl: String,
    val customType: ChannelCustomType
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@ChannelInfo.__typename)
        it.writeString(RESPONSE_FIELDS[1], this@ChannelInfo.channelUrl)
        it.writeString(RESPONSE_FIELDS[2], this@ChannelInfo.customType.rawValue)
      }
    }

    companion object {
      /**
       * Same index contract as CareerStat. customType is an enum written and read as its raw
       * string.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("channelUrl", "channelUrl", null, false, null),
        ResponseField.forEnum("customType", "customType", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): ChannelInfo {
        return ChannelInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          channelUrl = reader.readString(RESPONSE_FIELDS[1])!!,
          customType = ChannelCustomType.safeValueOf(reader.readString(RESPONSE_FIELDS[2])!!)
        )
      }

      fun Mapper(): ResponseFieldMapper<ChannelInfo> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class CommonMatches(
    val __typename: String = "PaginatedCommonMatches",
    val edges: List<Edge>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], this@CommonMatches.__typename)
        // Each Edge writes itself through its own marshaller. A null list yields no items.
        it.writeList(RESPONSE_FIELDS[1], this@CommonMatches.edges) { value, listItemWriter ->
          value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CommonMatches {
        // A null edges list stays null, but a null element inside a present list throws at it!!.
        return CommonMatches(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          edges = reader.readList<Edge>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Edge> { Edge(it) }
          }?.map { it!! }
        )
      }

      fun Mapper(): ResponseFieldMapper<CommonMatches> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }
}
