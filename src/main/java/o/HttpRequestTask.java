/*
 * Performs a single HTTP request on whichever thread runs it and reports the outcome to a
 * callback. configure must be called first to set the method, URL, body, content type, timeout and
 * callback. run calls doRequest, which builds a Result, and notifyCallback passes its flag and
 * message on and then drops the callback. A later run without a new configure call therefore
 * reports to no one.
 */
package o;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class HttpRequestTask implements Runnable
{
    private RequestCallback callback;
    private String body;
    private String contentType;
    private String method;
    private int timeout;
    private String url;
    
    public HttpRequestTask() {
        this.callback = null;
    }
    
    /**
     * Clearing the callback after use means each configure call leads to at most one notification.
     */
    private void notifyCallback(final boolean b, final String s) {
        final RequestCallback callback = this.callback;
        if (callback != null) {
            callback.onResult(b, s);
        }
        this.callback = null;
    }
    
    /**
     * Returns success only for status 200, with the response text as the message. Any other status
     * gives a failure that names the code: 201 gives "Status code in HTTP response is not OK:
     * 201". An exception, including a null body on POST, gives a failure carrying its localized
     * message, which may be null.
     */
    private Result doRequest() {
        String s = "";
        HttpURLConnection httpURLConnection = null;
        BufferedInputStream bufferedInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        int responseCode = -1;
        try {
            httpURLConnection = (HttpURLConnection)new URL(this.url).openConnection();
            // The same timeout, in milliseconds, bounds both connecting and each read. A value of
            // 0 means no limit.
            httpURLConnection.setReadTimeout(this.timeout);
            httpURLConnection.setConnectTimeout(this.timeout);
            try {
                httpURLConnection.setRequestMethod(this.method);
            }
            catch (ProtocolException ex) {
                // An unsupported method falls back to POST. The field is updated too, so the POST
                // branch below still runs.
                this.method = "POST";
                httpURLConnection.setRequestMethod("POST");
            }
            httpURLConnection.setRequestProperty("Content-Type", this.contentType);
            httpURLConnection.setRequestProperty("User-Agent", UserAgentProvider.getUserAgent().replaceAll("", ""));
            // Only POST requests are sent; any other method ends with response code -1
            if (this.method.equals("POST")) {
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setUseCaches(false);
                final byte[] bytes = this.body.getBytes("UTF-8");
                // The length counts encoded bytes, not characters: a body of one "é" sends 2
                // bytes.
                httpURLConnection.setFixedLengthStreamingMode(bytes.length);
                bufferedOutputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
                bufferedOutputStream.write(bytes);
                bufferedOutputStream.close();
                httpURLConnection.connect();
                responseCode = httpURLConnection.getResponseCode();
                // For error statuses of 400 and above, getInputStream throws. Those requests end
                // in the exception result, not the status message.
                bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                final byte[] buffer = new byte[1024];
                byteArrayOutputStream = new ByteArrayOutputStream();
                while (true) {
                    final int read = bufferedInputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                // The response is decoded with the platform default charset, not the UTF-8 used
                // for the body.
                s = new String(byteArrayOutputStream.toByteArray());
                byteArrayOutputStream.close();
            }
        }
        catch (Exception ex) {
            return new Result(false, ex.getLocalizedMessage());
        }
        finally {
            // Each close runs in its own try block. A resource that was never opened and is still
            // null, or one that fails to close, does not stop the others from closing.
            try {
                bufferedOutputStream.close();
            }
            catch (Exception ex) {}
            try {
                byteArrayOutputStream.close();
            }
            catch (Exception ex) {}
            try {
                bufferedInputStream.close();
            }
            catch (Exception ex) {}
            try {
                httpURLConnection.disconnect();
            }
            catch (Exception ex) {}
        }
        if (responseCode == 200) {
            return new Result(true, s);
        }
        final StringBuilder sb = new StringBuilder("Status code in HTTP response is not OK: ");
        sb.append(responseCode);
        return new Result(false, sb.toString());
    }
    
    @Override
    public void run() {
        final Result doRequest = this.doRequest();
        this.notifyCallback(doRequest.success, doRequest.message);
    }
    
    /**
     * A null method defaults to POST and a null content type to application/json. The url, body
     * and timeout are stored as given.
     */
    public void configure(String method, final String url, final String body, String contentType, final int timeout, final RequestCallback callback) {
        if (method == null) {
            method = "POST";
        }
        this.method = method;
        this.url = url;
        this.body = body;
        if (contentType == null) {
            contentType = "application/json";
        }
        this.contentType = contentType;
        this.timeout = timeout;
        this.callback = callback;
    }
    
    static class Result
    {
        public String message;
        public boolean success;
        
        public Result(final boolean success, final String message) {
            this.success = success;
            this.message = message;
        }
    }
}
