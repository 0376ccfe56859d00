package o;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.base.di.ServiceModule;

/**
 * The plug-in base's component (o/ModulePluginCoreComponent): it injects a core client's fields
 * ({@code InstrumentAction}) and gives its own core client ({@code values()}); its builder takes the
 * service, database and network modules.
 */
public interface PluginCoreComponent {
    void InstrumentAction(Object client);

    CoreClient values();

    interface valueOf {
        valueOf valueOf(ServiceModule serviceModule);

        valueOf values(DatabaseModule databaseModule);

        valueOf values(NetworkModule networkModule);

        PluginCoreComponent valueOf();
    }
}
