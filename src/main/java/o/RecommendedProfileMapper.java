/*
 * Converts a GraphQL recommended-profile fragment into a RecommendedProfileList of display items.
 * fromRecommendedProfile walks the edges and keeps those that have a user guid, a team name and a
 * connection status. Each item is built from helper lookups: the first profile picture and
 * official tick sources, a formatted skill score, and a UserConnection from the mapped status.
 * INSTANCE holds a Mapper object, though the mapping methods are static.
 */
package o;

import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile;
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus;
import com.app.dream11.core.service.graphql.api.type.UserType;
import com.app.dream11.social.SocialHelper;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import support.ListHelpers;

public final class RecommendedProfileMapper {
  public static final Mapper INSTANCE = new Mapper((byte) 0);



  public static final class Mapper {
    private Mapper() {
    }

    public static RecommendedProfileList fromRecommendedProfile(GRecommendedProfile profile, String skillScoreEmptyText, String skillScoreText) {
      Intrinsics.checkNotNullParameter(skillScoreEmptyText, "skillScoreEmptyText");
      Intrinsics.checkNotNullParameter(skillScoreText, "skillScoreText");
      List<Integer> index = profile != null ? profile.getIndex() : null;
      Integer totalCount = profile != null ? profile.getTotalCount() : null;
      // Returns null when the profile, its index or its total count is missing, so callers get no
      // list rather than a partial one.
      if (profile == null || index == null || totalCount == null) {
        return null;
      }
      List<RecommendedProfileItem> items = new ArrayList<>();
      for (GRecommendedProfile.Edge edge : profile.getEdges()) {
        int id = edge.getId();
        String userGuid = edge.getUserGuid();
        String teamName = edge.getTeamName();
        MyConnectionStatus connectionStatus = edge.getConnectionStatus();
        // Edges without a user, team name or connection status are skipped
        if (userGuid != null && teamName != null && connectionStatus != null) {
          String profilePic = firstProfilePicSrc(edge.getProfilePic());
          UserType userType = edge.getUserType();
          String officialTick = firstOfficialTickSrc(edge.getOfficialTick());
          edge.getUserType();
          GRecommendedProfile.SkillScoreTotal skillScoreTotal = edge.getSkillScoreTotal();
          // A missing skill total is passed as null, which formatSkillScore turns into the empty
          // text.
          String skillScore = formatSkillScore(skillScoreTotal != null ? skillScoreTotal.getTotalScore() : null, skillScoreEmptyText, skillScoreText);
          String reason = edge.getReason();
          // checkNotNullExpressionValue throws if getUserConnectionStatus returns null.
          SocialHelper.ConnectionStatus status = SocialHelper.getUserConnectionStatus(connectionStatus);
          Intrinsics.checkNotNullExpressionValue(status, "getUserConnectionStatus(connectionStatus)");
          UserConnection connection = new UserConnection(userGuid, status);
          GRecommendedProfile.ChannelInfo channelInfo = edge.getChannelInfo();
          String channelUrl = channelInfo != null ? channelInfo.getChannelUrl() : null;
          items.add(new RecommendedProfileItem(id, teamName, profilePic, userType, officialTick, skillScore, reason, connection, channelUrl));
        }
      }
      // The index and total count come from the profile, not from the filtered items, so the count
      // can exceed items.size().
      return new RecommendedProfileList(items, index, totalCount.intValue());
    }

    /**
     * Returns the src of the element that ListHelpers.first picks, or an empty string when the
     * list, that element or its src is null.
     */
    public static String firstProfilePicSrc(List<GRecommendedProfile.ProfilePic> profilePics) {
      if (profilePics != null) {
        GRecommendedProfile.ProfilePic profilePic = ListHelpers.first(profilePics);
        if (profilePic != null) {
          String src = profilePic.getSrc();
          if (src != null) {
            return src;
          }
        }
      }
      return "";
    }

    public static String firstOfficialTickSrc(List<GRecommendedProfile.OfficialTick> officialTicks) {
      if (officialTicks != null) {
        GRecommendedProfile.OfficialTick officialTick = ListHelpers.first(officialTicks);
        if (officialTick != null) {
          String src = officialTick.getSrc();
          if (src != null) {
            return src;
          }
        }
      }
      return "";
    }

    private static String formatSkillScore(Integer score, String emptyText, String scoreText) {
      // A null or non-positive score shows emptyText; otherwise the result is scoreText, a space
      // and the number, so "Score" and 42 give "Score 42".
      return (score == null || score.intValue() <= 0) ? emptyText : new StringBuilder().append(scoreText).append(" ").append(score).toString();
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    public Mapper(byte marker) {
      this();
    }
  }
}
