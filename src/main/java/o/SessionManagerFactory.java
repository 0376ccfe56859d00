/*
 * Supplies SessionManager instances for dependency injection. get delegates to newSessionManager.
 * newSessionManager turns the three providers into the Lazy values that
 * ServiceModule.provideSessionManager expects and passes them on with the module. No instance is
 * cached here, so each get call builds a new SessionManager.
 */
package o;

import com.app.dream11.di.services.ServiceModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class SessionManagerFactory
  implements ValueSupplier
{
  private final Provider<ApiConfig> apiConfigProvider;
  private final Provider<AuthState> authStateProvider;
  private final ServiceModule serviceModule;
  private final Provider<SessionStorage> sessionStorageProvider;
  
  public SessionManagerFactory(ServiceModule serviceModule, Provider<AuthState> authStateProvider, Provider<ApiConfig> apiConfigProvider, Provider<SessionStorage> sessionStorageProvider)
  {
    this.serviceModule = serviceModule;
    this.authStateProvider = authStateProvider;
    this.apiConfigProvider = apiConfigProvider;
    this.sessionStorageProvider = sessionStorageProvider;
  }
  
  @Override
  public Object get()
  {
    return newSessionManager();
  }
  
  public SessionManager newSessionManager()
  {
    // Each Provider goes through ScaleGestureDetectorCompat$Api19Impl.InstrumentAction, whose
    // result is passed where provideSessionManager expects a Lazy of the same type.
    return provideSessionManager(serviceModule, ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(authStateProvider), ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(apiConfigProvider), ScaleGestureDetectorCompat$Api19Impl.InstrumentAction(sessionStorageProvider));
  }
  
  public static SessionManagerFactory create(ServiceModule serviceModule, Provider<AuthState> authStateProvider, Provider<ApiConfig> apiConfigProvider, Provider<SessionStorage> sessionStorageProvider)
  {
    // Static creation path; it only stores the module and providers and builds nothing until get
    // is called.
    return new SessionManagerFactory(serviceModule, authStateProvider, apiConfigProvider, sessionStorageProvider);
  }
  
  public static SessionManager provideSessionManager(ServiceModule serviceModule, Lazy<AuthState> authState, Lazy<ApiConfig> apiConfig, Lazy<SessionStorage> sessionStorage)
  {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // manager.
    return dagger.internal.Preconditions.checkNotNullFromProvides(serviceModule.provideSessionManager(authState, apiConfig, sessionStorage));
  }
}
