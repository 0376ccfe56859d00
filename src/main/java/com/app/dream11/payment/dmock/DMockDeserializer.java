/*
 * Turns a JSON object carrying string fields "instrument" and "action" into an Envelope whose
 * payload type is picked from that pair. It returns null when the input is null, is not an object,
 * or names a pair with no mapping. The Gson entry point hands off to parse, which reads the two
 * fields and asks resolveType for a generic Type. Gson from GsonProvider then reads the whole
 * element as that type. resolveType relies on resolveInstrument and resolveAction to turn the
 * strings into enum constants.
 */
package com.app.dream11.payment.dmock;

import com.app.dream11.react.D11PaymentManager;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.NotImplementedError;

import common.BinInfo;
import common.CardDeletion;
import com.google.gson.JsonDeserializationContext;
import common.Envelope;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import common.SavedCard;
import common.UpiDetails;
import o.GsonProvider;
import common.WalletModel;

import unnamed.Instrument;
import unnamed.InstrumentAction;
import kotlin.jvm.internal.Intrinsics;

/**
 * Deserializes the received JSON value and, if its instrument and action are known,
 * returns an {@link Envelope} of the matching type, otherwise returns null.
 */
public final class DMockDeserializer implements JsonDeserializer<Object> {

    /**
     * Ignores the requested type and context; the target type comes from the instrument and action
     * fields inside the JSON.
     */
    @Override
    public Object deserialize(JsonElement json, Type deserializedType, JsonDeserializationContext context) {
        return parse(json);
    }

    /**
     * Static so it can run without a deserializer instance; the element is read twice, once as a
     * JsonObject for the two fields and again in full by Gson.
     */
    public static Envelope<?> parse(JsonElement json) {
        if (json == null) {
            System.out.println("Returning on null");
            return null;
        }

        JsonObject obj = null;
        // Gson throws when the element is not a JSON object, such as an array or a primitive, so
        // that case is logged and yields null.
        try {
            obj = json.getAsJsonObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        final String instrument = obj.get("instrument").getAsString();
        final String action = obj.get("action").getAsString();
        // These Kotlin checks throw NullPointerException naming the field if getAsString gave
        // null, before the strings reach Enum.valueOf.
        Intrinsics.checkNotNullExpressionValue((Object) instrument, "instrument");
        Intrinsics.checkNotNullExpressionValue((Object) action, "action");
        Type envelopeType = resolveType(instrument, action);
        Envelope<?> result = null;
        // With no mapped type the element is not parsed at all, and null is returned.
        if (envelopeType != null) {
            result = (Envelope<?>) GsonProvider.getInstance().getGson()
                    .fromJson(json, envelopeType);
        }
        return result;
    }

    /**
     * For example, instrument "CARD" with action "FETCH_BIN_INFO" yields Envelope<BinInfo>, while
     * "NET_BANKING" with "FETCH" falls to a default branch and yields null. Each TypeToken is an
     * anonymous subclass, so the generic argument survives erasure and Gson can build the right
     * payload class.
     */
    private static Type resolveType(String instrument, String action) {
        Instrument instrumentEnum = resolveInstrument(instrument);
        InstrumentAction actionEnum = resolveAction(action);
        if (instrumentEnum == null || actionEnum == null) {
            return null;
        }
        final Type envelopeType;
        switch (instrumentEnum) {
            case CARD:
                switch (actionEnum) {
                    case FETCH:
                        envelopeType = new TypeToken<Envelope<List<? extends SavedCard>>>() {}.getType();
                        break;
                    case PAY:
                    case SAVE_AND_PAY:
                        envelopeType = new TypeToken<Envelope<Object>>() {}.getType();
                        break;
                    case FETCH_BIN_INFO:
                        envelopeType = new TypeToken<Envelope<BinInfo>>() {}.getType();
                        break;
                    case DELETE:
                        envelopeType = new TypeToken<Envelope<CardDeletion>>() {}.getType();
                        break;
                    default:
                        envelopeType = null;
                }
                break;
            // WALLET and PAY_LATER share one mapping, so FETCH, LINK and UNLINK all parse the
            // payload as WalletModel.
            case WALLET:
            case PAY_LATER:
                switch (actionEnum) {
                    case FETCH:
                    case LINK:
                    case UNLINK:
                        envelopeType = new TypeToken<Envelope<WalletModel>>() {}.getType();
                        break;
                    case PAY:
                        envelopeType = new TypeToken<Envelope<Object>>() {}.getType();
                        break;
                    default:
                        envelopeType = null;
                }
                break;
            case UPI:
                switch (actionEnum) {
                    case PAY:
                        envelopeType = new TypeToken<Envelope<Object>>() {}.getType();
                        break;
                    case FETCH:
                        envelopeType = new TypeToken<Envelope<UpiDetails>>() {}.getType();
                        break;
                    case PAY_WITH_VPA:
                        throw new NotImplementedError();
                    case CHECK_SHOULD_SHOW_SDK:
                        envelopeType = new TypeToken<Envelope<D11PaymentManager.UPIApp>>() {}.getType();
                        break;
                    default:
                        envelopeType = null;
                }
                break;
            case NET_BANKING:
                switch (actionEnum) {
                    case PAY:
                        envelopeType = new TypeToken<Envelope<Object>>() {}.getType();
                        break;
                    default:
                        envelopeType = null;
                }
                break;
            default:
                envelopeType = null;
        }
        return envelopeType;
    }

    /**
     * Matching is exact and case-sensitive on constant names, so "card" resolves to null rather
     * than CARD; the exception for an unknown name is caught and turned into null.
     */
    private static Instrument resolveInstrument(String instrument) {
        Instrument instrumentEnum = null;
        try {
            instrumentEnum = Enum.valueOf(Instrument.class, instrument);
        } catch (IllegalArgumentException e) {
            instrumentEnum = null;
        }
        return instrumentEnum;
    }

    /**
     * Same exact-name lookup as resolveInstrument: an unknown action name gives null.
     */
    private static InstrumentAction resolveAction(String action) {
        InstrumentAction actionEnum = null;
        try {
            actionEnum = Enum.valueOf(InstrumentAction.class, action);
        } catch (IllegalArgumentException e) {
            actionEnum = null;
        }
        return actionEnum;
    }

}
