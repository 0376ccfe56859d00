package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.StatType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The query takes no arguments; it always selects the same `userCreated` shape.
 */
class ProfileQuery() : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  data class Data(
    val userCreated: UserCreated
  ) : Operation.Data

  data class UserCreated(
    val __typename: String = "User",
    val name: String,
    val nickname: String,
    val city: String?,
    val state: String?,
    val country: String,
    val contactNumber: String,
    val email: String,
    val avatar: String,
    val kycStatus: KycStatus,
    val fullName: String?,
    val followingCount: Int,
    val followersCount: CountOfFollowers,
    val commonStatsCount: Int,
    val commonMatchesStats: CommonMatchesStats?,
    val maskedPanNumber: String?,
    val maskedBankAccountNumber: String?,
    val teamUserGenereatedName: String,
    val isFavourite: Boolean,
    val isBlocked: Boolean,
    val isOwnProfile: Boolean,
    val channelId: String,
    val channelKey: String,
    val publicUid: String
  )

  /**
   * `followersCount` is an object wrapping a number rather than a plain integer like
   * `followingCount`.
   */
  data class CountOfFollowers(
    val __typename: String = "Count",
    val count: Double
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // `count` is sent as a double even though it is a count, so callers must handle a
        // fractional-typed value.
        writer.writeDouble(RESPONSE_FIELDS[1], count)
      }
    }

    companion object {
      /**
       * Entries are read and written by index, so this order must stay aligned with the marshaller
       * and invoke; the false flag marks each field non-null, matching the `!!` reads.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forDouble("count", "count", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CountOfFollowers {
        // `!!` throws when the response lacks the field or sends null, so a partial object is
        // never built.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val count = reader.readDouble(RESPONSE_FIELDS[1])!!
        return CountOfFollowers(__typename = __typename, count = count)
      }

      fun Mapper(): ResponseFieldMapper<CountOfFollowers> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class CommonMatchesStats(
    val __typename: String = "CommonMatchesStats",
    val commonMatchesCount: Int,
    val commonStats: List<CommonStat>
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], commonMatchesCount)
        // The list lambda receives a nullable value, hence the safe call even though `commonStats`
        // is non-null.
        writer.writeList(RESPONSE_FIELDS[2], commonStats) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("commonMatchesCount", "commonMatchesCount", null, false, null),
        ResponseField.forList("commonStats", "commonStats", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CommonMatchesStats {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val commonMatchesCount = reader.readInt(RESPONSE_FIELDS[1])!!
        // A null list or any null element throws here, while an empty list passes through as an
        // empty `commonStats`.
        val commonStats = reader.readList<CommonStat>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<CommonStat> { reader ->
            CommonStat(reader)
          }
        }!!.map { it!! }
        return CommonMatchesStats(__typename = __typename, commonMatchesCount = commonMatchesCount,
            commonStats = commonStats)
      }

      fun Mapper(): ResponseFieldMapper<CommonMatchesStats> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class CommonStat(
    val __typename: String = "CareerStat",
    val you: String,
    val opp: String,
    val statName: String,
    val statType: StatType,
    val youDisplayName: String?,
    val oppDisplayName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], you)
        writer.writeString(RESPONSE_FIELDS[2], opp)
        writer.writeString(RESPONSE_FIELDS[3], statName)
        writer.writeString(RESPONSE_FIELDS[4], statType.rawValue)
        writer.writeString(RESPONSE_FIELDS[5], youDisplayName)
        writer.writeString(RESPONSE_FIELDS[6], oppDisplayName)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("you", "you", null, false, null),
        ResponseField.forString("opp", "opp", null, false, null),
        ResponseField.forString("statName", "statName", null, false, null),
        ResponseField.forEnum("statType", "statType", null, false, null),
        ResponseField.forString("youDisplayName", "youDisplayName", null, true, null),
        ResponseField.forString("oppDisplayName", "oppDisplayName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CommonStat {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val you = reader.readString(RESPONSE_FIELDS[1])!!
        val opp = reader.readString(RESPONSE_FIELDS[2])!!
        val statName = reader.readString(RESPONSE_FIELDS[3])!!
        // The enum arrives as its raw string and is converted here; the marshaller writes
        // `rawValue` back, so both directions carry the same string form.
        val statType = StatType.safeValueOf(reader.readString(RESPONSE_FIELDS[4])!!)
        // Only these two fields are declared nullable in the field list, so they are read without
        // `!!` and may stay null.
        val youDisplayName = reader.readString(RESPONSE_FIELDS[5])
        val oppDisplayName = reader.readString(RESPONSE_FIELDS[6])
        return CommonStat(__typename = __typename, you = you, opp = opp, statName = statName,
            statType = statType, youDisplayName = youDisplayName, oppDisplayName = oppDisplayName)
      }

      fun Mapper(): ResponseFieldMapper<CommonStat> {
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        // This name must equal the operation name declared in `QUERY_DOCUMENT`.
        return "profileQuery"
      }
    }

    /**
     * Every selected name must match a `ResponseField` key exactly, and nested selections must
     * list the same fields the nested readers expect, or those reads fail.
     */
    val QUERY_DOCUMENT: String = "query profileQuery {\n" +
        "  userCreated {\n" +
        "    __typename\n" +
        "    name\n" +
        "    nickname\n" +
        "    city\n" +
        "    state\n" +
        "    country\n" +
        "    contactNumber\n" +
        "    email\n" +
        "    avatar\n" +
        "    kycStatus\n" +
        "    fullName\n" +
        "    followingCount\n" +
        "    followersCount {\n" +
        "      __typename\n" +
        "      count\n" +
        "    }\n" +
        "    commonStatsCount\n" +
        "    commonMatchesStats {\n" +
        "      __typename\n" +
        "      commonMatchesCount\n" +
        "      commonStats {\n" +
        "        __typename\n" +
        "        you\n" +
        "        opp\n" +
        "        statName\n" +
        "        statType\n" +
        "        youDisplayName\n" +
        "        oppDisplayName\n" +
        "      }\n" +
        "    }\n" +
        "    maskedPanNumber\n" +
        "    maskedBankAccountNumber\n" +
        "    teamUserGenereatedName\n" +
        "    isFavourite\n" +
        "    isBlocked\n" +
        "    isOwnProfile\n" +
        "    channelId\n" +
        "    channelKey\n" +
        "    publicUid\n" +
        "  }\n" +
        "}"
  }
}
