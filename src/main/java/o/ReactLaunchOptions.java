/*
 * React activity delegate that turns Fabric off and passes the host activity's intent extras as
 * launch options.
 */
package o;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import kotlin.jvm.internal.Intrinsics;

public class ReactLaunchOptions extends  com.facebook.react.ReactActivityDelegate {

public ReactLaunchOptions(ReactActivity reactActivity, String mMainComponentName) {
    super(reactActivity, mMainComponentName);
// A null activity is rejected here, once the superclass has taken it.
Intrinsics.checkNotNullParameter(reactActivity, "activity");
  }

  @Override
  public boolean isFabricEnabled() {
    return false;
  }

  @Override
  public Bundle getLaunchOptions() {
                  // Returns null when the intent carries no extras.
                  return getPlainActivity().getIntent().getExtras();
  }
}
