/*
 * Inflates the status layout and attaches ColorModeBinding to its root by hand. It sets three
 * variables through their BR ids, and each setVariable returns true only if the binding declares
 * that variable. After executePendingBindings, the first child shows the status string in the
 * given colour. The integer set as bgTintColor reads back as the root's top padding, so 12 is read
 * back as 12.
 */
package com.app.dream11.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dream11Pro.BR;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.ColorModeBinding;

@RunWith(RobolectricTestRunner.class)
public class StatusLayoutBindingTest {

    @Test
    public void theStatusLayoutIsInflatedAndShowsItsBoundStatus() {
        Context context = RuntimeEnvironment.getApplication();
        View root = LayoutInflater.from(context).inflate(R.layout.layout_status, null);

        // The binding is built straight over the inflated root instead of through DataBindingUtil.
        ColorModeBinding binding = new ColorModeBinding(null, root);
        assertTrue(binding.setVariable(BR.status, "Online"));
        assertTrue(binding.setVariable(BR.statusTextColor, Color.GREEN));
        assertTrue(binding.setVariable(BR.bgTintColor, 12));
        binding.executePendingBindings();

        // The status text is taken to be the root's first child.
        TextView status = (TextView) ((ViewGroup) root).getChildAt(0);
        assertEquals("Online", status.getText().toString());
        assertEquals(Color.GREEN, status.getCurrentTextColor());
        // The value bound as bgTintColor reads back as the root's top padding in pixels.
        assertEquals(12, root.getPaddingTop());
    }
}
