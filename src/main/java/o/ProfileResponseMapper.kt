package o

import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.app.dream11.core.service.graphql.api.type.UserType
import java.util.ArrayList

/** A recommended profile as the strip lists it. */
class ProfileItem(
    val id: Int,
    val name: String,
    val type: UserType?,
    val image: String,
    val subtitle: String?,
    val location: String?,
    val description: String?,
    /** The user's connection status (the server's name for it): what the profile's menu offers. */
    val action: String?,
    val source: String,
    /** The user's guid, which the follow requests name. */
    val guid: String? = null
)

/** A page of recommended profiles: the strip's title, the profiles and how many there are in all. */
class ProfileResponse(val title: String, val profiles: ArrayList<ProfileItem>, val total: Int)

/**
 * A recommended user as RecommendedProfileMapper maps him: his team name, first picture and tick,
 * skill score text, why he is suggested, his connection with the user and their chat's URL.
 */
class RecommendedProfileItem(
    val id: Int,
    val teamName: String,
    val profilePic: String,
    val userType: UserType?,
    val officialTick: String,
    val skillScore: String,
    val reason: String?,
    val connection: UserConnection,
    val channelUrl: String?
)

/** RecommendedProfileMapper's page: the users, the server's index of them and how many there are in all. */
class RecommendedProfileList(val items: List<RecommendedProfileItem>, val index: List<Int?>, val totalCount: Int)

/** Maps the server's recommended users to the strip's profiles. */
object ProfileResponseMapper {
    /**
     * Users without a team name are skipped; a profile's subtitle is the reason it is suggested. No
     * users give no profiles.
     */
    @JvmStatic
    fun map(profile: GRecommendedProfile?, title: String, source: String): ProfileResponse {
        val profiles = ArrayList<ProfileItem>()
        profile?.edges?.forEach { edge ->
            val name = edge.teamName ?: return@forEach
            profiles.add(
                ProfileItem(
                    edge.id, name, edge.userType, edge.profilePic?.firstOrNull()?.src ?: "",
                    edge.reason, null, null, edge.connectionStatus?.rawValue, source, edge.userGuid
                )
            )
        }
        return ProfileResponse(title, profiles, profile?.totalCount ?: profiles.size)
    }
}
