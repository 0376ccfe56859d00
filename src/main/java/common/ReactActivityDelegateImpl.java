package common;

import com.facebook.react.ReactActivity;

/**
 * The React screens' activity delegate: o.ReactLaunchOptions
 * (no Fabric; the activity's intent extras, such as "route", are the component's launch options).
 */
public class ReactActivityDelegateImpl extends o.ReactLaunchOptions {
    public ReactActivityDelegateImpl(ReactActivity activity, String mainComponentName) {
        super(activity, mainComponentName);
    }
}
