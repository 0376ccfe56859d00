package o;

import android.net.Uri;

import java.util.Map;

public final class DefaultUriHandler implements launchSuggestion {
    @Override
    public final getPreferredHeight[] InstrumentAction() {
        return onCloseClicked.access$6300();
    }

    @Override
    public getPreferredHeight[] valueOf(Uri uri, Map map) {
        // The uri and map arguments are ignored; the result depends only on this handler.
        return postUpdateFocusedState.InstrumentAction(this);
    }
}
