/*
 * Detects the runtime once and exposes a singleton that decides which Retrofit call-adapter and
 * converter factories to add, which executor delivers callbacks, and how interface default methods
 * are invoked. createPlatform picks the Android24 subclass when the VM name is Dalvik and a plain
 * instance with default-method support otherwise. The supportsDefaultMethods flag set in the
 * constructor drives every list and check below. The cached Lookup constructor is read only by
 * invokeDefaultMethod.
 */
package o;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

class DefaultMethodInvoker
{
    /**
     * Assigned in the static initializer, so runtime detection runs once, when the class is first
     * loaded.
     */
    private static final DefaultMethodInvoker PLATFORM;
    private final Constructor<MethodHandles.Lookup> lookupConstructor;
    private final boolean supportsDefaultMethods;
    
    static {
        PLATFORM = createPlatform();
    }
    
    static DefaultMethodInvoker get() {
        return DefaultMethodInvoker.PLATFORM;
    }
    
    private static DefaultMethodInvoker createPlatform() {
        DefaultMethodInvoker defaultMethodInvoker;
        if ("Dalvik".equals(System.getProperty("java.vm.name"))) {
            defaultMethodInvoker = new Android24();
        }
        else {
            defaultMethodInvoker = new DefaultMethodInvoker(true);
        }
        return defaultMethodInvoker;
    }
    
    DefaultMethodInvoker(final boolean supportsDefaultMethods) {
        this.supportsDefaultMethods = supportsDefaultMethods;
        Constructor<MethodHandles.Lookup> lookupConstructor = null;
        // The reflective lookup is attempted only when default methods are supported; otherwise
        // lookupConstructor stays null.
        if (supportsDefaultMethods) {
            try {
                // private Lookup constructor allows unreflectSpecial on interface default methods
                lookupConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, Integer.TYPE);
                lookupConstructor.setAccessible(true);
            }
            catch (NoClassDefFoundError | NoSuchMethodException ex) {
                // not available; MethodHandles.lookup() is used instead
            }
        }
        this.lookupConstructor = lookupConstructor;
    }
    
    List<? extends CallAdapter.Factory> createCallbackAdapters(final Executor executor) {
        final ExecutorCallbackAdapterFactory executorFactory = new ExecutorCallbackAdapterFactory(executor);
        List singletonList;
        if (this.supportsDefaultMethods) {
            // When default methods are supported, the default-method factory is listed ahead of
            // the executor factory.
            singletonList = Arrays.asList(new CallAdapter.Factory[]{DefaultMethodCallbackAdapterFactory.INSTANCE, executorFactory});
        }
        else {
            singletonList = Collections.singletonList(executorFactory);
        }
        return singletonList;
    }
    
    List<? extends Converter.Factory> createDefaultAdapters() {
        List<? extends Converter.Factory> list;
        if (this.supportsDefaultMethods) {
            list = Collections.singletonList(DefaultMethodAdapterFactory.INSTANCE);
        }
        else {
            // Without support, no converter factory is added and an empty list is returned.
            list = Collections.emptyList();
        }
        return list;
    }
    
    int supportLevel() {
        // Returns 1 when default methods are supported and 0 otherwise.
        return this.supportsDefaultMethods ? 1 : 0;
    }
    
    boolean isDefaultMethod(final Method method) {
        return this.supportsDefaultMethods && method.isDefault();
    }
    
    Object invokeDefaultMethod(final Method method, final Class<?> clazz, final Object o, final Object... array) throws Throwable {
        MethodHandles.Lookup lookup;
        // A Lookup created for clazz itself through the private constructor is used when that
        // constructor was found; otherwise the caller's own lookup is used.
        if (this.lookupConstructor != null) {
            lookup = this.lookupConstructor.newInstance(clazz, -1);
        }
        else {
            lookup = MethodHandles.lookup();
        }
        // unreflectSpecial targets the declared default body rather than dispatching virtually,
        // bindTo makes o the receiver, and array supplies the remaining arguments.
        return lookup.unreflectSpecial(method, clazz).bindTo(o).invokeWithArguments(array);
    }
    
    Executor callbackExecutor() {
        // The base class supplies no executor; Android24 overrides this to return a main-thread
        // executor.
        return null;
    }
    
    static final class Android24 extends DefaultMethodInvoker
    {
        Android24() {
            // Support is switched on from API 24, so on 24 and 25 default methods are detected but
            // invokeDefaultMethod throws.
            super(Build.VERSION.SDK_INT >= 24);
        }
        
        @Override
        public Executor callbackExecutor() {
            return new MainThreadExecutor();
        }
        
        @Override
        Object invokeDefaultMethod(final Method method, final Class<?> clazz, final Object o, final Object... array) throws Throwable {
            // Only API 26 and above reach the MethodHandles path.
            if (Build.VERSION.SDK_INT >= 26) {
                return super.invokeDefaultMethod(method, clazz, o, array);
            }
            throw new UnsupportedOperationException("Calling default methods on API 24 and 25 is not supported");
        }
        
        static final class MainThreadExecutor implements Executor
        {
            private final Handler handler;
            
            MainThreadExecutor() {
                this.handler = new Handler(Looper.getMainLooper());
            }
            
            @Override
            public void execute(final Runnable runnable) {
                // Each runnable is queued on the main looper, so it runs on the UI thread after
                // execute has returned.
                this.handler.post(runnable);
            }
        }
    }
}
