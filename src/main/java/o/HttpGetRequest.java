/*
 * Builds and sends an HTTPS GET request and returns its code and UTF-8 body as an HttpResponse.
 * The query map is fixed at construction and headers are collected through addHeader. execute
 * joins the base URL and the encoded query, opens the connection, and in its finally block closes
 * the stream and disconnects whether it returns or throws.
 */
package o;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    private final String baseUrl;
    private final Map<String, String> queryParams;
    /**
     * Starts empty; addHeader returns this so calls can be chained before execute.
     */
    private final Map<String, String> headers;

    public HttpGetRequest(String baseUrl, Map<String, String> queryParams) {
        this.baseUrl = baseUrl;
        this.queryParams = queryParams;
        this.headers = new HashMap<String, String>();
    }

    public HttpGetRequest addHeader(String key, String value) {
        this.headers.put(key, value);
        return this;
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection connection = null;
        InputStream responseStream = null;
        try {
            String requestUrl = HttpGetRequest.buildUrl(this.baseUrl, this.queryParams);
            Logger.getInstance().debug("GET Request URL: " + requestUrl);

            // The cast requires an https URL, since an http URL yields a connection that is not an
            // HttpsURLConnection and throws ClassCastException.
            connection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                connection.addRequestProperty(entry.getKey(), entry.getValue());
            }

            connection.connect();
            int responseCode = connection.getResponseCode();
            // For a response code of 400 or more getInputStream throws IOException, so execute
            // returns an HttpResponse only for lower codes.
            responseStream = connection.getInputStream();
            String responseBody = null;
            if (responseStream != null) {
                responseBody = HttpGetRequest.readStream(responseStream);
            }
            return new HttpResponse(responseCode, responseBody);
        }
        finally {
            if (responseStream != null) {
                responseStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String buildUrl(String baseUrl, Map<String, String> queryParams) throws UnsupportedEncodingException {
        String queryString = HttpGetRequest.encodeParams(queryParams);
        if (queryString.isEmpty()) {
            return baseUrl;
        }

        if (baseUrl.contains("?")) {
            String separator = baseUrl.endsWith("&") ? queryString : "&" + queryString;
            return baseUrl + separator;
        }

        return baseUrl + "?" + queryString;
    }

    /**
     * Joins entries as key=value with '&' in the map's iteration order; only values are
     * URL-encoded as UTF-8, and a null value becomes an empty string, so {k=null} gives "k=".
     */
    private static String encodeParams(Map<String, String> queryParams) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = queryParams.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }
        Map.Entry<String, String> firstEntry = iterator.next();

        result.append(firstEntry.getKey()).append("=").append(
                firstEntry.getValue() != null ? URLEncoder.encode(firstEntry.getValue(), "UTF-8") : ""
        );

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            result.append("&").append(entry.getKey()).append("=").append(
                    entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : ""
            );
        }

        return result.toString();
    }

    /**
     * Reads the whole stream as UTF-8 in 8192-char blocks until read returns -1; the caller closes
     * the stream.
     */
    private static String readStream(InputStream inputStream) throws IOException {
        Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder stringBuilder = new StringBuilder();
        int length;
        while ((length = reader.read(buffer)) != -1) {
            stringBuilder.append(buffer, 0, length);
        }
        return stringBuilder.toString();
    }
}
