/*
 * Keeps the Application and one lazily built NetworkClient for the whole process. initialize must
 * run before the first create, because create reads the application context only at that point,
 * and getApplication throws while no application is set. create uses double-checked locking on
 * INSTANCE, so concurrent first callers build a single client. Every later call returns that same
 * client and ignores all of its arguments.
 */
package o;

import android.app.Application;
import android.content.Context;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okhttp3.Dns;
import okhttp3.Interceptor;

/**
 * Holds the application and a single cached NetworkClient shared by every caller.
 */
public final class GuidelineReference {
    public static final GuidelineReference INSTANCE = new GuidelineReference();
    /**
     * Volatile so a thread that reads a non-null client on the unlocked path also sees the fully
     * constructed object.
     */
    private static volatile NetworkClient instance;
    public static Application application;
    private static boolean flag;

    static {
        Reflection.getOrCreateKotlinClass(GuidelineReference.class).getSimpleName();
    }

    private GuidelineReference() {}

    /**
     * When no application has been set, Intrinsics throws an uninitialized-property exception, so
     * the null return is never reached.
     */
    public static final Application getApplication() {
        Application application = GuidelineReference.application;
        if (application != null) {
            return application;
        }
        Intrinsics.throwUninitializedPropertyAccessException("application");
        return null;
    }

    public static final void setApplication(Application application) {
        Intrinsics.checkNotNullParameter(application, "<set-?>");
        GuidelineReference.application = application;
    }

    public static final void initialize(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        setApplication(application);
    }

    /**
     * Writes the static field through INSTANCE, so the value is shared by all callers.
     */
    public static final void setFlag(boolean flag) {
        INSTANCE.flag = flag;
    }

    public final NetworkClient create(String baseUrl, int connectionTimeout, Function0<? extends Map<String, ? extends Object>> headers, Function0<? extends Map<String, String>> frictionlessHeaders, boolean enableRequestValidation, boolean enableResponseValidation, String environment, long sdkVersion, String serviceKey, String corePlaneSessionIdentifier, Function1<? super String, Unit> initialisationCompleteListener, Function2<? super String, ? super Double, Unit> promotionListener, long retryInitialisationMaxInterval, boolean dynamicDomain, Interceptor crossPlaneOkHttpInterceptor, List<? extends Interceptor> additionalOkHttpInterceptor, Function1<? super Map<String, String>, Unit> requestHeadersListener, CallbackInterceptor.Callback networkEnvironmentListener, Dns corePlaneOkHttpDNSSelector, NetworkInterceptorConfig powerSaveModeEvent, boolean enableLogEvent) {
        // These null checks run on every call, even when the cached client is returned and the
        // arguments go unused.
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(corePlaneOkHttpDNSSelector, "corePlaneOkHttpDNSSelector");
        NetworkClient cached = instance;
        NetworkClient result = cached;
        if (cached == null) {
            NetworkClient created;
            // The second read under the lock stops a thread that lost the race from building a
            // second client.
            synchronized (INSTANCE) {
                created = instance;
                if (created == null) {
                    // This is the only place the application is needed, so initialize must have
                    // been called before the first create.
                    Context applicationContext = INSTANCE.getApplication().getApplicationContext();
                    created = new NetworkClient(baseUrl, connectionTimeout, headers, frictionlessHeaders, enableRequestValidation, enableResponseValidation, environment, sdkVersion, serviceKey, corePlaneSessionIdentifier, initialisationCompleteListener, promotionListener, retryInitialisationMaxInterval, dynamicDomain, crossPlaneOkHttpInterceptor, additionalOkHttpInterceptor, requestHeadersListener, networkEnvironmentListener, corePlaneOkHttpDNSSelector, applicationContext, powerSaveModeEvent, enableLogEvent);
                    instance = created;
                }
            }
            result = created;
        }
        return result;
    }
}
