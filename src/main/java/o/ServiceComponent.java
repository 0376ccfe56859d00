package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.di.services.ServiceModule;

public interface ServiceComponent  extends AppCompatDelegateImpl$ListMenuDecorView<ServiceFactory> {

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
