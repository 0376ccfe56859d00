/*
 * Drives the SMS retriever receiver with fabricated SMS_RETRIEVED broadcasts and records each
 * listener callback as a string in events, so a test can compare the exact sequence. register sets
 * a receiver's type and listener and registers it with the application. broadcast attaches a
 * Status to the extras, sends the intent, and idles the main looper so delivery completes before
 * the assertions run.
 */
package com.alralin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.alralin.sms.SmsRetrieverBroadcastReceiver;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SmsOtpReaderTest {

    /**
     * JUnit creates a new instance for each test, so this list starts empty every time.
     */
    private final List<String> events = new ArrayList<>();

    private SmsRetrieverBroadcastReceiver register(SmsRetrieverBroadcastReceiver.SmsRetrieverType type) {
        SmsRetrieverBroadcastReceiver receiver = new SmsRetrieverBroadcastReceiver();
        receiver.setType(type);
        receiver.setListener(new SmsRetrieverBroadcastReceiver.Listener() {
            @Override public void onConsentIntent(Intent intent) { events.add("consent:" + intent.getAction()); }
            @Override public void onSmsReceived(String message) { events.add("sms:" + message); }
            @Override public void onTimeout() { events.add("timeout"); }
        });
        RuntimeEnvironment.getApplication().registerReceiver(receiver,
                new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), Context.RECEIVER_EXPORTED);
        return receiver;
    }

    private void broadcast(int statusCode, Bundle extras) {
        Intent intent = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION);
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(statusCode));
        intent.putExtras(extras);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // Without idling the main looper, the receiver would not have run yet when events is
        // checked.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void retrievedSmsReachesTheListener() {
        register(SmsRetrieverBroadcastReceiver.SmsRetrieverType.RETRIEVER);
        Bundle extras = new Bundle();
        // In retriever mode the full message text is expected to reach the listener unchanged.
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> 482913 is your OTP");
        broadcast(CommonStatusCodes.SUCCESS, extras);
        assertEquals(List.of("sms:<#> 482913 is your OTP"), events);
    }

    @Test
    public void consentModeHandsOnTheConsentIntentAndTimeoutsAreReported() {
        register(SmsRetrieverBroadcastReceiver.SmsRetrieverType.CONSENT);
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_CONSENT_INTENT, new Intent("consent"));
        broadcast(CommonStatusCodes.SUCCESS, extras);
        // A successful broadcast that carries no consent intent is reported as a timeout, as the
        // expected list shows.
        broadcast(CommonStatusCodes.SUCCESS, new Bundle());
        // A TIMEOUT status also yields a timeout, which gives the final entry.
        broadcast(CommonStatusCodes.TIMEOUT, new Bundle());
        assertEquals(List.of("consent:consent", "timeout", "timeout"), events);
    }
}
