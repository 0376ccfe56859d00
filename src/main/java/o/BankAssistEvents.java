/*
 * Records analytics events for the net-banking login assist flow. Each public method checks its
 * required arguments, packs its own flags into a small map, and passes it to sendEvent. sendEvent
 * lays that map over the shared base parameters built from the AuthModel and forwards the result
 * to EventTracker under a fixed event name. The single INSTANCE holds no state, so the methods can
 * be called in any order.
 */
package o;

import com.alralin.commons.AuthModel;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class BankAssistEvents implements EventParamsProvider {

    /**
     * Only instance; the private constructor keeps callers on it.
     */
    public static final BankAssistEvents INSTANCE = new BankAssistEvents();

    private BankAssistEvents() {
    }

    /**
     * Delegates to the interface's shared default, so every event starts from the same base
     * fields, and each call yields a fresh map.
     */
    public HashMap<String, Object> baseParams(AuthModel authModel) {
        return Defaults.baseParams(this, authModel);
    }

    private final void sendEvent(AuthModel authModel, String bankCode, String eventName, Map<String, Object> extraParams) {
        Map baseParams = baseParams(authModel);
        // Extra params are laid over the base map, so a clashing key takes the extra value;
        // bankCode is written last and only here, so an event sent with null extras, such as
        // PasswordAssistDisplayed, carries no bankCode.
        if (extraParams != null) {
            baseParams.putAll(extraParams);
            baseParams.put("bankCode", bankCode);
        }
        EventTracker.Companion.trackEvent(eventName, (Map) baseParams);
    }

    public final void netBankingConfigCheck(AuthModel authModel, boolean configMatch, String url, String bankCode, boolean submitCheck, boolean passwordCheck, boolean usernameCheck) {
        // Each public method rejects a null authModel or bankCode before building the event.
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        // Reports whether the page config matched and which of the submit, password and username
        // checks passed, together with the page URL.
        sendEvent(authModel, bankCode, "NetBankingAssistConfigCheck", CollectionFactory.mapOf(new kotlin.Pair[]{Pairs.pair("isConfigMatch", Boolean.valueOf(configMatch)), Pairs.pair("URL", url), Pairs.pair("SubmitConfigCheckStatus", Boolean.valueOf(submitCheck)), Pairs.pair("PasswordConfigCheckStatus", Boolean.valueOf(passwordCheck)), Pairs.pair("UsernameConfigCheckStatus", Boolean.valueOf(usernameCheck))}));
    }

    public final void userNameAssistDisplayed(AuthModel authModel, String bankCode, boolean usernameAvailable) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        sendEvent(authModel, bankCode, "UserNameAssistDisplayed", CollectionFactory.mapOf(new kotlin.Pair[]{Pairs.pair("usernameAvailable", Boolean.valueOf(usernameAvailable))}));
    }

    public final void userNameAssistInteracted(AuthModel authModel, String bankCode, boolean consentGranted, boolean clickedNext) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        sendEvent(authModel, bankCode, "UserNameAssistInteracted", CollectionFactory.mapOf(new kotlin.Pair[]{Pairs.pair("consentGranted", Boolean.valueOf(consentGranted)), Pairs.pair("clickedNext", Boolean.valueOf(clickedNext))}));
    }

    public final void passwordAssistDisplayed(AuthModel authModel, String bankCode) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        // Null extras mean only the base fields are sent.
        sendEvent(authModel, bankCode, "PasswordAssistDisplayed", (Map) null);
    }

    public final void passwordAssistInteracted(AuthModel authModel, String bankCode, boolean showPassword, boolean clickedNext) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        sendEvent(authModel, bankCode, "PasswordAssistInteracted", CollectionFactory.mapOf(new kotlin.Pair[]{Pairs.pair("showPassword", Boolean.valueOf(showPassword)), Pairs.pair("clickedNext", Boolean.valueOf(clickedNext))}));
    }

    public final void netBankingLoginAttempted(AuthModel authModel, String bankCode, boolean saveUsername) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        sendEvent(authModel, bankCode, "NetBankingLoginAttempted", CollectionFactory.mapOf(new kotlin.Pair[]{Pairs.pair("saveUsername", Boolean.valueOf(saveUsername))}));
    }

    public final void netBankingLoginStatus(AuthModel authModel, String bankCode, boolean success) {
        Intrinsics.checkNotNullParameter(authModel, "authModel");
        Intrinsics.checkNotNullParameter(bankCode, "bankCode");
        // The boolean is sent as the string "success" or "failed", e.g. false gives status=failed.
        sendEvent(authModel, bankCode, "NetBankingLoginStatus", CollectionFactory.mapOf(new kotlin.Pair[]{Pairs.pair("status", success ? "success" : "failed")}));
    }
}
