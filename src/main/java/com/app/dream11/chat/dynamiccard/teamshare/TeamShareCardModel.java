package com.app.dream11.chat.dynamiccard.teamshare;

import java.io.Serializable;
import java.util.List;

/**
 * A team shared in a chat as a card.
 */
public class TeamShareCardModel implements Serializable {
    private String snapshotId;
    private String caption;
    private String uniCode;
    private String creationFlow;
    private TeamShareMatchModel match;
    private List<TeamShareRoleModel> role;

    /** What the sharer wrote with the team. */
    public String getCaption() {
        return caption;
    }

    /** The team's short code, shown before the sharer's team name. */
    /** How the team was made (created, copied ...), as the card's analytics report it. */
    public String getCreationFlow() {
        return creationFlow;
    }

    public String getUniCode() {
        return uniCode;
    }

    /** The shared team as saved when it was shared. */
    /** The shared team's id: its snapshot. */
    public String getId() {
        return snapshotId;
    }

    public String getSnapshotId() {
        return snapshotId;
    }

    public TeamShareMatchModel getMatch() {
        return match;
    }

    /** The players of the team that have a role (captain, vice-captain). */
    public List<TeamShareRoleModel> getRole() {
        return role;
    }

    /** The match of the shared team, on its site (the sport). */
    public static class TeamShareMatchModel implements Serializable {
        private int matchId;
        private String site;
        private String siteTag;
        private String siteImgSrc;
        private String startTime;
        private String matchStatus;
        private List<TeamShareSquadModel> squad;
        private TeamShareTourModel tour;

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

        /** The round lock, as a UTC ISO-8601 time. */
        public String getStartTime() {
            return startTime;
        }

        /** The match's status when last fetched (a MatchStatus raw value), null until then. */
        public String getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(String matchStatus) {
            this.matchStatus = matchStatus;
        }

        public List<TeamShareSquadModel> getSquad() {
            return squad;
        }

        public int getId() {
            return matchId;
        }

        public TeamShareTourModel getTour() {
            return tour;
        }

        /** The site's image (the card's header logo). */
        public String getSiteImgSrc() {
            return siteImgSrc;
        }

        /** One side of the match: its flag and how many of its players the shared team picked. */
        public static class TeamShareSquadModel implements Serializable {
            private int id;
            private String shortName;
            private String flagSrc;
            private int selectedPlayersCount;

            public int getId() {
                return id;
            }

            public String getShortName() {
                return shortName;
            }

            public String getFlagSrc() {
                return flagSrc;
            }

            public int getSelectedPlayersCount() {
                return selectedPlayersCount;
            }
        }
    }

    /** The tour (series) of the match. */
    public static class TeamShareTourModel implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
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
