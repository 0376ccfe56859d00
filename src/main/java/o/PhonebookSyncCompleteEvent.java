/*
 * Immutable analytics event for a finished phonebook sync. It holds eight property wrappers, and
 * getProperties flattens them into a string-keyed map together with a fixed event name. The
 * constructor rejects null for every wrapper except flow, so flow is the only optional field. The
 * rest of the class treats it that way: the map skips flow when it is null, hashCode counts it as
 * zero, and equals compares it null-safely. equals, hashCode and toString cover the same eight
 * fields in the same order.
 */
package o;

import app.ChannelUrlProperty;
import app.ContactsOnAppProperty;
import app.FlowProperty;
import app.GroupProperty;
import app.IsAdminProperty;
import app.SourceProperty;
import app.TimeSpentProperty;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PhonebookSyncCompleteEvent implements AnalyticsEvent {
    private final ContactsOnAppProperty contactsOnApp;
    private final PhonebookSizeValue sizeOfPhonebook;
    private final ChannelUrlProperty channelUrl;
    /**
     * This is the only field that may be null, and when it is null it leaves no entry in the
     * property map.
     */
    private final FlowProperty flow;
    private final GroupProperty group;
    private final IsAdminProperty isAdmin;
    private final SourceProperty source;
    private final TimeSpentProperty timeSpent;

    /**
     * Stores each wrapper as given. flow is left out of the null checks below, so it may be null.
     */
    public PhonebookSyncCompleteEvent(ContactsOnAppProperty contactsOnApp, PhonebookSizeValue sizeOfPhonebook, ChannelUrlProperty channelUrl, FlowProperty flow, GroupProperty group, IsAdminProperty isAdmin, SourceProperty source, TimeSpentProperty timeSpent) {
        // Each check throws at once on a null argument, before any field is assigned.
        Intrinsics.checkNotNullParameter(contactsOnApp, "_contactsOnExampleApp");
        Intrinsics.checkNotNullParameter(sizeOfPhonebook, "_sizeOfPhonebook");
        Intrinsics.checkNotNullParameter(channelUrl, "_channelUrl");
        Intrinsics.checkNotNullParameter(group, "_group");
        Intrinsics.checkNotNullParameter(isAdmin, "_isAdmin");
        Intrinsics.checkNotNullParameter(source, "_source");
        Intrinsics.checkNotNullParameter(timeSpent, "_timeSpent");
        this.contactsOnApp = contactsOnApp;
        this.sizeOfPhonebook = sizeOfPhonebook;
        this.channelUrl = channelUrl;
        this.flow = flow;
        this.group = group;
        this.isAdmin = isAdmin;
        this.source = source;
        this.timeSpent = timeSpent;
    }

    /**
     * Builds a new HashMap on every call, so changing the result does not affect the event. The
     * map has nine entries when flow is present and eight when it is absent.
     */
    @Override // app.AnalyticsEvent
    public Map<String, Object> getProperties() {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("eventName", "PhonebookSyncComplete");
        properties.put("ContactsOnDream11", this.contactsOnApp.value());
        properties.put("SizeOfPhonebook", this.sizeOfPhonebook.getValue());
        properties.put("channelUrl", this.channelUrl.value());
        // When flow is absent, the flow key is left out entirely rather than stored with a null
        // value.
        FlowProperty flowProperty = this.flow;
        if (flowProperty != null) {
            properties.put("flow", flowProperty.value());
        }
        properties.put("group", this.group.value());
        properties.put("isAdmin", this.isAdmin.value());
        properties.put("source", this.source.value());
        properties.put("timeSpent", this.timeSpent.value());
        return properties;
    }

    /**
     * Two events are equal only when all eight fields match under each wrapper's own equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhonebookSyncCompleteEvent)) {
            return false;
        }
        PhonebookSyncCompleteEvent other = (PhonebookSyncCompleteEvent) obj;
        // Intrinsics.areEqual treats two nulls as equal, which can happen here only for flow.
        if (!Intrinsics.areEqual(this.contactsOnApp, other.contactsOnApp) || !Intrinsics.areEqual(this.sizeOfPhonebook, other.sizeOfPhonebook) || !Intrinsics.areEqual(this.channelUrl, other.channelUrl) || !Intrinsics.areEqual(this.flow, other.flow) || !Intrinsics.areEqual(this.group, other.group) || !Intrinsics.areEqual(this.isAdmin, other.isAdmin) || !Intrinsics.areEqual(this.source, other.source) || !Intrinsics.areEqual(this.timeSpent, other.timeSpent)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the field hashes in declaration order with multiplier 31, matching equals. Int
     * overflow wraps silently.
     */
    public int hashCode() {
        int hashCode = this.contactsOnApp.hashCode();
        int hashCode2 = this.sizeOfPhonebook.hashCode();
        int hashCode3 = this.channelUrl.hashCode();
        FlowProperty flowProperty = this.flow;
        // For example, field hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026 before flow is folded in,
        // and a null flow adds 0 at that step.
        return (((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + (flowProperty == null ? 0 : flowProperty.hashCode())) * 31) + this.group.hashCode()) * 31) + this.isAdmin.hashCode()) * 31) + this.source.hashCode()) * 31) + this.timeSpent.hashCode();
    }

    /**
     * Lists each field through its own toString and prints null for an absent flow. It uses the
     * underscore labels below rather than the field names.
     */
    public String toString() {
        ContactsOnAppProperty contactsOnApp = this.contactsOnApp;
        PhonebookSizeValue sizeOfPhonebook = this.sizeOfPhonebook;
        ChannelUrlProperty channelUrl = this.channelUrl;
        FlowProperty flow = this.flow;
        GroupProperty group = this.group;
        IsAdminProperty isAdmin = this.isAdmin;
        SourceProperty source = this.source;
        TimeSpentProperty timeSpent = this.timeSpent;
        StringBuilder sb = new StringBuilder();
        sb.append("PhonebookSyncComplete(_contactsOnExampleApp=");
        sb.append(contactsOnApp);
        sb.append(", _sizeOfPhonebook=");
        sb.append(sizeOfPhonebook);
        sb.append(", _channelUrl=");
        sb.append(channelUrl);
        sb.append(", _flow=");
        sb.append(flow);
        sb.append(", _group=");
        sb.append(group);
        sb.append(", _isAdmin=");
        sb.append(isAdmin);
        sb.append(", _source=");
        sb.append(source);
        sb.append(", _timeSpent=");
        sb.append(timeSpent);
        sb.append(')');
        return sb.toString();
    }
}
