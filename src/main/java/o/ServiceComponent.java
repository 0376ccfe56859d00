package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;

/**
 * Has no members of its own beside its builder; it carries BaseComponent's contract (the services)
 * and the injection of ServiceFactory under this type.
 */
public interface ServiceComponent  extends ItemBindable<ServiceFactory>, BaseComponent {

    /**
     * The receiver and both modules are supplied here before build creates the component.
     */
    interface Builder {
        Builder receiver(onReceive context);


        Builder networkModule(NetworkModule module);

        Builder serviceModule(ServiceModule serviceModule);

        ServiceComponent build();
    }
}
