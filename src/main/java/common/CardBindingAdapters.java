package common;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dream11.chat.viewmodels.IMessageViewTouchListener;
import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o.ChatBindingAdapters;

/** The binding adapters of the chat's dynamic cards (common.TeamShareCardBindingImpl). */
public final class CardBindingAdapters {
    private CardBindingAdapters() {
    }

    public static void setLongPressListener(View view, IMessageViewTouchListener listener) {
        ChatBindingAdapters.setViewLongPressListener(view, listener);
    }

    /** Tells the card's view model when its view is attached (true) and detached (false). */
    public static void setOnAttachedListener(View view, Function1<Boolean, Unit> listener, Object unused) {
        ChatBindingAdapters.setViewAttachedCallback(view, listener, unused);
    }

    /** One line a special player (captain, vice-captain ...) of the shared team, by role. */
    public static void setSpecialPlayers(LinearLayout container, Map<Integer, PreviewPlayerInfo> players) {
        container.removeAllViews();
        if (players == null) {
            return;
        }
        for (PreviewPlayerInfo player : players.values()) {
            TextView name = new TextView(container.getContext());
            name.setText(player.getTitle());
            container.addView(name);
        }
    }

    /** The site's tag, hidden when there is none. */
    public static void setSiteTag(TextView view, String siteTag) {
        view.setText(siteTag);
        view.setVisibility(TextUtils.isEmpty(siteTag) ? View.GONE : View.VISIBLE);
    }

    public static void setVisible(View view, Boolean visible) {
        ChatBindingAdapters.setVisible(view, visible);
    }
}
