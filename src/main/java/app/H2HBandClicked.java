/*
 * Captures an H2HBandClicked event for a channel and another user and serializes it through toMap
 * into a map keyed by field name. The channel URL and the other user's id are required and checked
 * in the constructor. The two scores are optional and are left out of the map when null.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class H2HBandClicked
implements EventPayload {
    private final UserId _otherUserId;
    private final Score _otherUserScore;
    private final ChannelUrl _channelUrl;
    private final UserScore _userScore;

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("eventName", "H2HBandClicked");
        map.put("channelUrl", this._channelUrl.getUrl());
        map.put("otherUserId", this._otherUserId.getId());
        Score score = this._otherUserScore;
        // The other user's score comes from a Score and the user's own score from a UserScore;
        // either is omitted when null, so the map holds three to five entries.
        if (score != null) {
            map.put("otherUserScore", score.getScore());
        }
        UserScore userScore = this._userScore;
        if (userScore != null) {
            map.put("userScore", userScore.getScore());
        }
        return map;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof H2HBandClicked)) return false;
        H2HBandClicked other = (H2HBandClicked)object;
        if (!Intrinsics.areEqual(this._channelUrl, other._channelUrl)) return false;
        if (!Intrinsics.areEqual(this._otherUserId, other._otherUserId)) return false;
        if (!Intrinsics.areEqual(this._otherUserScore, other._otherUserScore)) return false;
        if (!Intrinsics.areEqual(this._userScore, other._userScore)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int urlHash = this._channelUrl.hashCode();
        int otherUserHash = this._otherUserId.hashCode();
        Score score = this._otherUserScore;
        int otherScoreHash = score == null ? 0 : score.hashCode();
        UserScore userScore = this._userScore;
        int userScoreHash = 0;
        if (userScore != null) {
            userScoreHash = userScore.hashCode();
        }
        // Four fields are combined in equals order; with both scores null the result is
        // (urlHash*31 + otherUserHash)*31*31.
        return ((urlHash * 31 + otherUserHash) * 31 + otherScoreHash) * 31 + userScoreHash;
    }

    @Override
    public String toString() {
        return "H2HBandClicked(_channelUrl=" + this._channelUrl + ", _otherUserId=" + this._otherUserId + ", _otherUserScore=" + this._otherUserScore + ", _userScore=" + this._userScore + ')';
    }

    public H2HBandClicked(ChannelUrl channelUrl, UserId userId, Score score, UserScore userScore) {
        // Both checks run before assignment, which lets toMap and hashCode dereference these two
        // fields without guards.
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(userId, "_otherUserId");
        this._channelUrl = channelUrl;
        this._otherUserId = userId;
        this._otherUserScore = score;
        this._userScore = userScore;
    }
}
