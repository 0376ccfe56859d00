/*
 * Wraps one numeric EditText capped at OTP_LENGTH characters and hands its text to the registered
 * listener whenever an edit leaves exactly that many characters. Typing and setOtpText both pass
 * through the same TextWatcher, so a code filled in from code fires the listener just as typed
 * input does, while reset clears the field without firing.
 */
package com.app.dream11.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The entry of a 6-digit OTP. Once all 6 digits are in, typed or set from an SMS, the listener
 * gets the OTP.
 */
public class OtpLayout extends LinearLayout {
    public static final int OTP_LENGTH = 6;

    public interface OtpListener {
        void onOTPCompleted(String otp);
    }

    private final EditText input;
    private OtpListener otpListener;

    public OtpLayout(Context context) {
        this(context, null);
    }

    public OtpLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter also applies to setText, so setOtpText with a longer string keeps only
        // its first 6 characters, and that still trips the completion check.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(OTP_LENGTH)});
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change that leaves 6 characters, not just the first one, so
                // replacing a digit of a full code reports it again; a listener set after the code
                // was filled hears nothing until the next edit.
                if (s.length() == OTP_LENGTH && otpListener != null) {
                    otpListener.onOTPCompleted(s.toString());
                }
            }
        });
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOtpListener(OtpListener otpListener) {
        this.otpListener = otpListener;
    }

    public void setOtpText(String otp) {
        input.setText(otp);
    }

    public String getOtp() {
        return input.getText().toString();
    }

    public void reset() {
        input.setText("");
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        return input.requestFocus(direction, previouslyFocusedRect);
    }
}
