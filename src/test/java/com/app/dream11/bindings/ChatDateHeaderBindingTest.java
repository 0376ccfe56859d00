/*
 * Covers the chat date header in two ways. The binding on an inflated row must render Today for
 * the current time. DateFormatter is also called directly for yesterday, an older date and null,
 * with the Today and Yesterday labels passed in by the caller.
 */
package com.app.dream11.bindings;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dream11Pro.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.DateFormatter;
import o.ChatDateHeaderBinding;

@RunWith(RobolectricTestRunner.class)
public class ChatDateHeaderBindingTest {

    @Test
    public void theDateHeaderRowShowsTodayForAMessageSentToday() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.adapter_chat_date_header, null);
        // No data binding component is passed; the binding wraps the root that was already
        // inflated.
        ChatDateHeaderBinding binding = new ChatDateHeaderBinding(null, root);

        binding.setDate(System.currentTimeMillis());
        // Bindings are applied lazily, so executePendingBindings is needed before the text is
        // read.
        binding.executePendingBindings();

        // The first child of the root is taken to be the header text view.
        assertEquals("Today", ((TextView) ((ViewGroup) root).getChildAt(0)).getText().toString());
    }

    @Test
    public void olderDaysShowYesterdayOrTheDateAndNoDateShowsNothing() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar march = Calendar.getInstance();
        // The time of 23:59 checks that a late hour still formats as its own calendar day, with
        // the day written first as two digits.
        march.set(2024, Calendar.MARCH, 5, 23, 59);

        assertEquals("Yesterday", DateFormatter.formatDateHeader(yesterday.getTimeInMillis(), "Today", "Yesterday"));
        assertEquals("05 Mar 2024", DateFormatter.formatDateHeader(march.getTimeInMillis(), "Today", "Yesterday"));
        // A null time gives an empty string rather than throwing.
        assertEquals("", DateFormatter.formatDateHeader(null, "Today", "Yesterday"));
    }
}
