package com.app.dream11.react;

import static org.junit.Assert.assertEquals;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.NativeModuleRegistryBuilder;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;

import common.KeyValueStorage;
import core.IdentityStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The storage module, created from the React packages of the started app's host, answers JS reads
 * and writes from the app's key-value storage, with its JSI library out of reach (as on the JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class D11ReactStorageJSIModuleImplTest {

    /** The module as React creates it from the packages that the app's host is given. */
    private D11ReactStorageJSIModuleImpl module() {
        ReactInstanceManager manager = DreamApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        NativeModuleRegistryBuilder registry = new NativeModuleRegistryBuilder(
                new ReactApplicationContext(RuntimeEnvironment.getApplication()), manager);
        for (ReactPackage reactPackage : manager.getPackages()) {
            registry.processPackage(reactPackage);
        }
        return (D11ReactStorageJSIModuleImpl) registry.build().getModule(D11ReactStorageJSIModuleImpl.NAME);
    }

    @Test
    public void jsWritesLandInTheAppsStorageAndReadBack() {
        D11ReactStorageJSIModuleImpl module = module();
        module.setValue("rn_theme", "string", "dark");
        module.setValue("rn_flag", "boolean", "true");

        KeyValueStorage storage = DreamApplication.getInstance().getDeviceInfo().getDatabase().getStorage();
        assertEquals("dark", storage.getString("rn_theme", ""));
        assertEquals("dark", module.getValue("rn_theme", "string", ""));
        assertEquals(true, module.getValue("rn_flag", "boolean", "false"));

        module.removeKey("rn_theme");
        assertEquals("none", module.getValue("rn_theme", "string", "none"));
        assertEquals("x", module.getValue("rn_theme", "date", "x"));
    }

    @Test
    public void numbersAboveIntRangeAreKeptAsLongs() {
        D11ReactStorageJSIModuleImpl module = module();
        module.setValue("rn_big", "number", "3000000000");
        module.setValue("rn_small", "number", "42");
        module.setValue("rn_bad", "number", "forty");

        assertEquals("3000000000", module.getValue("rn_big", "number", "0"));
        assertEquals("42", module.getValue("rn_small", "number", "0"));
        assertEquals("7", module.getValue("rn_bad", "number", "7"));
    }

    @Test
    public void numbersBelowIntRangeAreKeptAsLongs() {
        D11ReactStorageJSIModuleImpl module = module();
        module.setValue("rn_balance", "number", "-3000000000");

        assertEquals("-3000000000", module.getValue("rn_balance", "number", "0"));
    }

    /** The signed-in user's id that JS keeps is the one the events' context and the flag requests name. */
    @Test
    public void theUserIdJsKeepsIsTheOneEventsAndRequestsName() {
        module().setValue("user_id", "number", "7");
        assertEquals(7, ServiceFactory.getInstance().getAnalytics().getEventContextProvider().getEventContext().getProperties().get("userId"));
        assertEquals("7", IdentityStore.INSTANCE.userId());
    }
}
