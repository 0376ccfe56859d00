package common;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.dream11.teamselection.teampreivew.PreviewPlayerInfo;

import java.util.Map;

/** The binding adapters of the chat's dynamic cards (common.TeamShareCardBindingImpl). */
public final class CardBindingAdapters {
    private CardBindingAdapters() {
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
}
