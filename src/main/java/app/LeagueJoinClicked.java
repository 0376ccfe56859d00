/*
 * Models one analytics event with thirty typed properties and turns it into a flat key-value map
 * for tracking. Sixteen properties are required and checked for null when the event is built. The
 * other fourteen may be null, and a null one is left out of the map. A second constructor can
 * clear optional values by bit mask. equals, hashCode and toString cover every field, so two
 * events with the same values compare and hash alike.
 */
package app;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * getProperties is the only method that builds tracking output; the remaining methods give the
 * class value semantics.
 */
public final class LeagueJoinClicked implements AnalyticsEvent {
    /**
     * Fields are declared in a different order from the constructor parameters, and the
     * constructor, map, equals, hashCode and toString all follow parameter order. The required
     * fields are behaviour, contestCategory, contestId, contestPage, contestSize, currentSize,
     * entryFee, isAdmin, isRejoin, leagueJoinSource, mode, quantity, roundId, sectionId,
     * sectionSequenceNumber and tourId. Any other field may hold null.
     */
    private final BehaviourProperty behaviour;
    private final ContestSizeProperty contestSize;
    private final EntryFeeProperty entryFee;
    private final IsAdminProperty isAdmin;
    private final ContestListProperty contestList;
    private final ChannelUrlProperty channelUrl;
    private final ChannelCustomTypeProperty channelCustomType;
    private final ChannelMemberCountProperty channelMemberCount;
    private final CollectionIdProperty collectionId;
    private final ContestCategoryProperty contestCategory;
    private final ContestIdProperty contestId;
    private final ContestPageProperty contestPage;
    private final ContestTypeProperty contestType;
    private final CurrentSizeProperty currentSize;
    private final HasNetworkProperty hasNetwork;
    private final InviteCodeProperty inviteCode;
    private final IsBundleProperty isBundle;
    private final IsConfirmedProperty isConfirmed;
    private final IsMultiEntryProperty isMultiEntry;
    private final IsRejoinProperty isRejoin;
    private final LeagueJoinSourceProperty leagueJoinSource;
    private final ModeProperty mode;
    private final NetworkCountProperty networkCount;
    private final NetworkLabelProperty networkLabel;
    private final PrizeAmountProperty prizeAmount;
    private final QuantityProperty quantity;
    private final RoundIdProperty roundId;
    private final SectionIdProperty sectionId;
    private final SectionSequenceNumberProperty sectionSequenceNumber;
    private final TourIdProperty tourId;

    /**
     * Takes every property in the order later used for map keys and hashing. Only the sixteen
     * required properties are checked. If one is null, Intrinsics.checkNotNull throws a
     * NullPointerException carrying the quoted label, and it does so before any field is assigned.
     */
    public LeagueJoinClicked(ContestListProperty contestList, BehaviourProperty behaviour, ChannelUrlProperty channelUrl, ChannelCustomTypeProperty channelCustomType, ChannelMemberCountProperty channelMemberCount, CollectionIdProperty collectionId, ContestCategoryProperty contestCategory, ContestIdProperty contestId, ContestPageProperty contestPage, ContestSizeProperty contestSize, ContestTypeProperty contestType, CurrentSizeProperty currentSize, EntryFeeProperty entryFee, HasNetworkProperty hasNetwork, InviteCodeProperty inviteCode, IsAdminProperty isAdmin, IsBundleProperty isBundle, IsConfirmedProperty isConfirmed, IsMultiEntryProperty isMultiEntry, IsRejoinProperty isRejoin, LeagueJoinSourceProperty leagueJoinSource, ModeProperty mode, NetworkCountProperty networkCount, NetworkLabelProperty networkLabel, PrizeAmountProperty prizeAmount, QuantityProperty quantity, RoundIdProperty roundId, SectionIdProperty sectionId, SectionSequenceNumberProperty sectionSequenceNumber, TourIdProperty tourId) {
        Intrinsics.checkNotNull(behaviour, "_behaviour");
        Intrinsics.checkNotNull(contestCategory, "_contestCategory");
        Intrinsics.checkNotNull(contestId, "_contestId");
        Intrinsics.checkNotNull(contestPage, "_contestPage");
        Intrinsics.checkNotNull(contestSize, "_contestSize");
        Intrinsics.checkNotNull(currentSize, "_currentSize");
        Intrinsics.checkNotNull(entryFee, "_entryFee");
        Intrinsics.checkNotNull(isAdmin, "_isAdmin");
        Intrinsics.checkNotNull(isRejoin, "_isRejoin");
        Intrinsics.checkNotNull(leagueJoinSource, "_leagueJoinSource");
        Intrinsics.checkNotNull(mode, "_mode");
        Intrinsics.checkNotNull(quantity, "_quantity");
        Intrinsics.checkNotNull(roundId, "_roundId");
        // This label is spelled _sectionID with upper-case ID, matching the map key and toString
        // label rather than the field name.
        Intrinsics.checkNotNull(sectionId, "_sectionID");
        Intrinsics.checkNotNull(sectionSequenceNumber, "_sectionSequenceNumber");
        Intrinsics.checkNotNull(tourId, "_tourId");
        // Optional properties are stored exactly as given, null included, with no check.
        this.contestList = contestList;
        this.behaviour = behaviour;
        this.channelUrl = channelUrl;
        this.channelCustomType = channelCustomType;
        this.channelMemberCount = channelMemberCount;
        this.collectionId = collectionId;
        this.contestCategory = contestCategory;
        this.contestId = contestId;
        this.contestPage = contestPage;
        this.contestSize = contestSize;
        this.contestType = contestType;
        this.currentSize = currentSize;
        this.entryFee = entryFee;
        this.hasNetwork = hasNetwork;
        this.inviteCode = inviteCode;
        this.isAdmin = isAdmin;
        this.isBundle = isBundle;
        this.isConfirmed = isConfirmed;
        this.isMultiEntry = isMultiEntry;
        this.isRejoin = isRejoin;
        this.leagueJoinSource = leagueJoinSource;
        this.mode = mode;
        this.networkCount = networkCount;
        this.networkLabel = networkLabel;
        this.prizeAmount = prizeAmount;
        this.quantity = quantity;
        this.roundId = roundId;
        this.sectionId = sectionId;
        this.sectionSequenceNumber = sectionSequenceNumber;
        this.tourId = tourId;
    }

    // Bits set in mask replace the matching optional arguments with null.
    public LeagueJoinClicked(ContestListProperty contestList, BehaviourProperty behaviour, ChannelUrlProperty channelUrl, ChannelCustomTypeProperty channelCustomType, ChannelMemberCountProperty channelMemberCount, CollectionIdProperty collectionId, ContestCategoryProperty contestCategory, ContestIdProperty contestId, ContestPageProperty contestPage, ContestSizeProperty contestSize, ContestTypeProperty contestType, CurrentSizeProperty currentSize, EntryFeeProperty entryFee, HasNetworkProperty hasNetwork, InviteCodeProperty inviteCode, IsAdminProperty isAdmin, IsBundleProperty isBundle, IsConfirmedProperty isConfirmed, IsMultiEntryProperty isMultiEntry, IsRejoinProperty isRejoin, LeagueJoinSourceProperty leagueJoinSource, ModeProperty mode, NetworkCountProperty networkCount, NetworkLabelProperty networkLabel, PrizeAmountProperty prizeAmount, QuantityProperty quantity, RoundIdProperty roundId, SectionIdProperty sectionId, SectionSequenceNumberProperty sectionSequenceNumber, TourIdProperty tourId, int mask) {
        // Bit n of mask stands for parameter n, counting from zero, so contestList is 1,
        // channelUrl is 4 and contestType is 1024. Only optional positions are tested. The value-2
        // bit (behaviour) and the bits of other required positions are ignored, so those arguments
        // pass through and still meet the null checks. An optional argument whose bit is clear
        // passes as given. Example: mask 5 = 1 + 4 clears contestList and channelUrl and keeps the
        // rest, and mask 0 behaves like the plain constructor.
        this((mask & 1) != 0 ? null : contestList, behaviour, (mask & 4) != 0 ? null : channelUrl, (mask & 8) != 0 ? null : channelCustomType, (mask & 16) != 0 ? null : channelMemberCount, (mask & 32) != 0 ? null : collectionId, contestCategory, contestId, contestPage, contestSize, (mask & 1024) != 0 ? null : contestType, currentSize, entryFee, (mask & 8192) != 0 ? null : hasNetwork, (mask & 16384) != 0 ? null : inviteCode, isAdmin, (65536 & mask) != 0 ? null : isBundle, (131072 & mask) != 0 ? null : isConfirmed, (mask & 262144) != 0 ? null : isMultiEntry, isRejoin, leagueJoinSource, mode, (4194304 & mask) != 0 ? null : networkCount, (8388608 & mask) != 0 ? null : networkLabel, (mask & 16777216) != 0 ? null : prizeAmount, quantity, roundId, sectionId, sectionSequenceNumber, tourId);
    }

    /**
     * Builds a new HashMap on each call, holding an eventName entry and then one entry per
     * property with its getValue() result. A null optional property gets no key at all rather than
     * a null value, so consumers must treat a missing key as absent. Keys do not all match the
     * field names.
     */
    @Override
    public Map<String, Object> getProperties() {
        Map hashMap = new HashMap();
        // HashMap keeps no insertion order, so writing eventName first does not make it first in
        // the result.
        hashMap.put("eventName", "LeagueJoinClicked");
        // Each optional field is copied to a local, tested for null, and then read from that
        // local.
        ContestListProperty contestList = this.contestList;
        if (contestList != null) {
            // This key starts with a capital C, unlike every other key in this map.
            hashMap.put("ContestList", contestList.getValue());
        }
        // Required properties are written with no null test, because the constructor has already
        // guaranteed they are set.
        hashMap.put("behaviour", this.behaviour.getValue());
        ChannelUrlProperty channelUrl = this.channelUrl;
        if (channelUrl != null) {
            hashMap.put("channelUrl", channelUrl.getValue());
        }
        ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
        if (channelCustomType != null) {
            // channel_custom_type, channel_member_count, has_network, network_count and
            // network_label are snake_case, while the remaining keys are camelCase.
            hashMap.put("channel_custom_type", channelCustomType.getValue());
        }
        ChannelMemberCountProperty channelMemberCount = this.channelMemberCount;
        if (channelMemberCount != null) {
            hashMap.put("channel_member_count", channelMemberCount.getValue());
        }
        CollectionIdProperty collectionId = this.collectionId;
        if (collectionId != null) {
            hashMap.put("collectionId", collectionId.getValue());
        }
        // contestCategory through contestSize are required, so these four keys are always present.
        hashMap.put("contestCategory", this.contestCategory.getValue());
        hashMap.put("contestId", this.contestId.getValue());
        hashMap.put("contestPage", this.contestPage.getValue());
        hashMap.put("contestSize", this.contestSize.getValue());
        ContestTypeProperty contestType = this.contestType;
        if (contestType != null) {
            hashMap.put("contestType", contestType.getValue());
        }
        hashMap.put("currentSize", this.currentSize.getValue());
        hashMap.put("entryFee", this.entryFee.getValue());
        HasNetworkProperty hasNetwork = this.hasNetwork;
        if (hasNetwork != null) {
            hashMap.put("has_network", hasNetwork.getValue());
        }
        InviteCodeProperty inviteCode = this.inviteCode;
        if (inviteCode != null) {
            hashMap.put("inviteCode", inviteCode.getValue());
        }
        hashMap.put("isAdmin", this.isAdmin.getValue());
        IsBundleProperty isBundle = this.isBundle;
        if (isBundle != null) {
            hashMap.put("isBundle", isBundle.getValue());
        }
        IsConfirmedProperty isConfirmed = this.isConfirmed;
        if (isConfirmed != null) {
            hashMap.put("isConfirmed", isConfirmed.getValue());
        }
        IsMultiEntryProperty isMultiEntry = this.isMultiEntry;
        if (isMultiEntry != null) {
            hashMap.put("isMultiEntry", isMultiEntry.getValue());
        }
        hashMap.put("isRejoin", this.isRejoin.getValue());
        hashMap.put("leagueJoinSource", this.leagueJoinSource.getValue());
        hashMap.put("mode", this.mode.getValue());
        NetworkCountProperty networkCount = this.networkCount;
        if (networkCount != null) {
            hashMap.put("network_count", networkCount.getValue());
        }
        NetworkLabelProperty networkLabel = this.networkLabel;
        if (networkLabel != null) {
            hashMap.put("network_label", networkLabel.getValue());
        }
        PrizeAmountProperty prizeAmount = this.prizeAmount;
        if (prizeAmount != null) {
            hashMap.put("prizeAmount", prizeAmount.getValue());
        }
        hashMap.put("quantity", this.quantity.getValue());
        hashMap.put("roundId", this.roundId.getValue());
        // The key is sectionID, not sectionId.
        hashMap.put("sectionID", this.sectionId.getValue());
        hashMap.put("sectionSequenceNumber", this.sectionSequenceNumber.getValue());
        hashMap.put("tourId", this.tourId.getValue());
        // Each call returns a separate mutable map, so a caller's changes to it do not reach the
        // event or later calls.
        return hashMap;
    }

    /**
     * Compares all thirty fields with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls equals, and returns false at the first difference. Anything that is not a
     * LeagueJoinClicked, null included, is unequal. A field added to the class must be added here
     * and in hashCode together.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LeagueJoinClicked)) {
            return false;
        }
        LeagueJoinClicked event = (LeagueJoinClicked) other;
        // The checks run in parameter order, which affects only how soon a mismatch returns and
        // never the result.
        if (!Intrinsics.areEqual(this.contestList, event.contestList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.behaviour, event.behaviour)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelUrl, event.channelUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelCustomType, event.channelCustomType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.channelMemberCount, event.channelMemberCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.collectionId, event.collectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestCategory, event.contestCategory)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestId, event.contestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestPage, event.contestPage)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestSize, event.contestSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contestType, event.contestType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentSize, event.currentSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entryFee, event.entryFee)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hasNetwork, event.hasNetwork)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.inviteCode, event.inviteCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isAdmin, event.isAdmin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isBundle, event.isBundle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isConfirmed, event.isConfirmed)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isMultiEntry, event.isMultiEntry)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isRejoin, event.isRejoin)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.leagueJoinSource, event.leagueJoinSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, event.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkCount, event.networkCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.networkLabel, event.networkLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.prizeAmount, event.prizeAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quantity, event.quantity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.roundId, event.roundId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionId, event.sectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sectionSequenceNumber, event.sectionSequenceNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tourId, event.tourId)) {
            return false;
        }
        // Reached only when all thirty fields match.
        return true;
    }

    /**
     * Folds every field into an int as result * 31 + fieldHash, in parameter order, with a null
     * optional field adding 0. Int overflow wraps around as usual in Java. Example: if contestList
     * hashed to 2 and behaviour to 3, the first two steps give 2 and then 2 * 31 + 3 = 65. The set
     * of fields must stay the same as in equals so that equal events hash alike.
     */
    @Override
    public int hashCode() {
        ContestListProperty contestList = this.contestList;
        // The first field's hash is taken without a multiplier, and a null contestList starts the
        // result at 0.
        int result = contestList == null ? 0 : contestList.hashCode();
        result = result * 31 + this.behaviour.hashCode();
        ChannelUrlProperty channelUrl = this.channelUrl;
        result = result * 31 + (channelUrl == null ? 0 : channelUrl.hashCode());
        ChannelCustomTypeProperty channelCustomType = this.channelCustomType;
        result = result * 31 + (channelCustomType == null ? 0 : channelCustomType.hashCode());
        ChannelMemberCountProperty channelMemberCount = this.channelMemberCount;
        result = result * 31 + (channelMemberCount == null ? 0 : channelMemberCount.hashCode());
        CollectionIdProperty collectionId = this.collectionId;
        result = result * 31 + (collectionId == null ? 0 : collectionId.hashCode());
        result = result * 31 + this.contestCategory.hashCode();
        result = result * 31 + this.contestId.hashCode();
        result = result * 31 + this.contestPage.hashCode();
        result = result * 31 + this.contestSize.hashCode();
        ContestTypeProperty contestType = this.contestType;
        result = result * 31 + (contestType == null ? 0 : contestType.hashCode());
        result = result * 31 + this.currentSize.hashCode();
        result = result * 31 + this.entryFee.hashCode();
        HasNetworkProperty hasNetwork = this.hasNetwork;
        result = result * 31 + (hasNetwork == null ? 0 : hasNetwork.hashCode());
        InviteCodeProperty inviteCode = this.inviteCode;
        result = result * 31 + (inviteCode == null ? 0 : inviteCode.hashCode());
        result = result * 31 + this.isAdmin.hashCode();
        IsBundleProperty isBundle = this.isBundle;
        result = result * 31 + (isBundle == null ? 0 : isBundle.hashCode());
        IsConfirmedProperty isConfirmed = this.isConfirmed;
        result = result * 31 + (isConfirmed == null ? 0 : isConfirmed.hashCode());
        IsMultiEntryProperty isMultiEntry = this.isMultiEntry;
        result = result * 31 + (isMultiEntry == null ? 0 : isMultiEntry.hashCode());
        result = result * 31 + this.isRejoin.hashCode();
        result = result * 31 + this.leagueJoinSource.hashCode();
        result = result * 31 + this.mode.hashCode();
        NetworkCountProperty networkCount = this.networkCount;
        result = result * 31 + (networkCount == null ? 0 : networkCount.hashCode());
        NetworkLabelProperty networkLabel = this.networkLabel;
        result = result * 31 + (networkLabel == null ? 0 : networkLabel.hashCode());
        PrizeAmountProperty prizeAmount = this.prizeAmount;
        result = result * 31 + (prizeAmount == null ? 0 : prizeAmount.hashCode());
        result = result * 31 + this.quantity.hashCode();
        result = result * 31 + this.roundId.hashCode();
        result = result * 31 + this.sectionId.hashCode();
        result = result * 31 + this.sectionSequenceNumber.hashCode();
        result = result * 31 + this.tourId.hashCode();
        return result;
    }

    /**
     * Lists every field in parameter order through each property's own toString, with a null field
     * printed as null. Labels start with an underscore and mostly use the map-key spelling, such
     * as _channel_custom_type and _sectionID. _contestList is the exception: it is lower-case here
     * but ContestList in the map.
     */
    @Override
    public java.lang.String toString() {

        return new StringBuilder("LeagueJoinClicked(_contestList=").append(contestList).append(", _behaviour=").append(behaviour).append(", _channelUrl=").append(channelUrl).append(", _channel_custom_type=").append(channelCustomType).append(", _channel_member_count=").append(channelMemberCount).append(", _collectionId=").append(collectionId).append(", _contestCategory=").append(contestCategory).append(", _contestId=").append(contestId).append(", _contestPage=").append(contestPage).append(", _contestSize=").append(contestSize).append(", _contestType=").append(contestType).append(", _currentSize=").append(currentSize).append(", _entryFee=").append(entryFee).append(", _has_network=").append(hasNetwork).append(", _inviteCode=").append(inviteCode).append(", _isAdmin=").append(isAdmin).append(", _isBundle=").append(isBundle).append(", _isConfirmed=").append(isConfirmed).append(", _isMultiEntry=").append(isMultiEntry).append(", _isRejoin=").append(isRejoin).append(", _leagueJoinSource=").append(leagueJoinSource).append(", _mode=").append(mode).append(", _network_count=").append(networkCount).append(", _network_label=").append(networkLabel).append(", _prizeAmount=").append(prizeAmount).append(", _quantity=").append(quantity).append(", _roundId=").append(roundId).append(", _sectionID=").append(sectionId).append(", _sectionSequenceNumber=").append(sectionSequenceNumber).append(", _tourId=").append(tourId).append(')').toString();
    }
}
