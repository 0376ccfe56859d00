/*
 * Turns Gson JsonElement values into typed Java values, or into JSON text and OkHttp request
 * bodies, without letting an unexpected shape throw. Each ...OrNull method calls the matching Gson
 * getAs accessor inside a try block. Any Exception, including the NullPointerException from a null
 * receiver, is logged at dev level with the expected type and the element, and null is returned
 * instead. Serialization goes through the Gson instance shared via GsonHolder, and nothing is kept
 * between calls.
 */
package com.sendbird.android.internal.utils;

import com.sendbird.android.internal.GsonHolder;
import com.sendbird.android.internal.log.Logger;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.math.BigDecimal;
import java.math.BigInteger;

import kotlin.reflect.KClass;
import o.ClassRefs;
import o.Transform;

public final class JsonElementExtensionsKt {
    // Applies the transformation and returns null (with a log line) if it fails.
    private static final <T> T safeCast(JsonElement $this$safeCast, KClass<?> type, Transform<? super JsonElement, ? extends T> transformation) {
        T result;
        try {
            result = transformation.invoke($this$safeCast);
        } catch (Exception e) {
            // Only Exception is caught, so an Error thrown by the transformation still reaches the
            // caller.
            Logger.dev("Expected [" + type + "] value in " + $this$safeCast + '.', new Object[0]);
            result = null;
        }
        return result;
    }

    /**
     * Logs the whole element first, then builds the body from the fully rendered JSON string with
     * the shared JSON media type.
     */
    public static final RequestBody toRequestBody(JsonElement $this$toRequestBody) {
        Logger.dev("Request body: " + $this$toRequestBody, new Object[0]);
        RequestBody.Companion companion = RequestBody.Companion;
        MediaType mimeJson = ConstantsKt.getMIME_JSON();
        String json = GsonHolder.INSTANCE.getGson().toJson($this$toRequestBody);
        return companion.create(mimeJson, json);
    }

    /**
     * Uses the same serializer as toRequestBody, so both give identical text for the same element;
     * the element is logged on every call.
     */
    public static final String toJson(JsonElement $this$toJson) {
        Logger.dev("toJson: " + $this$toJson, new Object[0]);
        String json = GsonHolder.INSTANCE.getGson().toJson($this$toJson);
        return json;
    }

    /**
     * Gson narrows numbers rather than rejecting them, so a JSON 300 yields 44 (300 - 256) instead
     * of null. A string primitive such as "12" is parsed, while a non-numeric string, an object or
     * JsonNull ends in the catch.
     */
    public static final Byte toByteOrNull(JsonElement $this$toByteOrNull) {
        try {
            return Byte.valueOf($this$toByteOrNull.getAsByte());
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) Byte.TYPE) + "] value in " + $this$toByteOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final Short toShortOrNull(JsonElement $this$toShortOrNull) {
        try {
            return Short.valueOf($this$toShortOrNull.getAsShort());
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) Short.TYPE) + "] value in " + $this$toShortOrNull + '.', new Object[0]);
            return null;
        }
    }

    /**
     * A JSON 2.9 gives 2 by truncation. A one-element array such as [7] gives 7, because Gson's
     * array accessors read their single element, while [1,2] or {} fails and returns null.
     */
    public static final Integer toIntOrNull(JsonElement $this$toIntOrNull) {
        try {
            return Integer.valueOf($this$toIntOrNull.getAsInt());
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) Integer.TYPE) + "] value in " + $this$toIntOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final Long toLongOrNull(JsonElement $this$toLongOrNull) {
        try {
            return Long.valueOf($this$toLongOrNull.getAsLong());
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) Long.TYPE) + "] value in " + $this$toLongOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final Float toFloatOrNull(JsonElement $this$toFloatOrNull) {
        try {
            return Float.valueOf($this$toFloatOrNull.getAsFloat());
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) Float.TYPE) + "] value in " + $this$toFloatOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final Double toDoubleOrNull(JsonElement $this$toDoubleOrNull) {
        try {
            return Double.valueOf($this$toDoubleOrNull.getAsDouble());
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) Double.TYPE) + "] value in " + $this$toDoubleOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final BigDecimal toBigDecimalOrNull(JsonElement $this$toBigDecimalOrNull) {
        try {
            return $this$toBigDecimalOrNull.getAsBigDecimal();
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) BigDecimal.class) + "] value in " + $this$toBigDecimalOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final BigInteger toBigIntegerOrNull(JsonElement $this$toBigIntegerOrNull) {
        try {
            return $this$toBigIntegerOrNull.getAsBigInteger();
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) BigInteger.class) + "] value in " + $this$toBigIntegerOrNull + '.', new Object[0]);
            return null;
        }
    }

    /**
     * The character is read from the primitive's string form, so "abc" gives 'a' rather than null.
     */
    public static final Character toCharOrNull(JsonElement $this$toCharOrNull) {
        try {
            return Character.valueOf($this$toCharOrNull.getAsCharacter());
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) Character.TYPE) + "] value in " + $this$toCharOrNull + '.', new Object[0]);
            return null;
        }
    }

    /**
     * Numbers and booleans succeed here as their text, so 42 gives "42". Objects, arrays not
     * holding exactly one element, and JsonNull return null.
     */
    public static final String toStringOrNull(JsonElement $this$toStringOrNull) {
        try {
            return $this$toStringOrNull.getAsString();
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) String.class) + "] value in " + $this$toStringOrNull + '.', new Object[0]);
            return null;
        }
    }

    /**
     * A non-boolean primitive is parsed leniently and case-insensitively, so "TRUE" gives true but
     * "yes" or 1 gives false, not null.
     */
    public static final Boolean toBooleanOrNull(JsonElement $this$toBooleanOrNull) {
        try {
            return Boolean.valueOf($this$toBooleanOrNull.getAsBoolean());
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) Boolean.TYPE) + "] value in " + $this$toBooleanOrNull + '.', new Object[0]);
            return null;
        }
    }

    /**
     * This and the three structural accessors below do no conversion, so any other kind of
     * element, a one-element array included, fails and returns null.
     */
    public static final JsonObject toJsonObjectOrNull(JsonElement $this$toJsonObjectOrNull) {
        try {
            return $this$toJsonObjectOrNull.getAsJsonObject();
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) JsonObject.class) + "] value in " + $this$toJsonObjectOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final JsonPrimitive toJsonPrimitiveOrNull(JsonElement $this$toJsonPrimitiveOrNull) {
        try {
            return $this$toJsonPrimitiveOrNull.getAsJsonPrimitive();
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) JsonPrimitive.class) + "] value in " + $this$toJsonPrimitiveOrNull + '.', new Object[0]);
            return null;
        }
    }

    public static final JsonArray toJsonArrayOrNull(JsonElement $this$toJsonArrayOrNull) {
        try {
            return $this$toJsonArrayOrNull.getAsJsonArray();
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) JsonArray.class) + "] value in " + $this$toJsonArrayOrNull + '.', new Object[0]);
            return null;
        }
    }

    /**
     * A JSON null element comes back as itself, typed JsonNull rather than Java null, so a null
     * result means the element was something else or absent.
     */
    public static final JsonNull toJsonNullOrNull(JsonElement $this$toJsonNullOrNull) {
        try {
            return $this$toJsonNullOrNull.getAsJsonNull();
        } catch (Exception e) {
            Logger.dev("Expected [" + ClassRefs.of((Class) JsonNull.class) + "] value in " + $this$toJsonNullOrNull + '.', new Object[0]);
            return null;
        }
    }

    /**
     * Returns the receiver unchanged with no try block or log, so a Java null passes straight
     * through.
     */
    public static final JsonElement toJsonElementOrNull(JsonElement $this$toJsonElementOrNull) {
        ClassRefs.of((Class) JsonElement.class);
        return $this$toJsonElementOrNull;
    }
}
