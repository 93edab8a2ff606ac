/*
 * Turns loosely typed arguments (nullable strings, boxed numbers, flags and an untyped property
 * map) into typed analytics event objects and hands each one to an AnalyticsFeature through
 * trackEvent. Every tracking method follows the same path: it rejects null for its required
 * parameters, wraps each argument in a single-value holder, applies its own rule for absent input,
 * builds one event and sends it. Two rules for absence sit side by side: some methods substitute a
 * sentinel (-1 for numbers, an empty string for text) so the field is always present, while others
 * pass null so the event carries no value for it. Each method ending in $default reads a bit mask,
 * replaces the masked arguments with null and delegates to the method of the same name without the
 * suffix. No state is kept between calls apart from the static deeplink flag read from
 * DreamApplication.
 */
package o;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.NewEvents;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only static methods and no fields, so calls need no setup and may come in any order; each
 * method without the $default suffix ends in exactly one trackEvent call on the feature it is
 * given.
 */
public final class AnalyticsEvents {
    /**
     * Only baseFeature, source and connectionStatus must be non-null; every other input falls back
     * to a sentinel, so the GroupChannelEvent always carries all nine holders and a receiver
     * cannot tell a missing value from a real empty string or a real -1.
     */
    public static final void trackGroupChannel(AnalyticsFeature baseFeature, String source, String otherUserIdText, String channelUrlText, Integer intParamValue, String channelTypeText, boolean positionFlag, Integer itemIndexValue, String connectionStatus, String text) {
        Number number;
        long otherUserIdValue;
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
        EventSource eventSource = new EventSource(source);
        // The other user's id arrives as text and is parsed to a long; both a null text and a text
        // for which parseLongOrNull yields null end up as -1, so those two cases look the same
        // downstream.
        if (otherUserIdText != null && (number = NumberParser.parseLongOrNull(otherUserIdText)) != null) {
            otherUserIdValue = number.longValue();
        } else {
            // -1 is the sentinel for "no id" in this method, whereas several later methods send a
            // null OtherUserId instead.
            otherUserIdValue = -1L;
        }
        OtherUserId otherUserId = new OtherUserId(otherUserIdValue);
        // Null channel URL, channel type and text become empty strings here, while a null
        // intParamValue or itemIndexValue becomes -1 on the next lines.
        ChannelUrl channelUrl = new ChannelUrl(channelUrlText == null ? "" : channelUrlText);
        IntParam intParam = new IntParam(intParamValue == null ? -1 : intParamValue.intValue());
        ChannelType channelType = new ChannelType(channelTypeText == null ? "" : channelTypeText);
        // The boolean is stored as an int: true gives 1 and false gives 0.
        PositionTypeDefaults positionTypeDefaults = new PositionTypeDefaults(positionFlag ? 1 : 0);
        ItemIndex itemIndex = new ItemIndex(itemIndexValue == null ? -1 : itemIndexValue.intValue());
        ConnectionStatus connectionStatusValue = new ConnectionStatus(connectionStatus);
        TextValue textValue = new TextValue(text == null ? "" : text);
        // Each holder has its own type, so the event constructor's argument order, which differs
        // from this method's parameter order, is checked by the compiler rather than by position.
        baseFeature.trackEvent(new GroupChannelEvent(channelUrl, channelType, intParam, connectionStatusValue, positionTypeDefaults, otherUserId, textValue, itemIndex, eventSource));
    }

    /**
     * Unlike the sentinel methods, a null countValue is not replaced by -1; the event receives a
     * null CountValue while source is still required.
     */
    public static final void trackSimpleCount(AnalyticsFeature baseFeature, String source, Integer countValue) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        // The cast to AnalyticsEvent only widens the static type for the trackEvent call; the
        // object built is a SimpleCountEvent.
        baseFeature.trackEvent((AnalyticsEvent) new SimpleCountEvent(countValue != null ? new CountValue(countValue.intValue()) : null, new EventSource(source)));
    }

    /**
     * Only baseFeature and interaction must be non-null; source and connectionStatus fall back to
     * empty strings and a null id to -1, so the InteractionEvent always carries all four holders.
     */
    public static final void trackInteraction(AnalyticsFeature baseFeature, String interaction, String source, Long otherUserIdValue, String connectionStatus) {
        OtherUserId otherUserId;
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(interaction, "interaction");
        Interaction interactionValue = new Interaction(interaction);
        // source is nullable in this method, unlike most methods here where it is a required
        // parameter.
        EventSource eventSource = new EventSource(source == null ? "" : source);
        if (otherUserIdValue == null) {
            otherUserId = new OtherUserId(-1L);
        } else {
            otherUserId = new OtherUserId(otherUserIdValue.longValue());
        }
        ConnectionStatus connectionStatusValue = new ConnectionStatus(connectionStatus == null ? "" : connectionStatus);
        baseFeature.trackEvent((AnalyticsEvent) new InteractionEvent(connectionStatusValue, interactionValue, otherUserId, eventSource));
    }

    /**
     * Takes the same parameters as trackChannelView and differs only in the event class it builds.
     * A missing intParamValue or otherUserIdValue is sent as a null holder rather than -1, so the
     * event omits the value instead of reporting a sentinel.
     */
    public static final void trackChannelCustom(AnalyticsFeature baseFeature, String channelCustomType, Integer intParamValue, String channelUrl, boolean flag, String source, Long otherUserIdValue) {
        OtherUserId otherUserId;
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(channelCustomType, "channelCustomType");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(source, "source");
        ChannelType channelType = new ChannelType(channelCustomType);
        IntParam intParam = intParamValue != null ? new IntParam(intParamValue.intValue()) : null;
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        BooleanFlag booleanFlag = new BooleanFlag(flag);
        EventSource eventSource = new EventSource(source);
        if (otherUserIdValue != null) {
            otherUserId = new OtherUserId(otherUserIdValue.longValue());
        } else {
            otherUserId = null;
        }
        baseFeature.trackEvent((AnalyticsEvent) new ChannelCustomEvent(channelUrlValue, channelType, intParam, booleanFlag, otherUserId, eventSource));
    }

    /**
     * Same inputs and null handling as trackChannelCustom but produces a ChannelViewEvent; no step
     * depends on another, so the order in which the holders are built does not affect the result.
     */
    public static final void trackChannelView(AnalyticsFeature baseFeature, String channelCustomType, Integer intParamValue, String channelUrl, boolean flag, String source, Long otherUserIdValue) {
        IntParam intParam;
        OtherUserId otherUserId;
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(channelCustomType, "channelCustomType");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(source, "source");
        ChannelType channelType = new ChannelType(channelCustomType);
        if (intParamValue != null) {
            intParam = new IntParam(intParamValue.intValue());
        } else {
            intParam = null;
        }
        BooleanFlag booleanFlag = new BooleanFlag(flag);
        EventSource eventSource = new EventSource(source);
        if (otherUserIdValue != null) {
            otherUserId = new OtherUserId(otherUserIdValue.longValue());
        } else {
            otherUserId = null;
        }
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        baseFeature.trackEvent((AnalyticsEvent) new ChannelViewEvent(channelUrlValue, channelType, intParam, booleanFlag, otherUserId, eventSource));
    }

    /**
     * channelUrl is the one optional input turned into an empty string; a null channelType or
     * otherUserIdValue instead leaves that field null, and intParamValue is a primitive, so it is
     * always present.
     */
    public static final void trackFeature(AnalyticsFeature feature, String channelUrl, String channelType, boolean flag, String _source, int intParamValue, Long otherUserIdValue) {
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(_source, "_source");
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl == null ? "" : channelUrl);
        // Here a missing channel type is dropped (null holder), while a missing channel URL two
        // lines above is kept as an empty string.
        ChannelType channelTypeValue = channelType != null ? new ChannelType(channelType) : null;
        BooleanFlag booleanFlag = new BooleanFlag(flag);
        EventSource eventSource = new EventSource(_source);
        IntParam intParam = new IntParam(intParamValue);
        OtherUserId otherUserId = otherUserIdValue != null ? new OtherUserId(otherUserIdValue.longValue()) : null;
        feature.trackEvent((AnalyticsEvent) new FeatureEvent(channelUrlValue, channelTypeValue, intParam, booleanFlag, otherUserId, eventSource));
    }

    /**
     * Reads eight keys from the NewEvents property map, converts each present value with toString
     * and falls back per key: source, channelUrl and group to an empty string, flow to a null
     * FlowName, isAdmin to false and the three numeric keys to -1. Values of any type are accepted
     * because only their string form is used.
     */
    public static final void trackNewEvents(AnalyticsFeature baseFeature, NewEvents newEvent) {
        String sourceText;
        String channelUrlText;
        String groupText = "";
        String flowText;
        FlowName flowName;
        String timeSpentText;
        Number timeSpentNumber;
        String contactsText;
        Number contactsNumber;
        Number phonebookNumber = null;
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(newEvent, "newEvent");
        // A missing key and a key mapped to null both give an empty source, since get returns null
        // in either case.
        Object sourceValue = newEvent.getPropertiesMap().get("source");
        if (sourceValue == null || (sourceText = sourceValue.toString()) == null) {
            sourceText = "";
        }
        EventSource eventSource = new EventSource(sourceText);
        Object channelUrlValue = newEvent.getPropertiesMap().get("channelUrl");
        if (channelUrlValue == null || (channelUrlText = channelUrlValue.toString()) == null) {
            channelUrlText = "";
        }
        ChannelUrl channelUrl = new ChannelUrl(channelUrlText);
        // The group value ends up in a TimeValue holder; when absent it becomes an empty string,
        // not null, because groupText starts as an empty string.
        Object groupValue = newEvent.getPropertiesMap().get("group");
        if (groupValue != null) {
            String text = groupValue.toString();
            if (text != null) {
                groupText = text;
            }
        }
        TimeValue timeValue = new TimeValue(groupText);
        // flow is the only map key whose absence removes the field: FlowName stays null instead of
        // holding an empty string.
        Object flowValue = newEvent.getPropertiesMap().get("flow");
        if (flowValue != null && (flowText = flowValue.toString()) != null) {
            flowName = new FlowName(flowText);
        } else {
            flowName = null;
        }
        Object isAdminValue = newEvent.getPropertiesMap().get("isAdmin");
        // Boolean.parseBoolean returns true only for the text "true" in any letter case and false
        // for null, so a missing key, "yes" or "1" all give false, while Boolean.TRUE or "TRUE"
        // give true.
        BooleanFlag booleanFlag = new BooleanFlag(Boolean.parseBoolean(isAdminValue != null ? isAdminValue.toString() : null));
        // The time value is parsed as a long; when parseLongOrNull yields a number it is used as
        // is, and when it yields null or the key is missing, TimeSpent holds -1.
        Object timeSpentValue = newEvent.getPropertiesMap().get("timeSpent");
        if (timeSpentValue != null && (timeSpentText = timeSpentValue.toString()) != null) {
            timeSpentNumber = NumberParser.parseLongOrNull(timeSpentText);
        } else {
            timeSpentNumber = null;
        }
        TimeSpent timeSpent = new TimeSpent(timeSpentNumber != null ? timeSpentNumber.longValue() : -1L);
        // The contacts count and phonebook size below are parsed as ints rather than longs, each
        // falling back to -1 when the key is absent or parseIntOrNull yields null.
        Object contactsValue = newEvent.getPropertiesMap().get("contactsondream11");
        if (contactsValue != null && (contactsText = contactsValue.toString()) != null) {
            contactsNumber = NumberParser.parseIntOrNull(contactsText);
        } else {
            contactsNumber = null;
        }
        ContactsCount contactsCount = new ContactsCount(contactsNumber != null ? contactsNumber.intValue() : -1);
        // phonebookNumber is initialised to null where it is declared, so when either check below
        // fails it stays null and PhonebookSize gets -1.
        Object phonebookValue = newEvent.getPropertiesMap().get("SizeOfPhonebook");
        if (phonebookValue != null) {
            String text = phonebookValue.toString();
            if (text != null) {
                phonebookNumber = NumberParser.parseIntOrNull(text);
            }
        }
        PhonebookSize phonebookSize = new PhonebookSize(phonebookNumber != null ? phonebookNumber.intValue() : -1);
        // All eight holders are non-null except flowName, so NewEventsEvent lacks a value only
        // when the flow key is missing.
        baseFeature.trackEvent((AnalyticsEvent) new NewEventsEvent(contactsCount, phonebookSize, channelUrl, flowName, timeValue, booleanFlag, eventSource, timeSpent));
    }

    /**
     * time is the only optional input; when null the event gets no TimeValue, while intParamValue,
     * being a primitive, is always sent.
     */
    public static final void trackActionChannel(AnalyticsFeature baseFeature, String time, boolean flag, String source, String channelCustomType, int intParamValue, String channelUrl) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(channelCustomType, "channelCustomType");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        baseFeature.trackEvent((AnalyticsEvent) new ActionChannelEvent(new ChannelUrl(channelUrl), new ChannelType(channelCustomType), new IntParam(intParamValue), time != null ? new TimeValue(time) : null, new BooleanFlag(flag), new EventSource(source)));
    }

    /**
     * A null target becomes an empty OptionalTarget rather than a null holder, so the StateEvent
     * always carries four values.
     */
    public static final void trackStateUpdate(AnalyticsFeature baseFeature, String source, String activeState, String target, String updateType) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(activeState, "activeState");
        Intrinsics.checkNotNullParameter(updateType, "updateType");
        EventSource eventSource = new EventSource(source);
        ActiveState activeStateValue = new ActiveState(activeState);
        OptionalTarget optionalTarget = new OptionalTarget(target == null ? "" : target);
        baseFeature.trackEvent((AnalyticsEvent) new StateEvent(activeStateValue, optionalTarget, eventSource, new UpdateType(updateType)));
    }

    /**
     * Bit 4 of mask clears text and bit 8 clears nullableLongText before delegating; any other bit
     * is ignored. For example mask 12 nulls both, mask 4 nulls only text, and whatever the caller
     * put in a cleared slot is discarded.
     */
    public static void trackCount$default(AnalyticsFeature baseFeature, String source, String text, String nullableLongText, int count, int index, int mask) {
        if ((mask & 4) != 0) {
            text = null;
        }
        if ((mask & 8) != 0) {
            nullableLongText = null;
        }
        trackCount(baseFeature, source, text, nullableLongText, count, index);
    }

    /**
     * count and index are primitives and always sent; text and nullableLongText are optional and
     * become null holders when absent.
     */
    public static final void trackCount(AnalyticsFeature baseFeature, String source, String text, String nullableLongText, int count, int index) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        EventSource eventSource = new EventSource(source);
        NullableLong nullableLong = null;
        OptionalText optionalText = text != null ? new OptionalText(text) : null;
        // When nullableLongText is null, or parseLongOrNull yields null, nullableLong keeps its
        // initial null, so the event carries no value rather than a -1 sentinel.
        if (nullableLongText != null) {
            Long parsed = NumberParser.parseLongOrNull(nullableLongText);
            if (parsed != null) {
                nullableLong = new NullableLong(parsed.longValue());
            }
        }
        CountValue countValue = new CountValue(count);
        IntIndex intIndex = new IntIndex(index);
        baseFeature.trackEvent((AnalyticsEvent) new CountEvent(nullableLong, countValue, intIndex, optionalText, eventSource));
    }

    /**
     * Only feature and source are required. Every optional input maps to a null holder when
     * absent; longText is parsed as well, so a missing text and one for which parseLongOrNull
     * yields null give the same null LongValue.
     */
    public static final void trackDetailed(AnalyticsFeature feature, String longText, Integer primaryIndexValue, String source, String extra, String secondary, String tag, String error) {
        Long parsed;
        LongValue longValue;
        Intrinsics.checkNotNullParameter(feature, "feature");
        Intrinsics.checkNotNullParameter(source, "source");
        if (longText != null && (parsed = NumberParser.parseLongOrNull(longText)) != null) {
            longValue = new LongValue(parsed.longValue());
        } else {
            longValue = null;
        }
        PrimaryIndex primaryIndex = primaryIndexValue != null ? new PrimaryIndex(primaryIndexValue.intValue()) : null;
        EventSource eventSource = new EventSource(source);
        ExtraText extraText = extra != null ? new ExtraText(extra) : null;
        SecondaryText secondaryText = secondary != null ? new SecondaryText(secondary) : null;
        TagText tagText = tag != null ? new TagText(tag) : null;
        ErrorText errorText = error != null ? new ErrorText(error) : null;
        feature.trackEvent((AnalyticsEvent) new DetailedEvent(longValue, secondaryText, primaryIndex, eventSource, extraText, errorText, tagText));
    }

    /**
     * Only six optional parameters can be cleared through mask: bit 32 message, 64 channelUrl, 128
     * otherUserIdValue, 512 intParamValue, 1024 channelType and 8388608 container. For example
     * mask 96 (32 + 64) sends null message and channelUrl and keeps every other argument as
     * passed.
     */
    public static void trackLarge$default(AnalyticsFeature baseFeature, int primaryIndexValue, int secondaryIndexValue, double amount, String id, String message, String channelUrl, Long otherUserIdValue, Boolean flag, Integer intParamValue, String channelType, double ratio, String contestType, String contestCategory, String behaviour, String contestPage, int pageIndexValue, long epoch, boolean cycle, String inviteCode, boolean send, boolean json, int thirdIndexValue, String container, int leftIndexValue, int rightIndexValue, int mask) {
        trackLarge(baseFeature, primaryIndexValue, secondaryIndexValue, amount, id, (mask & 32) != 0 ? null : message, (mask & 64) != 0 ? null : channelUrl, (mask & 128) != 0 ? null : otherUserIdValue, flag, (mask & 512) != 0 ? null : intParamValue, (mask & 1024) != 0 ? null : channelType, ratio, contestType, contestCategory, behaviour, contestPage, pageIndexValue, epoch, cycle, inviteCode, send, json, thirdIndexValue, (mask & 8388608) != 0 ? null : container, leftIndexValue, rightIndexValue);
    }

    /**
     * Six text inputs are required; the remaining reference inputs are optional and become null
     * holders, except id and flag, which get fixed fallbacks. All primitive inputs are wrapped
     * unchanged.
     */
    public static final void trackLarge(AnalyticsFeature baseFeature, int primaryIndexValue, int secondaryIndexValue, double amount, String id, String message, String channelUrl, Long otherUserIdValue, Boolean flag, Integer intParamValue, String channelType, double ratio, String contestType, String contestCategory, String behaviour, String contestPage, int pageIndexValue, long epoch, boolean cycle, String inviteCode, boolean send, boolean json, int thirdIndexValue, String container, int leftIndexValue, int rightIndexValue) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(contestType, "contestType");
        Intrinsics.checkNotNullParameter(contestCategory, "contestCategory");
        Intrinsics.checkNotNullParameter(behaviour, "behaviour");
        Intrinsics.checkNotNullParameter(contestPage, "contestPage");
        Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
        PrimaryIndex primaryIndex = new PrimaryIndex(primaryIndexValue);
        SecondaryIndex secondaryIndex = new SecondaryIndex(secondaryIndexValue);
        DoubleValue doubleValue = new DoubleValue(amount);
        // A null id becomes the text "-1" rather than a null holder, so IdText is always present.
        IdText idText = new IdText(id == null ? "-1" : id);
        MessageText messageText = message != null ? new MessageText(message) : null;
        ChannelUrl channelUrlValue = channelUrl != null ? new ChannelUrl(channelUrl) : null;
        OtherUserId otherUserId = otherUserIdValue != null ? new OtherUserId(otherUserIdValue.longValue()) : null;
        // A null flag counts as false, so the event always carries a BooleanFlag.
        BooleanFlag booleanFlag = new BooleanFlag(flag != null ? flag.booleanValue() : false);
        IntParam intParam = intParamValue != null ? new IntParam(intParamValue.intValue()) : null;
        ChannelType channelTypeValue = channelType != null ? new ChannelType(channelType) : null;
        RatioValue ratioValue = new RatioValue(ratio);
        ContestTypeName contestTypeName = new ContestTypeName(contestType);
        ContestCategoryName contestCategoryName = new ContestCategoryName(contestCategory);
        BehaviourName behaviourName = new BehaviourName(behaviour);
        ContestPageName contestPageName = new ContestPageName(contestPage);
        PageIndex pageIndex = new PageIndex(pageIndexValue);
        EpochValue epochValue = new EpochValue(epoch);
        CycleFlag cycleFlag = new CycleFlag(cycle);
        // The required inviteCode is carried by the TransitionTypeDefaults holder.
        TransitionTypeDefaults transitionTypeDefaults = new TransitionTypeDefaults(inviteCode);
        SendFlag sendFlag = new SendFlag(send);
        JsonFlag jsonFlag = new JsonFlag(json);
        ThirdIndex thirdIndex = new ThirdIndex(thirdIndexValue);
        ContainerText containerText = container != null ? new ContainerText(container) : null;
        LeftIndex leftIndex = new LeftIndex(leftIndexValue);
        RightIndex rightIndex = new RightIndex(rightIndexValue);
        // MotionSceneDefaults is always false; no parameter feeds it.
        MotionSceneDefaults motionSceneDefaults = new MotionSceneDefaults(false);
        // The literal null and the trailing 16 are the same on every call and do not depend on any
        // parameter.
        baseFeature.trackEvent((AnalyticsEvent) new LargeEvent(behaviourName, channelUrlValue, channelTypeValue, intParam, null, contestCategoryName, idText, contestPageName, pageIndex, contestTypeName, epochValue, ratioValue, messageText, cycleFlag, motionSceneDefaults, transitionTypeDefaults, booleanFlag, sendFlag, jsonFlag, thirdIndex, containerText, otherUserId, doubleValue, primaryIndex, leftIndex, rightIndex, secondaryIndex, 16));
    }

    /**
     * mask clears four optional parameters: bit 32 channelUrl, 128 intParamValue, 256 channelType
     * and 2097152 container. The bit values differ from trackLarge$default because the parameter
     * lists differ; 32 clears channelUrl here but message there.
     */
    public static void trackLargeAlt$default(AnalyticsFeature baseFeature, int primaryIndexValue, int secondaryIndexValue, double amount, String id, String channelUrl, Boolean flag, Integer intParamValue, String channelType, double ratio, String contestType, String contestCategory, String behaviour, String contestPage, int pageIndexValue, long epoch, boolean cycle, String inviteCode, boolean send, boolean json, int thirdIndexValue, String container, int horizontalIndexValue, int rightIndexValue, boolean arrayFlag, String leagueJoinSource, String mode, int mask) {
        trackLargeAlt(baseFeature, primaryIndexValue, secondaryIndexValue, amount, id, (mask & 32) != 0 ? null : channelUrl, flag, (mask & 128) != 0 ? null : intParamValue, (mask & 256) != 0 ? null : channelType, ratio, contestType, contestCategory, behaviour, contestPage, pageIndexValue, epoch, cycle, inviteCode, send, json, thirdIndexValue, (mask & 2097152) != 0 ? null : container, horizontalIndexValue, rightIndexValue, arrayFlag, leagueJoinSource, mode);
    }

    /**
     * Shares trackLarge's conversions for the common inputs (a null id gives "-1", a null flag
     * gives false) but has no message or other user id and also requires leagueJoinSource and mode
     * to be non-null.
     */
    public static final void trackLargeAlt(AnalyticsFeature baseFeature, int primaryIndexValue, int secondaryIndexValue, double amount, String id, String channelUrl, Boolean flag, Integer intParamValue, String channelType, double ratio, String contestType, String contestCategory, String behaviour, String contestPage, int pageIndexValue, long epoch, boolean cycle, String inviteCode, boolean send, boolean json, int thirdIndexValue, String container, int horizontalIndexValue, int rightIndexValue, boolean arrayFlag, String leagueJoinSource, String mode) {
        ChannelUrl channelUrlValue;
        IntParam intParam;
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(contestType, "contestType");
        Intrinsics.checkNotNullParameter(contestCategory, "contestCategory");
        Intrinsics.checkNotNullParameter(behaviour, "behaviour");
        Intrinsics.checkNotNullParameter(contestPage, "contestPage");
        Intrinsics.checkNotNullParameter(inviteCode, "inviteCode");
        Intrinsics.checkNotNullParameter(leagueJoinSource, "leagueJoinSource");
        Intrinsics.checkNotNullParameter(mode, "mode");
        PrimaryIndex primaryIndex = new PrimaryIndex(primaryIndexValue);
        SecondaryIndex secondaryIndex = new SecondaryIndex(secondaryIndexValue);
        DoubleValue doubleValue = new DoubleValue(amount);
        IdText idText = new IdText(id == null ? "-1" : id);
        if (channelUrl == null) {
            channelUrlValue = null;
        } else {
            channelUrlValue = new ChannelUrl(channelUrl);
        }
        // A null flag counts as false here too, so BooleanFlag is never omitted.
        BooleanFlag booleanFlag = new BooleanFlag(flag != null ? flag.booleanValue() : false);
        if (intParamValue != null) {
            intParam = new IntParam(intParamValue.intValue());
        } else {
            intParam = null;
        }
        ChannelType channelTypeValue = channelType != null ? new ChannelType(channelType) : null;
        RatioValue ratioValue = new RatioValue(ratio);
        ContestTypeName contestTypeName = new ContestTypeName(contestType);
        ContestCategoryName contestCategoryName = new ContestCategoryName(contestCategory);
        BehaviourName behaviourName = new BehaviourName(behaviour);
        ContestPageName contestPageName = new ContestPageName(contestPage);
        PageIndex pageIndex = new PageIndex(pageIndexValue);
        EpochValue epochValue = new EpochValue(epoch);
        CycleFlag cycleFlag = new CycleFlag(cycle);
        TransitionTypeDefaults transitionTypeDefaults = new TransitionTypeDefaults(inviteCode);
        SendFlag sendFlag = new SendFlag(send);
        JsonFlag jsonFlag = new JsonFlag(json);
        ThirdIndex thirdIndex = new ThirdIndex(thirdIndexValue);
        ContainerText containerText = container != null ? new ContainerText(container) : null;
        RightIndex rightIndex = new RightIndex(rightIndexValue);
        // horizontalIndexValue fills a HorizontalIndex, in the slot where trackLarge passes a
        // LeftIndex.
        HorizontalIndex horizontalIndex = new HorizontalIndex(horizontalIndexValue);
        FlagArray flagArray = new FlagArray(arrayFlag);
        LeagueSource leagueSource = new LeagueSource(leagueJoinSource);
        ModeText modeText = new ModeText(mode);
        // UnsetIndex is always -1; no parameter feeds it.
        UnsetIndex unsetIndex = new UnsetIndex(-1);
        // The three literal nulls and the trailing 65569 are the same on every call and do not
        // depend on any parameter.
        baseFeature.trackEvent((AnalyticsEvent) new LargeAltEvent(null, behaviourName, channelUrlValue, channelTypeValue, intParam, null, contestCategoryName, idText, contestPageName, pageIndex, contestTypeName, epochValue, ratioValue, cycleFlag, transitionTypeDefaults, booleanFlag, null, sendFlag, jsonFlag, flagArray, leagueSource, modeText, thirdIndex, containerText, doubleValue, unsetIndex, primaryIndex, horizontalIndex, rightIndex, secondaryIndex, 65569));
    }

    /**
     * The event carries the variant, the optional type and a deeplink flag read from the static
     * DreamApplication.fromFcDeeplink at call time, so it reflects whatever value was last stored
     * there.
     */
    public static final void trackActionVariant(AnalyticsFeature baseFeature, String variant, String source, String type) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(variant, "variant");
        Intrinsics.checkNotNullParameter(source, "source");
        VariantName variantName = new VariantName(variant);
        TypeText typeText = type != null ? new TypeText(type) : null;
        Boolean isFromFcDeeplink = DreamApplication.fromFcDeeplink;
        // If the static Boolean is null this check throws before any event is built.
        Intrinsics.checkNotNullExpressionValue(isFromFcDeeplink, "isFromFCDeeplink");
        // DeeplinkFlags.toFlagValue converts the primitive boolean into the value the DeeplinkFlag
        // holder takes.
        baseFeature.trackEvent((AnalyticsEvent) new ActionVariantEvent(new DeeplinkFlag(DeeplinkFlags.toFlagValue(isFromFcDeeplink.booleanValue())), typeText, variantName));
    }

    /**
     * mask clears three parameters: bit 2 source, 8 requestId and 16 flag. For example mask 26 (2
     * + 8 + 16) nulls all three; selection and channelUrl are never cleared.
     */
    public static void trackSelection$default(AnalyticsFeature baseFeature, String source, String selection, String requestId, Boolean flag, String channelUrl, int mask) {
        if ((mask & 2) != 0) {
            source = null;
        }
        if ((mask & 8) != 0) {
            requestId = null;
        }
        if ((mask & 16) != 0) {
            flag = null;
        }
        trackSelection(baseFeature, source, selection, requestId, flag, channelUrl);
    }

    /**
     * selection and channelUrl are required; source, requestId and flag are optional and become
     * null holders when absent.
     */
    public static final void trackSelection(AnalyticsFeature baseFeature, String source, String selection, String requestId, Boolean flag, String channelUrl) {
        EventSource eventSource;
        RequestName requestName;
        StringBuilder sb;
        OptionalFlag optionalFlag;
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        if (source != null) {
            eventSource = new EventSource(source);
        } else {
            eventSource = null;
        }
        SelectionText selectionText = new SelectionText(selection);
        // A present requestId is placed between the prefix "Request" and the suffix "1": requestId
        // "42" gives "Request421", and an empty requestId gives "Request1".
        if (requestId != null) {
            sb = new StringBuilder("Request");
            sb.append(requestId);
            sb.append("1");
            requestName = new RequestName(sb.toString());
        } else {
            requestName = null;
        }
        if (flag != null) {
            optionalFlag = new OptionalFlag(flag.booleanValue());
        } else {
            optionalFlag = null;
        }
        baseFeature.trackEvent((AnalyticsEvent) new SelectionEvent(new ChannelUrl(channelUrl), requestName, selectionText, eventSource, optionalFlag));
    }

    /**
     * Seven text inputs are required; only optionalTimeValue, quickSortValue and intParamValue may
     * be null, and each becomes a null holder, while the primitive inputs are always sent.
     */
    public static final void trackTimed(AnalyticsFeature baseFeature, long longParam, int secondaryIndexValue, int primaryIndexValue, String contestShareSoure, String channelUrl, String contestCategory, String contestType, String flow, String contestCreationSource, int intIndexValue, Long optionalTimeValue, Integer quickSortValue, Integer intParamValue) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(contestShareSoure, "contestShareSoure");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(contestCategory, "contestCategory");
        Intrinsics.checkNotNullParameter(contestType, "contestType");
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(contestCreationSource, "contestCreationSource");
        LongValue longValue = new LongValue(longParam);
        SecondaryIndex secondaryIndex = new SecondaryIndex(secondaryIndexValue);
        PrimaryIndex primaryIndex = new PrimaryIndex(primaryIndexValue);
        ContestShareSource contestShareSource = new ContestShareSource(contestShareSoure);
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        ContestCategoryName contestCategoryName = new ContestCategoryName(contestCategory);
        ContestTypeName contestTypeName = new ContestTypeName(contestType);
        FlowName flowName = new FlowName(flow);
        CreationSource creationSource = new CreationSource(contestCreationSource);
        IntIndex intIndex = new IntIndex(intIndexValue);
        OptionalTime optionalTime = optionalTimeValue != null ? new OptionalTime(optionalTimeValue.longValue()) : null;
        QuickSortInt quickSortInt = quickSortValue != null ? new QuickSortInt(quickSortValue.intValue()) : null;
        IntParam intParam = intParamValue != null ? new IntParam(intParamValue.intValue()) : null;
        baseFeature.trackEvent((AnalyticsEvent) new TimedEvent(contestShareSource, creationSource, channelUrlValue, intParam, contestCategoryName, longValue, contestTypeName, quickSortInt, flowName, intIndex, primaryIndex, optionalTime, secondaryIndex));
    }

    /**
     * All three text inputs are required; the SortKey is always "NATIVE" and never comes from a
     * parameter.
     */
    public static final void trackWalletError(AnalyticsFeature baseFeature, String errorMessage, String walletName, String placement) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        Intrinsics.checkNotNullParameter(placement, "placement");
        baseFeature.trackEvent((AnalyticsEvent) new ErrorEvent(new SortKey("NATIVE"), new MessageText(errorMessage), new PlacementText(placement), new WalletName(walletName)));
    }

    /**
     * Every text input must be non-null or the call throws before any event is built; the
     * LoginEvent is built from the error message, source and variant.
     */
    public static final void trackLoginError(AnalyticsFeature baseFeature, String source, String errorMessage, String variant, String loginVersion, String category) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(variant, "variant");
        Intrinsics.checkNotNullParameter(loginVersion, "loginVersion");
        Intrinsics.checkNotNullParameter(category, "category");
        baseFeature.trackEvent((AnalyticsEvent) new LoginEvent(new MessageText(errorMessage), new EventSource(source), new VariantName(variant)));
    }

    /**
     * The primitive index is converted to its decimal text, so 3 is sent as "3" and -1 as "-1";
     * only otherUserIdValue is optional and becomes a null holder when absent.
     */
    public static final void trackChannelType(AnalyticsFeature baseFeature, String channelUrl, String channelType, boolean flag, String source, int index, Long otherUserIdValue) {
        OtherUserId otherUserId;
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        Intrinsics.checkNotNullParameter(source, "source");
        IndexText indexText = new IndexText(String.valueOf(index));
        EventSource eventSource = new EventSource(source);
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        BooleanFlag booleanFlag = new BooleanFlag(flag);
        if (otherUserIdValue != null) {
            otherUserId = new OtherUserId(otherUserIdValue.longValue());
        } else {
            otherUserId = null;
        }
        baseFeature.trackEvent((AnalyticsEvent) new ChannelTypeEvent(channelUrlValue, new ChannelType(channelType), indexText, booleanFlag, otherUserId, eventSource));
    }

    /**
     * Every input is required; the long reason goes into a ReasonValue and the screen into a
     * ScreenText, and no other user id or source is sent.
     */
    public static final void trackGroupParticipantRemoveInitiated(AnalyticsFeature baseFeature, String screen, long reason, String channelUrl, int intParamValue, String channelType, boolean flag) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        baseFeature.trackEvent((AnalyticsEvent) new GroupParticipantRemoveInitiatedEvent(new ChannelUrl(channelUrl), new ChannelType(channelType), new IntParam(intParamValue), new BooleanFlag(flag), new ReasonValue(reason), new ScreenText(screen)));
    }

    /**
     * Takes the same inputs and builds the same holders as trackGroupParticipantRemoveInitiated;
     * only the event class differs.
     */
    public static final void trackScreenAlt(AnalyticsFeature baseFeature, String screen, long reason, String channelUrl, int intParamValue, String channelType, boolean flag) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(screen, "screen");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        baseFeature.trackEvent((AnalyticsEvent) new ScreenAltEvent(new ChannelUrl(channelUrl), new ChannelType(channelType), new IntParam(intParamValue), new BooleanFlag(flag), new ReasonValue(reason), new ScreenText(screen)));
    }

    /**
     * Only otherUserIdValue is optional; the media type is carried by MediaType, and no source
     * holder is built.
     */
    public static final void trackChannelMedia(AnalyticsFeature baseFeature, String mediaType, String channelUrl, String channelType, int intParamValue, Long otherUserIdValue, boolean flag) {
        OtherUserId otherUserId;
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(mediaType, "mediaType");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        ChannelType channelTypeValue = new ChannelType(channelType);
        BooleanFlag booleanFlag = new BooleanFlag(flag);
        IntParam intParam = new IntParam(intParamValue);
        if (otherUserIdValue != null) {
            otherUserId = new OtherUserId(otherUserIdValue.longValue());
        } else {
            otherUserId = null;
        }
        baseFeature.trackEvent((AnalyticsEvent) new ChannelMediaEvent(channelUrlValue, channelTypeValue, intParam, booleanFlag, new MediaType(mediaType), otherUserId));
    }

    /**
     * Every input is required and the primitive id is used as is, so the event always holds all
     * seven values and a caller without another user must supply a value itself.
     */
    public static final void trackChannelSource(AnalyticsFeature baseFeature, String channelUrl, boolean custom, String source, String channelType, int intParamValue, long otherUserIdValue, boolean flag) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        baseFeature.trackEvent((AnalyticsEvent) new ChannelSourceEvent(new ChannelUrl(channelUrl), new ChannelType(channelType), new IntParam(intParamValue), new CustomFlag(custom), new BooleanFlag(flag), new OtherUserId(otherUserIdValue), new EventSource(source)));
    }

    /**
     * Handles null the same way as trackChannelCustom, except that intParamValue is a primitive
     * and is always sent.
     */
    public static final void trackChannelPlain(AnalyticsFeature baseFeature, boolean flag, String channelUrl, int intParamValue, Long otherUserIdValue, String channelType, String source) {
        OtherUserId otherUserId;
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(channelType, "channelType");
        Intrinsics.checkNotNullParameter(source, "source");
        if (otherUserIdValue != null) {
            otherUserId = new OtherUserId(otherUserIdValue.longValue());
        } else {
            otherUserId = null;
        }
        baseFeature.trackEvent((AnalyticsEvent) new ChannelPlainEvent(new ChannelUrl(channelUrl), new ChannelType(channelType), new IntParam(intParamValue), new BooleanFlag(flag), otherUserId, new EventSource(source)));
    }

    /**
     * Uses the same fixed "NATIVE" sort key and placement and wallet holders as trackWalletError,
     * with no message.
     */
    public static final void trackWallet(AnalyticsFeature baseFeature, String walletName, String placement) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(walletName, "walletName");
        Intrinsics.checkNotNullParameter(placement, "placement");
        baseFeature.trackEvent((AnalyticsEvent) new WalletEvent(new SortKey("NATIVE"), new PlacementText(placement), new WalletName(walletName)));
    }

    /**
     * The only method that uses the two-argument trackEvent, passing the caller's EventTracker
     * along with the event.
     */
    public static final void trackInstalledApp(AnalyticsFeature baseFeature, String source, String installedApp, boolean debug, EventTracker eventTracker) {
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(installedApp, "installedApp");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        EventSource eventSource = new EventSource(source);
        // installedApp is kept only when debug is true; otherwise the field holds an empty string,
        // even though installedApp must be non-null. For example debug false with "abc" sends "".
        InstalledApp installedAppValue = new InstalledApp(debug ? installedApp : "");
        baseFeature.trackEvent((AnalyticsEvent) new InstalledAppEvent(new DebugFlag(debug), installedAppValue, eventSource), eventTracker);
    }

    /**
     * mask clears ten optional parameters: bit 4 channelType, 16 time, 32 tab, 64 intParamValue,
     * 128 otherUserIdValue, 512 flag, 1024 flow, 2048 text, 4096 connectionStatus and 16384
     * optionalIndexValue. For example mask 48 (16 + 32) nulls time and tab only.
     */
    public static void trackSelectionDetail$default(AnalyticsFeature baseFeature, String selection, String channelType, String source, String time, String tab, Integer intParamValue, Long otherUserIdValue, String channelUrl, Boolean flag, String flow, String text, String connectionStatus, String confirmationType, Integer optionalIndexValue, int mask) {
        if ((mask & 4) != 0) {
            channelType = null;
        }
        if ((mask & 16) != 0) {
            time = null;
        }
        if ((mask & 32) != 0) {
            tab = null;
        }
        if ((mask & 64) != 0) {
            intParamValue = null;
        }
        if ((mask & 128) != 0) {
            otherUserIdValue = null;
        }
        if ((mask & 512) != 0) {
            flag = null;
        }
        if ((mask & 1024) != 0) {
            flow = null;
        }
        if ((mask & 2048) != 0) {
            text = null;
        }
        if ((mask & 4096) != 0) {
            connectionStatus = null;
        }
        if ((mask & 16384) != 0) {
            optionalIndexValue = null;
        }
        trackSelectionDetail(baseFeature, selection, channelType, source, time, tab, intParamValue, otherUserIdValue, channelUrl, flag, flow, text, connectionStatus, confirmationType, optionalIndexValue);
    }

    /**
     * Five inputs are required; every other input becomes a null holder when absent, unlike
     * trackGroupChannel, which turns a missing text into an empty string.
     */
    public static final void trackSelectionDetail(AnalyticsFeature baseFeature, String selection, String channelType, String source, String time, String tab, Integer intParamValue, Long otherUserIdValue, String channelUrl, Boolean flag, String flow, String text, String connectionStatus, String confirmationType, Integer optionalIndexValue) {
        OtherUserId otherUserId;
        BooleanFlag booleanFlag;
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(selection, "selection");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(channelUrl, "channelUrl");
        Intrinsics.checkNotNullParameter(confirmationType, "confirmationType");
        SelectionText selectionText = new SelectionText(selection);
        ChannelType channelTypeValue = channelType != null ? new ChannelType(channelType) : null;
        EventSource eventSource = new EventSource(source);
        TimeValue timeValue = time != null ? new TimeValue(time) : null;
        TabText tabText = tab != null ? new TabText(tab) : null;
        IntParam intParam = intParamValue != null ? new IntParam(intParamValue.intValue()) : null;
        if (otherUserIdValue != null) {
            otherUserId = new OtherUserId(otherUserIdValue.longValue());
        } else {
            otherUserId = null;
        }
        ChannelUrl channelUrlValue = new ChannelUrl(channelUrl);
        // A null flag leaves BooleanFlag null here, unlike trackLarge, where it counts as false.
        if (flag != null) {
            booleanFlag = new BooleanFlag(flag.booleanValue());
        } else {
            booleanFlag = null;
        }
        FlowName flowName = flow != null ? new FlowName(flow) : null;
        TextValue textValue = text != null ? new TextValue(text) : null;
        ConnectionStatus connectionStatusValue = connectionStatus != null ? new ConnectionStatus(connectionStatus) : null;
        ConfirmationType confirmationTypeValue = new ConfirmationType(confirmationType);
        OptionalIndex optionalIndex = optionalIndexValue != null ? new OptionalIndex(optionalIndexValue.intValue()) : null;
        baseFeature.trackEvent((AnalyticsEvent) new SelectionDetailEvent(tabText, channelUrlValue, channelTypeValue, intParam, confirmationTypeValue, connectionStatusValue, optionalIndex, flowName, timeValue, booleanFlag, otherUserId, textValue, selectionText, eventSource));
    }

    /**
     * mask clears seven parameters: bit 16 intParamValue, 32 channelUrl, 64 flag, 256
     * optionalIndexValue, 2048 status, 4096 phase and 16384 channelType. For example mask 6144
     * (2048 + 4096) nulls status and phase and keeps the rest as passed.
     */
    public static void trackFullDetail$default(AnalyticsFeature baseFeature, String source, String errorMessage, long otherUserIdValue, Integer intParamValue, String channelUrl, Boolean flag, String tabSelected, Integer optionalIndexValue, String flow, String connectionStatus, String status, Boolean phase, String recoReason, String channelType, int mask) {
        if ((mask & 16) != 0) {
            intParamValue = null;
        }
        if ((mask & 32) != 0) {
            channelUrl = null;
        }
        if ((mask & 64) != 0) {
            flag = null;
        }
        if ((mask & 256) != 0) {
            optionalIndexValue = null;
        }
        if ((mask & 2048) != 0) {
            status = null;
        }
        if ((mask & 4096) != 0) {
            phase = null;
        }
        if ((mask & 16384) != 0) {
            channelType = null;
        }
        trackFullDetail(baseFeature, source, errorMessage, otherUserIdValue, intParamValue, channelUrl, flag, tabSelected, optionalIndexValue, flow, connectionStatus, status, phase, recoReason, channelType);
    }

    /**
     * Seven text inputs are required; otherUserIdValue is a primitive and always sent, while the
     * seven nullable inputs become null holders when absent.
     */
    public static final void trackFullDetail(AnalyticsFeature baseFeature, String source, String errorMessage, long otherUserIdValue, Integer intParamValue, String channelUrl, Boolean flag, String tabSelected, Integer optionalIndexValue, String flow, String connectionStatus, String status, Boolean phase, String recoReason, String channelType) {
        BooleanFlag booleanFlag;
        PhaseFlag phaseFlag;
        Intrinsics.checkNotNullParameter(baseFeature, "baseFeature");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(tabSelected, "tabSelected");
        Intrinsics.checkNotNullParameter(flow, "flow");
        Intrinsics.checkNotNullParameter(connectionStatus, "connectionStatus");
        Intrinsics.checkNotNullParameter(recoReason, "recoReason");
        EventSource eventSource = new EventSource(source);
        MessageText messageText = new MessageText(errorMessage);
        OtherUserId otherUserId = new OtherUserId(otherUserIdValue);
        IntParam intParam = intParamValue != null ? new IntParam(intParamValue.intValue()) : null;
        ChannelType channelTypeValue = channelType != null ? new ChannelType(channelType) : null;
        ChannelUrl channelUrlValue = channelUrl != null ? new ChannelUrl(channelUrl) : null;
        if (flag != null) {
            booleanFlag = new BooleanFlag(flag.booleanValue());
        } else {
            booleanFlag = null;
        }
        TabText tabText = new TabText(tabSelected);
        OptionalIndex optionalIndex = optionalIndexValue != null ? new OptionalIndex(optionalIndexValue.intValue()) : null;
        FlowName flowName = new FlowName(flow);
        ConnectionStatus connectionStatusValue = new ConnectionStatus(connectionStatus);
        OptionalStatus optionalStatus = status != null ? new OptionalStatus(status) : null;
        // A null phase gives a null PhaseFlag rather than false, so the event omits it.
        if (phase != null) {
            phaseFlag = new PhaseFlag(phase.booleanValue());
        } else {
            phaseFlag = null;
        }
        baseFeature.trackEvent((AnalyticsEvent) new FullDetailEvent(tabText, phaseFlag, channelUrlValue, channelTypeValue, intParam, connectionStatusValue, optionalIndex, messageText, flowName, booleanFlag, otherUserId, new RecoReason(recoReason), optionalStatus, eventSource));
    }
}
