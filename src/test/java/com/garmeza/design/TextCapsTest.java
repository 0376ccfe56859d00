/*
 * Builds the design text view once for each d11TextCaps value and compares the text it would show
 * with the expected recasing.
 */
package com.garmeza.design;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.TextView;
import com.garmeza.design.textview.D11TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The design text view shows its text in the case that its d11TextCaps attribute names. */
@RunWith(RobolectricTestRunner.class)
public class TextCapsTest {
  private String shown(String caps, String text) {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.d11TextCaps, caps).build();
    TextView view = new D11TextView(activity, attrs);
    view.setText(text);
    // The shown text comes from the transformation method when the view has one, because getText
    // still returns the string as set.
    view.measure(0, 0);
    return view.getTransformationMethod() == null
        ? view.getText().toString()
        : view.getTransformationMethod().getTransformation(view.getText(), view).toString();
  }

  @Test
  public void eachCapsSettingRecasesTheShownText() {
    assertEquals("Join Contest Now", shown("capitalize", "join CONTEST now"));
    // "title" capitalizes only the first word of each sentence and lowercases the rest, while
    // "capitalize" capitalizes every word.
    assertEquals("Match starts. Join now", shown("title", "MATCH STARTS. JOIN NOW"));
    assertEquals("JOIN NOW", shown("upper", "join now"));
    assertEquals("join Now", shown("normal", "join Now"));
  }
}
