/*
 * Handles a queue response string. It logs the string, parses it into a JSONObject, passes the
 * result first to the ResponseDecorator and then to the ResponseProcessor. A null string is logged
 * and dropped. The jsonObject argument is never read; only the string is parsed.
 */
package o;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

import org.json.JSONObject;

public class QueueResponseHandler extends ResponseHandler {
    private final ResponseDecorator future;
    private final ErrorHandler errorHandler;
    private final CleverTapInstanceConfig config;
    private final SdkLogger logger;
    private final ResponseProcessor processor;

    public QueueResponseHandler(CleverTapInstanceConfig config, ErrorHandler errorHandler, ResponseProcessor processor, ResponseDecorator setFuture) {
        this.future = setFuture;
        this.config = config;
        // The logger is taken once from the config at construction and reused for every response.
        this.logger = config.invoke();
        this.errorHandler = errorHandler;
        this.processor = processor;
    }

    @Override
    public void processResponse(JSONObject jsonObject, String jSONString, Context context) {
        if (jSONString == null) {
            this.logger.log(this.config.valueOf(), "Problem processing queue response, response is null");
            return;
        }
        JSONObject responseJson;
        try {
            this.logger.log(this.config.valueOf(), "Trying to process response: " + jSONString);
            responseJson = new JSONObject(jSONString);
            this.future.processResponse(responseJson, jSONString, context);
            // This inner try keeps a processor failure away from the outer catch, so such a
            // failure is only logged and never reaches errorHandler.
            try {
                this.processor.process(context, responseJson);
            } catch (Throwable th) {
                this.config.valueOf();
                SdkLogger.logFailure();
            }
        } catch (Throwable th2) {
            this.errorHandler.handleError();
            this.config.valueOf();
            SdkLogger.logFailure();
        }
    }
}
