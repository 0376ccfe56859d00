/*
 * Holds ordinal-to-case tables for switches over GridType, GPHContentType and MediaType. They are
 * filled once in the static initializer when the class is first used. Constants not listed keep 0,
 * which selects the default branch.
 */
package o;

import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.ui.GPHContentType;
import com.giphy.sdk.ui.themes.GridType;

public final class GiphySwitchMaps {
    public static final int[] $SwitchMap$com$giphy$sdk$ui$themes$GridType = new int[GridType.values().length];
    public static final int[] $SwitchMap$com$giphy$sdk$ui$GPHContentType;
    /**
     * This is a second GPHContentType table with the same single emoji entry, kept apart from the
     * one above.
     */
    public static final int[] $SwitchMap$com$giphy$sdk$ui$GPHContentType$;
    public static final int[] mediaTypeSwitchMap;

    static {
        $SwitchMap$com$giphy$sdk$ui$themes$GridType[GridType.waterfall.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$ui$themes$GridType[GridType.carousel.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$ui$GPHContentType = new int[GPHContentType.values().length];
        $SwitchMap$com$giphy$sdk$ui$GPHContentType[GPHContentType.emoji.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$ui$GPHContentType$ = new int[GPHContentType.values().length];
        $SwitchMap$com$giphy$sdk$ui$GPHContentType$[GPHContentType.emoji.ordinal()] = 1;
        // Sticker, text and video map to 1, 2 and 3. Every other media type stays 0.
        mediaTypeSwitchMap = new int[MediaType.values().length];
        mediaTypeSwitchMap[MediaType.sticker.ordinal()] = 1;
        mediaTypeSwitchMap[MediaType.text.ordinal()] = 2;
        mediaTypeSwitchMap[MediaType.video.ordinal()] = 3;
    }
}
