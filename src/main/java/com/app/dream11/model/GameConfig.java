/*
 * Has no constructor or setters, so the fields keep null or false unless something fills them, and
 * the getters return them unchanged. Both it and the nested WlsConfig are Serializable, so a game
 * is serialized together with its look.
 */
package com.app.dream11.model;

import java.io.Serializable;

/**
 * One game (sport) of the app as the game list gives it: its ids, WLS slug, names, icon, whether
 * the dream team is on, and its WLS look (team backgrounds).
 */
public class GameConfig implements Serializable {
    private String id;
    private String gameId;
    private String gameName;
    private String displayName;
    private String wlsId;
    private String wlsSlug;
    private String iconImage;
    private boolean dreamTeamEnabled;
    private WlsConfig wlsConfig;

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

    /**
     * The getter capitalises WLS unlike the field, so bean introspection names this property
     * WLSSlug, not wlsSlug.
     */
    public String getWLSSlug() {
        return wlsSlug;
    }

    public String getIconImage() {
        return iconImage;
    }

    public boolean isDreamTeamEnabled() {
        return dreamTeamEnabled;
    }

    public WlsConfig getWlsConfig() {
        return wlsConfig;
    }

    /** The game's look on the team screens. */
    public static class WlsConfig implements Serializable {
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
