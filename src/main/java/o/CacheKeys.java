/*
 * Builds cache keys for HTTP requests. getRequestBody reads a body as UTF-8 text, appendOperation
 * extends a key with the query and operationName fields of a JSON body, and hashKey shortens a
 * string to its length and hash, which withCacheIdentifier adds to POST URLs.
 */
package o;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okio.Buffer;

import org.json.JSONObject;

public class CacheKeys {
    public static String getRequestBody(Request request) {
        try {
            Request build = request.newBuilder().build();
            Buffer buffer = new Buffer();
            // A request without a body has a null body(), so writeTo throws and the catch returns
            // null.
            build.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception unused) {
            return null;
        }
    }

    // Appends the first word of the query and the operation name from the JSON body to the key
    public static String appendOperation(String str, String str2, Boolean bool) {
        try {
            if (bool && str2 != null) {
                JSONObject jSONObject = new JSONObject(str2);
                // The length check covers an all-space query, whose split gives an empty array.
                // For the query "query GetMatch {...}", key "k" becomes "k/query", then with
                // operationName "GetMatch" it becomes "k/query/androidfull/GetMatch".
                if (jSONObject.has("query") && jSONObject.getString("query").split(" ").length > 0) {
                    String str3 = jSONObject.getString("query").split(" ")[0];
                    str = str + "/" + str3;
                }
                if (jSONObject.has("operationName")) {
                    String operation = jSONObject.getString("operationName");
                    str = str + "/androidfull/" + operation;
                }
            }
        } catch (Exception unused) {
        }
        // Invalid JSON or a null bool is caught, and the key is returned unchanged.
        return str;
    }

    public static String hashKey(String str) {
        if (str != null) {
            // For "abc", this gives "3**96354", the length then String.hashCode.
            return Integer.toString(str.length()) + "**" + Integer.toString(str.hashCode());
        }
        return null;
    }

    public static HttpUrl withCacheIdentifier(Request request, String str) {
        HttpUrl.Builder newBuilder = request.url().newBuilder();
        // Other methods, or a null str, get the URL back with no parameter added.
        if ("POST".equalsIgnoreCase(request.method())) {
            String hashKey = hashKey(str);
            if (hashKey != null) {
                newBuilder.addQueryParameter("dream11CacheIdentifier", hashKey);
            }
        }
        return newBuilder.build();
    }
}
