/*
 * Retrofit converter that parses an OkHttp response body into T with a Gson TypeAdapter, reading
 * from the body's character stream.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class ResponseConverter < T> implements Converter {

    private final Gson gson;
    private final TypeAdapter<T> parser;
    ResponseConverter(Gson gson, TypeAdapter< T> parser) {
        this.gson = gson;
        this.parser = parser;
    }

    @Override
    public Object convert(Object value) throws IOException {
        return readBody((ResponseBody) value);
    }

    public T readBody(ResponseBody responseBody) throws IOException {
        JsonReader jsonReaderWrapper = this.gson.newJsonReader( responseBody.charStream() );
        try {
            T result = this.parser.read( jsonReaderWrapper );
            // After one value is read, anything left other than end of document, as in a body
            // "{}{}", is rejected instead of being silently dropped.
            if (jsonReaderWrapper.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Closed in finally so the body is released whether parsing succeeds or throws.
            responseBody.close();
        }
    }
}
