/*
 * Shows a survey in an Activity. onCreate reads the launching intent's extras and builds a
 * SurveyConfig from them. If the config has no dialog section it opens the question fragment at
 * once; otherwise it first shows an invitation dialog whose position, colours and icon come from
 * that section. The dialog's yes button swaps in the question fragment, while no and the close
 * icon record a show count and finish. Both fragment methods hide the dialog layout, replace the
 * same container and store the new fragment in currentScreen, which onBackPressed reads to log
 * where the user left; finish clears the survey-showing flag in StyleUtils.
 */
package com.ixtelin.androidsdk.plugins.survey;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.VectorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtelin.androidsdk.core.IxtelinSDK;
import com.ixtelin.androidsdk.core.Attributes;
import com.ixtelin.androidsdk.core.ce.ContextEvaluator;
import com.ixtelin.androidsdk.plugins.survey.fragments.SuccessFragment;
import com.ixtelin.androidsdk.plugins.survey.fragments.QuestionFragment;

import java.io.IOException;
import java.io.InputStream;

import o.SupportMenuItem;

import org.json.JSONException;
import org.json.JSONObject;

public class SurveyActivity extends Activity {
    private static int stateA;
    private static int stateB = 1;
    /**
     * Filled from the config in onCreate and attached as survey_id to every event this activity
     * logs.
     */
    private String surveyId;
    /**
     * Stays null while the invitation dialog is up, so the back-press event then reports "Dialog"
     * as its location.
     */
    private SurveyScreen currentScreen;
    /**
     * The dialog container; it is set to GONE whenever a fragment is shown, so only the fragment
     * container stays visible.
     */
    private View mainLayout;
    /**
     * Outer view whose layout params decide where the dialog or fragment sits on screen.
     */
    private View surveyLayout;
    /**
     * Assigned in onCreate and dereferenced without null checks by the other methods, so they rely
     * on onCreate having parsed it.
     */
    private SurveyConfig config;

    /**
     * Implemented by the fragments this activity shows; the name feeds the "where" attribute of
     * the back-press event.
     */
    public interface SurveyScreen {
        String getScreenName();
    }

    /**
     * Receives the intent extras from onCreate and adds layoutType to that same bundle before
     * handing it to the fragment. If building or committing the transaction throws, the activity
     * finishes unless it is already finishing or destroyed, and a failure inside finish is
     * swallowed.
     */
    private void showQuestionFragment(Bundle bundle) {
        if (this.config.isFullScreen()) {
            // The flag is only ever added here, never cleared.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (this.config.isBackgroundDimmed()) {
            Drawable drawable = getResources().getDrawable(R.drawable.screen_background_dark_transparent);
            getWindow().getDecorView().setBackground(drawable);
        }
        String layoutType = this.config.getLayoutType();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. "full_scr" fills both dimensions; other types
        // wrap their height and keep full width unless applyDialogGravity narrows it. A type other
        // than center or bottom leaves surveyLayout's existing params untouched.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        if (layoutType.equals("full_scr")) {
            layoutParams.height = -1;
            this.surveyLayout.setLayoutParams(layoutParams);
        } else {
            layoutParams.height = -2;
            applyDialogGravity(layoutType, layoutParams);
        }
        this.mainLayout.setVisibility(View.GONE);
        try {
            FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
            QuestionFragment questionFragment = new QuestionFragment();
            // Passes the layout type down so the fragment can adapt to it.
            bundle.putString("layoutType", this.config.getLayoutType());
            questionFragment.setArguments(bundle);
            this.currentScreen = questionFragment;
            beginTransaction.replace(R.id.apx_main_fragment, questionFragment);
            beginTransaction.commit();
        } catch (Exception unused) {
            if (!(isDestroyed() || isFinishing())) {
                try {
                    finish();
                } catch (Exception unused2) {
                }
            }
        }
    }

    /**
     * Sets the gravity and, for "center", the width; the height is left to the caller. Example: a
     * real display width of 1080 px gives round(1080 × 0.9) = 972 px. Any other string returns
     * before the params are applied.
     */
    private void applyDialogGravity(String str, FrameLayout.LayoutParams layoutParams) {
        if (str.equals("center")) {
            // 17 is Gravity.CENTER; 80, further down, is Gravity.BOTTOM.
            layoutParams.gravity = 17;
            Display defaultDisplay = ((WindowManager) getApplicationContext().getSystemService("window")).getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // getRealMetrics gives the full display size, without subtracting the areas system
            // decorations take.
            defaultDisplay.getRealMetrics(displayMetrics);
            layoutParams.width = (int) Math.round(((double) displayMetrics.widthPixels) * 0.9d);
        } else if (str.equals("bottom")) {
            layoutParams.gravity = 80;
        } else {
            return;
        }
        this.surveyLayout.setLayoutParams(layoutParams);
    }

    /**
     * Unlike showQuestionFragment, this changes no background dimming or layout params; it only
     * reuses the fragment container.
     */
    public void showSuccessFragment() {
        if (this.config.isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        this.mainLayout.setVisibility(View.GONE);
        try {
            FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
            // Reuses the intent's extras bundle, so the colour and message keys are added to it
            // alongside the original extras.
            Bundle extras = getIntent().getExtras();
            extras.putInt("bgColor", StyleUtils.parseColor(this.config.optString("success_message_bg_color"), R.color.apx_success_message_bg_color));
            extras.putInt("textColor", StyleUtils.parseColor(this.config.optString("success_message_text_color"), R.color.apx_color_white));
            extras.putString("message", this.config.getSuccessMessage());
            extras.putInt("iconColor", StyleUtils.parseColor(this.config.optString("success_message_icon_color"), R.color.apx_success_message_icon_color));
            SuccessFragment successFragment = new SuccessFragment();
            successFragment.setArguments(extras);
            this.currentScreen = successFragment;
            beginTransaction.replace(R.id.apx_main_fragment, successFragment);
            beginTransaction.commit();
        } catch (Exception unused) {
            if (!(isDestroyed() || isFinishing())) {
                try {
                    finish();
                } catch (Exception unused2) {
                }
            }
        }
    }

    /**
     * Called from onCreate with the yes button, the no button and the title, in that order. It
     * needs a non-null dialog config, an apx_dialog_background that inflates to a GradientDrawable
     * and an apx_yes_bg that is a VectorDrawable; a failed cast or any other throwable is rethrown
     * unchanged through sneakyThrow.
     */
    public void bindDialogStyle(SurveyConfig surveyConfig, TextView textView, TextView textView2, TextView textView3, ImageView imageView) {
        try {
            JSONObject dialogConfig = surveyConfig.getDialogConfig();
            Resources resources = getResources();
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.apx_dialog_layout);
            linearLayout.setBackgroundResource(R.drawable.apx_dialog_background);
            // The background is set from the resource just above, so the cast holds only for a
            // shape drawable.
            GradientDrawable gradientDrawable = (GradientDrawable) linearLayout.getBackground();
            StyleUtils.applyBackgroundColor(StyleUtils.parseColor(dialogConfig.optString("dialog_background_color"), R.color.apx_color_white), gradientDrawable);
            int titleColor = StyleUtils.parseColor(dialogConfig.optString("title_color"), R.color.apx_default_question_text_color);
            int yesBgColor = StyleUtils.parseColor(dialogConfig.optString("yes_button_bg_color"), R.color.apx_blue_color);
            int yesTextColor = StyleUtils.parseColor(dialogConfig.optString("yes_button_text_color"), R.color.apx_color_white);
            int noTextColor = StyleUtils.parseColor(dialogConfig.optString("no_button_text_color"), R.color.apx_blue_color);
            VectorDrawable vectorDrawable = (VectorDrawable) resources.getDrawable(R.drawable.apx_yes_bg);
            StyleUtils.applyTint(yesBgColor, vectorDrawable);
            textView.setBackground(vectorDrawable);
            StyleUtils.applyTextColor(yesTextColor, textView);
            StyleUtils.applyTextColor(noTextColor, textView2);
            StyleUtils.applyTextColor(titleColor, textView3);
            // When the key is absent the default "survey_icon" selects the bundled dialog image.
            String iconName = dialogConfig.optString("icon_name", "survey_icon");
            int i = stateB + 85;
            stateA = i % 128;
            // The hash only narrows the candidates and equals confirms each match. "question" maps
            // to 0, "none" to 1 and "survey_icon" to 2; any other name, including a string whose
            // hash collides, gets -1.
            int hashCode = iconName.hashCode();
            int iconType;
            if (hashCode != -1165870106) {
                if (hashCode == 3387192) {
                    int i2 = stateA + 69;
                    stateB = i2 % 128;
                    iconType = iconName.equals("none") ? 1 : -1;
                } else if (hashCode == 592238142) {
                    int i2 = stateB + 39;
                    stateA = i2 % 128;
                    iconType = iconName.equals("survey_icon") ? 2 : -1;
                } else {
                    int i2 = stateB + 7;
                    stateA = i2 % 128;
                    iconType = -1;
                }
            } else {
                int i2 = stateA + 21;
                stateB = i2 % 128;
                if (iconName.equals("question")) {
                    iconType = 0;
                } else {
                    int i3 = stateB + 97;
                    stateA = i3 % 128;
                    iconType = -1;
                }
            }
            // -1 treats the name as an asset to load, 2 uses the bundled image, 1 hides the icon
            // and 0 uses the question drawable.
            if (iconType != 0) {
                if (iconType != 1) {
                    if (iconType != 2) {
                        InputStream inputStream = null;
                        try {
                            try {
                                AssetManager assets = getAssets();
                                // The icon stream comes from a class resolved at runtime
                                try {
                                    // The argument order matches the method signature looked up
                                    // below: AssetManager first, then the icon name.
                                    Object[] args = new Object[2];
                                    args[1] = iconName;
                                    args[0] = assets;
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    inputStream = (InputStream) ((Class<?>) SupportMenuItem.valueOf((char) ((zoomControlsTimeout
                                            < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                            KeyEvent.getDeadChar(0, 0),
                                            8 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                            .getMethod("valueOf", AssetManager.class, String.class)
                                            .invoke(null, args);
                                } catch (Throwable th) {
                                    // Reflection wraps the invoked method's exceptions, so
                                    // rethrowing the cause lets an IOException reach the catch
                                    // below that hides the image, while other throwables go to the
                                    // outer handler.
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                                // The drawable decoded from the asset stream becomes the icon's
                                // background.
                                imageView.setAdjustViewBounds(true);
                                imageView.setBackground(Drawable.createFromStream(inputStream, null));
                            } catch (IOException unused) {
                                // An unreadable asset hides the icon instead of failing the
                                // dialog; execution then continues to the normal close below.
                                imageView.setVisibility(View.GONE);
                            }
                        } catch (Throwable th) {
                            // On any other throwable the stream, if opened, is closed and any
                            // close error ignored before the original throwable is rethrown.
                            if (inputStream != null) {
                                int i4 = stateB + 121;
                                stateA = i4 % 128;
                                try {
                                    inputStream.close();
                                } catch (IOException unused) {
                                }
                            }
                            throw th;
                        }
                        // Normal-path close, reached after success and after the IOException case.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException unused) {
                            }
                        }
                    } else {
                        imageView.setBackgroundResource(R.drawable.apx_dialog_image);
                    }
                } else {
                    imageView.setVisibility(View.GONE);
                }
            } else {
                // The question icon gets a white background and is sized to the drawable's
                // intrinsic dimensions; the cast requires the ImageView's parent to be a
                // LinearLayout.
                imageView.setBackgroundColor(resources.getColor(R.color.apx_color_white));
                Drawable drawable = resources.getDrawable(R.drawable.apx_ic_question);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = drawable.getIntrinsicWidth();
                layoutParams.height = drawable.getIntrinsicHeight();
                imageView.setLayoutParams(layoutParams);
                imageView.setAdjustViewBounds(true);
                imageView.setBackground(drawable);
            }
        } catch (Throwable th) {
            // Any failure in the styling surfaces to onCreate unwrapped, with no throws clause
            // needed here.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void finish() {
        super.finish();
        StyleUtils.setSurveyShowing(false);
        overridePendingTransition(0, R.anim.apx_slide_down_exit);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        SurveyScreen surveyScreen = this.currentScreen;
        String str = surveyScreen != null ? surveyScreen.getScreenName() : "Dialog";
        Attributes attributes = new Attributes();
        attributes.putAttribute("survey_id", this.surveyId);
        attributes.putAttribute("where", str);
        IxtelinSDK.logAppEvent("apx_survey_back_button_pressed", attributes);
        overridePendingTransition(0, R.anim.apx_slide_down_exit);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getIntent().getExtras() != null && getIntent().getExtras().size() >= 1) {
            overridePendingTransition(0, R.anim.apx_slide_down_exit);
            setContentView(R.layout.ixtelin_activity);
            this.surveyLayout = findViewById(R.id.apx_survey_layout);
            final Bundle extras = getIntent().getExtras();
            this.mainLayout = findViewById(R.id.apx_main_layout);
            // Bundle.getInt returns 0 for a missing key, so absent flags leave the system UI and
            // window flags unchanged; setFlags with the same value as mask sets exactly those
            // bits.
            getWindow().getDecorView().setSystemUiVisibility(extras.getInt("flags"));
            getWindow().setFlags(extras.getInt("window_flags"), extras.getInt("window_flags"));
            try {
                // A JSONException from the config or from the required dialog strings below is
                // caught at the end and finishes the activity.
                this.config = new SurveyConfig(extras.getString("uiJson"), extras.getString("uuid"), extras.getString("name"));
                JSONObject dialogConfig = this.config.getDialogConfig();
                this.surveyId = this.config.getSurveyId();
                // Without a dialog section the survey skips the invitation and goes straight to
                // the questions.
                if (dialogConfig == null) {
                    showQuestionFragment(extras);
                    return;
                }
                // The dialog wraps its content and defaults to the bottom orientation; "center"
                // additionally narrows it to 90% of the display width.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                String orientation = dialogConfig.optString("dialog_orientation", "bottom");
                applyDialogGravity(orientation, layoutParams);
                final Attributes attributes = new Attributes();
                attributes.putAttribute("survey_id", this.surveyId);
                // getString throws when a key is missing, so the dialog needs yes_text, no_text
                // and title all present.
                String yesText = dialogConfig.getString("yes_text");
                String noText = dialogConfig.getString("no_text");
                String title = dialogConfig.getString("title");
                TextView yesButton = (TextView) this.mainLayout.findViewById(R.id.apx_dialog_yes_button);
                yesButton.setText(yesText);
                TextView noButton = (TextView) this.mainLayout.findViewById(R.id.apx_dialog_no_button);
                noButton.setText(noText);
                TextView titleView = (TextView) this.mainLayout.findViewById(R.id.apx_dialog_text);
                titleView.setText(title);
                ImageView dialogImage = (ImageView) this.mainLayout.findViewById(R.id.apx_dialog_image);
                ImageView closeIcon = (ImageView) this.mainLayout.findViewById(R.id.apx_dialog_close_icon);
                closeIcon.setColorFilter(StyleUtils.parseColor(this.config.optString("cancel_button_color"), R.color.apx_black_color));
                bindDialogStyle(this.config, yesButton, noButton, titleView, dialogImage);
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IxtelinSDK.logAppEvent("apx_survey_dialog_yes_clicked", attributes);
                        // Hands on the same extras bundle captured from onCreate.
                        SurveyActivity.this.showQuestionFragment(extras);
                    }
                });
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IxtelinSDK.logAppEvent("apx_survey_dialog_no_clicked", attributes);
                        // Declining or closing the dialog updates the show count for this survey,
                        // which accepting does not.
                        ContextEvaluator.getInstance().updateShowCount(SurveyActivity.this.surveyId);
                        SurveyActivity.this.finish();
                    }
                });
                closeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IxtelinSDK.logAppEvent("apx_survey_dialog_close_icon_clicked", attributes);
                        ContextEvaluator.getInstance().updateShowCount(SurveyActivity.this.surveyId);
                        SurveyActivity.this.finish();
                    }
                });
                Animation animation;
                // Centered dialogs fade in over 400 ms; every other orientation uses the slide-up
                // resource with its duration set to 500 ms.
                if (orientation.equals("center")) {
                    animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(400L);
                    animation.setInterpolator(new AccelerateInterpolator());
                } else {
                    animation = AnimationUtils.loadAnimation(this, R.anim.apx_slide_up_entry);
                    animation.setDuration(500L);
                }
                this.mainLayout.startAnimation(animation);
                if (this.config.isBackgroundDimmed()) {
                    Drawable drawable = getResources().getDrawable(R.drawable.screen_background_dark_transparent);
                    getWindow().getDecorView().setBackground(drawable);
                }
                // Logged only after styling and listener setup succeed; any earlier exception
                // skips it.
                IxtelinSDK.logAppEvent("apx_survey_dialog_launched", attributes);
            } catch (JSONException unused) {
                finish();
            }
            return;
        }
        finish();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the throwable leaves as-is, and T is inferred as an
        // unchecked type at the call site. The RuntimeException return type lets callers write
        // throw sneakyThrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
