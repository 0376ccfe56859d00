/*
 * Listens for Android StrictMode violations at both thread and VM level. Each one is reported
 * through Logger.e unless its message text contains one of three allow-listed strings. Both
 * callbacks run the same filter on the shared constant list, and the class holds no other state,
 * so the single INSTANCE can serve as the listener for both policies.
 */
package com.sendbird.android.internal.utils;

import android.os.StrictMode;
import android.os.strictmode.Violation;

import com.sendbird.android.internal.log.Logger;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import o.TextLists;
import o.TextSearch;
import o.ThrowableText;

public final class StrictModerLogger implements StrictMode.OnThreadViolationListener, StrictMode.OnVmViolationListener {
    public static final StrictModerLogger INSTANCE = new StrictModerLogger();
    /**
     * Entries are matched as substrings of the violation message, so an entry can be a class name
     * or a fragment of message text.
     */
    private static final List<String> allowList = TextLists.asList("com.android.commands.am.Instrument$TextStatusReporter", "androidx.test.runner.AndroidJUnitRunner", "Untagged socket detected;");

    private StrictModerLogger() {
    }

    @Override
    public void onThreadViolation(Violation v) {
        String violationText = ThrowableText.messageOf(v);
        boolean shouldLog = true;
        Iterable<String> entries = allowList;
        // Violations mentioning any allow-listed entry are not logged.
        if (!(entries instanceof Collection) || !((Collection) entries).isEmpty()) {
            Iterator<String> it = entries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (TextSearch.contains$default((CharSequence) violationText, (CharSequence) it.next(), false, 2)) {
                    shouldLog = false;
                    break;
                }
            }
        }
        if (shouldLog) {
            Logger.e("StrictMode policy violation:", v);
        }
    }

    @Override
    public void onVmViolation(Violation v) {
        // Applies the same filter and log call as onThreadViolation, here to VM-policy violations.
        String violationText = ThrowableText.messageOf(v);
        boolean shouldLog = true;
        Iterable<String> entries = allowList;
        // Violations mentioning any allow-listed entry are not logged.
        if (!(entries instanceof Collection) || !((Collection) entries).isEmpty()) {
            Iterator<String> it = entries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (TextSearch.contains$default((CharSequence) violationText, (CharSequence) it.next(), false, 2)) {
                    shouldLog = false;
                    break;
                }
            }
        }
        if (shouldLog) {
            Logger.e("StrictMode policy violation:", v);
        }
    }
}
