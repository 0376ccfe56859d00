/*
 * Analytics event named "GLBandLoaded" that carries a channel URL, a filled-slot count and a
 * view-all flag, each in its own wrapper type. The constructor rejects null for every argument.
 * Because of that, getProperties can unwrap each field with no checks and always returns four
 * entries: the fixed event name plus the three unwrapped values. Equality and hashing cover all
 * three fields.
 */
package common;

import app.ChannelUrl;
import app.SlotsFilledCount;
import app.ViewAllLoadedFlag;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class GLBandLoaded
implements AnalyticsEvent {
    private final ChannelUrl channelUrl;
    private final SlotsFilledCount noOfSlotsFilled;
    private final ViewAllLoadedFlag viewAllLoaded;

    public GLBandLoaded(ChannelUrl channelUrl, SlotsFilledCount noOfSlotsFilled, ViewAllLoadedFlag viewAllLoaded) {
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter((Object)noOfSlotsFilled, "_noOfSlotsFilled");
        Intrinsics.checkNotNullParameter((Object)viewAllLoaded, "_viewAllLoaded");
        this.channelUrl = channelUrl;
        this.noOfSlotsFilled = noOfSlotsFilled;
        this.viewAllLoaded = viewAllLoaded;
    }

    @Override
    public Map<String, Object> getProperties() {
        // A new map is built on every call, so a caller that changes the returned map does not
        // affect later calls.
        HashMap hashMap = new HashMap();
        hashMap.put("eventName", "GLBandLoaded");
        hashMap.put("channelUrl", this.channelUrl.getValue());
        hashMap.put("noOfSlotsFilled", (Object)this.noOfSlotsFilled.getValue());
        hashMap.put("viewAllLoaded", (Object)this.viewAllLoaded.getValue());
        return hashMap;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GLBandLoaded)) {
            return false;
        }
        GLBandLoaded glBandLoaded = (GLBandLoaded)object;
        if (!Intrinsics.areEqual(this.channelUrl, glBandLoaded.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.noOfSlotsFilled, glBandLoaded.noOfSlotsFilled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.viewAllLoaded, glBandLoaded.viewAllLoaded)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Fields are combined in order with multiplier 31; for example, field hashes 1, 2 and 3
        // give (1*31+2)*31+3 = 1026. No null guard is needed because the constructor rejected
        // nulls.
        return (this.channelUrl.hashCode() * 31 + this.noOfSlotsFilled.hashCode()) * 31 + this.viewAllLoaded.hashCode();
    }

    public String toString() {
        // Prints the wrapper objects through their own toString, not the unwrapped values that
        // getProperties emits.
        return "GLBandLoaded(_channelUrl=" + this.channelUrl + ", _noOfSlotsFilled=" + this.noOfSlotsFilled + ", _viewAllLoaded=" + this.viewAllLoaded + ')';
    }
}
