/*
 * Turns a mini-profile GraphQL response into a MiniProfileData. It copies scalar user fields and
 * maps the API user type and relation status into app types. Nested lists are flattened: the first
 * profile picture and official tick, career stats picked by name, and up to four award images.
 * Absent parts become null or "" depending on the field. toWrapper only wraps what toData builds,
 * and UserTypeMapper does the enum translation through an ordinal lookup table.
 */
package o;

import com.app.dream11.core.service.graphql.api.profile.MiniProfileQuery;
import com.app.dream11.core.service.graphql.api.type.ChannelCustomType;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.myprofile.profilerevamp.profilemapper.UserType;
import com.app.dream11.social.SocialHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MiniProfileMapper {
    public static final UserTypeMapper USER_TYPE_MAPPER = new UserTypeMapper((byte)0);

    // Takes at most four award images and pads the result with empty ones up to four.
    private static List<AwardImage> awardImages(List<MiniProfileQuery.Edge> list) {
        // Worked cases: 2 edges give 2 images plus 2 empty ones; 6 edges give only the first 4.
        List<AwardImage> images = new ArrayList<>();
        Iterator iterator = ListUtils.take(list, 4).iterator();
        while (iterator.hasNext()) {
            // Reset for each edge, so an edge with no usable image still takes a slot, with src
            // "".
            String src = "";
            MiniProfileQuery.Image image = ListUtils.firstOrNull(((MiniProfileQuery.Edge) iterator.next()).getImage());
            if (image != null && image.getSrc() != null) {
                src = image.getSrc();
            }
            images.add(new AwardImage(src));
        }
        if (images.size() < 4) {
            int missing = 4 - images.size();
            for (int index = 1; index <= missing; index++) {
                images.add(new AwardImage(""));
            }
        }
        return images;
    }

    /**
     * Returns the formatted opp value of the first stat named exactly "Contests". Returns null
     * when the list is null or nothing matches; null entries are passed over because their name
     * reads as null.
     */
    private static String contestsOpp(List<MiniProfileQuery.CareerStat> list) {
        if (list != null) {
            for (MiniProfileQuery.CareerStat stat : list) {
                if (Intrinsics.areEqual(stat != null ? (Object) stat.getStatName() : null, (Object) "Contests")) {
                    return StatFormatter.format(stat.getOpp());
                }
            }
        }
        return null;
    }

    /**
     * Same search for "Win Rate", but the opp value is boxed raw rather than passed through
     * StatFormatter.
     */
    private static Integer winRate(List<MiniProfileQuery.CareerStat> list) {
        if (list != null) {
            for (MiniProfileQuery.CareerStat stat : list) {
                if (Intrinsics.areEqual(stat != null ? (Object) stat.getStatName() : null, (Object) "Win Rate")) {
                    return Integer.valueOf(stat.getOpp());
                }
            }
        }
        return null;
    }

    /**
     * Yields "" rather than null when the list is null, its first element is null, or that
     * element's src is null.
     */
    private static String officialTickSrc(List<MiniProfileQuery.OfficialTick> list) {
        String src;
        MiniProfileQuery.OfficialTick officialTick;
        if (list != null && (officialTick = ListUtils.firstOrNull(list)) != null && (src = officialTick.getSrc()) != null) {
            return src;
        }
        return "";
    }

    /**
     * Same fallback to "" as officialTickSrc, applied to profile pictures.
     */
    private static String profilePicSrc(List<MiniProfileQuery.ProfilePic> list) {
        String src;
        MiniProfileQuery.ProfilePic profilePic;
        if (list != null && (profilePic = ListUtils.firstOrNull(list)) != null && (src = profilePic.getSrc()) != null) {
            return src;
        }
        return "";
    }

    /**
     * Throws if data is null. getUser() is then dereferenced on every line, so a response without
     * a user fails here too.
     */
    public static MiniProfileData toData(MiniProfileQuery.Data data) {
        Intrinsics.checkNotNull((Object) data, "miniProfileGqlResponse");
        int id = data.getUser().getId();
        String name = data.getUser().getName();
        UserType userType = UserTypeMapper.map(data.getUser().getUserType());
        String teamName = data.getUser().getTeamName();
        boolean isMobileVerified = data.getUser().isMobileVerified();
        String userGuid = data.getUser().getUserGuid();
        String officialTickSrc = officialTickSrc(data.getUser().getOfficialTick());
        String profilePicSrc = profilePicSrc(data.getUser().getProfilePic());
        MyConnectionStatus relationStatus = data.getUser().getRelationStatus();
        // A missing relation status gives a null connectionStatus instead of a default value.
        SocialHelper.ConnectionStatus connectionStatus = relationStatus != null ? SocialHelper.toConnectionStatus(relationStatus) : null;
        MiniProfileQuery.ChannelInfo channelInfo = data.getUser().getChannelInfo();
        String channelUrl = channelInfo != null ? channelInfo.getChannelUrl() : null;
        MiniProfileQuery.ChannelInfo channelInfo2 = data.getUser().getChannelInfo();
        ChannelCustomType channelCustomType = channelInfo2 != null ? channelInfo2.getCustomType() : null;
        String userLocation = data.getUser().getUserLocation();
        Integer winRate = winRate(data.getUser().getCareerStats());
        String contestsOpp = contestsOpp(data.getUser().getCareerStats());
        MiniProfileQuery.Awards awards = data.getUser().getAwards();
        Integer totalAwards = awards != null ? Integer.valueOf(awards.getTotalAwards()) : null;
        MiniProfileQuery.Awards awards2 = data.getUser().getAwards();
        List<MiniProfileQuery.Edge> edges;
        List<AwardImage> images;
        // images is null when awards or their edges are absent. Otherwise awardImages always
        // returns exactly four entries.
        if (awards2 != null && (edges = awards2.getEdges()) != null) {
            images = awardImages(edges);
        } else {
            images = null;
        }
        MiniProfileQuery.SkillScoreTotal skillScoreTotal = data.getUser().getSkillScoreTotal();
        Integer totalScore = skillScoreTotal != null ? skillScoreTotal.getTotalScore() : null;
        // The argument order differs from the local order: profilePicSrc comes before
        // officialTickSrc, matching MiniProfileData's constructor.
        return new MiniProfileData(id, name, userType, teamName, profilePicSrc, officialTickSrc, isMobileVerified, userGuid, connectionStatus, userLocation, channelUrl, channelCustomType, winRate, contestsOpp, totalAwards, images, totalScore);
    }

    /**
     * An instance method, although the data comes from the static toData; it repeats the null
     * check before delegating.
     */
    public final MiniProfileWrapper toWrapper(MiniProfileQuery.Data data) {
        Intrinsics.checkNotNull((Object) data, "miniProfileGqlResponse");
        return new MiniProfileWrapper(toData(data));
    }

    public static final class UserTypeMapper {
        private UserTypeMapper() {
        }

        /**
         * The byte argument is ignored; this constructor lets the static USER_TYPE_MAPPER be built
         * despite the private no-arg constructor.
         */
        public UserTypeMapper(byte b) {
            this();
        }

        public static final UserType map(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            return mapNullable(userType);
        }

        /**
         * A null API type maps to null, not to UNKNOWN.
         */
        private static UserType mapNullable(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            if (userType != null) {
                UserTypeMapper mapper = MiniProfileMapper.USER_TYPE_MAPPER;
                return mapType(userType);
            }
            return null;
        }

        private static UserType mapType(com.app.dream11.core.service.graphql.api.type.UserType userType) {
            UserType result;
            // The table stores 1 to 5 for the five known constants. For example, API DELETED holds
            // 5 and gives UserType.DELETED. Any constant whose slot stayed 0 falls to UNKNOWN.
            switch (WhenMappings.$EnumSwitchMapping$0[userType.ordinal()]) {
                case 1:
                    result = UserType.NORMAL;
                    break;
                case 2:
                    result = UserType.CELEBRITY;
                    break;
                case 3:
                    result = UserType.PAGE;
                    break;
                case 4:
                    result = UserType.SPORTAN;
                    break;
                case 5:
                    result = UserType.DELETED;
                    break;
                default:
                    result = UserType.UNKNOWN;
                    break;
            }
            return result;
        }

        public static final class WhenMappings {
            public static final int[] $EnumSwitchMapping$0;

            static {
                // The array is sized to the API enum's constant count at run time. Each entry sits
                // in its own try, so a constant missing at run time leaves its slot at 0 instead
                // of breaking class initialization.
                int[] mapping = new int[com.app.dream11.core.service.graphql.api.type.UserType.values().length];
                try {
                    mapping[com.app.dream11.core.service.graphql.api.type.UserType.NORMAL.ordinal()] = 1;
                } catch (NoSuchFieldError e) {}
                try {
                    mapping[com.app.dream11.core.service.graphql.api.type.UserType.CELEBRITY.ordinal()] = 2;
                } catch (NoSuchFieldError e) {}
                try {
                    mapping[com.app.dream11.core.service.graphql.api.type.UserType.PAGE.ordinal()] = 3;
                } catch (NoSuchFieldError e) {}
                try {
                    mapping[com.app.dream11.core.service.graphql.api.type.UserType.SPORTAN.ordinal()] = 4;
                } catch (NoSuchFieldError e) {}
                try {
                    mapping[com.app.dream11.core.service.graphql.api.type.UserType.DELETED.ordinal()] = 5;
                } catch (NoSuchFieldError e) {}
                $EnumSwitchMapping$0 = mapping;
            }
        }
    }
}
