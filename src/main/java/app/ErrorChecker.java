/*
 * Decides from an error's HTTP code, message code and endpoint URL whether the session has
 * expired, and whether a logout request targeted all devices. The singleton keeps no state, so
 * each answer depends only on its arguments.
 */
package app;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.model.ErrorModel;

public class ErrorChecker {

    private static ErrorChecker instance;

    public static ErrorChecker getInstance() {
        if (instance == null) {
            instance = new ErrorChecker();
        }
        return instance;
    }

    public boolean isSessionExpired(ErrorModel.Error error, boolean isLogoutEndPoint) {

        return check(error.getHttpCode(), error.getMsgCode(), error.getApiEndPoint(), isLogoutEndPoint);

    }

    // A refresh-token call only counts when it came from a logout endpoint
    private static boolean check(int errorCode, String msgCode, String url,
                                 boolean isLogoutEndPoint) {
        // This is true only when the HTTP code equals the session-expired code and the message
        // code matches the expired or invalid code, ignoring case. A null message code gives
        // false.
        boolean isMsgCodeCheck = (errorCode == AppConstants.SESSION_EXPIRED_HTTP_CODE && (AppConstants.SESSION_EXPIRED_MSG_CODE.equalsIgnoreCase(
                msgCode) || AppConstants.INVALID_SESSION_MSG_CODE.equalsIgnoreCase(msgCode)));
        if (isLogoutEndPoint || url == null || !url.contains("/refreshToken")) {
            return isMsgCodeCheck ;
        }
        return false;
    }

    public boolean isLogoutFromAllDevices(boolean isLogoutEndPoint, String url) {
        // A null URL gives false rather than throwing.
        return isLogoutEndPoint && url != null && url.contains("logoutFromAllDevices");
    }
}
