/*
 * Wraps an int leaderboard rank as a value. Equality compares only the int, and hashCode is the
 * int itself, so equal ranks hash alike.
 */
package app;

public final class GroupLeaderboardRank {
    private final int value;

    public GroupLeaderboardRank(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GroupLeaderboardRank)) {
            return false;
        }
        return this.value == ((GroupLeaderboardRank) obj).value;
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return "_Group_leaderboard_rank_Int(value=" + this.value + ')';
    }
}
