package o;

import android.content.Context;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.CoreModule;
import com.google.gson.Gson;

/**
 * The plug-in core's component factory (o.EventServiceProvider): for a plug-in's context and config
 * it makes the core component, whose core client ({@code values()}) is given the context, the
 * config and a Gson when the component injects it ({@code InstrumentAction}). The client's database
 * and network are no part of it: the plug-ins built here make their requests through
 * common.MelvofenCore.
 */
public final class DaggerPluginCoreComponent {
    public static final Instrument InstrumentAction = new Instrument();

    public static final class Instrument {
        public static PluginCoreComponent InstrumentAction(Context context, buildPath config) {
            CoreClient client = new CoreModule().provideCoreClient();
            return new PluginCoreComponent() {
                @Override
                public void InstrumentAction(Object target) {
                    CoreClient coreClient = (CoreClient) target;
                    CoreClientBinder.setContext(coreClient, context);
                    CoreClientBinder.setConfigProvider(coreClient, config);
                    CoreClientBinder.setGson(coreClient, new Gson());
                }

                @Override
                public CoreClient values() {
                    return client;
                }
            };
        }
    }
}
