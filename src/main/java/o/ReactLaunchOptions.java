package o;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import kotlin.jvm.internal.Intrinsics;

public class ReactLaunchOptions extends  com.facebook.react.ah$a {

public ReactLaunchOptions(ReactActivity reactActivity, String mMainComponentName) {
// The activity must be non-null before the superclass sees it.
Intrinsics.checkNotNullParameter(reactActivity, "activity");
    super(reactActivity, mMainComponentName);
  }

  @Override
  public boolean Instrument() {
    return false;
  }

  @Override
  public Bundle $values() {
                  // May return null if the intent has no extras.
                  return ag$a().getIntent().getExtras();
  }
}
