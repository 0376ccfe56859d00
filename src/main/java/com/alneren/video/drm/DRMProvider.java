package com.alneren.video.drm;

/**
 * The DRM system of a protected video source (DRMDetails' provider): the player plays Widevine
 * (player/MediaSourceProvider asks media3 for Widevine whenever a source has DRM details).
 */
public enum DRMProvider {
    WIDEVINE;

    /**
     * The provider that a source's "provider" field names (o/Converters): its constant's name, in
     * any case. A name that no constant has throws IllegalArgumentException, as valueOf does.
     */
    public static DRMProvider fromValue(String value) {
        for (DRMProvider provider : values()) {
            if (provider.name().equalsIgnoreCase(value)) {
                return provider;
            }
        }
        throw new IllegalArgumentException("Unknown DRM provider: " + value);
    }
}
