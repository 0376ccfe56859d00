/*
 * Factory that builds a new instantiateReceiverCompat from a Context and two setLightColor values.
 * get and $values ask the three providers on each call, while newInstance takes ready values;
 * create only wraps the providers.
 */
package o;

import android.content.Context;

import javax.inject.Provider;

public final class ProxyOpFactory implements InstanceSupplier {
  private final Provider<Context> contextProvider;

  private final Provider<setLightColor> colorProvider;

  private final Provider<setLightColor> colorProvider1;

  @Override
  public Object $values(){
    // Returns the same as get, a new instance on each call.
    return this.get();
  }

  public ProxyOpFactory(Provider<Context> contextProvider,
                        Provider<setLightColor> colorProvider,
                        Provider<setLightColor> colorProvider1){
    this.contextProvider = contextProvider;
    this.colorProvider = colorProvider;
    this.colorProvider1 = colorProvider1;
  }

  public instantiateReceiverCompat get() {
    // Values go to the constructor in order: context, then the two colors.
    return newInstance(contextProvider.get(),colorProvider.get(),colorProvider1.get());
  }

  public static ProxyOpFactory create(
      Provider<Context> contextProvider,
      Provider<setLightColor> colorProvider,
      Provider<setLightColor> colorProvider1){
    return new ProxyOpFactory(contextProvider,colorProvider,colorProvider1);
  }

  public static instantiateReceiverCompat newInstance(Context context, setLightColor colorProvider, setLightColor colorProvider1){
    return new instantiateReceiverCompat(context, colorProvider, colorProvider1);
  }
}
