/*
 * Builds the side-drawer selection payload from a required selection and an optional source, with
 * value semantics over both fields. valueOf writes "source" only when it is present. equals,
 * hashCode and toString handle a null source as an ordinary value.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Event "SideDrawerSelection". selection is required and source may be null, the reverse of
 * RequestIndicatorIconClickedEvent, where source is the required field.
 */
public final class SideDrawerSelectionEvent implements PayloadEvent {
    private final getErrors selection;
    private final Dimension$Type source;

    /**
     * Only the selection is checked, so a null source is a legal state that every method must
     * tolerate.
     */
    public SideDrawerSelectionEvent(getErrors _selection, Dimension$Type _source) {
        Intrinsics.checkNotNullParameter(_selection, "_selection");
        this.selection = _selection;
        this.source = _source;
    }


    @Override
    public Map<String, Object> valueOf() {
        Map map = (Map) new HashMap();
        map.put("eventName", "SideDrawerSelection");
        map.put("selection", this.selection.values());
        Dimension$Type _source = this.source;
        // When the source is null, the key is omitted rather than stored with a null value, so
        // readers detect "no source" by the key's absence.
        if (_source != null) {
            map.put("source", _source.$values());
        }
        return map;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SideDrawerSelectionEvent)) {
            return false;
        }
        SideDrawerSelectionEvent keyCycleOscillator$IntDoubleSort = (SideDrawerSelectionEvent) o;
        if (!Intrinsics.areEqual(this.selection, keyCycleOscillator$IntDoubleSort.selection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, keyCycleOscillator$IntDoubleSort.source)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // A null source contributes 0: for a selection hash of 5 the result is 5*31 + 0 = 155.
        int hashCode = this.selection.hashCode();
        Dimension$Type _source = this.source;
        return (hashCode * 31) + (_source == null ? 0 : _source.hashCode());
    }

    @Override // java.lang.Object
    public String toString() {
        // A null source prints as "null", unlike valueOf, which drops it.
        return "SideDrawerSelection(_selection=" + this.selection + ", _source=" + this.source + ')';
    }
}
