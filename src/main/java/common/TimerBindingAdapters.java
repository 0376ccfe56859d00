package common;

import com.app.dream11.ui.CountDownTimerTextView;

import java.util.Date;

/** Starts a count-down view on its end time (the team card's round lock). */
public final class TimerBindingAdapters {
    private TimerBindingAdapters() {
    }

    public static void startTimer(CountDownTimerTextView view, Date endTime, boolean showSuffix, CountDownTimerListener listener) {
        view.setShouldShowSuffix(showSuffix);
        view.setOnCountDownTimerListener(listener);
        view.setEndTime(endTime);
    }
}
