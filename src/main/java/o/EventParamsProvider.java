/*
 * Builds the common analytics fields shared by event providers: the Defaults helper copies
 * merchant, account, customer, order and amount data from an AuthModel into a new map and tags the
 * app version source.
 */
package o;

import com.alralin.commons.AuthModel;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public interface EventParamsProvider {

    public static final class Defaults {
        public static HashMap<String, Object> baseParams(EventParamsProvider eventParamsProvider, AuthModel authModel) {
            Intrinsics.checkNotNullParameter(eventParamsProvider, "this");
            Intrinsics.checkNotNullParameter(authModel, "authModel");
            HashMap hashMap;
            Map map = hashMap = new HashMap();
            String key = "merchantKey";
            map.put(key, authModel.getMerchantKey());
            map.put("accountKey", authModel.getAccountKey());
            map.put("userID", authModel.getCustomer().getId());
            String orderNumber = authModel.getOrderNumber();
            // A missing order number becomes an empty string so the key is always present.
            if (orderNumber == null) {
                orderNumber = "";
            }
            map.put("merchantOrderId", orderNumber);
            map.put("amount", authModel.getAmount());
            // Both sides are the same literal, so this always yields "website".
            map.put("appVersionSource", Intrinsics.areEqual("exampleapp", (Object) "exampleapp") ? "website" : "googlePlayStore");
            return hashMap;
        }
    }
}
