/*
 * Checks that resources referenced through the o.R class resolve under the app theme. The auth
 * layout must inflate with the expected ids, view types and retry text. The font loader must
 * return the same typeface object for a null name as for the regular font.
 */
package com.app.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.FontLoader;
import o.R;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void inflatesTheAuthLayoutThroughTheIdsTheCodeNames() {
        // The layout is inflated under the app theme so that theme attributes it refers to can
        // resolve.
        ContextThemeWrapper context = new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), com.app.dream11Pro.R.style.AppTheme);
        // With a null parent, the returned view is the layout's own top element, whose id is
        // checked next.
        View root = LayoutInflater.from(context).inflate(R.layout.auth_layout, null);

        assertEquals(R.id.detail_container, root.getId());
        assertTrue(root.findViewById(R.id.webView) instanceof WebView);
        assertEquals(context.getString(R.string.retry),
                ((TextView) root.findViewById(R.id.retryGeneric)).getText().toString());
        assertTrue(root.findViewById(R.id.ivBack) != null);
    }

    @Test
    public void fallbacksNamedByNumberResolve() {
        // assertSame requires the null-name call to return the very same object as the explicit
        // regular-font call, not just an equal one.
        ContextThemeWrapper context = new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), com.app.dream11Pro.R.style.AppTheme);
        // A missing font name falls back to the regular font, which the code names by number.
        assertSame(FontLoader.loadTypeface(context, "fonts/D11Font-Regular.ttf"), FontLoader.loadTypeface(context, null));
    }
}
