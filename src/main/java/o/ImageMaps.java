/*
 * Holds lookup tables that turn enum ordinals into small case numbers, so a switch over
 * ImageFormat or RenditionType can branch on a fixed number instead of the ordinal. Each array has
 * one slot per enum constant. Listed constants get numbers counting up from 1, and a constant
 * never assigned keeps the default 0, which matches no numbered case.
 */
package o;

import com.giphy.sdk.core.models.enums.RenditionType;
import com.giphy.sdk.ui.drawables.ImageFormat;

public final class ImageMaps {
    /**
     * Sized from values().length, so every ordinal is a valid index; for example, the slot at
     * MP4's ordinal holds 2 wherever that ordinal falls.
     */
    public static final int[] $SwitchMap$com$giphy$sdk$ui$drawables$ImageFormat = new int[ImageFormat.values().length];
    /**
     * Assigned in the static block rather than at its declaration; it is non-null once class
     * initialization completes.
     */
    public static final int[] $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType;

    static {
        $SwitchMap$com$giphy$sdk$ui$drawables$ImageFormat[ImageFormat.WEBP.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$ui$drawables$ImageFormat[ImageFormat.MP4.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$ui$drawables$ImageFormat[ImageFormat.GIF.ordinal()] = 3;
        // The numbers run 1 to 19 in the order listed, and any switch reading this table must use
        // the same numbers, so renumbering here changes which case each rendition reaches.
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType = new int[RenditionType.values().length];
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.original.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.downsized.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.downsizedMedium.ordinal()] = 3;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.downsizedLarge.ordinal()] = 4;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.fixedWidth.ordinal()] = 5;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.fixedWidthSmall.ordinal()] = 6;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.fixedWidthDownsampled.ordinal()] = 7;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.fixedWidthStill.ordinal()] = 8;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.looping.ordinal()] = 9;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.fixedHeight.ordinal()] = 10;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.originalStill.ordinal()] = 11;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.preview.ordinal()] = 12;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.fixedHeightStill.ordinal()] = 13;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.fixedHeightDownsampled.ordinal()] = 14;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.fixedHeightSmall.ordinal()] = 15;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.fixedHeightSmallStill.ordinal()] = 16;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.fixedWidthSmallStill.ordinal()] = 17;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.downsizedSmall.ordinal()] = 18;
        $SwitchMap$com$giphy$sdk$core$models$enums$RenditionType[RenditionType.downsizedStill.ordinal()] = 19;
    }
}
