/*
 * Factory whose one shared instance comes from a lazily loaded holder class, while each get,
 * provide or newInstance call builds a new ProvidedService.
 */
package app;

public final class ProvidedServiceFactory
  implements InstanceFactory
{
  @Override
  public Object get()
  {
    return provide();
  }
  
  public static final ProvidedService provide()
  {
    return newInstance();
  }
  
  public static final ProvidedServiceFactory create()
  {
    return SingletonHolder.INSTANCE;
  }
  
  public static final ProvidedService newInstance()
  {
    return new ProvidedService();
  }
  
  static final class SingletonHolder
  {
    private static final ProvidedServiceFactory INSTANCE = new ProvidedServiceFactory();
  }
}
