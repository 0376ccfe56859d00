package com.instabug.bug.onboardingbugreporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.instabug.library.settings.SettingsManager;

/**
 * The bug reporting welcome message: how to report a problem (by shaking the device), a beta's
 * thanks, and a button that closes it. Once shown, it no longer shows by itself.
 */
public class OnboardingActivity extends Activity {
    private static final String EXTRA_STATE = "welcome_state";

    public static Intent newIntent(Context context, int state) {
        return new Intent(context, OnboardingActivity.class).putExtra(EXTRA_STATE, state);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean beta = getIntent().getIntExtra(EXTRA_STATE, 0) == 1;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(48, 48, 48, 48);
        TextView text = new TextView(this);
        text.setText(beta ? "Thanks for testing this beta! Shake your device to report a problem."
                : "Shake your device to report a problem.");
        root.addView(text);
        Button close = new Button(this);
        close.setText("Got it");
        close.setOnClickListener(v -> finish());
        root.addView(close);
        setContentView(root);
        SettingsManager.getInstance().setAutoShowOnboarding(false);
    }
}
