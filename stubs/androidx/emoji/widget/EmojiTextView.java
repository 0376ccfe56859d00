// Stand-in for AndroidX Emoji's EmojiTextView (androidx.emoji:emoji, which no registry here serves).
/*
 * The real view is a TextView that draws emoji through EmojiCompat's bundled font; this
 * one draws its text as a plain TextView.
 */
package androidx.emoji.widget;

import android.content.Context;
import android.widget.TextView;

public class EmojiTextView extends TextView {
    public EmojiTextView(Context context) {
        super(context);
    }
}
