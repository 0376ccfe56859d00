/*
 * Reads text as UTF-8 from app assets or from a file path, and deep-merges Gson JsonObjects.
 * readAsset gets an InputStream through a reflective call, wraps it in a buffered reader, reads it
 * to the end and closes it, rethrowing any failure unchanged through sneakyThrow. readFile reports
 * I/O failure as an empty string. merge builds a new object in which the second argument wins
 * conflicts except where both sides are objects, which merge recursively.
 */
package o;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import common.ClassResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * provides utility functions to read/parse jsons
 */
public final class JsonAssets {
    /**
     * Static counters that readAsset updates modulo 128; the text it returns does not depend on
     * them.
     */
    private static int branchCounter;
    private static int branchSeed = 1;

    public static final JsonAssets INSTANCE = new JsonAssets();

    private JsonAssets() {

    }

    /**
     * Returns the whole asset as one string; the reader is closed on both the success and the
     * failure path of the read.
     */
    public static String readAsset(Context context, String jsonName) {
        try {
            Reader reader;
            int readerKind;
            try {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(jsonName, "jsonName");
                AssetManager assets = context.getAssets();
                InputStream stream;
                try {
                    Object[] args = new Object[2];
                    args[1] = jsonName;
                    args[0] = assets;
                    char key = (char) TextUtils.indexOf("", "", 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    // invokes a static valueOf(AssetManager, String) on a class resolved at runtime
                    stream = (InputStream) ((Class) ClassResolver.resolve(
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1, Drawable.resolveOpacity(0, 0) + 8, key))
                            .getMethod("valueOf", AssetManager.class, String.class).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps an exception thrown by the invoked method in an
                    // InvocationTargetException, so the cause is rethrown to surface the invoked
                    // method's own exception.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Throws if the reflective call returned null rather than passing a null stream to
                // the reader.
                Intrinsics.checkNotNullExpressionValue(stream, "context.assets.open(jsonName)");
                reader = new InputStreamReader(stream, Charsets.UTF_8);
                // An InputStreamReader is never a BufferedReader, so readerKind is 62 here and the
                // else branch below wraps it in a BufferedReader with an 8192-char buffer.
                readerKind = reader instanceof BufferedReader ? 6 : 62;
            } catch (Exception e) {
                throw e;
            }
            BufferedReader bufferedReader;
            if (readerKind != 62) {
                bufferedReader = (BufferedReader) reader;
                int next = branchSeed + 45;
                branchCounter = next % 128;
                int parity = next % 2;
            } else {
                bufferedReader = new BufferedReader(reader, 8192);
            }
            Closeable closeable = bufferedReader;
            String json;
            try {
                // If reading fails, closeFinally closes the reader and attaches any close
                // exception to the original as suppressed before the original is rethrown.
                json = kotlin.io.TextStreamsKt.readText((Reader) closeable);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    kotlin.io.CloseableKt.closeFinally(closeable, e);
                }
            }
            // On success the reader is closed with no pending cause, so an exception from close
            // itself propagates.
            kotlin.io.CloseableKt.closeFinally(closeable, null);
            // With branchCounter still at its initial 0, this sets branchSeed to 115 % 128 = 115.
            int next = branchCounter + 115;
            branchSeed = next % 128;
            int parity = next % 2;
            return json;
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw only satisfies the compiler, and checked
            // exceptions such as IOException leave readAsset without a throws clause.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns the file's full contents as UTF-8, or "" on any IOException, so a missing file and
     * an empty file give the same result.
     */
    public static String readFile(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        File file = new File(filePath);
        try {
            return new String(Files.readAllBytes(file.toPath()), Charsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * merges 2 json objects
     */
    public final JsonObject merge(JsonObject jsonObject1, JsonObject jsonObject2) {
        Intrinsics.checkNotNullParameter(jsonObject1, "jsonObject1");
        Intrinsics.checkNotNullParameter(jsonObject2, "jsonObject2");
        // Results go into a new object, so neither input object has keys added or replaced.
        JsonObject merged = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : jsonObject1.entrySet()) {
            Intrinsics.checkNotNullExpressionValue(entry, "jsonObject1.entrySet()");
            merged.add(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, JsonElement> entry : jsonObject2.entrySet()) {
            Intrinsics.checkNotNullExpressionValue(entry, "jsonObject2.entrySet()");
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            // Keys found only in jsonObject2 are added as they are.
            if (!merged.has(key)) {
                merged.add(key, value);
                continue;
            }
            JsonElement existingValue = merged.get(key);
            // When both sides are JSON objects they merge recursively; otherwise jsonObject2's
            // value wins. Example: {a:{x:1},b:1} with {a:{y:2},b:2} gives {a:{x:1,y:2},b:2}.
            if (existingValue.isJsonObject() && value.isJsonObject()) {
                JsonObject existingObject = existingValue.getAsJsonObject();
                Intrinsics.checkNotNullExpressionValue(existingObject, "existingValue.asJsonObject");
                JsonObject valueObject = value.getAsJsonObject();
                Intrinsics.checkNotNullExpressionValue(valueObject, "value.asJsonObject");
                merged.add(key, (JsonElement) merge(existingObject, valueObject));
                continue;
            }
            // Any other conflict takes jsonObject2's value, even object against primitive:
            // {a:{x:1}} merged with {a:5} gives {a:5}.
            merged.add(key, value);
        }
        return merged;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased, so the cast performs no check and the original Throwable is
        // thrown as is.
        throw (T) thrown;
    }
}
