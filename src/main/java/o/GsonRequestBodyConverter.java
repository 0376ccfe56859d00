/*
 * Writes a value as JSON through a Gson TypeAdapter into an in-memory okio Buffer and returns the
 * bytes as a UTF-8 JSON request body.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    /**
     * Untyped entry point that forwards to convert with an unchecked cast to T.
     */
    public Object transform(Object obj) throws IOException {
        return convert((T) obj);
    }

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    public RequestBody convert(T t) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter writer = this.gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), UTF_8));
        this.adapter.write(writer, t);
        // Closing flushes the characters still held by the OutputStreamWriter into the buffer;
        // reading the ByteString before this could lose trailing output.
        writer.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
