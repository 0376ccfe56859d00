/*
 * Fixed data for one suggested or recommended profile row, also exposed through the
 * SuggestedProfileItemVM getters the row reads. It holds display strings, a user type, a click
 * handler, follow data and tracking strings. It also holds a zero-based position that becomes a
 * one-based label unless hidePosition is set. The only changing state is the one-shot flag used by
 * consumeShowOnce and the observable picture field.
 */
package o;

import com.app.dream11.core.service.graphql.api.type.UserType;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileData implements SuggestedProfileItemVM {
    private final int index;
    private final String profilePic;
    private final UserType onXdkEvent;
    private final String invoke;
    private final String getSignupData;
    private final String Instrument;
    private final String secondaryText;
    private final AnchorView mHandler;
    private final ProfileMenu values;
    private final String InstrumentAction;
    private final String loadInstanceId;
    private final String source;
    private final String valueOf;
    private final boolean hidePosition;
    private final int position;
    private final androidx.databinding.ObservableField<String> profilePicField;
    private boolean toString;

    public ProfileData(int index, String profilePic, UserType onXdkEvent, String invoke, String teamName, String instrument, String secondaryText, AnchorView mHandler, ProfileMenu followUnFollowInputData, String instrumentAction, String loadInstanceId, String source, String eventName, boolean hidePosition, int position) {
        // Seven reference arguments are checked; the user type, invoke, instrument, secondaryText
        // and instrumentAction may be null.
        Intrinsics.checkNotNullParameter((Object) profilePic, "profilePic");
        Intrinsics.checkNotNullParameter((Object) teamName, "teamName");
        Intrinsics.checkNotNullParameter((Object) mHandler, "mHandler");
        Intrinsics.checkNotNullParameter((Object) followUnFollowInputData, "followUnFollowInputData");
        Intrinsics.checkNotNullParameter((Object) loadInstanceId, "loadInstanceId");
        Intrinsics.checkNotNullParameter((Object) source, "source");
        Intrinsics.checkNotNullParameter((Object) eventName, "eventName");
        this.index = index;
        this.profilePic = profilePic;
        this.onXdkEvent = onXdkEvent;
        this.invoke = invoke;
        getSignupData = teamName;
        Instrument = instrument;
        this.secondaryText = secondaryText;
        this.mHandler = mHandler;
        values = followUnFollowInputData;
        InstrumentAction = instrumentAction;
        this.loadInstanceId = loadInstanceId;
        this.source = source;
        valueOf = eventName;
        this.hidePosition = hidePosition;
        this.position = position;
        // Seeded once from profilePic; setting this field later does not change what invoke and
        // getProfilePicUrl return.
        profilePicField = new androidx.databinding.ObservableField<>(profilePic);
    }

    public ProfileData(int index, String profilePic, UserType userType, String invoke, String teamName, String instrument, String secondaryText, AnchorView mHandler, ProfileMenu followUnFollowInputData, String instrumentAction, boolean unused, String loadInstanceId, String source, String eventName, boolean hidePosition, int position, int mask) {
        // Each mask bit replaces one argument: 0x800 sets loadInstanceId, 0x1000 sets source and
        // 0x2000 sets eventName to "", and 0x4000 sets hidePosition to false. For example, mask
        // 0x3000 keeps loadInstanceId but empties source and eventName.
        this(index, profilePic, userType, invoke, teamName, instrument, secondaryText, mHandler, followUnFollowInputData, instrumentAction, (mask & 0x800) != 0 ? "" : loadInstanceId, (mask & 0x1000) != 0 ? "" : source, (mask & 0x2000) != 0 ? "" : eventName, (mask & 0x4000) != 0 ? false : hidePosition, position);
    }

    public final int getIndex() {
        return index;
    }

    public final String invoke() {
        return profilePic;
    }

    public final UserType isLogoutPending() {
        return onXdkEvent;
    }

    public final String getInvoke() {
        return invoke;
    }

    public final String HaptikWebView() {
        return getSignupData;
    }

    public final String getSecondaryText() {
        return secondaryText;
    }

    public final AnchorView getMHandler() {
        return mHandler;
    }

    /**
     * Returns the instrument argument; the similarly named Instrument() returns instrumentAction
     * instead.
     */
    public final String values() {
        return Instrument;
    }

    public final String Instrument() {
        return InstrumentAction;
    }

    public final ProfileMenu InstrumentAction() {
        return values;
    }

    public final String getLoadInstanceId() {
        return loadInstanceId;
    }

    public final String getInitSettings() {
        return source;
    }

    public final String valueOf() {
        return valueOf;
    }

    // Returns true only on the first call, and only for the first two positions
    public final boolean consumeShowOnce() {
        boolean z = true;
        // Hidden positions never report and leave the flag untouched.
        if (hidePosition || toString) {
            return false;
        }
        // Set before the position test, so a row at position 3 also uses up its one call; a row at
        // position 1 gives true once, then false.
        toString = true;
        if (position < 2) {
            return z;
        }
        return false;
    }

    public final String getPositionText() {
        if (hidePosition) {
            return "";
        }
        NonNull values = NonNull.values;
        // Positions are zero-based, so position 0 is formatted as 1.
        return NonNull.valueOf(position + 1);
    }

    public final String getPositionLabel() {
        if (hidePosition) {
            return "";
        }
        NonNull values = NonNull.values;
        // Same one-based number as getPositionText, but formatted by NonNull.values instead.
        return NonNull.values(position + 1);
    }

    public final androidx.databinding.ObservableField<String> getProfilePicField() {
        return profilePicField;
    }

    /** Whether the card's tracker layout reports its draw (the presenter's lists after the first). */
    public final boolean isSelected() {
        // Returns hidePosition, so it is true exactly when the position text and label are empty.
        return hidePosition;
    }

    /*
     * The row as its binding (ChatListSuggestedPeopleItemBinding) shows it: the name (teamName), the
     * picture (profilePic), the user type, the reason as its title line and the bio below; a tap goes
     * to the handler.
     * The recommended profiles carry no tag image.
     */
    @Override
    public String getName() {
        // The name comes from the teamName constructor argument.
        return getSignupData;
    }

    @Override
    public String getProfilePicUrl() {
        return profilePic;
    }

    @Override
    public UserType getUserType() {
        return onXdkEvent;
    }

    @Override
    public String getUserTag() {
        return null;
    }

    @Override
    public String getTitle() {
        // The title is the invoke argument, which the constructor does not null-check.
        return invoke;
    }

    @Override
    public String getSubtitle() {
        // secondaryText is not null-checked, so the subtitle can be null.
        return secondaryText;
    }

    @Override
    public SuggestedProfileHandler getHandler() {
        return mHandler;
    }
}
