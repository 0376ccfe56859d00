package com.app.dream11.model;

/**
 * REST model that HttpInterface returns (one game of /games); it holds the fields that its
 * callers read.
 */
public class GameConfig {
    private String id;
    private String gameId;
    private String gameName;
    private String displayName;
    private String wlsId;
    private String wlsSlug;
    private String wlsUrl;
    private String iconImage;

    private boolean isDreamTeamEnabled;
    private WlsConfig wlsConfig;

    /** The game shows the dream team (the best team of a match). */
    public boolean isDreamTeamEnabled() {
        return isDreamTeamEnabled;
    }

    /** The game's icon in the game switcher. */
    public String getIconImage() {
        return iconImage;
    }

    public String getId() {
        return id;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getWlsId() {
        return wlsId;
    }

    public String getWLSSlug() {
        return wlsSlug;
    }

    public String getWLSUrl() {
        return wlsUrl;
    }

    /** The game's looks on the site (WLS): the team backgrounds that the games' store loads ahead. */
    public WlsConfig getWlsConfig() {
        return wlsConfig;
    }

    public static class WlsConfig {
        private String newTeamPreviewBackground;
        private String newTeamCardBackground;

        public String getNewTeamPreviewBackground() {
            return newTeamPreviewBackground;
        }

        public String getNewTeamCardBackground() {
            return newTeamCardBackground;
        }
    }
}
