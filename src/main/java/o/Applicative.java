/*
 * Declares an applicative over Kind values of E that also supplies a getMetadata<E> through
 * metadata(). Its Ops helpers work only on INotificationSideChannel$Default: just wraps a value,
 * while map and ap cast their Kind arguments to that type and delegate, and ap takes the metadata
 * from the applicative passed in.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public interface Applicative<E> extends ArrowApplicative<Kind<? extends Object, ? extends E>>, getSubtitle<E> {
   public getMetadata<E> metadata();

   public static final class Ops {
      public static <E, A> INotificationSideChannel$Default<E, A> just(A value) {
         return (INotificationSideChannel$Default)(new INotificationSideChannel$Default.values_2<>(value));
      }

      public static <E, A, B> INotificationSideChannel$Default<E, B> map(Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$map, updateHoveredVirtualView<? super A, ? extends B> f) {
         Intrinsics.checkNotNullParameter($this$map, "$this$map");
         Intrinsics.checkNotNullParameter(f, "f");
         // Casts $this$map to INotificationSideChannel$Default, so any other Kind
         // throws ClassCastException.
         return ((INotificationSideChannel$Default)$this$map).valueOf(f);
      }

      public static <E, A, B> INotificationSideChannel$Default<E, B> ap(Applicative<E> applicative, Kind<? extends Kind<Object, ? extends E>, ? extends A> $this$ap, Kind<? extends Kind<Object, ? extends E>, ? extends updateHoveredVirtualView<? super A, ? extends B>> ff) {
         Intrinsics.checkNotNullParameter($this$ap, "$this$ap");
         Intrinsics.checkNotNullParameter(ff, "ff");
         // Both $this$ap and ff are cast, so either being another Kind throws ClassCastException;
         // applicative is not null-checked, so a null one fails on the metadata() call.
         return notify.InstrumentAction((Kind)((INotificationSideChannel$Default)$this$ap), applicative.metadata(), (INotificationSideChannel$Default)ff);
      }
   }
}
