package com.alneren.video.models;

/**
 * The player that plays a source (VideoSource's playerType): one, the ExoPlayer view of players/alneren.
 */
public enum PlayerType {
    ALNEREN;

    /**
     * The player that JS's "playerType" names (o/Converters): its constant's name, in any case; any
     * other name gets the default player, as a source without the key has.
     */
    public static PlayerType fromValue(String value) {
        for (PlayerType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return ALNEREN;
    }
}
