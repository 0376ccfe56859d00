/*
 * Holds one event as a name, a replaceable property map, a destination list and a priority flag,
 * with JsonFieldName keys on the annotated fields. Identity rests on the unannotated tag plus the
 * name: equals compares those two, and hashCode uses the tag alone. The copy helpers build a fresh
 * Event whose tag starts empty again.
 */
package o;

import com.dream.sports.events.filters.EventDestinations;

import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Event {
    @JsonFieldName(values = "name")
    private @Expose String name;
    @JsonFieldName(values = "props")
    private @Expose HashMap<String, Object> props;
    @JsonFieldName(values = "destinationArray")
    private final @Expose List<EventDestinations> destinations;
    @JsonFieldName(values = "isPriority")
    private final @Expose boolean isPriority;
    /**
     * Starts as the empty string and changes only through setTag; toString leaves it out.
     */
    private String tag;

    /**
     * Name and props are null-checked but the destination list is not, so destinations may be
     * null; the wildcard list is cast and stored as the same object.
     */
    public Event(String str, HashMap<String, Object> hashMap, List<? extends EventDestinations> list, boolean z) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(hashMap, "props");
        this.name = str;
        this.props = hashMap;
        this.destinations = (List<EventDestinations>) list;
        this.isPriority = z;
        this.tag = "";
    }

    public final String getName() {
        return this.name;
    }

    public final void setProps(HashMap<String, Object> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "<set-?>");
        this.props = hashMap;
    }

    public final HashMap<String, Object> getProps() {
        return this.props;
    }

    public final List<EventDestinations> getDestinations() {
        return this.destinations;
    }

    public final boolean isPriority() {
        return this.isPriority;
    }

    public final String getTag() {
        return this.tag;
    }

    public final void setTag(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.tag = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !Intrinsics.areEqual(getClass(), obj.getClass())) {
            return false;
        }
        try {
            Event event = (Event) obj;
            return Intrinsics.areEqual((Object) this.tag, (Object) event.tag) && Intrinsics.areEqual((Object) this.name, (Object) event.name);
        } catch (Exception unused) {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Uses only the tag, which agrees with equals because equal events share a tag; events
        // that keep the default empty tag all share one hash value.
        return this.tag.hashCode();
    }

    /**
     * Each set bit of i keeps a field from event instead of the passed argument: 1 name, 2 props,
     * 4 destinations, 8 isPriority. For example, i = 5 keeps the old name and destinations and
     * takes props and z from the arguments.
     */
    public static Event copy$default(Event event, String str, HashMap hashMap, List list, boolean z, int i) {
        if ((i & 1) != 0) {
            str = event.name;
        }
        if ((i & 2) != 0) {
            hashMap = event.props;
        }
        HashMap hashMap2 = hashMap;
        List<EventDestinations> list2 = list;
        if ((i & 4) != 0) {
            list2 = event.destinations;
        }
        List list3 = list2;
        if ((i & 8) != 0) {
            z = event.isPriority;
        }
        return copy(str, hashMap2, list3, z);
    }

    /**
     * Returns a new Event, so its tag is the empty string rather than the tag of the event it came
     * from.
     */
    public static Event copy(String str, HashMap<String, Object> hashMap, List<? extends EventDestinations> list, boolean z) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(hashMap, "props");
        return new Event(str, hashMap, list, z);
    }

    @Override
    public String toString() {
        // Omits the tag, so two events that equals tells apart can print the same string.
        return "Event(name=" + this.name + ", props=" + this.props + ", destinations=" + this.destinations + ", isPriority=" + this.isPriority + ')';
    }
}
