package app;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * Writes a String or a scalar as a plain-text request body ({@link PrimitiveConverterFactory}).
 */
final class ScalarRequestConverter<T> implements Converter<T, RequestBody> {
    static final ScalarRequestConverter<Object> INSTANCE = new ScalarRequestConverter<>();
    private static final MediaType MEDIA_TYPE = MediaType.get("text/plain; charset=UTF-8");

    private ScalarRequestConverter() {
    }

    @Override
    public RequestBody convert(T value) {
        return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
    }
}
