/*
 * Drives a clock dial for picking an hour and minute against a TimeModel. It turns hand angles
 * into model values, caches one hand angle per mode, swaps the label set when the selection
 * switches, and refreshes the display. A haptic tick fires when the value changes. valueOf(float,
 * boolean) converts continuous rotation, and $values(float, boolean) settles the hand, with
 * ignoreUpdates muting the first while the second repositions the hand. The constructor registers
 * this object with the view in several listener roles, formats the labels and then syncs the dial
 * from the model.
 */
package o;

import static java.util.Calendar.HOUR;
import static java.util.Calendar.MINUTE;

import android.view.HapticFeedbackConstants;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.core.content.ContextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.R;
import com.google.android.material.timepicker.ClockHandView;
import com.google.android.material.timepicker.TimeModel;
import com.google.android.material.timepicker.TimePickerView;

/**
 * Implements the clock dial, allowing user selection of hour and minute.
 */
public class TimePickerPresenter implements ClockHandView.Instrument, TimePickerView.values,
    TimePickerView.Instrument, ClockHandView.values, setContentTitle {

  /**
   * Index 0 is "12", so a hand at 0 degrees reads 12. formatValues rewrites these shared static
   * arrays in place through TimeModel.values.
   */
  private static final String[] HOURS = new String[] {
      "12", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"
  };

  private static final String[] INNER_HOURS = new String[] {
      "00", "2", "4", "6", "8", "10", "12", "14", "16", "18", "20", "22"
  };

  private static final String[] MINUTES = new String[] {
      "00", "5", "10", "15", "20", "25", "30", "35", "40", "45", "50", "55"
  };

  private final TimePickerView view;

  final TimeModel model;

  // Prevents a callback loop while the hand is rotated programmatically.
  private boolean ignoreUpdates = false;
  /**
   * Hand angles in degrees for each mode, reused by setSelection when the dial switches between
   * hours and minutes.
   */
  private float minuteRotation;
  private float hourRotation;

  public TimePickerPresenter(TimePickerView view, TimeModel model) {
    this.view = view;
    this.model = model;
    initialize();
  }

  public void initialize() {
    if (model.InstrumentAction == 0) {
      view.values();
    }

    view.$values(this);
    view.Instrument(this);
    view.values(this);
    view.setOnActionUpListener(this);
    // Labels are formatted before Instrument calls setSelection, which installs them on the view.
    formatLabels();
    Instrument();
  }

  @Override
  public void Instrument() {
    // The minute hand uses six degrees per minute, so 15 minutes gives 90 degrees. The hour angle
    // is model.InstrumentAction() times the step size.
    hourRotation = model.InstrumentAction() * getStepSize();
    minuteRotation = model.Instrument * (360 / 60);
    setSelection(model.valueOf, false);
    updateDisplay();
  }

  @Override
  public void InstrumentAction() {
    view.setVisibility(View.VISIBLE);
  }

  @Override
  public void valueOf() {
    view.setVisibility(View.GONE);
  }

  // Returns the hour labels for the current format.
  private String[] getLabels() {
    return model.InstrumentAction == 1 ? INNER_HOURS : HOURS;
  }

  @Override
  public void valueOf(float degrees, boolean fromUser) {
    if (ignoreUpdates) {
      return;
    }

    int lastHour = model.$values;
    int lastMinute = model.Instrument;
    // Minutes example: 94.6 degrees rounds to 95, (95 + 3) / 6 gives 16 minutes and a rotation of
    // 96. Hours example with step 30: offset 15, and 100 degrees gives (100 + 15) / 30 = 3.
    int snappedDegrees = Math.round(degrees);
    if (model.valueOf == MINUTE) {
      // Six degrees per minute, rounded to the nearest minute.
      model.values((snappedDegrees + 3) / 6);
      minuteRotation = (float) Math.floor(model.Instrument * 6);
    } else {
      int degreesPerHour = getStepSize();
      int offset = degreesPerHour / 2;
      int hourOfDay = (snappedDegrees + offset) / degreesPerHour;
      model.$values(hourOfDay);
      hourRotation = model.InstrumentAction() * degreesPerHour;
    }

    // The display refresh and haptic tick run here only when fromUser is false.
    if (!fromUser) {
      updateDisplay();
      vibrateIfChanged(lastHour, lastMinute);
    }
  }

  private void vibrateIfChanged(int lastHour, int lastMinute){
    // Compares against the values captured before the change, so the tick fires only when the hour
    // or minute actually moved.
    if (model.Instrument != lastMinute || model.$values != lastHour) {
      view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
    }
  }

  @Override
  public void InstrumentAction(int newSelection) {
    setSelection(newSelection, true);
  }

  @Override
  public void values(int period) {
    model.InstrumentAction(period);
  }

  /**
   * The two accessibility delegates are rebuilt on every call and read the model when a node is
   * initialized, so their descriptions show the values current at that time.
   */
  void setSelection(int selection, boolean animate) {
    boolean isMinute = selection == MINUTE;
    view.setAnimateOnTouchUp(isMinute);
    model.valueOf = selection;
    view.setValues(isMinute ? MINUTES : getLabels(),
        isMinute ? R.string.material_minute_suffix : R.string.material_hour_suffix);
    view.setHandRotation(isMinute ? minuteRotation : hourRotation, animate);
    view.setActiveSelection(selection);
    view.setMinuteHourDelegate(new setContent(
        view.getContext(), R.string.material_hour_selection) {
      @Override
      public void onInitializeAccessibilityNodeInfo(
          View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(host.getResources()
            .getString(R.string.material_hour_suffix, String.valueOf(model.InstrumentAction())));
      }
    });
    view.setHourClickDelegate(new setContent(
        view.getContext(), R.string.material_minute_selection) {
      @Override
      public void onInitializeAccessibilityNodeInfo(
          View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setContentDescription(host.getResources()
            .getString(R.string.material_minute_suffix, String.valueOf(model.Instrument)));
      }
    });
  }


  @Override
  public void $values(float degrees, boolean fromUser) {
    // Set first so rotation callbacks triggered by setHandRotation in this method are dropped by
    // valueOf.
    ignoreUpdates = true;
    int newMinute = model.Instrument;
    int newHour = model.$values;

    if (model.valueOf == HOUR) {
      view.setHandRotation(hourRotation, false);

      // Moves on to the minutes unless touch exploration is enabled.
      AccessibilityManager accessibilityManager =
          ContextCompat.getSystemService(view.getContext(), AccessibilityManager.class);
      boolean touchExplorationEnabled =
          accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled();
      // With touch exploration on, the selection stays on hours so the user can confirm the hour
      // before moving on.
      if (!touchExplorationEnabled) {
        setSelection(MINUTE, true);
      }
    } else {
      int snappedDegrees = Math.round(degrees);

      // Snap example: 100 degrees gives (100 + 15) / 30 * 5 = 15 minutes and a rotation of 90.
      // When fromUser is true, the earlier minute rotation is kept.
      if (!fromUser) {
        // Snaps to the nearest five minute mark.
        model.values((snappedDegrees + 15) / 30 * 5);
        minuteRotation = model.Instrument * (360 / 60);
      }

      view.setHandRotation(minuteRotation, fromUser);
    }
    ignoreUpdates = false;
    // ignoreUpdates is reset before refreshing, so later rotation events are handled normally
    // again.
    updateDisplay();
    vibrateIfChanged(newHour, newMinute);
  }

  private void updateDisplay() {
    view.InstrumentAction(model.values, model.InstrumentAction(), model.Instrument);
  }

  private void formatLabels() {
    formatValues(HOURS, "%d");
    formatValues(INNER_HOURS, "%d");
    formatValues(MINUTES, "%02d");
  }

  private void formatValues(String[] values, String format) {
    for (int i = 0; i < values.length; i++) {
      values[i] = TimeModel.values(view.getResources(), values[i], format);
    }
  }

  private int getStepSize() {
    // Step 15 when model.InstrumentAction is 1, giving 24 positions around 360 degrees. Otherwise
    // the step is 30, giving 12 positions.
    return model.InstrumentAction == 1 ? 15 : 30;
  }
}
