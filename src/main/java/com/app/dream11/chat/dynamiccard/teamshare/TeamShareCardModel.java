package com.app.dream11.chat.dynamiccard.teamshare;

import java.io.Serializable;

/**
 * A team shared in a chat as a card.
 */
public class TeamShareCardModel implements Serializable {
    private String snapshotId;
    private String caption;
    private String uniCode;
    private TeamShareMatchModel match;

    /** What the sharer wrote with the team. */
    public String getCaption() {
        return caption;
    }

    /** The team's short code, shown before the sharer's team name. */
    public String getUniCode() {
        return uniCode;
    }

    /** The shared team as saved when it was shared. */
    public String getSnapshotId() {
        return snapshotId;
    }

    public TeamShareMatchModel getMatch() {
        return match;
    }

    /** The match of the shared team, on its site (the sport). */
    public static class TeamShareMatchModel implements Serializable {
        private int matchId;
        private String site;
        private String siteTag;

        public int getMatchId() {
            return matchId;
        }

        public String getSite() {
            return site;
        }

        public String getSiteTag() {
            return siteTag;
        }

        public void setSiteTag(String siteTag) {
            this.siteTag = siteTag;
        }
    }

    /** One player of the shared team, with the role the team gave them. */
    public static class TeamShareRoleModel implements Serializable {
        private int playerId;
        private String name;
        private String initialName;
        private int squadId;
        private String imgSrc;
        private int roleId;
        private String shortenedRoleName;

        public int getPlayerId() {
            return playerId;
        }

        public String getName() {
            return name;
        }

        public String getInitialName() {
            return initialName;
        }

        public int getSquadId() {
            return squadId;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public int getRoleId() {
            return roleId;
        }

        public String getShortenedRoleName() {
            return shortenedRoleName;
        }
    }
}
