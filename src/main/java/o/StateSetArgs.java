/*
 * Stateless singleton whose log only checks that tag and time are non-null. The Kotlin Intrinsics
 * check throws when either argument is null.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public final class StateSetArgs {
  public static final StateSetArgs INSTANCE = new StateSetArgs();

  private StateSetArgs() {
  }

  public static void log(String tag, String time) {
    check(tag, time);
  }

  public static void check(String tag, String time) {
    Intrinsics.checkNotNullParameter(tag, "tag");
    Intrinsics.checkNotNullParameter(time, "time");
  }
}
