/*
 * Listens for incoming SMS while a fragment is on screen, pulls the first six-digit run out of the
 * combined message text and posts it as an OtpEvent on the shared EventBus. As a lifecycle
 * observer it registers itself for the SMS_RECEIVED broadcast in onResume and unregisters in
 * onPause, so broadcasts reach it between those two callbacks. It must be added as an observer to
 * a lifecycle for either callback to run. The fragment is held weakly, so the receiver does not
 * keep a destroyed fragment alive.
 */
package com.app.dream11;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsMessage;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shared.OtpEvent;
import shared.EventBus;
import shared.SmsRetrieverClient;
import shared.StringUtils;

public class SMSReceiver extends BroadcastReceiver implements DefaultLifecycleObserver {
    private final SmsRetrieverClient retrieverClient;
    /**
     * Weak so the receiver does not keep the fragment alive; once it is cleared, get() returns
     * null and onResume and onPause end in their catch blocks.
     */
    private final WeakReference<Fragment> fragmentRef;

    public SMSReceiver(Fragment fragment) {
        this.retrieverClient = new SmsRetrieverClient(this);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            SmsMessage[] smsMessages = null;
            String originatingaddress = null;
            String message = "";
            Object[] pdus = null;

            if (bundle != null) {
                // The SMS_RECEIVED extras carry the raw protocol data units under the "pdus" key,
                // and a long message arrives split across several of them.
                pdus = (Object[]) bundle.get("pdus");
                if (pdus != null) {
                    smsMessages = new SmsMessage[pdus.length];
                    try {
                        //converting pdus object type to sms message object
                        for (int i = 0; i < pdus.length; i++) {
                            smsMessages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                            if (smsMessages[i] != null) {
                                message += smsMessages[i].getMessageBody().toString();
                                originatingaddress = smsMessages[i].getOriginatingAddress();
                            }
                        }
                    } catch (Exception e) {
                        // A failing part stops the loop but keeps the text gathered so far, which
                        // is still checked below.
                        e.printStackTrace();
                    }

                    // Without any decoded part the address stays null and nothing is posted.
                    if (originatingaddress != null && message != null) {
                        // From here message holds only the six digits, or an empty string when
                        // none were found.
                        message = extractOtp(message);
                        // The length test drops the empty result; for a body "Your code is 482913"
                        // the value "482913" is posted unless StringUtils.isOtpSent returns true
                        // for it.
                        if (!StringUtils.isOtpSent(message) && message.length() == 6) {
                            OtpEvent event = new OtpEvent(message, 0);
                            EventBus.getInstance().post(event);
                        }
                    }
                }

            }
        }
    }

    private static String extractOtp(String message) {
        // Matches six consecutive digits anywhere, so a longer run such as 12345678 yields its
        // first six, 123456, and find() takes only the first match.
        String otpPattern = "(\\d{6})";
        Pattern pattern = Pattern.compile(otpPattern);
        Matcher matcher = pattern.matcher(message);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        try {
            // Listens for the platform SMS broadcast on the fragment's context; failures,
            // including a fragment already gone, are logged rather than thrown.
            fragmentRef.get().getContext().registerReceiver(this, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
        } catch (Exception exception) {
            SmsRetrieverClient.logError("Error while Telephony registering", exception);
        }

    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        try {
            // Unregistering a receiver that is not registered throws, and that exception is caught
            // and logged here.
            fragmentRef.get().getContext().unregisterReceiver(this);
        } catch (Exception exception) {
            SmsRetrieverClient.logError("Error while Telephony registering", exception);
        }
    }

}
