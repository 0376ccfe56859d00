package scratch;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchBindTest {
    @Test
    public void bindsLayouts() throws Exception {
        Context context = new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light);
        View v = LayoutInflater.from(context).inflate(com.app.dream11Pro.R.layout.login_otp, null);
        app.LoginOtpBinding b = new app.LoginOtpBinding(null, v);
        app.LoginOtpViewModel vm = new app.LoginOtpViewModel("Resend", null);
        b.setFrameState(vm);
        vm.getInputText().set("98765");
        vm.getChecked().set(true);
        b.executePendingBindings();
        assertEquals("98765", b.mBottomText.getText().toString());
        assertTrue(b.mSubmitButton.isEnabled());
        View s = LayoutInflater.from(context).inflate(com.app.dream11Pro.R.layout.item_summary, null);
        o.ItemSummaryBinding sb = new o.ItemSummaryBinding(null, s);
        o.SummaryViewModel svm = new o.SummaryViewModel(me.tatarka.bindingcollectionadapter2.ItemBinding.of(0, com.app.dream11Pro.R.layout.item_summary), null, null);
        svm.getTitle().set("Stats");
        sb.setViewModel(svm);
        sb.executePendingBindings();
        assertEquals("Stats", sb.titleView.getText().toString());
        int[] data = new int[20];
        for (int i = 0; i < 10; i++) data[i] = i + 1;
        new app.ReedSolomonEncoder(new app.GaloisField(0x011D, 256, 0)).encode(data, 10);
    }
}
