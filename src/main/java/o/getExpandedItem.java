/*
 * Static helpers that each build one analytics event from their arguments and hand it to
 * onMenuItemClick.trackEvent, so every call reports exactly one event. The methods follow two
 * conventions for missing input: some turn an absent value into a sentinel ("" for text, -1 for
 * numbers), while others leave that event slot null. Optional numeric text such as ids and
 * durations is parsed with StringFunctions, and a null parse result is handled the same way as an
 * absent argument. The methods whose names end in $default use bits of defaultsMask to replace
 * selected arguments with null before delegating to the full overload. Apart from one read of
 * DreamApplication.isFromFCDeeplink, the methods share no state, so they can be called in any
 * order.
 */
package o;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declares no fields, and each method is a static, self-contained builder; callers need no
 * instance and no setup call first.
 */
public final class getExpandedItem {
    /**
     * Only baseFeature, source and connectionStatus are checked for null (Intrinsics throws on
     * null). Every other absent input is replaced with a sentinel rather than a null slot, so the
     * resulting MotionKeyCycle always has all nine slots filled.
     */
    public static final void logEvent(onMenuItemClick baseFeature, String source, String contestId, String channelUrl, Integer maxLimit, String channelType, boolean isAdmin, Integer resubLimit, String connectionStatus, String contestSource) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
        // The contest id arrives as text and is parsed to a Long. A null contestId skips parsing,
        // and either a null id or a null parse result ends up as -1 in the getFacade slot on the
        // next line.
        Long contestIdNumber = contestId != null ? StringFunctions.parseLongOrNull(contestId) : null;
        // Worked example: channelUrl null, maxLimit null, contestId "42", isAdmin true and
        // resubLimit 3 produce ChannelUrlString(""), ChannelMemberCountInt(-1), getFacade(42),
        // CLElement(1) and Suggested(3). The admin flag is encoded here as the int 1 or 0, not
        // passed as a boolean.
        baseFeature.trackEvent((PayloadEvent) new MotionKeyCycle(new ChannelUrlString(channelUrl == null ? "" : channelUrl), new doubleQuickSort(channelType == null ? "" : channelType), new ChannelMemberCountInt(maxLimit == null ? -1 : maxLimit.intValue()), new getAcceleration(connectionStatus), new CLElement(isAdmin ? 1 : 0), new getFacade(contestIdNumber == null ? -1 : contestIdNumber.longValue()), new getVerticalChainWeight(contestSource != null ? contestSource : ""), new Suggested(resubLimit == null ? -1 : resubLimit.intValue()), new Dimension$Type(source)));
    }

    /**
     * Unlike the neighbouring overloads, a missing maxLimit does not become -1 here: the
     * centerVertically slot itself is null.
     */
    public static final void logSourceEvent(onMenuItemClick baseFeature, String source, Integer maxLimit) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        baseFeature.trackEvent((PayloadEvent) new partition(maxLimit != null ? new centerVertically(maxLimit.intValue()) : null, new Dimension$Type(source)));
    }

    /**
     * Only the interaction is mandatory. A null connectionStatus or source becomes "", and a null
     * timeSpent becomes -1 in the getFacade slot, so a caller cannot tell "absent" from an empty
     * value in the event.
     */
    public static final void logAction(onMenuItemClick baseFeature, String interaction, String source, Long timeSpent, String connectionStatus) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        baseFeature.trackEvent((PayloadEvent) new variesByPath(new getAcceleration(connectionStatus == null ? "" : connectionStatus), new content(interaction), new getFacade(timeSpent == null ? -1 : timeSpent.longValue()), new Dimension$Type(source == null ? "" : source)));
    }

    /**
     * channelCustomType, channelUrl and source are mandatory. maxLimit and timeSpent are optional
     * and produce null slots when absent, never -1.
     */
    public static final void logAction(onMenuItemClick baseFeature, String channelCustomType, Integer maxLimit, String channelUrl, boolean isAdmin, String source, Long timeSpent) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(channelCustomType, "channelCustomType");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(source, "source");
        baseFeature.trackEvent((PayloadEvent) new main(new ChannelUrlString(channelUrl), new doubleQuickSort(channelCustomType), maxLimit != null ? new ChannelMemberCountInt(maxLimit.intValue()) : null, new putNumber(isAdmin), timeSpent != null ? new getFacade(timeSpent.longValue()) : null, new Dimension$Type(source)));
    }

    /**
     * Takes the same arguments and fills the same six slots in the same order as the preceding
     * logAction overload; the only difference is the event class that is constructed, so any slot
     * change must be made in both.
     */
    public static final void logValues(onMenuItemClick baseFeature, String channelCustomType, Integer maxLimit, String channelUrl, boolean isAdmin, String source, Long timeSpent) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(channelCustomType, "channelCustomType");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(source, "source");
        baseFeature.trackEvent((PayloadEvent) new KeyParser$$ExternalSyntheticLambda1(new ChannelUrlString(channelUrl), new doubleQuickSort(channelCustomType), maxLimit != null ? new ChannelMemberCountInt(maxLimit.intValue()) : null, new putNumber(isAdmin), timeSpent != null ? new getFacade(timeSpent.longValue()) : null, new Dimension$Type(source)));
    }

    /**
     * The int showTimeSpent is stored in the ChannelMemberCountInt slot. A null channelUrl becomes
     * "", while a null channelType or timeSpent leaves its slot null, so this overload mixes both
     * conventions for missing input.
     */
    public static final void logEvent(onMenuItemClick feature, String channelUrl, String channelType, boolean isAdmin, String _source, int showTimeSpent, Long timeSpent) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(_source, "_source");
        feature.trackEvent((PayloadEvent) new parse(new ChannelUrlString(channelUrl == null ? "" : channelUrl), channelType != null ? new doubleQuickSort(channelType) : null, new ChannelMemberCountInt(showTimeSpent), new putNumber(isAdmin), timeSpent != null ? new getFacade(timeSpent.longValue()) : null, new Dimension$Type(_source)));
    }

    /**
     * Builds the event entirely from newEvent's property map, looked up under the exact keys
     * "source", "channelUrl", "group", "flow", "isAdmin", "timeSpent", "contactsondream11" and
     * "SizeOfPhonebook". Each value is read through toString(), so a map value of any type is
     * accepted.
     */
    public static final void logValues(onMenuItemClick baseFeature, NewEvents newEvent) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(newEvent, "newEvent");
        Object sourceValue = newEvent.getPropertiesMap().get("source");
        // group starts as "" and is overwritten only when the map holds a non-null value, which
        // gives the same fallback as the if-blocks used for source and channelUrl.
        String group = "";
        String source;
        // The assignment inside the condition runs only for a non-null map value. A missing key,
        // or a toString() that returns null, both fall back to "".
        if (sourceValue == null || (source = sourceValue.toString()) == null) {
            source = "";
        }
        Dimension$Type dimension$Type = new Dimension$Type(source);
        Object channelUrlValue = newEvent.getPropertiesMap().get("channelUrl");
        String channelUrl;
        if (channelUrlValue == null || (channelUrl = channelUrlValue.toString()) == null) {
            channelUrl = "";
        }
        ChannelUrlString coreSpline = new ChannelUrlString(channelUrl);
        Object groupValue = newEvent.getPropertiesMap().get("group");
        if (groupValue != null) {
            String groupText = groupValue.toString();
            if (groupText != null) {
                group = groupText;
            }
        }
        VelocityMatrix velocityMatrix = new VelocityMatrix(group);
        Object flowValue = newEvent.getPropertiesMap().get("flow");
        // phonebookSize starts as null and stays null unless the "SizeOfPhonebook" entry is
        // present and parses; it becomes -1 only when the event is built.
        Number phonebookSize = null;
        String flow;
        socketSend send;
        // flow is the only map value here that yields a null slot when absent; source, channelUrl
        // and group fall back to "" instead.
        if (flowValue != null && (flow = flowValue.toString()) != null) {
            send = new socketSend(flow);
        } else {
            send = null;
        }
        Object isAdminValue = newEvent.getPropertiesMap().get("isAdmin");
        // Boolean.parseBoolean returns true only for "true" in any letter case, so "TRUE" gives
        // true, while "yes", "1" or a missing key (null) all give false.
        putNumber putnumber = new putNumber(Boolean.parseBoolean(isAdminValue != null ? isAdminValue.toString() : null));
        Object timeSpentValue = newEvent.getPropertiesMap().get("timeSpent");
        String timeSpentText;
        Number timeSpent;
        // timeSpent is parsed as a long; when parsing yields null, it is treated the same as a
        // missing key.
        if (timeSpentValue != null && (timeSpentText = timeSpentValue.toString()) != null) {
            timeSpent = StringFunctions.parseLongOrNull(timeSpentText);
        } else {
            timeSpent = null;
        }
        // A missing or unparsable timeSpent is sent as -1L in the updateContent slot.
        updateContent updatecontent = new updateContent(timeSpent != null ? timeSpent.longValue() : -1L);
        Object contactsValue = newEvent.getPropertiesMap().get("contactsondream11");
        String contactsText;
        Number contacts;
        // contactsondream11 is parsed as an int, not a long, and any null result becomes -1 on the
        // following line.
        if (contactsValue != null && (contactsText = contactsValue.toString()) != null) {
            contacts = StringFunctions.parseIntOrNull(contactsText);
        } else {
            contacts = null;
        }
        ContactsCountInt state$Constraint = new ContactsCountInt(contacts != null ? contacts.intValue() : -1);
        Object phonebookSizeValue = newEvent.getPropertiesMap().get("SizeOfPhonebook");
        // Unlike the other keys, this value is parsed inside nested ifs without an else, relying
        // on phonebookSize's initial null for the absent case.
        if (phonebookSizeValue != null) {
            String phonebookSizeText = phonebookSizeValue.toString();
            if (phonebookSizeText != null) {
                phonebookSize = StringFunctions.parseIntOrNull(phonebookSizeText);
            }
        }
        // The constructor argument order (contacts, phonebook size, channel url, flow, group,
        // admin flag, source, time spent) differs from the order in which the map is read, so keep
        // this order when adding a key.
        baseFeature.trackEvent((PayloadEvent) new HyperSpline(state$Constraint, new PhonebookSize(phonebookSize != null ? phonebookSize.intValue() : -1), coreSpline, send, velocityMatrix, putnumber, dimension$Type, updatecontent));
    }

    /**
     * group is optional and gives a null VelocityMatrix slot when absent. showTimeSpent goes into
     * the ChannelMemberCountInt slot, as in the other overloads that take that parameter.
     */
    public static final void logValues(onMenuItemClick baseFeature, String group, boolean isAdmin, String source, String channelCustomType, int showTimeSpent, String channelUrl) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(channelCustomType, "channelCustomType");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        baseFeature.trackEvent((PayloadEvent) new MotionKeyTimeCycle(new ChannelUrlString(channelUrl), new doubleQuickSort(channelCustomType), new ChannelMemberCountInt(showTimeSpent), group != null ? new VelocityMatrix(group) : null, new putNumber(isAdmin), new Dimension$Type(source)));
    }

    /**
     * source, activeState and updateType are mandatory; only channelType is optional and is sent
     * as "" when null.
     */
    public static final void logEvent(onMenuItemClick baseFeature, String source, String activeState, String channelType, String updateType) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(activeState, "activeState");
        Intrinsics.checkNotNullParameter(updateType, "updateType");
        baseFeature.trackEvent((PayloadEvent) new MonotonicCurveFit(new addPoint(activeState), new left(channelType == null ? "" : channelType), new Dimension$Type(source), new constraints(updateType)));
    }

    /**
     * Bit 4 of defaultsMask replaces interaction with null and bit 8 replaces activeState; for
     * example, a mask of 12 nulls both. No bit touches source, which sendEvent requires.
     */
    public static void logAction(onMenuItemClick baseFeature, String source, String interaction, String activeState, int sharedCount, int target, int defaultsMask) {
        sendEvent(baseFeature, source, (defaultsMask & 4) != 0 ? null : interaction, (defaultsMask & 8) != 0 ? null : activeState, sharedCount, target);
    }

    /**
     * activeState is numeric text parsed to a Long. When it is null, or parsing yields null, the
     * validate slot is null, and the same holds for the top slot when interaction is null.
     * sharedCount and target are always present.
     */
    public static final void sendEvent(onMenuItemClick baseFeature, String source, String interaction, String activeState, int sharedCount, int target) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Long activeStateNumber = activeState != null ? StringFunctions.parseLongOrNull(activeState) : null;
        baseFeature.trackEvent((PayloadEvent) new positionAttributes(activeStateNumber != null ? new validate(activeStateNumber.longValue()) : null, new centerVertically(sharedCount), new centerHorizontally(target), interaction != null ? new top(interaction) : null, new Dimension$Type(source)));
    }

    /**
     * Only source is mandatory. Every other input, including the logId text parsed as a Long,
     * becomes a null slot when absent, and _contestId is passed on as text without parsing.
     */
    public static final void logEvent(onMenuItemClick feature, String logId, Integer target, String source, String referenceId, String _interaction, String _sessionId, String _contestId) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(source, "source");
        Long logIdNumber = logId != null ? StringFunctions.parseLongOrNull(logId) : null;
        log log = logIdNumber != null ? new log(logIdNumber.longValue()) : null;
        topToTop topToTop = target != null ? new topToTop(target.intValue()) : null;
        Dimension$Type dimension$Type = new Dimension$Type(source);
        Reference reference = referenceId != null ? new Reference(referenceId) : null;
        bottom bottom = _interaction != null ? new bottom(_interaction) : null;
        currentMotionScene currentmotionscene = _sessionId != null ? new currentMotionScene(_sessionId) : null;
        // The getX constructor takes its slots in a different order from the locals above (log,
        // bottom, topToTop, source, reference, contest, session), so match by type, not by
        // position, when editing.
        feature.trackEvent((PayloadEvent) new getX(log, bottom, topToTop, dimension$Type, reference, _contestId != null ? new onProgress(_contestId) : null, currentmotionscene));
    }

    /**
     * Bits of defaultsMask null these arguments before delegating: 32 errorMessage, 64 channelUrl,
     * 128 resubLimit, 512 channelType, 1024 alertType and 8388608 joinedParticipantCount. For
     * example, a mask of 96 drops errorMessage and channelUrl, and all other arguments pass
     * through unchanged.
     */
    public static void logEvent$default(onMenuItemClick baseFeature, int sharedCount, int target, double maxLimit, String channelCustomType, String errorMessage, String channelUrl, Long resubLimit, Boolean enabled, Integer channelType, String alertType, double timeSpent, String contestType, String contestCategory, String behaviour, String contestPage, int by, long firstJoin, boolean confirmation, String inviteCode, boolean invited, boolean isAdmin, int groups, String joinedParticipantCount, int totalPrize, int dailySpins, int defaultsMask) {
        sendEvent(baseFeature, sharedCount, target, maxLimit, channelCustomType, (defaultsMask & 32) != 0 ? null : errorMessage, (defaultsMask & 64) != 0 ? null : channelUrl, (defaultsMask & 128) != 0 ? null : resubLimit, enabled, (defaultsMask & 512) != 0 ? null : channelType, (defaultsMask & 1024) != 0 ? null : alertType, timeSpent, contestType, contestCategory, behaviour, contestPage, by, firstJoin, confirmation, inviteCode, invited, isAdmin, groups, (defaultsMask & 8388608) != 0 ? null : joinedParticipantCount, totalPrize, dailySpins);
    }

    /**
     * contestType, contestCategory, behaviour, contestPage and inviteCode are mandatory. A null
     * channelCustomType is sent as the text "-1", not as a number, and a null enabled is sent as
     * false.
     */
    public static final void sendEvent(onMenuItemClick baseFeature, int sharedCount, int target, double maxLimit, String channelCustomType, String errorMessage, String channelUrl, Long resubLimit, Boolean enabled, Integer channelType, String alertType, double timeSpent, String contestType, String contestCategory, String behaviour, String contestPage, int by, long firstJoin, boolean confirmation, String inviteCode, boolean invited, boolean isAdmin, int groups, String joinedParticipantCount, int totalPrize, int dailySpins) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(contestType, "contestType");
        Intrinsics.checkNotNullParameter(contestCategory, "contestCategory");
        Intrinsics.checkNotNullParameter(behaviour, "behaviour");
        Intrinsics.checkNotNullParameter(contestPage, "contestPage");
        Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
        // The fifth constructor argument is always null and the has slot is always false. Optional
        // inputs (channelUrl, alertType, channelType, errorMessage, joinedParticipantCount,
        // resubLimit) give null slots when absent. The final int is passed as given.
        baseFeature.trackEvent((PayloadEvent) new LeagueCardClickedEvent(new func(behaviour), channelUrl != null ? new ChannelUrlString(channelUrl) : null, alertType != null ? new doubleQuickSort(alertType) : null, channelType != null ? new ChannelMemberCountInt(channelType.intValue()) : null, null, new genSpline(contestCategory), new StopEngine(channelCustomType == null ? "-1" : channelCustomType), new springConfig(contestPage), new TimeCycleSplineSet(by), new calcWave(contestType), new config(firstJoin), new TypedValues$AttributesType$_CC(timeSpent), errorMessage != null ? new TypedValues$CycleType(errorMessage) : null, new getFloatOrNaN(confirmation), new has(false), new getContainer(inviteCode), new putNumber(enabled != null ? enabled.booleanValue() : false), new CLNumber(invited), new CLObject$CLObjectIterator(isAdmin), new bias(groups), joinedParticipantCount != null ? new bottomToTop(joinedParticipantCount) : null, resubLimit != null ? new getFacade(resubLimit.longValue()) : null, new pivotX(maxLimit), new topToTop(sharedCount), new Percent(totalPrize), new Parent(dailySpins), new setLayoutInformationMode(target), 16));
    }

    /**
     * Bits of defaultsMask null these arguments before delegating: 32 channelUrl, 128 channelType,
     * 256 alertType and 2097152 joinedParticipantCount. The bit values differ from the
     * logEvent$default above because the parameter lists differ.
     */
    public static void sendEvent$default(onMenuItemClick baseFeature, int sharedCount, int target, double maxLimit, String channelCustomType, String channelUrl, Boolean enabled, Integer channelType, String alertType, double timeSpent, String contestType, String contestCategory, String behaviour, String contestPage, int by, long firstJoin, boolean confirmation, String inviteCode, boolean invited, boolean isAdmin, int groups, String joinedParticipantCount, int totalPrize, int dailySpins, boolean confirmation2, String leagueJoinSource, String mode, int defaultsMask) {
        sendEvent(baseFeature, sharedCount, target, maxLimit, channelCustomType, (defaultsMask & 32) != 0 ? null : channelUrl, enabled, (defaultsMask & 128) != 0 ? null : channelType, (defaultsMask & 256) != 0 ? null : alertType, timeSpent, contestType, contestCategory, behaviour, contestPage, by, firstJoin, confirmation, inviteCode, invited, isAdmin, groups, (defaultsMask & 2097152) != 0 ? null : joinedParticipantCount, totalPrize, dailySpins, confirmation2, leagueJoinSource, mode);
    }

    /**
     * This overload extends the previous one with confirmation2, leagueJoinSource and mode, both
     * strings being mandatory. It drops errorMessage and resubLimit.
     */
    public static final void sendEvent(onMenuItemClick baseFeature, int sharedCount, int target, double maxLimit, String channelCustomType, String channelUrl, Boolean enabled, Integer channelType, String alertType, double timeSpent, String contestType, String contestCategory, String behaviour, String contestPage, int by, long firstJoin, boolean confirmation, String inviteCode, boolean invited, boolean isAdmin, int groups, String joinedParticipantCount, int totalPrize, int dailySpins, boolean confirmation2, String leagueJoinSource, String mode) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(contestType, "contestType");
        Intrinsics.checkNotNullParameter(contestCategory, "contestCategory");
        Intrinsics.checkNotNullParameter(behaviour, "behaviour");
        Intrinsics.checkNotNullParameter(contestPage, "contestPage");
        Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
        Intrinsics.checkNotNullParameter(leagueJoinSource, "leagueJoinSource");
        Intrinsics.checkNotNullParameter(mode, "mode");
        // The first argument, the sixth and the seventeenth are always null, and pivotY is always
        // -1. totalPrize goes to a verticalBias slot here instead of the Percent slot used by the
        // shorter overload, so the two events differ in more than their extra fields.
        baseFeature.trackEvent((PayloadEvent) new getDX(null, new func(behaviour), channelUrl != null ? new ChannelUrlString(channelUrl) : null, alertType != null ? new doubleQuickSort(alertType) : null, channelType != null ? new ChannelMemberCountInt(channelType.intValue()) : null, null, new genSpline(contestCategory), new StopEngine(channelCustomType == null ? "-1" : channelCustomType), new springConfig(contestPage), new TimeCycleSplineSet(by), new calcWave(contestType), new config(firstJoin), new TypedValues$AttributesType$_CC(timeSpent), new getFloatOrNaN(confirmation), new getContainer(inviteCode), new putNumber(enabled != null ? enabled.booleanValue() : false), null, new CLNumber(invited), new CLObject$CLObjectIterator(isAdmin), new putValue(confirmation2), new CLToken$1(leagueJoinSource), new baselineToTop(mode), new bias(groups), joinedParticipantCount != null ? new bottomToTop(joinedParticipantCount) : null, new pivotX(maxLimit), new pivotY(-1), new topToTop(sharedCount), new verticalBias(totalPrize), new Parent(dailySpins), new setLayoutInformationMode(target), 65569));
    }

    /**
     * The event carries variant, an optional channelUrl (a null slot when absent) and a reason
     * slot derived from the static DreamApplication.isFromFCDeeplink flag. The result therefore
     * depends on application-wide state at call time.
     */
    public static final void logValues(onMenuItemClick baseFeature, String variant, String source, String channelUrl) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(variant, "variant");
        Intrinsics.checkNotNullParameter(source, "source");
        Boolean isFromFCDeeplink = DreamApplication.isFromFCDeeplink;
        // Throws if the static flag has not been set, before any event is built.
        Intrinsics.checkNotNullExpressionValue(isFromFCDeeplink, "isFromFCDeeplink");
        baseFeature.trackEvent((PayloadEvent) new Easing$CubicEasing(new reason(setGroupVisible.fromBoolean(isFromFCDeeplink.booleanValue())), channelUrl != null ? new guideline(channelUrl) : null, new map(variant)));
    }

    /**
     * Bit 2 of defaultsMask nulls source, 8 nulls request and 16 nulls isEnabled. selection and
     * channelUrl cannot be masked because logValues requires them.
     */
    public static void logEvent$default(onMenuItemClick baseFeature, String source, String selection, String request, Boolean isEnabled, String channelUrl, int defaultsMask) {
        logValues(baseFeature, (defaultsMask & 2) != 0 ? null : source, selection, (defaultsMask & 8) != 0 ? null : request, (defaultsMask & 16) != 0 ? null : isEnabled, channelUrl);
    }

    /**
     * selection and channelUrl are mandatory. source, request and isEnabled each give a null slot
     * when absent.
     */
    public static final void logValues(onMenuItemClick baseFeature, String source, String selection, String request, Boolean isEnabled, String channelUrl) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        // A present request is wrapped in fixed text on both sides: request "Accepted" is sent as
        // "RequestAccepted1", and an empty request is sent as "Request1".
        baseFeature.trackEvent((PayloadEvent) new MessageRequestInteractedEvent(new ChannelUrlString(channelUrl), request != null ? new rotationY("Request" + request + "1") : null, new getErrors(selection), source != null ? new Dimension$Type(source) : null, isEnabled != null ? new Interpolator(isEnabled.booleanValue()) : null));
    }

    /**
     * Six strings are mandatory. Numbers map to slots by type, not by name: _sessionId goes to
     * log, showTimeSpent to centerHorizontally, sharedCount to topToTop and _movesMade to
     * setLayoutInformationMode. sharedCount2, target and timeSpent give null slots when absent.
     */
    public static final void sendEvent(onMenuItemClick baseFeature, long _sessionId, int _movesMade, int sharedCount, String contestShareSoure, String channelUrl, String contestCategory, String contestType, String flow, String contestCreationSource, int showTimeSpent, Long timeSpent, Integer target, Integer sharedCount2) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(contestShareSoure, "contestShareSoure");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(contestCategory, "contestCategory");
        Intrinsics.checkNotNullParameter(contestType, "contestType");
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(contestCreationSource, "contestCreationSource");
        baseFeature.trackEvent((PayloadEvent) new setInterpolation(new ShareSourceModel(contestShareSoure), new ContestCreationSource(contestCreationSource), new ChannelUrlString(channelUrl), sharedCount2 != null ? new ChannelMemberCountInt(sharedCount2.intValue()) : null, new genSpline(contestCategory), new log(_sessionId), new calcWave(contestType), target != null ? new TypedValues$CycleType$_CC(target.intValue()) : null, new socketSend(flow), new centerHorizontally(showTimeSpent), new topToTop(sharedCount), timeSpent != null ? new currentLayoutInformation(timeSpent.longValue()) : null, new setLayoutInformationMode(_movesMade)));
    }

    /**
     * All three strings are mandatory. It differs from the two-argument logEvent further down only
     * in the added error-message slot.
     */
    public static final void logEvent(onMenuItemClick baseFeature, String errorMessage, String walletName, String placement) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        Intrinsics.checkNotNullParameter(placement, "placement");
        // The CashAddSessionIdString slot is always "NATIVE", in both this overload and the two-argument
        // one further down.
        baseFeature.trackEvent((PayloadEvent) new getDP(new CashAddSessionIdString("NATIVE"), new TypedValues$CycleType(errorMessage), new leftToLeft(placement), new verticalChain(walletName)));
    }

    /**
     * The event carries only errorMessage, source and variant. Like every other parameter,
     * loginVersion and category must be non-null or the call throws.
     */
    public static final void sendEvent(onMenuItemClick baseFeature, String source, String errorMessage, String variant, String loginVersion, String category) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(variant, "variant");
        Intrinsics.checkNotNullParameter(loginVersion, "loginVersion");
        Intrinsics.checkNotNullParameter(category, "category");
        baseFeature.trackEvent((PayloadEvent) new getDiff(new TypedValues$CycleType(errorMessage), new Dimension$Type(source), new map(variant)));
    }

    /**
     * The int by is converted to text for the debug slot, so 5 is sent as "5". firstJoin is
     * optional and gives a null getFacade slot when absent.
     */
    public static final void logAction(onMenuItemClick baseFeature, String channelUrl, String channelType, boolean isAdmin, String source, int by, Long firstJoin) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        Intrinsics.checkNotNullParameter(source, "source");
        baseFeature.trackEvent((PayloadEvent) new conditionallyFire(new ChannelUrlString(channelUrl), new doubleQuickSort(channelType), new debug(String.valueOf(by)), new putNumber(isAdmin), firstJoin != null ? new getFacade(firstJoin.longValue()) : null, new Dimension$Type(source)));
    }

    /**
     * Screen name and screen time are mandatory alongside the channel fields; showTimeSpent fills
     * the ChannelMemberCountInt slot.
     */
    public static final void logEvent(onMenuItemClick baseFeature, String screen, long screenTime, String channelUrl, int showTimeSpent, String channelType, boolean isAdmin) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        baseFeature.trackEvent((PayloadEvent) new KeyParser$Ids(new ChannelUrlString(channelUrl), new doubleQuickSort(channelType), new ChannelMemberCountInt(showTimeSpent), new putNumber(isAdmin), new getConstraintWidget(screenTime), new ScreenInfo(screen)));
    }

    /**
     * Same arguments and slot order as the logEvent overload just above, but builds an
     * ArcCurveFit, so both must change together.
     */
    public static final void sendEvent(onMenuItemClick baseFeature, String screen, long screenTime, String channelUrl, int showTimeSpent, String channelType, boolean isAdmin) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        baseFeature.trackEvent((PayloadEvent) new ArcCurveFit(new ChannelUrlString(channelUrl), new doubleQuickSort(channelType), new ChannelMemberCountInt(showTimeSpent), new putNumber(isAdmin), new getConstraintWidget(screenTime), new ScreenInfo(screen)));
    }

    /**
     * mediaType is mandatory and fills the applyConnection slot. Only timeSpent is optional and
     * gives a null slot when absent.
     */
    public static final void logValues(onMenuItemClick baseFeature, String mediaType, String channelUrl, String channelType, int showTimeSpent, Long timeSpent, boolean isAdmin) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        baseFeature.trackEvent((PayloadEvent) new getLinearX(new ChannelUrlString(channelUrl), new doubleQuickSort(channelType), new ChannelMemberCountInt(showTimeSpent), new putNumber(isAdmin), new applyConnection(mediaType), timeSpent != null ? new getFacade(timeSpent.longValue()) : null));
    }

    /**
     * Takes two booleans: isAdmin goes to the getArrayOrNull slot and admin to the putNumber slot.
     * firstJoin is a primitive here, so the getFacade slot is always filled, unlike in the next
     * overload.
     */
    public static final void logAction(onMenuItemClick baseFeature, String channelUrl, boolean isAdmin, String source, String channelType, int by, long firstJoin, boolean admin) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        baseFeature.trackEvent((PayloadEvent) new setTranslationY(new ChannelUrlString(channelUrl), new doubleQuickSort(channelType), new ChannelMemberCountInt(by), new getArrayOrNull(isAdmin), new putNumber(admin), new getFacade(firstJoin), new Dimension$Type(source)));
    }

    /**
     * Same channel fields as the overload above, but with a single admin flag and a nullable
     * firstJoin that gives a null getFacade slot when absent.
     */
    public static final void logAction(onMenuItemClick baseFeature, boolean isAdmin, String channelUrl, int by, Long firstJoin, String channelType, String source) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        Intrinsics.checkNotNullParameter(source, "source");
        baseFeature.trackEvent((PayloadEvent) new setPivotY(new ChannelUrlString(channelUrl), new doubleQuickSort(channelType), new ChannelMemberCountInt(by), new putNumber(isAdmin), firstJoin != null ? new getFacade(firstJoin.longValue()) : null, new Dimension$Type(source)));
    }

    /**
     * The variant of the four-argument logEvent without an error message; the wallet name and
     * placement slots are filled the same way.
     */
    public static final void logEvent(onMenuItemClick baseFeature, String walletName, String placement) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        Intrinsics.checkNotNullParameter(placement, "placement");
        baseFeature.trackEvent((PayloadEvent) new getP(new CashAddSessionIdString("NATIVE"), new leftToLeft(placement), new verticalChain(walletName)));
    }

    /**
     * The only overload that passes an EventTracker through to trackEvent. installedApp is still
     * required to be non-null, but it is sent only when isAdmin is true; otherwise "" is sent.
     */
    public static final void sendEvent(onMenuItemClick baseFeature, String source, String installedApp, boolean isAdmin, EventTracker eventTracker) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(installedApp, "installedApp");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        baseFeature.trackEvent((PayloadEvent) new swap(new getWidgetState(isAdmin), new addIndent(isAdmin ? installedApp : ""), new Dimension$Type(source)), eventTracker);
    }

    /**
     * Bits of defaultsMask null these arguments: 4 channelType, 16 group, 32 tabSelected, 64
     * maxLimit, 128 timeSpent, 512 isAdmin, 1024 flow, 2048 contestSource, 4096 connectionStatus
     * and 16384 index. For example, a mask of 192 drops maxLimit and timeSpent.
     */
    public static void logEvent$default(onMenuItemClick baseFeature, String selection, String channelType, String source, String group, String tabSelected, Integer maxLimit, Long timeSpent, String channelUrl, Boolean isAdmin, String flow, String contestSource, String connectionStatus, String confirmationType, Integer index, int defaultsMask) {
        sendEvent(baseFeature, selection, (defaultsMask & 4) != 0 ? null : channelType, source, (defaultsMask & 16) != 0 ? null : group, (defaultsMask & 32) != 0 ? null : tabSelected, (defaultsMask & 64) != 0 ? null : maxLimit, (defaultsMask & 128) != 0 ? null : timeSpent, channelUrl, (defaultsMask & 512) != 0 ? null : isAdmin, (defaultsMask & 1024) != 0 ? null : flow, (defaultsMask & 2048) != 0 ? null : contestSource, (defaultsMask & 4096) != 0 ? null : connectionStatus, confirmationType, (defaultsMask & 16384) != 0 ? null : index);
    }

    /**
     * selection, source, channelUrl and confirmationType are mandatory. Each other input gives a
     * null slot when absent, never a sentinel, so the event only carries the fields the caller
     * supplied.
     */
    public static final void sendEvent(onMenuItemClick baseFeature, String selection, String channelType, String source, String group, String tabSelected, Integer maxLimit, Long timeSpent, String channelUrl, Boolean isAdmin, String flow, String contestSource, String connectionStatus, String confirmationType, Integer index) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(confirmationType, "confirmationType");
        baseFeature.trackEvent((PayloadEvent) new setFramePosition(tabSelected != null ? new TabSelected(tabSelected) : null, new ChannelUrlString(channelUrl), channelType != null ? new doubleQuickSort(channelType) : null, maxLimit != null ? new ChannelMemberCountInt(maxLimit.intValue()) : null, new compute(confirmationType), connectionStatus != null ? new getAcceleration(connectionStatus) : null, index != null ? new calcY(index.intValue()) : null, flow != null ? new socketSend(flow) : null, group != null ? new VelocityMatrix(group) : null, isAdmin != null ? new putNumber(isAdmin.booleanValue()) : null, timeSpent != null ? new getFacade(timeSpent.longValue()) : null, contestSource != null ? new getVerticalChainWeight(contestSource) : null, new getErrors(selection), new Dimension$Type(source)));
    }

    /**
     * Bits of defaultsMask null these arguments: 16 maxLimit, 32 channelUrl, 64 isAdmin, 256
     * index, 2048 label, 4096 isCustom and 16384 channelType. Mandatory parameters such as
     * tabSelected and flow have no mask bit.
     */
    public static void logValues$default(onMenuItemClick baseFeature, String source, String errorMessage, long timeSpent, Integer maxLimit, String channelUrl, Boolean isAdmin, String tabSelected, Integer index, String flow, String connectionStatus, String label, Boolean isCustom, String recoReason, String channelType, int defaultsMask) {
        sendEvent(baseFeature, source, errorMessage, timeSpent, (defaultsMask & 16) != 0 ? null : maxLimit, (defaultsMask & 32) != 0 ? null : channelUrl, (defaultsMask & 64) != 0 ? null : isAdmin, tabSelected, (defaultsMask & 256) != 0 ? null : index, flow, connectionStatus, (defaultsMask & 2048) != 0 ? null : label, (defaultsMask & 4096) != 0 ? null : isCustom, recoReason, (defaultsMask & 16384) != 0 ? null : channelType);
    }

    /**
     * timeSpent is a primitive long, so its getFacade slot is always filled. channelUrl,
     * channelType, maxLimit, index, isAdmin, isCustom and label each give a null slot when absent,
     * and the six strings checked below throw on null.
     */
    public static final void sendEvent(onMenuItemClick baseFeature, String source, String errorMessage, long timeSpent, Integer maxLimit, String channelUrl, Boolean isAdmin, String tabSelected, Integer index, String flow, String connectionStatus, String label, Boolean isCustom, String recoReason, String channelType) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(tabSelected, "tabSelected");
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
        Intrinsics.checkNotNullParameter(recoReason, "recoReason");
        baseFeature.trackEvent((PayloadEvent) new getDY(new TabSelected(tabSelected), isCustom != null ? new makeCustomSpline(isCustom.booleanValue()) : null, channelUrl != null ? new ChannelUrlString(channelUrl) : null, channelType != null ? new doubleQuickSort(channelType) : null, maxLimit != null ? new ChannelMemberCountInt(maxLimit.intValue()) : null, new getAcceleration(connectionStatus), index != null ? new calcY(index.intValue()) : null, new TypedValues$CycleType(errorMessage), new socketSend(flow), isAdmin != null ? new putNumber(isAdmin.booleanValue()) : null, new getFacade(timeSpent), new setHorizontalChainWeight(recoReason), label != null ? new translationY(label) : null, new Dimension$Type(source)));
    }
}
