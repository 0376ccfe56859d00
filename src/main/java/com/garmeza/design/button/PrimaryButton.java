package com.garmeza.design.button;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/** The design system's primary (filled) button: the OTP login screen's submit (app.LoginOtpBinding). */
public class PrimaryButton extends MaterialButton {
    public PrimaryButton(Context context) {
        super(context);
    }

    public PrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
