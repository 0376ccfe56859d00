/*
 * Analytics event for the chat bot being opened. It carries a required source plus six optional
 * context fields: contest, mini tab, round, status, transaction type and transaction id.
 * getProperties turns it into a new map in which the event name and the source's value are always
 * present, and each optional field appears under its own key only when it is set. equals, hashCode
 * and toString cover all seven fields, so events with equal values behave the same as map keys or
 * set members.
 */
package o;

import app.ContestId;
import app.EventSource;
import app.EventStatus;
import app.MiniTab;
import app.RoundId;
import app.TransType;
import app.TransactionId;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ChatBotOpened implements AnalyticsEvent {
    private final ContestId contest;
    private final MiniTab miniTab;
    private final RoundId round;
    private final EventSource source;
    private final EventStatus status;
    private final TransType transType;
    private final TransactionId transactionId;

    public ChatBotOpened(ContestId contestId, MiniTab miniTab, RoundId roundId, EventSource source, EventStatus status, TransType transType, TransactionId transactionId) {
        // Only source is checked here; the other six arguments may be null and are skipped when
        // properties are built.
        Intrinsics.checkNotNull(source, "_source");
        this.contest = contestId;
        this.miniTab = miniTab;
        this.round = roundId;
        this.source = source;
        this.status = status;
        this.transType = transType;
        this.transactionId = transactionId;
    }

    @Override
    public final Map<String, Object> getProperties() {
        Map<String, Object> map = new HashMap<>();
        // A null optional field leaves its key absent rather than mapping it to null, so consumers
        // must treat a missing key as not set.
        map.put("eventName", "ChatBotOpened");
        ContestId contestId = this.contest;
        if (contestId != null) {
            map.put("contestId", contestId.getValue());
        }
        MiniTab miniTab = this.miniTab;
        if (miniTab != null) {
            map.put("miniTab", miniTab.getValue());
        }
        RoundId roundId = this.round;
        if (roundId != null) {
            map.put("roundId", roundId.getValue());
        }
        // Read without a null check; this relies on the constructor's check.
        map.put("source", this.source.getValue());
        EventStatus status = this.status;
        if (status != null) {
            map.put("status", status.getValue());
        }
        TransType transType = this.transType;
        if (transType != null) {
            map.put("transType", transType.getValue());
        }
        TransactionId transactionId = this.transactionId;
        if (transactionId != null) {
            map.put("transactionId", transactionId.getValue());
        }
        return map;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatBotOpened)) {
            return false;
        }
        ChatBotOpened other = (ChatBotOpened) o;
        // Fields are compared in declaration order and the first mismatch returns false.
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.contest, other.contest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.miniTab, other.miniTab)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.round, other.round)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, other.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transType, other.transType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.transactionId, other.transactionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        ContestId contestId = this.contest;
        // Holds the hash of the last field and stays 0 for a null transaction id, like every other
        // nullable field.
        int transactionIdHash = 0;
        int hashCode = ((contestId == null ? 0 : contestId.hashCode()) * 31) + (this.miniTab == null ? 0 : this.miniTab.hashCode());
        RoundId roundId = this.round;
        // Each step multiplies the running hash by 31 and adds the next field's hash in field
        // order. For example, with all optional fields null and a source hash of s, the result is
        // s * 31^3.
        int hashCode2 = (((hashCode * 31) + (roundId == null ? 0 : roundId.hashCode())) * 31) + this.source.hashCode();
        EventStatus status = this.status;
        int hashCode3 = (hashCode2 * 31) + (status == null ? 0 : status.hashCode());
        TransType transType = this.transType;
        int hashCode4 = (hashCode3 * 31) + (transType == null ? 0 : transType.hashCode());
        TransactionId transactionId = this.transactionId;
        if (transactionId != null) {
            transactionIdHash = transactionId.hashCode();
        }
        return (hashCode4 * 31) + transactionIdHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The labels use the underscore-prefixed constructor parameter names, not the field names.
        sb.append("ChatBotOpened(_contestId=").append(this.contest).append(", _miniTab=").append(this.miniTab).append(", _roundId=").append(this.round).append(", _source=").append(this.source).append(", _status=").append(this.status).append(", _transType=").append(this.transType).append(", _transactionId=").append(this.transactionId).append(')');
        return sb.toString();
    }
}
