/*
 * Parses the failed response's error body as JSON into a map with Gson, and pairs that map with
 * the status code and the request's encoded path in an ErrorModel.
 */
package o;

import com.app.dream11.model.ErrorModel;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Reads the error a REST call's failed response carries; null when its body holds none.
 */
public final class ResponseParser {
    private ResponseParser() {
    }

    @SuppressWarnings("unchecked")
    public static ErrorModel parse(Response<?> response) {
        if (response == null) {
            return null;
        }
        // The try-with-resources closes the body once it has been read.
        try (ResponseBody body = response.errorBody()) {
            if (body == null) {
                return null;
            }
            Map<String, ?> errorBody = new Gson().fromJson(body.string(), Map.class);
            if (errorBody == null) {
                return null;
            }
            return new ErrorModel(errorBody, response.code(), response.raw().request().url().encodedPath());
        } catch (Exception e) {
            return null;
        }
    }
}
