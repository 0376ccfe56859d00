/*
 * Converts between Gson JsonArray values and Java collections. The typed list readers walk the
 * array, convert each element with the matching JsonElementExtensionsKt helper and append only
 * non-null results to a list the caller supplies. toJsonArray goes the other way, and
 * parseAsJsonArray and toJsonObjectMapList turn raw text, or arrays of objects, into usable
 * structures. A conversion that cannot handle an element skips it rather than failing, so outputs
 * can be shorter than inputs.
 */
package com.sendbird.android.internal.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class JsonArrayExtensionsKt {
    /**
     * Appends to the caller's destination without clearing it and returns that same list, so
     * existing entries stay in front. Elements the converter maps to null are dropped; for
     * example, a three-element array with one unconvertible entry adds two Integers.
     */
    public static final List<Integer> toIntList(JsonArray jsonArray, List<Integer> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            Integer intOrNull = JsonElementExtensionsKt.toIntOrNull(next);
            if (intOrNull != null) {
                list.add(intOrNull);
            }
        }
        return list;
    }

    /**
     * Same append-and-return contract as toIntList, converting each element with toLongOrNull.
     */
    public static final List<Long> toLongList(JsonArray jsonArray, List<Long> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            Long longOrNull = JsonElementExtensionsKt.toLongOrNull(next);
            if (longOrNull != null) {
                list.add(longOrNull);
            }
        }
        return list;
    }

    /**
     * Same contract, with toStringOrNull deciding which elements count as strings.
     */
    public static final List<String> toStringList(JsonArray jsonArray, List<String> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            String stringOrNull = JsonElementExtensionsKt.toStringOrNull(next);
            if (stringOrNull != null) {
                list.add(stringOrNull);
            }
        }
        return list;
    }

    /**
     * Same contract, keeping only elements that toBooleanOrNull turns into a Boolean.
     */
    public static final List<Boolean> toBooleanList(JsonArray jsonArray, List<Boolean> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            Boolean booleanOrNull = JsonElementExtensionsKt.toBooleanOrNull(next);
            if (booleanOrNull != null) {
                list.add(booleanOrNull);
            }
        }
        return list;
    }

    /**
     * Same contract, keeping only elements that toCharOrNull turns into a Character.
     */
    public static final List<Character> toCharList(JsonArray jsonArray, List<Character> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            Character charOrNull = JsonElementExtensionsKt.toCharOrNull(next);
            if (charOrNull != null) {
                list.add(charOrNull);
            }
        }
        return list;
    }

    /**
     * Same contract; only elements that toJsonObjectOrNull returns as objects are added.
     */
    public static final List<JsonObject> toJsonObjectList(JsonArray jsonArray, List<JsonObject> list) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Intrinsics.checkNotNullParameter(list, "destination");
        Iterator<JsonElement> it = jsonArray.iterator();
        while (it.hasNext()) {
            JsonElement next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "it");
            JsonObject jsonObjectOrNull = JsonElementExtensionsKt.toJsonObjectOrNull(next);
            if (jsonObjectOrNull != null) {
                list.add(jsonObjectOrNull);
            }
        }
        return list;
    }

    /**
     * Character is tested before the other types, and each match uses the matching JsonArray.add
     * overload. Anything else, including null elements, is skipped; for example, ["a", 2, null,
     * true] gives ["a",2,true].
     */
    public static final JsonArray toJsonArray(Collection<?> collection) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        JsonArray jsonArray = new JsonArray();
        for (Object obj : collection) {
            if (obj instanceof Character) {
                jsonArray.add((Character) obj);
            } else if (obj instanceof String) {
                jsonArray.add((String) obj);
            } else if (obj instanceof Number) {
                jsonArray.add((Number) obj);
            } else if (obj instanceof Boolean) {
                jsonArray.add((Boolean) obj);
            } else if (obj instanceof JsonElement) {
                jsonArray.add((JsonElement) obj);
            }
        }
        return jsonArray;
    }

    public static final boolean isNotEmpty(JsonArray jsonArray) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        return !jsonArray.isEmpty();
    }

    /**
     * Returns null instead of throwing for malformed text or for valid JSON that is not an array.
     * For example, "{}" parses, but getAsJsonArray then fails, so the result is null.
     */
    public static final JsonArray parseAsJsonArray(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        JsonArray jsonArray = null;
        try {
            jsonArray = JsonParser.parseString(str).getAsJsonArray();
        } catch (Exception unused) {
        }
        return jsonArray;
    }

    /**
     * Keeps only elements that are JSON objects and flattens each into a string-to-string map. The
     * LinkedHashMap keeps the order in which toJsonElementMap yields keys. For example,
     * [{"a":1,"b":{"c":2}}, 5] gives one map {a=1, b={"c":2}}. A JSON null value is not a
     * primitive, so it becomes the text "null".
     */
    public static final List<Map<String, String>> toJsonObjectMapList(JsonArray jsonArray) {
        Intrinsics.checkNotNullParameter(jsonArray, "<this>");
        Iterable<JsonElement> iterable = jsonArray;
        Collection arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (obj instanceof JsonObject) {
                arrayList.add(obj);
            }
        }
        Iterable<JsonObject> jsonObjects = (List) arrayList;
        // Sized from the filtered object list, not the original array, because
        // collectionSizeOrDefault reads that list's size.
        Collection mapList = new ArrayList(CollectionsKt.collectionSizeOrDefault(jsonObjects, 10));
        for (JsonObject jsonObject : jsonObjects) {
            Map elementMap = JsonObjectExtensionsKt.toJsonElementMap(jsonObject);
            // mapCapacity pre-sizes the map for the entry count, so filling it does not trigger a
            // rehash.
            Map linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(elementMap.size()));
            for (Object next : elementMap.entrySet()) {
                Object key = ((Map.Entry) next).getKey();
                JsonElement jsonElement = (JsonElement) ((Map.Entry) next).getValue();
                // Primitives keep their raw string value; objects and arrays are serialized as JSON
                linkedHashMap.put(key, jsonElement.isJsonPrimitive() ? jsonElement.getAsString() : jsonElement.toString());
            }
            mapList.add(linkedHashMap);
        }
        return (List) mapList;
    }
}
