/*
 * Holds an index, a user guid, a team name and a handler whose interface has three callbacks. All
 * values are fixed at construction and read through getters.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewModel {
    private final int Instrument;
    private final String userGuid;
    /**
     * Holds teamName and is read through valueOf(); the method named InstrumentAction returns the
     * handler instead.
     */
    private final String InstrumentAction;
    private final InstrumentAction values;

    public interface InstrumentAction {
        void Instrument(int i);

        void InstrumentAction();

        void values(String value);
    }
    /**
     * The three reference arguments are null-checked; the int index is stored as given.
     */
    public TextViewModel(int i, String userGuid, String teamName, InstrumentAction instrumentAction) {
        Intrinsics.checkNotNullParameter((Object) userGuid, "userGuid");
        Intrinsics.checkNotNullParameter((Object) teamName, "teamName");
        Intrinsics.checkNotNullParameter((Object) instrumentAction, "handler");
        this.Instrument = i;
        this.userGuid = userGuid;
        this.InstrumentAction = teamName;
        this.values = instrumentAction;
    }

    public final int getIndex() {
        return this.Instrument;
    }

    public final String Instrument() {
        return this.userGuid;
    }

    public final InstrumentAction InstrumentAction() {
        return this.values;
    }

    public final String valueOf() {
        return this.InstrumentAction;
    }
}
