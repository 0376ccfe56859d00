/*
 * Lazily created single instance handing out Gson. getGson caches one Gson for reuse, while
 * invoke, as a Kotlin Function0, builds a new Gson on every call.
 */
package o;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

public class GsonProvider implements Function0<Gson> {
    private Gson gson;
    private static GsonProvider instance;
    private GsonProvider() {

    }
    public static GsonProvider getInstance() {
        if(instance==null) {
            instance = new GsonProvider();
        }
        return instance;
    }

    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    @Override
    public Gson invoke() {
        return new Gson();
    }
}
