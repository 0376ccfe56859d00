/*
 * Maps GPHContentType ordinals to case numbers for a switch: sticker 1, emoji 2, text 3, recents
 * 4. Any other content type keeps 0 and falls to the default branch.
 */
package o;

import com.giphy.sdk.ui.GPHContentType;

public final class GiphyContentTypeSwitchMap {
    public static final int[] $SwitchMap$com$giphy$sdk$ui$GPHContentType = new int[GPHContentType.values().length];

    static {
        $SwitchMap$com$giphy$sdk$ui$GPHContentType[GPHContentType.sticker.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$ui$GPHContentType[GPHContentType.emoji.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$ui$GPHContentType[GPHContentType.text.ordinal()] = 3;
        $SwitchMap$com$giphy$sdk$ui$GPHContentType[GPHContentType.recents.ordinal()] = 4;
    }
}
