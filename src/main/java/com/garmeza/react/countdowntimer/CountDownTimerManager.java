/*
 * Exposes a countdown text view to React Native under the name CountDownTimerText.
 * createViewInstance builds each CountDownTimerTextView, and each @ReactProp setter turns a JS
 * prop into a call on the view passed in, first parsing strings into an epoch, colour, gravity or
 * typeface. The manager keeps no per-view state. The typeface setter uses both private helpers
 * with the same string to pick the font resource and the style. onTimerEnd is declared as a
 * bubbling event so JS can attach a handler of that name.
 */
package com.garmeza.react.countdowntimer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import com.garmeza.react.countdowntimer.view.CountDownTimerTextView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.text.ReactTextViewManager;

import java.util.Map;

import o.FontLoader;
import o.LongParser;
import com.facebook.react.common.MapBuilder;
import com.app.dream11Pro.R;
import kotlin.jvm.internal.Intrinsics;

public final class CountDownTimerManager extends ReactTextViewManager {

  private final ReactApplicationContext context;
  /**
   * Must match the component name used on the JS side, since getName returns it for registration.
   */
  private final String REACT_CLASS = "CountDownTimerText";

  public CountDownTimerManager( ReactApplicationContext context) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    this.context = context;
  }

  public final ReactApplicationContext getContext() {
    return context;
  }

  public final String getREACT_CLASS() {
    return REACT_CLASS;
  }


  @Override
  public String getName() {
    return REACT_CLASS;
  }

  @Override
  public CountDownTimerTextView createViewInstance(ThemedReactContext reactContext) {
    Intrinsics.checkNotNullParameter(reactContext, "reactContext");
    return new CountDownTimerTextView((Context) reactContext);
  }

  @ReactProp(
      name = "shouldSetTimeOnEachTicker"
  )
  public final void setShouldSetTimeOnEachTicker( CountDownTimerTextView countDownTimerTextView,
     boolean shouldSetTimeOnEachTicker) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    countDownTimerTextView.setShouldSetTimeOnEachTicker(shouldSetTimeOnEachTicker);
  }

  @ReactProp(
      name = "matchStartTime"
  )
  public final void setMatchStartTime( CountDownTimerTextView countDownTimerTextView,
      String startTime) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    Intrinsics.checkNotNullParameter(startTime, "startTime");
    // The start-time prop arrives as a string and becomes the view's end epoch, with 0L passed as
    // the fallback value for the parse.
    countDownTimerTextView.setEndTimeEpoch(LongParser
        .parseOrDefault(startTime, 0L));
  }

  @ReactProp(
      name = "textSize"
  )
  public final void setTextSize(CountDownTimerTextView countDownTimerTextView, int textSize) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    // The int prop is widened to a float by the call.
    countDownTimerTextView.setTextSize(textSize);
  }

  @ReactProp(
      name = "textColor"
  )
  public final void setTextColor(CountDownTimerTextView countDownTimerTextView,
      String color) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    Intrinsics.checkNotNullParameter(color, "color");

    // Color.parseColor accepts values such as "#FF0000" or "red" but throws on text it cannot
    // read, such as "reddish". The catch keeps the previous colour in that case.
    try {
      countDownTimerTextView.setTextColor(Color.parseColor(color));
    } catch (Exception e) {
      // unparsable colors are ignored
    }
  }

  @ReactProp(
      name = "typeface"
  )
  public final void setTypeFace(
      CountDownTimerTextView countDownTimerTextView,
      String typeFace) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    Intrinsics.checkNotNullParameter(typeFace, "typeFace");

    // Fonts are loaded through the view's own context rather than the stored application context.
    Context context = countDownTimerTextView.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "countDownTimerTextView.context");
    // Both helpers test the same string, so "BOLD" gives the bold font file with style 1, and
    // anything else gives the regular file with style 0.
    countDownTimerTextView.setTypeface(this.getTypeFace(context, typeFace), this.getFontType(typeFace));
  }

  @ReactProp(
      name = "gravity"
  )
  public final void setGravity(
      CountDownTimerTextView countDownTimerTextView,
      String gravity) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    Intrinsics.checkNotNullParameter(gravity, "gravity");

    // A hash match only narrows the case, and equals then decides. Values outside "END", "START"
    // and "CENTER", including lower-case ones like "end", leave the gravity unchanged.
    switch (gravity.hashCode()) {
      case 68795:
        if (gravity.equals("END")) {
          countDownTimerTextView.setGravity(Gravity.END);
        }
        break;
      case 79219778:
        if (gravity.equals("START")) {
          countDownTimerTextView.setGravity(Gravity.START);
        }
        break;
      case 1984282709:
        if (gravity.equals("CENTER")) {
          countDownTimerTextView.setGravity(Gravity.CENTER);
        }
    }

  }

  @ReactProp(
      name = "suffix"
  )
  public final void setAppendText(

      CountDownTimerTextView countDownTimerTextView,
      String suffixText) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    Intrinsics.checkNotNullParameter(suffixText, "suffixText");

    // A non-empty suffix turns the suffix on with that text, while "" turns it off and clears the
    // text, so JS can remove a suffix by sending an empty string.
    boolean shouldShowSuffix = suffixText.length() > 0;

    if (shouldShowSuffix) {
      countDownTimerTextView.setShouldShowSuffix(true);
      countDownTimerTextView.setSuffixText(suffixText);
    } else {
      countDownTimerTextView.setShouldShowSuffix(false);
      countDownTimerTextView.setSuffixText("");
    }

  }

  @ReactProp(
      name = "prefix"
  )
  public final void setPrependText(
      CountDownTimerTextView countDownTimerTextView,
      String prefixText) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");
    Intrinsics.checkNotNullParameter(prefixText, "prefixText");

    // Same rule as the suffix: any non-empty prefix is shown, and "" hides and clears it.
    boolean shouldShowPrefix = prefixText.length() > 0;
    if (shouldShowPrefix) {
      countDownTimerTextView.setShouldShowPrefix(true);
      countDownTimerTextView.setPrefixText(prefixText);
    } else {
      countDownTimerTextView.setShouldShowPrefix(false);
      countDownTimerTextView.setPrefixText("");
    }

  }

  @ReactProp(
      name = "shouldShowSeconds"
  )
  public final void setShowSecondsFlag(

      CountDownTimerTextView countDownTimerTextView,
      boolean shouldShowSeconds
  ){
    Intrinsics.checkNotNullParameter(countDownTimerTextView,"countDownTimerTextView");
    // Either branch passes the incoming value on, so true enables seconds and false disables them.
    if (shouldShowSeconds){
      countDownTimerTextView.setShouldShowSeconds(shouldShowSeconds);
    } else {
      countDownTimerTextView.setShouldShowSeconds(false);
    }
  }

  @ReactProp(
      name = "showSecondsWithFormat"
  )
  public final void setShowSecondsFlagWithFormat(

      CountDownTimerTextView countDownTimerTextView,
      boolean shouldShowSecondsWithFormat
  ){
    Intrinsics.checkNotNullParameter(countDownTimerTextView,"countDownTimerTextView");
    // Either branch passes the incoming value on, exactly as for shouldShowSeconds.
    if (shouldShowSecondsWithFormat){
      countDownTimerTextView.setShowSecondsWithFormat(shouldShowSecondsWithFormat);
    } else {
      countDownTimerTextView.setShowSecondsWithFormat(false);
    }
  }

  @ReactProp(
      name = "showColonInTimer"
  )
  public final void setShowColonFlagInTimer(CountDownTimerTextView countDownTimerTextView,
     boolean shouldShowColonInTimer) {
    Intrinsics.checkNotNullParameter(countDownTimerTextView, "countDownTimerTextView");

    countDownTimerTextView.setShowColonInTimer(shouldShowColonInTimer);
  }

  @Override
  public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
    // Maps the native event onTimerEnd to a bubbling JS handler also named onTimerEnd.
    return  MapBuilder.<String, Object>builder().put("onTimerEnd", MapBuilder
        .of("phasedRegistrationNames",MapBuilder.of("bubbled","onTimerEnd")))
        .build();
  }

  /**
   * Case-sensitive, so "bold" gives 0. The values 1 and 0 line up with Typeface.BOLD and
   * Typeface.NORMAL.
   */
  private final int getFontType(String typeface) {
    if (Intrinsics.areEqual((Object)typeface, (Object)"BOLD")) {
      return 1;
    }

    return 0;
  }


  /**
   * Any value other than exactly "BOLD", such as "ITALIC", loads the regular font named by the
   * string resource.
   */
  private final Typeface getTypeFace(Context context, String typeface) {
    Typeface t;
    if (typeface.equals("BOLD")) {
      t = FontLoader.loadTypeface(context, context.getResources().getString(R.string.D11Font_Bold));
      Intrinsics.checkNotNullExpressionValue(t, "get(context, context.res…g(R.string.D11Font_Bold))");
    } else {
      t = FontLoader.loadTypeface(context, context.getResources().getString(R.string.D11Font_Regular));
      Intrinsics.checkNotNullExpressionValue(t, "get(context, context.res….string.D11Font_Regular))");
    }

    return t;
  }

}
