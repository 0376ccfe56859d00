package com.app.dream11.chat.dynamiccard.teamshare;

import java.io.Serializable;

/**
 * A team shared in a chat as a card.
 */
public class TeamShareCardModel implements Serializable {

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
