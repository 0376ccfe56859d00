package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.core.service.graphql.api.type.UserType
import com.apollographql.apollo.api.internal.ResponseWriter as ListWriter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQuery : Query<ProfileQuery.Data, ProfileQuery.Data, Operation.Variables> {
  companion object {
    /**
     * Exposes the query text for callers that need it outside the instance.
     */
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    /**
     * Exposes the operation name alongside the query text.
     */
    fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }

  /**
   * Holds one user profile as read from the response. Lists and nested objects are null when the
   * response omits them.
   */
  class User(
    val __typename: String,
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
    /**
     * Equality covers all 24 properties, including __typename, so two users with the same id but
     * any differing field are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other == null) return false
      if (other !is User) return false
      val user = this
      val user2 = other
      // Checks run in declaration order and stop at the first mismatch.
      if ((user.__typename != user2.__typename)) return false
      if ((user.id != user2.id)) return false
      if ((user.teamName != user2.teamName)) return false
      if ((user.name != user2.name)) return false
      if ((user.coverPicColorCode != user2.coverPicColorCode)) return false
      if ((user.userType != user2.userType)) return false
      if ((user.coverPic != user2.coverPic)) return false
      if ((user.profilePic != user2.profilePic)) return false
      if ((user.officialTick != user2.officialTick)) return false
      if ((user.userTeamPrivacy != user2.userTeamPrivacy)) return false
      if ((user.referralCode != user2.referralCode)) return false
      if ((user.isMobileVerified != user2.isMobileVerified)) return false
      if ((user.mobileNumber != user2.mobileNumber)) return false
      if ((user.skillScore != user2.skillScore)) return false
      if ((user.userGuid != user2.userGuid)) return false
      if ((user.userLocation != user2.userLocation)) return false
      if ((user.relationStatus != user2.relationStatus)) return false
      if ((user.countOfFollowers != user2.countOfFollowers)) return false
      if ((user.countOfFollowing != user2.countOfFollowing)) return false
      if ((user.careerStats != user2.careerStats)) return false
      if ((user.recentPerformance != user2.recentPerformance)) return false
      if ((user.recentCommonMatches != user2.recentCommonMatches)) return false
      if ((user.channelInfo != user2.channelInfo)) return false
      if ((user.badges != user2.badges)) return false
      return true
    }

    /**
     * Hashes every property that equals compares, so a field added to one must be added to the
     * other. The arithmetic is Int arithmetic and wraps silently on overflow.
     */
    override fun hashCode(): Int {
      val action = 31
      var result = __typename.hashCode()
      // The Int id is mixed in directly instead of through hashCode(). For example, a previous
      // result of 2 and an id of 5 give 31 * 2 + 5 = 67.
      result = action * result + id
      result = action * result + (teamName?.hashCode() ?:0)
      result = action * result + (name?.hashCode() ?:0)
      result = action * result + (coverPicColorCode?.hashCode() ?:0)
      result = action * result + (userType?.hashCode() ?:0)
      result = action * result + (coverPic?.hashCode() ?:0)
      result = action * result + (profilePic?.hashCode() ?:0)
      result = action * result + (officialTick?.hashCode() ?:0)
      result = action * result + (userTeamPrivacy?.hashCode() ?:0)
      result = action * result + (referralCode?.hashCode() ?:0)
      // The Boolean contributes 1 or 0 here, unlike UserTeamPrivacy, which uses the Boolean's own
      // hashCode.
      result = action * result + (if (isMobileVerified) 1 else 0)
      result = action * result + (mobileNumber?.hashCode() ?:0)
      result = action * result + (skillScore?.hashCode() ?:0)
      result = action * result + (userGuid?.hashCode() ?:0)
      result = action * result + (userLocation?.hashCode() ?:0)
      result = action * result + (relationStatus?.hashCode() ?:0)
      result = action * result + (countOfFollowers?.hashCode() ?:0)
      result = action * result + (countOfFollowing?.hashCode() ?:0)
      result = action * result + (careerStats?.hashCode() ?:0)
      result = action * result + (recentPerformance?.hashCode() ?:0)
      result = action * result + (recentCommonMatches?.hashCode() ?:0)
      result = action * result + (channelInfo?.hashCode() ?:0)
      result = action * result + (badges?.hashCode() ?:0)
      return result
    }

    /**
     * Prints every property, including mobileNumber and referralCode, in declaration order.
     */
    override fun toString(): String {
      val `object` = this
      val action = StringBuilder()
      action.append("User(")
      action.append("__typename=")
      action.append(`object`.__typename)
      action.append(", ")
      action.append("id=")
      action.append(`object`.id)
      action.append(", ")
      action.append("teamName=")
      action.append(`object`.teamName)
      action.append(", ")
      action.append("name=")
      action.append(`object`.name)
      action.append(", ")
      action.append("coverPicColorCode=")
      action.append(`object`.coverPicColorCode)
      action.append(", ")
      action.append("userType=")
      action.append(`object`.userType)
      action.append(", ")
      action.append("coverPic=")
      action.append(`object`.coverPic)
      action.append(", ")
      action.append("profilePic=")
      action.append(`object`.profilePic)
      action.append(", ")
      action.append("officialTick=")
      action.append(`object`.officialTick)
      action.append(", ")
      action.append("userTeamPrivacy=")
      action.append(`object`.userTeamPrivacy)
      action.append(", ")
      action.append("referralCode=")
      action.append(`object`.referralCode)
      action.append(", ")
      action.append("isMobileVerified=")
      action.append(`object`.isMobileVerified)
      action.append(", ")
      action.append("mobileNumber=")
      action.append(`object`.mobileNumber)
      action.append(", ")
      action.append("skillScore=")
      action.append(`object`.skillScore)
      action.append(", ")
      action.append("userGuid=")
      action.append(`object`.userGuid)
      action.append(", ")
      action.append("userLocation=")
      action.append(`object`.userLocation)
      action.append(", ")
      action.append("relationStatus=")
      action.append(`object`.relationStatus)
      action.append(", ")
      action.append("countOfFollowers=")
      action.append(`object`.countOfFollowers)
      action.append(", ")
      action.append("countOfFollowing=")
      action.append(`object`.countOfFollowing)
      action.append(", ")
      action.append("careerStats=")
      action.append(`object`.careerStats)
      action.append(", ")
      action.append("recentPerformance=")
      action.append(`object`.recentPerformance)
      action.append(", ")
      action.append("recentCommonMatches=")
      action.append(`object`.recentCommonMatches)
      action.append(", ")
      action.append("channelInfo=")
      action.append(`object`.channelInfo)
      action.append(", ")
      action.append("badges=")
      action.append(`object`.badges)
      action.append(")")
      return action.toString()
    }

    companion object {
      /**
       * Each read uses a fixed index into RESPONSE_FIELDS, so indices 0 to 23 must line up with
       * the entries of that array. Reordering either one silently maps a value onto the wrong
       * property.
       */
      operator fun invoke(reader: ResponseReader): User {
        val action = reader
        // The non-null properties __typename, id and isMobileVerified are unwrapped with !!, so a
        // response without them throws instead of building a User. Nullable fields stay null when
        // absent, and enum strings go through safeValueOf only when present.
        return User(
          __typename= action.readString(RESPONSE_FIELDS[0])!!,
          id= action.readBoolean(RESPONSE_FIELDS[1])!!.toInt(),
          teamName= action.readString(RESPONSE_FIELDS[2]),
          name= action.readString(RESPONSE_FIELDS[3]),
          coverPicColorCode= action.readString(RESPONSE_FIELDS[4]),
          userType= action.readString(RESPONSE_FIELDS[5])?.let(UserType.Companion::safeValueOf),
          coverPic= action.readList(RESPONSE_FIELDS[6]) { item -> item.readObject { CoverPic(it) } },
          profilePic= action.readList(RESPONSE_FIELDS[7]) { item -> item.readObject { ProfilePic(it) } },
          officialTick= action.readList(RESPONSE_FIELDS[8]) { item -> item.readObject { OfficialTick(it) } },
          userTeamPrivacy= action.readObject(RESPONSE_FIELDS[9]) { UserTeamPrivacy(it) },
          referralCode= action.readString(RESPONSE_FIELDS[10]),
          isMobileVerified= action.readBoolean(RESPONSE_FIELDS[11])!!,
          mobileNumber= action.readString(RESPONSE_FIELDS[12]),
          skillScore= action.readObject(RESPONSE_FIELDS[13]) { SkillScore(it) },
          userGuid= action.readString(RESPONSE_FIELDS[14]),
          userLocation= action.readString(RESPONSE_FIELDS[15]),
          relationStatus= action.readString(RESPONSE_FIELDS[16])?.let(MyConnectionStatus.Companion::safeValueOf),
          countOfFollowers= action.readObject(RESPONSE_FIELDS[17]) { CountOfFollowers(it) },
          countOfFollowing= action.readObject(RESPONSE_FIELDS[18]) { CountOfFollowing(it) },
          careerStats= action.readList(RESPONSE_FIELDS[19]) { item -> item.readObject { CareerStat(it) } },
          recentPerformance= action.readObject(RESPONSE_FIELDS[20]) { RecentPerformance(it) },
          recentCommonMatches= action.readObject(RESPONSE_FIELDS[21]) { RecentCommonMatches(it) },
          channelInfo= action.readObject(RESPONSE_FIELDS[22]) { ChannelInfo(it) },
          badges= action.readObject(RESPONSE_FIELDS[23]) { Badges(it) }
        )
      }

      /**
       * Adapts invoke to ResponseFieldMapper so callers can pass the parser where a mapper is
       * expected.
       */
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  /**
   * As a data class it would get generated equals, hashCode and toString, but the explicit
   * overrides below replace them.
   */
  data class UserTeamPrivacy(
    val __typename: String = "UserTeamPrivacy",
    val isPrivacyEnabled: Boolean?,
    val message: String?
  ) {
    /**
     * Writes fields in the same order and with the same descriptors as RESPONSE_FIELDS, so this
     * output reads back through invoke.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
          override fun marshal(writer: ListWriter) {
            val action1 = writer
            action1.writeString(RESPONSE_FIELDS[0],this@UserTeamPrivacy.__typename)
            action1.writeBoolean(RESPONSE_FIELDS[1],this@UserTeamPrivacy.isPrivacyEnabled)
            action1.writeString(RESPONSE_FIELDS[2],this@UserTeamPrivacy.message)
          }
        }
    }

    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other == null) return false
      if (other !is UserTeamPrivacy) return false
      val userTeamPrivacy = this
      val userTeamPrivacy2 = other
      if ((userTeamPrivacy.__typename != userTeamPrivacy2.__typename)) return false
      if ((userTeamPrivacy.isPrivacyEnabled != userTeamPrivacy2.isPrivacyEnabled)) return false
      if ((userTeamPrivacy.message != userTeamPrivacy2.message)) return false
      return true
    }

    override fun hashCode(): Int {
      val action = 31
      var result = __typename.hashCode()
      // With both optional fields null, the result is 31 * (31 * h + 0) + 0 = 961 * h, where h is
      // the hash of __typename.
      result = action * result + (isPrivacyEnabled?.hashCode() ?:0)
      result = action * result + (message?.hashCode() ?:0)
      return result
    }

    override fun toString(): String {
      val `object` = this
      val action = StringBuilder()
      action.append("UserTeamPrivacy(")
      action.append("__typename=")
      action.append(`object`.__typename)
      action.append(", ")
      action.append("isPrivacyEnabled=")
      action.append(`object`.isPrivacyEnabled)
      action.append(", ")
      action.append("message=")
      action.append(`object`.message)
      action.append(")")
      return action.toString()
    }

    companion object {
      /**
       * The fourth argument marks nullability, which matches the constructor: only __typename is
       * declared non-null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename","__typename",null,false,null),
        ResponseField.forBoolean("isPrivacyEnabled","isPrivacyEnabled",null,true,null),
        ResponseField.forString("message","message",null,true,null)
      )
      
      operator fun invoke(reader: ResponseReader): UserTeamPrivacy {
        val action = reader
        // __typename is unwrapped with !!, so a missing value throws. The "UserTeamPrivacy"
        // default only applies when the object is built in code, not when it is read.
        return UserTeamPrivacy(
          __typename= action.readString(RESPONSE_FIELDS[0])!!,
          isPrivacyEnabled= action.readBoolean(RESPONSE_FIELDS[1]),
          message= action.readString(RESPONSE_FIELDS[2])
        )
      }

      /**
       * Wraps the reader-based invoke so it can be handed over as a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<UserTeamPrivacy> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }
}
