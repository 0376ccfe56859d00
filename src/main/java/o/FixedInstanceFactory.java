package o;

import dagger.Lazy;

/**
 * Holds one fixed instance and returns it from $values, through both DaggerFactory and
 * Lazy.
 */
public final class FixedInstanceFactory<T> implements DaggerFactory<T>, Lazy<T> {
   private final T $values;

   static {
      new FixedInstanceFactory<>(null);
   }

   /**
    * The only public way to build one. It passes the instance to ScrollingView.valueOf first.
    */
   public static <T> DaggerFactory<T> valueOf(T instance) {
      return new FixedInstanceFactory<>(dagger.internal.Preconditions.checkNotNull(instance, "instance cannot be null"));
   }

   private FixedInstanceFactory(T instance) {
      this.$values = instance;
   }

   @Override
   public T $values() {
      return this.$values;
   }

   @Override
   public T get() {
      return this.$values;
   }
}
