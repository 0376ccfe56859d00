/*
 * Builds the custom button and edit text from attribute sets made in code, then checks what their
 * constructors derive from those attributes: the font name and typeface, the length filter and the
 * back-key callback. JUnit makes a new test instance for each test method, so each test gets its
 * own activity from the field initializer.
 */
package com.app.dream11.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.app.dream11Pro.R;

import common.FontCache;
import common.MaxLengthInputFilter;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomWidgetsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void buttonTakesTheFontOfItsTypefaceType() {
        // The typeface attribute is given as the value "3". The test expects that value to select
        // the light font name, and expects the typeface that FontCache returns for that asset
        // path.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.buttonTypeface, "3").build();
        CustomButton button = new CustomButton(activity, attrs);

        assertEquals(activity.getString(R.string.font_proxima_nova_light), button.fontName);
        assertEquals(FontCache.getTypeface(activity, "fonts/ProximaNova-Light.ttf"), button.getTypeface());
    }

    @Test
    public void editTextCapsItsLengthAndReportsBackFromTheKeyboard() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.maxLength, "4")
                .addAttribute(R.attr.editMaxLengthFilter, "1")
                .build();
        CustomEditTextView edit = new CustomEditTextView(activity, attrs);
        InputFilter[] filters = edit.getFilters();
        // Only the last filter is checked, so the max-length filter must come after any filter the
        // view already had.
        assertTrue(filters[filters.length - 1] instanceof MaxLengthInputFilter);
        edit.setText("123456");
        // With a cap of 4, setting "123456" keeps only the first four characters, "1234".
        assertEquals("1234", edit.getText().toString());
        assertEquals(activity.getString(R.string.font_proxima_nova_regular), edit.fontName);

        AtomicInteger backs = new AtomicInteger();
        CustomEditTextView.setOnEditTextListener(edit, backs::incrementAndGet);
        // Both the key-down and the key-up of back are sent, yet the count must be 1, so the
        // listener fires on only one of the two actions.
        edit.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        edit.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, backs.get());
        assertNotNull(edit.getTypeface());
    }
}
