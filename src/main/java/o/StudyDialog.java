/*
 * Shows a survey study as a bottom sheet, one question step at a time. create records the dialog
 * in InAppManager.shownDialog and calls setup, which stores the study fields and then calls
 * setupViews to put the first step into the layout, or dismisses when there is nothing to show.
 * onStepAnswered hands each answer to processStep, which picks an effect from the step's onAction
 * rules, saves the response, logs completion, and then redirects, shows the next step or the
 * thank-you view, or closes. setupViews creates callback and currentStepView, and processStep
 * keeps reusing and replacing them.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.SurveyQuestion;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import common.DisplayUtils;
import core.InAppManager;
import core.SdkManager;
import internal.R;
import internal.ThemeUtils;
import so.plotline.insights.EventLogger;
import so.plotline.insights.Modal.ThankYouView;

public class StudyDialog extends BottomSheetDialog {
    public String studyId;
    /**
     * Ordered steps; an index into this list is the stepIdent processStep receives, and an index
     * equal to steps.size() means the survey is past its last step.
     */
    public List<SurveyQuestion> steps;
    public Boolean showThankYou;
    public String thankYouText;
    public StepListener callback;
    /**
     * Tracks the step holder whose modal is currently in the layout, because processStep removes
     * exactly that modal before adding the next one.
     */
    public QuestionModalHolder currentStepView;
    public Boolean closeable;

    public StudyDialog(Context ctx) {
        super(ctx, R.style.plotline_modal);
        setContentView(LayoutInflater.from(ctx).inflate(R.layout.plotline_dialog_layout, null));

        setOnDismissListener(new DialogDismissListener());
    }

    /**
     * Clears the SDK-wide active-study flag; it is static, so it needs no dialog instance.
     */
    public static void disableStudyFlag() {
        SdkManager.getInstance().setStudyActive(Boolean.FALSE);
    }

    public void setupViews() {
        androidx.core.widget.NestedScrollView scrollView = (androidx.core.widget.NestedScrollView) findViewById(R.id.plotline_scrollview);
        LinearLayout linLayout = (LinearLayout) findViewById(R.id.ll_dialog_layout);

        linLayout.setBackgroundColor(ThemeUtils.getColor(getContext(), ThemeUtils.background, R.color.plotline_background));
        // Empty holder so currentStepView is non-null even when no step gets built below.
        currentStepView = new QuestionModalHolder();

        // Built before any step view because QuestionModalHolder and ThankYouView both receive
        // this callback.
        callback = new DialogStepListener(this, linLayout, scrollView);
        // A null or empty step list closes the dialog at once without adding any view.
        if (steps != null && steps.size() != 0) {
            currentStepView = new QuestionModalHolder(getContext(), 0, steps, callback, closeable);
            if(currentStepView.getModal() != null) {
                linLayout.addView(currentStepView.getModal());
                try {
                    // 3 is the expanded state
                    getBehavior().setState(3);
                    // A landscape peek height of -1 leaves the default; otherwise the configured
                    // dp value is converted to pixels, and only in landscape.
                    if (SdkManager.getInstance().getLandscapePeekHeight() != -1 && getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        int heightInPx = (int) DisplayUtils.dpToPx(SdkManager.getInstance().getLandscapePeekHeight());
                        getBehavior().setPeekHeight(heightInPx);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                dismissDialog();
            }
        } else {
            dismissDialog();
        }
    }

    /**
     * Collects each step's non-empty imageUrl, then the icon url of each option whose icon is
     * present and not null, in step order; two steps, the first with an image and one icon option
     * and the second with neither, give two URLs. A JSONException stops the scan and returns the
     * URLs found so far; steps and each step's options must be non-null.
     */
    public static List<String> collectImageUrls(List<SurveyQuestion> steps) {
        List<String> urls = new ArrayList<>();
        try {
            for (SurveyQuestion step : steps) {
                if (step.imageUrl != null && !step.imageUrl.isEmpty()) {
                    urls.add(step.imageUrl);
                }
                for (int i = 0; i < step.options.length(); i++) {
                    JSONObject answer = step.options.getJSONObject(i);
                    if (answer.has("icon") && !answer.isNull("icon")) {
                        urls.add(answer.getJSONObject("icon").getString("url"));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return urls;
    }

    /**
     * Fields have to be stored before setupViews, which reads steps and closeable.
     */
    public void setup(String studyId, List<SurveyQuestion> steps, Boolean showThankYou, String thankYouText, Boolean closeable) {
        this.studyId = studyId;
        this.steps = steps;
        this.showThankYou = showThankYou;
        this.thankYouText = thankYouText;
        this.closeable = closeable;
        setupViews();
    }

    public static StudyDialog create(Context ctx, String studyId, List<SurveyQuestion> steps, Boolean showThankYou, String thankYouText, Boolean closeable) {
        StudyDialog dialog = new StudyDialog(ctx);
        InAppManager.shownDialog = dialog;
        // The dialog is recorded as shown before setup runs, so it is recorded even when setup
        // dismisses it at once.
        dialog.setup(studyId, steps, showThankYou, thankYouText, closeable);
        return dialog;
    }

    /**
     * Exceptions from dismiss are only printed, so processStep can call this and then go on or
     * return.
     */
    public void dismissDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Resolves the effect of the answered step and shows the next step, the thank-you view or closes the dialog.
    private void processStep(LinearLayout linLayout, androidx.core.widget.NestedScrollView scrollView, Integer stepIdent, Boolean test, List answers) {
        // In test mode no rule is applied, nothing is saved and the dialog just closes.
        if (test) {
            dismissDialog();
            return;
        }

        // Each rule needs action, effect and platform strings; a missing one throws, and the rules
        // after it are skipped.
        JSONArray actions = steps.get(stepIdent).onAction;
        String effect = null;
        String target = null;
        // Default is the following step: answering index 2 of 5 steps leads to index 3 unless a
        // rule changes it.
        int nextStepIdx = stepIdent + 1;

        // Rules are scanned in order and a later match overwrites effect and target, so the last
        // matching rule wins.
        try {
            for (int i = 0; i < actions.length(); i++) {
                JSONObject action = actions.getJSONObject(i);

                String responseType = action.getString("action");
                String _effect = action.getString("effect");
                String platform = action.getString("platform");

                // SUBMIT rules apply whatever the answer; SKIP, TRACK_EVENT, IDENTIFY_USER and
                // REDIRECT (the last only with platform ANDROID) are taken only when the rule has
                // a target.
                if (responseType.equals("SUBMIT")) {
                    if (_effect.equals("SKIP") || _effect.equals("TRACK_EVENT") || _effect.equals("IDENTIFY_USER") || (_effect.equals("REDIRECT") && platform.equals("ANDROID"))) {
                        if (action.has("target")) {
                            effect = _effect;
                            target = action.getString("target");
                        }
                    } else if (_effect.equals("END")) {
                        effect = _effect;
                    }
                } else {
                    // Other rules apply when their action equals one of the answers; each answer
                    // is cast to String, so the list must hold strings.
                    for (Object _answer : answers) {
                        String answer = (String) _answer;
                        if (responseType.equals(answer) && (_effect.equals("SKIP") || _effect.equals("TRACK_EVENT") || _effect.equals("IDENTIFY_USER") || (_effect.equals("REDIRECT") && platform.equals("ANDROID")))) {
                            if (action.has("target")) {
                                effect = _effect;
                                target = action.getString("target");
                            }
                        } else if (responseType.equals(answer) && _effect.equals("END")) {
                            // END sets the effect but keeps any target chosen by an earlier rule.
                            effect = "END";
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (effect != null) {
            switch (effect) {
                case "SKIP":
                    if (target != null) {
                        // Jumps to the step whose questionId equals target; with no match the
                        // default next index stays, and with duplicate ids the last one wins.
                        for (SurveyQuestion r : steps) {
                            if (r.questionId.equals(target)) {
                                nextStepIdx = steps.indexOf(r);
                            }
                        }
                    }
                    break;
                case "REDIRECT":
                    if (target != null) {
                        // Pointing past the last step marks the survey completed; the browser is
                        // opened only after the response is saved below.
                        nextStepIdx = steps.size();
                    }
                    break;
                case "TRACK_EVENT":
                    if (target != null) {
                        try {
                            // The target is a JSON string with eventName and optional properties;
                            // without properties an empty object is sent. A parse failure is
                            // printed and the step still advances by default.
                            JSONObject _t = new JSONObject(target);
                            String eventName = _t.getString("eventName");
                            JSONObject properties = new JSONObject();
                            if (_t.has("properties")) {
                                properties = _t.getJSONObject("properties");
                            }
                            SdkManager.sendEvent(eventName, properties);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "IDENTIFY_USER":
                    if (target != null) {
                        try {
                            JSONObject _t = new JSONObject(target);
                            // The whole parsed target goes to identifyUser; like TRACK_EVENT this
                            // leaves nextStepIdx unchanged.
                            SdkManager.identifyUser(_t);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "END":
                    nextStepIdx = steps.size();
                    break;
                default:
                    break;
            }
        }

        if (!test) {
            // Completed only when the next index is exactly steps.size(): END, REDIRECT with a
            // target, or the default advance from the last step, e.g. stepIdent 4 of 5 steps gives
            // 5.
            Boolean completed = nextStepIdx == steps.size();
            // Every answer is saved as a JSON array of strings under this step's questionId.
            JSONArray allActions = new JSONArray();
            for (Object answer : answers) {
                allActions.put((String) answer);
            }
            InsightsTracker.saveResponse(studyId, steps.get(stepIdent).questionId, allActions, completed);
            if (completed) {
                try {
                    // Study attributes come from the registry's raw JSON when the study is known,
                    // otherwise null is logged with the event.
                    StudyConfig studyData = SdkManager.getInstance().getStudyRegistry().studies.get(studyId);
                    JSONObject attributes = null;
                    if (studyData != null) {
                        attributes = studyData.rawJson;
                    }

                    JSONObject eventProperties = new JSONObject();
                    eventProperties.put("studyId", studyId);
                    EventLogger.log("Plotline Study Completed", eventProperties, attributes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (effect != null) {
            if (effect.equals("REDIRECT")) {
                if (target != null) {
                    try {
                        // The dialog is dismissed before opening the URL and the method returns on
                        // success; if opening throws, flow falls through to the end-of-survey
                        // handling below because nextStepIdx is already steps.size().
                        dismissDialog();
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(target));
                        getContext().startActivity(browserIntent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // showThankYou is unboxed here, so it must be non-null when the survey ends.
        if (nextStepIdx >= steps.size()) {
            if (!showThankYou) {
                dismissDialog();
            } else {
                linLayout.removeView(currentStepView.getModal());
                // The thank-you view gets the last step's index, steps.size() - 1, and the shared
                // callback.
                ThankYouView tyView = new ThankYouView(getContext(), steps.size() - 1, thankYouText, callback, closeable);
                // The delayed transition starts before addView so the added view fades in.
                TransitionManager.beginDelayedTransition(linLayout, new Fade(Fade.IN));
                linLayout.addView(tyView);
            }
        } else {
            // The old modal is removed before the next holder is built, so only one step shows.
            linLayout.removeView(currentStepView.getModal());
            currentStepView = new QuestionModalHolder(getContext(), nextStepIdx, steps, callback, closeable);
            TransitionManager.beginDelayedTransition(linLayout, new Fade(Fade.IN));
            // A next step that yields no modal closes the dialog instead of leaving an empty
            // sheet.
            if(currentStepView.getModal() != null) {
                linLayout.addView(currentStepView.getModal());
                try {
                    // Scrolls back to the top so a long previous step does not leave the new
                    // question scrolled down.
                    scrollView.scrollTo(0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                dismissDialog();
            }
        }
    }

    /**
     * Static entry to the private processStep; linLayout and scrollView must be the views the step
     * modals were added to.
     */
    public static void onStepAnswered(StudyDialog dialog, LinearLayout linLayout, androidx.core.widget.NestedScrollView scrollView, Integer stepIdent, Boolean test, List answers) {
        dialog.processStep(linLayout, scrollView, stepIdent, test, answers);
    }
}
