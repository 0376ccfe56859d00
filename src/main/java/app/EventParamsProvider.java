package app;

import com.alralin.commons.AuthModel;

import java.util.HashMap;

/** The payment SDK's analytics objects (o.EventParamsProvider), for the wallet events: their base parameters. */
public interface EventParamsProvider extends o.EventParamsProvider {

    HashMap<String, Object> baseParams(AuthModel authModel);

    BaseParams BASE_PARAMS = new BaseParams();

    /** The order's base parameters (o.EventParamsProvider.Defaults), a fresh map each time. */
    final class BaseParams {
        public HashMap<String, Object> build(EventParamsProvider provider, AuthModel authModel) {
            return o.EventParamsProvider.Defaults.baseParams(provider, authModel);
        }
    }
}
