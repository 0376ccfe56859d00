/*
 * Supplies the IAppDataProvider that a CoreModule builds, asking the module again on each get
 * call.
 */
package o;

import com.app.dream11.di.CoreModule;
import com.app.dream11.model.IAppDataProvider;

public final class AppDataProviderFactory implements InstanceProvider {
   private final CoreModule module;

   public AppDataProviderFactory(CoreModule module) {
      this.module = module;
   }

   public static AppDataProviderFactory create(CoreModule module) {
      return new AppDataProviderFactory(module);
   }

   public static IAppDataProvider provideAppDataProvider(CoreModule module) {
      // checkNotNull throws NullPointerException if the module returns null, so callers never
      // receive null.
      return dagger.internal.Preconditions.checkNotNull(module.provideAppDataProvider());
   }

   public IAppDataProvider getAppDataProvider() {
      return provideAppDataProvider(this.module);
   }

   @Override
   public Object get() {
      return this.getAppDataProvider();
   }
}
