package o;

import com.app.dream11.ui.CountDownTimerTextView;

import java.util.Date;

import common.CountDownTimerListener;

/** The contest card's count-down to the round's lock: its end time and who hears it end. */
public final class CountDownBindingAdapter {
    private CountDownBindingAdapter() {
    }

    public static void setTimerListener(CountDownTimerTextView view, CountDownTimerListener listener) {
        view.setOnCountDownTimerListener(listener);
    }

    /** A null listener keeps the one the view has. */
    public static void setTimerDate(CountDownTimerTextView view, Date endTime, boolean showSuffix, CountDownTimerListener listener) {
        view.setShouldShowSuffix(showSuffix);
        if (listener != null) {
            view.setOnCountDownTimerListener(listener);
        }
        view.setEndTime(endTime);
    }
}
