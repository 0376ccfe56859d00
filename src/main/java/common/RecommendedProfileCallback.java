/*
 * Callback with three outcomes: an ErrorMessage error, a success string, or a warning message.
 */
package common;

import com.app.dream11.model.ErrorMessage;

public interface RecommendedProfileCallback {
    void onError(ErrorMessage error);

    void onSuccess(String str);

    void showWarningMessage(String str);
}
