package o;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    /**
     * Uses a default Gson instance.
     */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * A null Gson is rejected at once with NullPointerException.
     */
    public static GsonConverterFactory create(Gson gson) {
        if (gson != null) {
            return new GsonConverterFactory(gson);
        }
        throw new NullPointerException("gson == null");
    }

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseConverter(Type type, Annotation[] annotations, RestClient client) {
        // Annotations and client are ignored here; the type adapter is looked up from Gson on each
        // call.
        return new JsonResponseConverter(this.gson, this.gson.getAdapter(TypeKey.get(type)));
    }

    @Override
    public Converter<?, RequestBody> requestConverter(Type type) {
        return new GsonRequestBodyConverter(this.gson, this.gson.getAdapter(TypeKey.get(type)));
    }
}
