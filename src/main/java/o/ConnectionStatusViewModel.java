package o;

import androidx.databinding.ObservableField;

import com.app.dream11.social.SocialHelper;

/**
 * A follow button's state (o/StatusBinding binds it): the viewer's connection status with the
 * person, whether the status can be toggled from the button, and who hears of a tap on it.
 */
public final class ConnectionStatusViewModel {
    private final ObservableField<Boolean> enabled = new ObservableField<>(true);
    private final ObservableField<SocialHelper.ConnectionStatus> status = new ObservableField<>();
    private final ClickListener clickListener;

    public ConnectionStatusViewModel(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public ObservableField<Boolean> getEnabled() {
        return enabled;
    }

    public ObservableField<SocialHelper.ConnectionStatus> getStatus() {
        return status;
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public interface ClickListener {
        void onClick(ConnectionStatusViewModel viewModel);
    }
}
