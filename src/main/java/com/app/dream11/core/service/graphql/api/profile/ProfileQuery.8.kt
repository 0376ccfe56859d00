/*
 * Describes a GraphQL query that fetches one user's profile for the Apollo runtime, including
 * stats, recent matches, channel details and, behind a flag, unlocked awards. The four constructor
 * values become the operation variables: valueMap exposes them as a map, and the input marshaller
 * writes them one at a time. document, name and operationId give the runtime the query text, the
 * "Profile" name and a fixed id from the companion object, while responseFieldMapper hands parsing
 * to Data's Mapper. User mirrors the selected user fields and writes itself back through a
 * ResponseWriter, pairing each value with the RESPONSE_FIELDS entry at the same index.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.Operation as onBackPressed
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as onLaunch
import com.apollographql.apollo.api.OperationName as onRetainNonConfigurationInstance

/**
 * Typed wrapper for the "Profile" operation. userGuid, showSkillScore and isAwardsEnabled are
 * non-null because the document declares them String!, Boolean! and Boolean!. sites may be null,
 * or hold null entries, to match [Site].
 */
class ProfileQuery(val userGuid: String, val showSkillScore: Boolean, val sites: List<Site?>, val isAwardsEnabled: Boolean) : Query<ProfileQuery.Data, ProfileQuery.Data, onBackPressed.Variables> {
  // Keys match the $ names declared in QUERY_DOCUMENT.
  override var variables: onBackPressed.Variables = object : onBackPressed.Variables() {
    // The map holds the raw values, so sites appears here as the list of Site objects; the input
    // marshaller below is what turns each Site into a written object.
    override fun valueMap(): Map<String, Any?> = mapOf("userGuid" to userGuid,
        "showSkillScore" to showSkillScore, "sites" to sites, "isAwardsEnabled" to isAwardsEnabled)

    // Writes the same four variables as valueMap, in the order the document declares them, so a
    // variable added to QUERY_DOCUMENT has to be added both here and in valueMap.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("userGuid", userGuid)
      writer.writeBoolean("showSkillScore", showSkillScore)
      // Each entry is written through its own marshaller, and a null entry is written as a null
      // object, so a list like [siteA, null] still writes two items.
      writer.writeList("sites") { listItemWriter ->
        sites.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
      }
      // isAwardsEnabled is sent even though no field takes it as an argument, because the document
      // reads it only in the @include directive on awards.
      writer.writeBoolean("isAwardsEnabled", isAwardsEnabled)
    }
  }

  /**
   * Returns the shared companion text, so every instance sends the same query and only the
   * variables differ.
   */
  fun document(): String = QUERY_DOCUMENT

  override fun name(): onRetainNonConfigurationInstance = OPERATION_NAME

  /**
   * Returns a companion constant that does not depend on the variables, so every instance reports
   * the same id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Builds a new mapper on each call through Data's Mapper factory, so reading a response into
   * Data happens there and not in this class.
   */
  fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper.invoke()

  /**
   * Holds one user as the document selects it. Only __typename, id and isMobileVerified are
   * non-null, which matches the three entries that RESPONSE_FIELDS marks as not optional.
   * __typename defaults to "Opponent", so a User built without it marshals that name.
   */
  data class User(
    val __typename: String = "Opponent",
    val id: Int,
    val teamName: String?,
    val name: String?,
    val coverPicColorCode: String?,
    val userType: UserType?,
    val coverPic: List<CoverPic>?,
    val profilePic: List<ProfilePic>?,
    val officialTick: List<OfficialTick>?,
    val userTeamPrivacy: UserTeamPrivacy?,
    val referralCode: String?,
    val isMobileVerified: Boolean,
    val mobileNumber: String?,
    val skillScore: SkillScore?,
    val userGuid: String?,
    val userLocation: String?,
    val relationStatus: MyConnectionStatus?,
    val countOfFollowers: CountOfFollowers?,
    val countOfFollowing: CountOfFollowing?,
    val careerStats: List<CareerStat>?,
    val recentPerformance: RecentPerformance?,
    val recentCommonMatches: RecentCommonMatches?,
    val channelInfo: ChannelInfo?,
    val badges: Badges?
  ) {
    // Returns a fresh marshaller that reads this User's property values at the moment marshal
    // runs.
    fun marshaller(): onLaunch = object : onLaunch {
      override fun marshal(writer: ResponseWriter) {
        // Writes must follow RESPONSE_FIELDS index by index, because each call names the field at
        // that index. Inserting an entry into the array without shifting these indices would write
        // values under the wrong field names.
        writer.writeString(RESPONSE_FIELDS[0], this@User.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@User.id)
        writer.writeString(RESPONSE_FIELDS[2], this@User.teamName)
        writer.writeString(RESPONSE_FIELDS[3], this@User.name)
        writer.writeString(RESPONSE_FIELDS[4], this@User.coverPicColorCode)
        // Enums are written as their rawValue strings, and a null userType writes null under the
        // userType field.
        writer.writeString(RESPONSE_FIELDS[5], this@User.userType?.rawValue)
        // A null coverPic list reaches the lambda as null and writes no items; otherwise each
        // picture writes itself through its own marshaller. profilePic, officialTick and
        // careerStats below follow the same pattern.
        writer.writeList(RESPONSE_FIELDS[6], this@User.coverPic) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[7], this@User.profilePic) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.writeList(RESPONSE_FIELDS[8], this@User.officialTick) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        // Nested objects are written through their own marshaller, or as null when the property is
        // null. skillScore, the follower counts and the match objects below are handled the same
        // way.
        writer.writeObject(RESPONSE_FIELDS[9], this@User.userTeamPrivacy?.marshaller())
        writer.writeString(RESPONSE_FIELDS[10], this@User.referralCode)
        writer.writeBoolean(RESPONSE_FIELDS[11], this@User.isMobileVerified)
        writer.writeString(RESPONSE_FIELDS[12], this@User.mobileNumber)
        writer.writeObject(RESPONSE_FIELDS[13], this@User.skillScore?.marshaller())
        writer.writeString(RESPONSE_FIELDS[14], this@User.userGuid)
        writer.writeString(RESPONSE_FIELDS[15], this@User.userLocation)
        // relationStatus is written like userType, as the raw enum string or null.
        writer.writeString(RESPONSE_FIELDS[16], this@User.relationStatus?.rawValue)
        writer.writeObject(RESPONSE_FIELDS[17], this@User.countOfFollowers?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[18], this@User.countOfFollowing?.marshaller())
        writer.writeList(RESPONSE_FIELDS[19], this@User.careerStats) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[20], this@User.recentPerformance?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[21], this@User.recentCommonMatches?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[22], this@User.channelInfo?.marshaller())
        // The badges property is written under RESPONSE_FIELDS[23], whose response name is awards,
        // so the Kotlin name and the field name differ here.
        writer.Instrument(RESPONSE_FIELDS[23], this@User.badges?.marshaller())
      }
    }

    // RESPONSE_FIELDS is private to User and shared by all its instances, and only marshal above
    // reads it.
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, false, null),
        ResponseField.forString("teamName", "teamName", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("coverPicColorCode", "coverPicColorCode", null, true, null),
        ResponseField.forEnum("userType", "userType", null, true, null),
        ResponseField.forList("coverPic", "coverPic", null, true, null),
        ResponseField.forList("profilePic", "profilePic", null, true, null),
        ResponseField.forList("officialTick", "officialTick", null, true, null),
        ResponseField.forObject("userTeamPrivacy", "userTeamPrivacy", null, true, null),
        ResponseField.forString("referralCode", "referralCode", null, true, null),
        ResponseField.forBoolean("isMobileVerified", "isMobileVerified", null, false, null),
        ResponseField.forString("mobileNumber", "mobileNumber", null, true, null),
        ResponseField.forObject("skillScore", "skillScore", null, true, null),
        ResponseField.forString("userGuid", "userGuid", null, true, null),
        ResponseField.forString("userLocation", "userLocation", null, true, null),
        ResponseField.forEnum("relationStatus", "relationStatus", null, true, null),
        ResponseField.forObject("countOfFollowers", "countOfFollowers", null, true, null),
        ResponseField.forObject("countOfFollowing", "countOfFollowing", null, true, null),
        ResponseField.forList("careerStats", "careerStats", mapOf<String, Any>(
          "showSkillScore" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "showSkillScore")), true, null),
        ResponseField.forObject("recentPerformance", "recentPerformance", mapOf<String, Any>(
          "sites" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "sites")), true, null),
        ResponseField.forObject("recentCommonMatches", "recentCommonMatches", mapOf<String, Any>(
          "sites" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "sites")), true, null),
        ResponseField.forObject("channelInfo", "channelInfo", null, true, null),
        // Only requested when the "isAwardsEnabled" flag is set
        ResponseField.`HaptikSDK$a`("awards", "awards", mapOf<String, Any>(
          "status" to "UNLOCKED"), true, listOf(
          ResponseField.Condition.booleanCondition("isAwardsEnabled", false)))
      )
    }
  }

  /**
   * Corresponds to the channelInfo selection in QUERY_DOCUMENT, and its toString lists the same
   * four fields in the document's order.
   */
  class ChannelInfo {
    override fun toString(): String {
      return "ChannelInfo(__typename=$__typename, channelDetailForOpponent=$channelDetailForOpponent, channelType=$channelType, chatAllowed=$chatAllowed)"
    }

    companion object {
    }
  }

  /**
   * Corresponds to the awards selection rather than to a field named badges. Its toString names
   * only __typename and awardList, not the many subfields the document selects inside awardList.
   */
  class Badges {
    override fun toString(): String {
      return "Badges(__typename=$__typename, awardList=$awardList)"
    }

    companion object {
    }
  }

  /**
   * CoverPic, ProfilePic and OfficialTick share the same four-field selection in the document:
   * __typename, imageUrl, awardedForActivity and awardedForArgument.
   */
  class CoverPic {
    override fun toString(): String {
      return "CoverPic(__typename=$__typename, imageUrl=$imageUrl, awardedForActivity=$awardedForActivity, awardedForArgument=$awardedForArgument)"
    }

    companion object {
    }
  }

  class ProfilePic {
    override fun toString(): String {
      return "ProfilePic(__typename=$__typename, imageUrl=$imageUrl, awardedForActivity=$awardedForActivity, awardedForArgument=$awardedForArgument)"
    }

    companion object {
    }
  }

  class OfficialTick {
    override fun toString(): String {
      return "OfficialTick(__typename=$__typename, imageUrl=$imageUrl, awardedForActivity=$awardedForActivity, awardedForArgument=$awardedForArgument)"
    }

    companion object {
    }
  }

  class UserTeamPrivacy {
    override fun toString(): String {
      return "UserTeamPrivacy(__typename=$__typename, status=$status)"
    }

    companion object {
    }
  }

  class SkillScore {
    override fun toString(): String {
      return "SkillScore(__typename=$__typename, value=$value)"
    }

    companion object {
    }
  }

  class CountOfFollowers {
    override fun toString(): String {
      return "CountOfFollowers(__typename=$__typename, countMsg=$countMsg)"
    }

    companion object {
    }
  }

  class CountOfFollowing {
    override fun toString(): String {
      return "CountOfFollowing(__typename=$__typename, countMsg=$countMsg)"
    }

    companion object {
    }
  }

  /**
   * Matches careerStats, which the document requests with the showSkillScore variable as its
   * argument.
   */
  class CareerStat {
    override fun toString(): String {
      return "CareerStat(__typename=$__typename, statsTitle=$statsTitle, statsGraph=$statsGraph)"
    }

    companion object {
    }
  }

  /**
   * RecentPerformance and RecentCommonMatches are both requested with the same sites variable, so
   * both receive the one list passed to the constructor.
   */
  class RecentPerformance {
    override fun toString(): String {
      return "RecentPerformance(__typename=$__typename, highlightMatchList=$highlightMatchList, recentMatchCriteria=$recentMatchCriteria)"
    }

    companion object {
    }
  }

  class RecentCommonMatches {
    override fun toString(): String {
      return "RecentCommonMatches(__typename=$__typename, match=$match, matchLabel=$matchLabel)"
    }

    companion object {
    }
  }

  companion object {
    /**
     * The $ signs are escaped so that Kotlin keeps them as literal GraphQL variable markers
     * instead of string templates. Field names and argument wiring here must stay in step with
     * RESPONSE_FIELDS in User and with the variable names in valueMap and the input marshaller.
     */
    val QUERY_DOCUMENT: String = "query Profile(\$userGuid: String!, \$showSkillScore: Boolean!, \$sites: [Site], \$isAwardsEnabled: Boolean!) {\n  user(userGuid: \$userGuid) {\n    __typename\n    id\n    teamName\n    name\n    coverPicColorCode\n    userType\n    coverPic {\n      __typename\n      imageUrl\n      awardedForActivity\n      awardedForArgument\n    }\n    profilePic {\n      __typename\n      imageUrl\n      awardedForActivity\n      awardedForArgument\n    }\n    officialTick {\n      __typename\n      imageUrl\n      awardedForActivity\n      awardedForArgument\n    }\n    userTeamPrivacy {\n      __typename\n      status\n    }\n    referralCode\n    isMobileVerified\n    mobileNumber\n    skillScore {\n      __typename\n      value\n    }\n    userGuid\n    userLocation\n    relationStatus\n    countOfFollowers {\n      __typename\n      countMsg\n    }\n    countOfFollowing {\n      __typename\n      countMsg\n    }\n    careerStats(showSkillScore: \$showSkillScore) {\n      __typename\n      statsTitle\n      statsGraph\n    }\n    recentPerformance(sites: \$sites) {\n      __typename\n      highlightMatchList\n      recentMatchCriteria\n    }\n    recentCommonMatches(sites: \$sites) {\n      __typename\n      match\n      matchLabel\n    }\n    channelInfo {\n      __typename\n      channelDetailForOpponent\n      channelType\n      chatAllowed\n    }\n    awards(status: UNLOCKED) @include(if: \$isAwardsEnabled) {\n      __typename\n      awardList {\n        __typename\n        id\n        imageUrl\n        gifUrl\n        aspectRatio\n        title\n        description\n        descriptionUrl\n        status\n        type\n        awardId\n        cancellable\n        awardCode\n        linkUrl\n        category\n        priority\n        viewStyle\n        isNew\n        isClickable\n        isSelected\n        imageHeight\n      }\n    }\n  }\n}"

    /**
     * operationId() returns this value, a fixed string that sits beside the document and does not
     * change with the variables.
     */
    const val OPERATION_ID: String = "b6cc9bf88882922b5fd6a7e2b2521f7647bee2e952b86f816800eb68769fd934"

    /**
     * One object shared by all instances, whose name() returns the same "Profile" name that the
     * query header in QUERY_DOCUMENT declares.
     */
    val OPERATION_NAME: onRetainNonConfigurationInstance = object : onRetainNonConfigurationInstance {
      override fun name(): String = "Profile"
    }
  }
}
