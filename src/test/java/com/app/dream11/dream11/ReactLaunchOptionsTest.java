package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.garmeza.react.D11ReactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.ReactLaunchOptions;

/**
 * A React screen started with a route hands it to its JS component as a launch option, through the
 * activity's delegate (common.ReactActivityDelegateImpl on o.ReactLaunchOptions).
 */
@RunWith(RobolectricTestRunner.class)
public class ReactLaunchOptionsTest {
    @Test
    public void theRouteTheScreenStartsWithIsItsLaunchOption() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), D11ReactActivity.class)
                .putExtra("route", "ContactSync");
        D11ReactActivity activity = Robolectric.buildActivity(D11ReactActivity.class, intent).setup().get();

        ReactLaunchOptions delegate = (ReactLaunchOptions) activity.createReactActivityDelegate();
        assertEquals("ContactSync", delegate.getLaunchOptions().getString("route"));
    }
}
