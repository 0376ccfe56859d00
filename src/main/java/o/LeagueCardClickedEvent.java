/*
 * Immutable record of a league-card click with twenty-seven fields, turned into a string-keyed map
 * by valueOf under the event name LeagueCardClicked. The primary constructor null-checks twenty
 * fields. The other seven (channel URL, custom type, member count, collection id, error message,
 * network label, other user id) may be null; valueOf skips them and hashCode counts them as 0. A
 * second constructor takes a trailing int mask, nulls the selected optional arguments, then
 * delegates to the first, so callers can leave those arguments out. equals, hashCode and toString
 * walk the fields in declaration order.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LeagueCardClickedEvent implements PayloadEvent {
	/**
	 * Every field is final and assigned once in the primary constructor; nothing in the class
	 * reassigns them afterwards.
	 */
	private final func behaviour;
	
	private final ChannelUrlString channelUrl;
	
	private final doubleQuickSort channelCustomType;
	
	private final ChannelMemberCountInt channelMemberCount;
	
	private final isStopped collectionId;
	
	private final genSpline contestCategory;
	
	private final StopEngine contestId;
	
	private final springConfig contestPage;
	
	private final TimeCycleSplineSet contestSize;
	
	private final calcWave contestType;
	
	private final config currentSize;
	
	private final DoubleValue entryFee;
	
	private final TypedValues$CycleType errorMessage;
	
	private final getFloatOrNaN hasNetwork;
	
	private final has inBundle;
	
	private final getContainer inviteCode;
	
	private final putNumber isAdmin;
	
	private final CLNumber isConfirmed;
	
	private final CLObject$CLObjectIterator isMultiEntry;
	
	private final bias networkCount;
	
	private final bottomToTop networkLabel;
	
	private final getFacade otherUserId;
	
	private final pivotX prizeAmount;
	
	private final topToTop roundId;
	
	private final Percent sectionId;
	
	private final Parent sectionSequenceNumber;
	
	private final setLayoutInformationMode tourId;
	
	/**
	 * Every underscore-prefixed parameter is checked non-null here and every plain-named one is
	 * left nullable. Keep that split intact, because valueOf and hashCode call methods on the
	 * checked fields without any null test.
	 */
	public LeagueCardClickedEvent(func _behaviour, ChannelUrlString channelUrl, doubleQuickSort channelCustomType, ChannelMemberCountInt channelMemberCount, isStopped collectionId, genSpline _contestCategory, StopEngine _contestId, springConfig _contestPage, TimeCycleSplineSet _contestSize, calcWave _contestType, config _currentSize, DoubleValue _entryFee, TypedValues$CycleType errorMessage, getFloatOrNaN _has_network, has _inBundle, getContainer _inviteCode, putNumber _isAdmin, CLNumber _isConfirmed, CLObject$CLObjectIterator _isMultiEntry, bias _network_count, bottomToTop networkLabel, getFacade otherUserId, pivotX _prizeAmount, topToTop _roundId, Percent _sectionId, Parent _sectionSequenceNumber, setLayoutInformationMode _tourId) {
		Intrinsics.checkNotNullParameter(_behaviour, "_behaviour");
		Intrinsics.checkNotNullParameter(_contestCategory, "_contestCategory");
		Intrinsics.checkNotNullParameter(_contestId, "_contestId");
		Intrinsics.checkNotNullParameter(_contestPage, "_contestPage");
		Intrinsics.checkNotNullParameter(_contestSize, "_contestSize");
		Intrinsics.checkNotNullParameter(_contestType, "_contestType");
		Intrinsics.checkNotNullParameter(_currentSize, "_currentSize");
		Intrinsics.checkNotNullParameter(_entryFee, "_entryFee");
		Intrinsics.checkNotNullParameter(_has_network, "_has_network");
		Intrinsics.checkNotNullParameter(_inBundle, "_inBundle");
		Intrinsics.checkNotNullParameter(_inviteCode, "_inviteCode");
		Intrinsics.checkNotNullParameter(_isAdmin, "_isAdmin");
		Intrinsics.checkNotNullParameter(_isConfirmed, "_isConfirmed");
		Intrinsics.checkNotNullParameter(_isMultiEntry, "_isMultiEntry");
		Intrinsics.checkNotNullParameter(_network_count, "_network_count");
		Intrinsics.checkNotNullParameter(_prizeAmount, "_prizeAmount");
		Intrinsics.checkNotNullParameter(_roundId, "_roundId");
		Intrinsics.checkNotNullParameter(_sectionId, "_sectionId");
		Intrinsics.checkNotNullParameter(_sectionSequenceNumber, "_sectionSequenceNumber");
		Intrinsics.checkNotNullParameter(_tourId, "_tourId");
		// Assignments come only after all twenty checks, so a null required argument aborts
		// construction before any field is set.
		this.behaviour = _behaviour;
		this.channelUrl = channelUrl;
		this.channelCustomType = channelCustomType;
		this.channelMemberCount = channelMemberCount;
		this.collectionId = collectionId;
		this.contestCategory = _contestCategory;
		this.contestId = _contestId;
		this.contestPage = _contestPage;
		this.contestSize = _contestSize;
		this.contestType = _contestType;
		this.currentSize = _currentSize;
		this.entryFee = _entryFee;
		this.errorMessage = errorMessage;
		this.hasNetwork = _has_network;
		this.inBundle = _inBundle;
		this.inviteCode = _inviteCode;
		this.isAdmin = _isAdmin;
		this.isConfirmed = _isConfirmed;
		this.isMultiEntry = _isMultiEntry;
		this.networkCount = _network_count;
		this.networkLabel = networkLabel;
		this.otherUserId = otherUserId;
		this.prizeAmount = _prizeAmount;
		this.roundId = _roundId;
		this.sectionId = _sectionId;
		this.sectionSequenceNumber = _sectionSequenceNumber;
		this.tourId = _tourId;
	}
	
	@Override
	public Map<String, Object> valueOf() {
		// The map is fresh per call. Its literal keys are the payload contract and mix camelCase
		// with snake_case (channel_custom_type, has_network, network_count, network_label,
		// other_user_id), so a rename changes what consumers receive.
		Map<String, Object> readablePayload = new HashMap<>();
		readablePayload.put("eventName", "LeagueCardClicked");
		// Each field's value comes from the accessor its type provides (values, Instrument,
		// $values, valueOf or InstrumentAction), so changing a field's type means changing the
		// call as well.
		readablePayload.put("behaviour", this.behaviour.values());
		// An optional field is read into a local, tested, and omitted when null, so consumers see
		// a missing key rather than a null value.
		ChannelUrlString _channelUrl = this.channelUrl;
		if(_channelUrl != null)
		{
			readablePayload.put("channelUrl", _channelUrl.Instrument());
		}
		doubleQuickSort _channel_custom_type = this.channelCustomType;
		if(_channel_custom_type != null)
		{
			readablePayload.put("channel_custom_type", _channel_custom_type.Instrument());
		}
		ChannelMemberCountInt _channel_member_count = this.channelMemberCount;
		if(_channel_member_count != null)
		{
			readablePayload.put("channel_member_count", _channel_member_count.values());
		}
		isStopped _collectionId = this.collectionId;
		if(_collectionId != null)
		{
			readablePayload.put("collectionId", _collectionId.Instrument());
		}
		// From here the required fields are dereferenced directly, relying on the constructor's
		// checks.
		readablePayload.put("contestCategory", this.contestCategory.Instrument());
		readablePayload.put("contestId", this.contestId.Instrument());
		readablePayload.put("contestPage", this.contestPage.valueOf());
		readablePayload.put("contestSize", this.contestSize.$values());
		readablePayload.put("contestType", this.contestType.values());
		readablePayload.put("currentSize", this.currentSize.InstrumentAction());
		readablePayload.put("entryFee", this.entryFee.Instrument());
		// errorMessage is the one optional field in this block, so it alone keeps a null test
		// among the required writes.
		TypedValues$CycleType _errorMessage = this.errorMessage;
		if(_errorMessage != null)
		{
			readablePayload.put("errorMessage", _errorMessage.valueOf());
		}
		readablePayload.put("has_network", this.hasNetwork.Instrument());
		readablePayload.put("inBundle", this.inBundle.$values());
		readablePayload.put("inviteCode", this.inviteCode.values());
		readablePayload.put("isAdmin", this.isAdmin.values());
		readablePayload.put("isConfirmed", this.isConfirmed.InstrumentAction());
		readablePayload.put("isMultiEntry", this.isMultiEntry.InstrumentAction());
		readablePayload.put("network_count", this.networkCount.valueOf());
		bottomToTop _network_label = this.networkLabel;
		if(_network_label != null)
		{
			readablePayload.put("network_label", _network_label.Instrument());
		}
		// This field is emitted under the snake_case key other_user_id, unlike the otherUserId key
		// that ArcCurveFit writes.
		getFacade _other_user_id = this.otherUserId;
		if(_other_user_id != null)
		{
			readablePayload.put("other_user_id", _other_user_id.$values());
		}
		readablePayload.put("prizeAmount", this.prizeAmount.values());
		readablePayload.put("roundId", this.roundId.InstrumentAction());
		readablePayload.put("sectionId", this.sectionId.values());
		readablePayload.put("sectionSequenceNumber", this.sectionSequenceNumber.$values());
		readablePayload.put("tourId", this.tourId.$values());
		return readablePayload;
	}
	
	@Override
	public boolean equals(Object other) {
		if(this == other)
		{
			return true;
		}
		if(!(other instanceof LeagueCardClickedEvent))
		{
			return false;
		}
		// Fields are compared in declaration order with null-safe areEqual, returning false at the
		// first mismatch. Two nulls count as equal, which keeps equals consistent with hashCode
		// treating null as 0.
		LeagueCardClickedEvent obj = (LeagueCardClickedEvent)other;
		if(!Intrinsics.areEqual(this.behaviour, obj.behaviour))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.channelUrl, obj.channelUrl))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.channelCustomType, obj.channelCustomType))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.channelMemberCount, obj.channelMemberCount))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.collectionId, obj.collectionId))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.contestCategory, obj.contestCategory))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.contestId, obj.contestId))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.contestPage, obj.contestPage))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.contestSize, obj.contestSize))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.contestType, obj.contestType))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.currentSize, obj.currentSize))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.entryFee, obj.entryFee))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.errorMessage, obj.errorMessage))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.hasNetwork, obj.hasNetwork))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.inBundle, obj.inBundle))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.inviteCode, obj.inviteCode))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.isAdmin, obj.isAdmin))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.isConfirmed, obj.isConfirmed))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.isMultiEntry, obj.isMultiEntry))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.networkCount, obj.networkCount))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.networkLabel, obj.networkLabel))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.otherUserId, obj.otherUserId))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.prizeAmount, obj.prizeAmount))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.roundId, obj.roundId))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.sectionId, obj.sectionId))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.sectionSequenceNumber, obj.sectionSequenceNumber))
		{
			return false;
		}
		if(!Intrinsics.areEqual(this.tourId, obj.tourId))
		{
			return false;
		}
		// This is reached only when all twenty-seven comparisons match.
		return true;
	}
	
	@Override
	public int hashCode() {
		// The same 31-multiplier fold as ArcCurveFit runs over all twenty-seven fields in
		// declaration order, with nulls adding 0 and int overflow wrapping. For example, if
		// behaviour hashes to 1 and channelUrl is null, the running value after the second step is
		// 1*31+0 = 31.
		int result = 0;
		result = result * 31 + this.behaviour.hashCode();
		ChannelUrlString _channel_url = this.channelUrl;
		int hashCode = _channel_url == null ? 0 : _channel_url.hashCode();
		result = result * 31 + hashCode;
		doubleQuickSort _channel_custom_type = this.channelCustomType;
		int hashCode2 = _channel_custom_type == null ? 0 : _channel_custom_type.hashCode();
		result = result * 31 + hashCode2;
		ChannelMemberCountInt _channel_member_count = this.channelMemberCount;
		int hashCode3 = _channel_member_count == null ? 0 : _channel_member_count.hashCode();
		result = result * 31 + hashCode3;
		isStopped _collectionId = this.collectionId;
		int hashCode4 = _collectionId == null ? 0 : _collectionId.hashCode();
		result = result * 31 + hashCode4;
		result = result * 31 + this.contestCategory.hashCode();
		result = result * 31 + this.contestId.hashCode();
		result = result * 31 + this.contestPage.hashCode();
		result = result * 31 + this.contestSize.hashCode();
		result = result * 31 + this.contestType.hashCode();
		result = result * 31 + this.currentSize.hashCode();
		result = result * 31 + this.entryFee.hashCode();
		TypedValues$CycleType _errorMessage = this.errorMessage;
		int hashCode5 = _errorMessage == null ? 0 : _errorMessage.hashCode();
		result = result * 31 + hashCode5;
		result = result * 31 + this.hasNetwork.hashCode();
		result = result * 31 + this.inBundle.hashCode();
		result = result * 31 + this.inviteCode.hashCode();
		result = result * 31 + this.isAdmin.hashCode();
		result = result * 31 + this.isConfirmed.hashCode();
		result = result * 31 + this.isMultiEntry.hashCode();
		result = result * 31 + this.networkCount.hashCode();
		bottomToTop _network_label = this.networkLabel;
		int hashCode6 = _network_label == null ? 0 : _network_label.hashCode();
		result = result * 31 + hashCode6;
		getFacade _other_user_id = this.otherUserId;
		int hashCode7 = _other_user_id == null ? 0 : _other_user_id.hashCode();
		result = result * 31 + hashCode7;
		result = result * 31 + this.prizeAmount.hashCode();
		result = result * 31 + this.roundId.hashCode();
		result = result * 31 + this.sectionId.hashCode();
		result = result * 31 + this.sectionSequenceNumber.hashCode();
		return result * 31 + this.tourId.hashCode();
	}
	
	@Override
	public String toString() {
		// Every label has a leading underscore and can differ from both the field name and the map
		// key (_has_network for hasNetwork, key has_network); absent optional fields print as
		// null.
		return "LeagueCardClicked(_behaviour=" + this.behaviour + ", _channelUrl=" + this.channelUrl + ", _channel_custom_type=" + this.channelCustomType + ", _channel_member_count=" + this.channelMemberCount + ", _collectionId=" + this.collectionId + ", _contestCategory=" + this.contestCategory + ", _contestId=" + this.contestId + ", _contestPage=" + this.contestPage + ", _contestSize=" + this.contestSize + ", _contestType=" + this.contestType + ", _currentSize=" + this.currentSize + ", _entryFee=" + this.entryFee + ", _errorMessage=" + this.errorMessage + ", _has_network=" + this.hasNetwork + ", _inBundle=" + this.inBundle + ", _inviteCode=" + this.inviteCode + ", _isAdmin=" + this.isAdmin + ", _isConfirmed=" + this.isConfirmed + ", _isMultiEntry=" + this.isMultiEntry + ", _network_count=" + this.networkCount + ", _network_label=" + this.networkLabel + ", _other_user_id=" + this.otherUserId + ", _prizeAmount=" + this.prizeAmount + ", _roundId=" + this.roundId + ", _sectionId=" + this.sectionId + ", _sectionSequenceNumber=" + this.sectionSequenceNumber + ", _tourId=" + this.tourId + ')';
	}
	
	// Default-argument constructor: each set bit in i replaces the matching optional argument with null.
	public LeagueCardClickedEvent(func func, ChannelUrlString splineSet$CoreSpline, doubleQuickSort doublequicksort, ChannelMemberCountInt splineSet$CustomSpline, isStopped isstopped, genSpline genspline, StopEngine stopengine, springConfig springconfig, TimeCycleSplineSet timecyclesplineset, calcWave calcwave, config config, DoubleValue doublevalue, TypedValues$CycleType cycletype, getFloatOrNaN getfloatornan, has has, getContainer getcontainer, putNumber putnumber, CLNumber clnumber, CLObject$CLObjectIterator clobjectiterator, bias bias, bottomToTop bottomtotop, getFacade getFacade, pivotX pivotx, topToTop topToTop, Percent percent, Parent parent, setLayoutInformationMode setlayoutinformationmode, int i) {
		// Bit 2^n targets the n-th parameter counting from 0: 2 is channelUrl, 4096 (2^12) is
		// errorMessage and 2097152 (2^21) is otherUserId. Required parameters have no bit and pass
		// straight through to the checks. For example, i = 6 nulls channelUrl and
		// channelCustomType and keeps the rest; bit 1 is never tested, so setting it has no
		// effect.
		this(func, ((i & 2) != 0) ? null	: splineSet$CoreSpline, ((i & 4) != 0) ? null : doublequicksort, ((i & 8) != 0) ? null : splineSet$CustomSpline, ((i & 16) != 0) ? null : isstopped, genspline, stopengine, springconfig, timecyclesplineset, calcwave, config, doublevalue, ((i & 4096) != 0) ? null : cycletype, getfloatornan, has, getcontainer, putnumber, clnumber, clobjectiterator, bias, ((i & 1048576) != 0) ? null : bottomtotop, ((i & 2097152) != 0) ? null : getFacade, pivotx, topToTop, percent, parent, setlayoutinformationmode);
	}
}
