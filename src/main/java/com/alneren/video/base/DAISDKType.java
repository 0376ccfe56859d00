package com.alneren.video.base;

/**
 * Which SDK serves a source's server-side ads (SSAI's daiSdkType): none, media3's IMA DAI extension
 * (SSAI.buildImaUri builds its URI) or the IMA DAI SDK itself (player/MediaSourceProvider).
 */
public enum DAISDKType {
    NO_SDK,
    IMA_DAI_EXTENSION,
    IMA_DAI_CORE;

    /**
     * The type that JS's "sdkType" names (o/Converters): its constant's name, in any case; a name
     * that no constant has means no SDK.
     */
    public static DAISDKType fromValue(String value) {
        for (DAISDKType type : values()) {
            if (type.name().equalsIgnoreCase(value)) {
                return type;
            }
        }
        return NO_SDK;
    }
}
