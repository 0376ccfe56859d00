package o

import com.app.dream11.core.service.graphql.api.type.ChannelCustomType
import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType
import com.app.dream11.social.SocialHelper

/** A user's mini profile as the app shows it (o.MiniProfileMapper makes it from the query). */
data class MiniProfileData(
    val id: Int,
    val name: String?,
    val userType: UserType?,
    val teamName: String?,
    val profilePicSrc: String,
    val officialTickSrc: String,
    val isMobileVerified: Boolean,
    val userGuid: String?,
    val connectionStatus: SocialHelper.ConnectionStatus?,
    val userLocation: String?,
    val channelUrl: String?,
    val channelCustomType: ChannelCustomType?,
    val winRate: Int?,
    val contestsOpp: String?,
    val totalAwards: Int?,
    val awardImages: List<AwardImage>?,
    val totalScore: Int?
)

/** One of the awards a mini profile shows, by its image. */
data class AwardImage(val src: String)

/** A mini profile, as the profile repository hands it on. */
data class MiniProfileWrapper(val data: MiniProfileData)
