package com.app.dream11.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Opens one activity the way the system would. Robolectric creates the Application that the
 * manifest names; the activity is the one the manifest's intent filters pick for the intent:
 * MAIN/LAUNCHER by default, VIEW with start.data, or the class start.activity names. start.extras
 * ("key=value;key2=value2") become string extras. Then JS's part of the React host runs, as
 * ReactSteps says (start.call/start.args, start.view/start.props). Prints the screen's text (and
 * a shown dialog's) and the activity's state and saves the window as a PNG (start.png, default
 * target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {JavaArguments.class, JavaArguments.NativeMapValues.class, JavaArguments.ReadableNativeMapValues.class,
        JavaArguments.WritableNativeMapValues.class,
        JavaArguments.NativeArrayValues.class, JavaArguments.WritableNativeArrayValues.class})
public class StartRun {

    /** start.server=true: the stand-in server of stubs/ on the api.* ports of the app's settings, before the app starts. */
    @BeforeClass
    public static void startServer() {
        if (Boolean.getBoolean("start.server")) {
            standin.StandInServerKt.main();
        }
    }

    @Test
    public void open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName() + " (onCreate done)");

        Intent intent = intentFromProperties(app);
        System.out.println("Intent: " + intent);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(activityClass(app, intent), intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        answerPermissions(app, activity);

        System.out.println("Activity: " + activity.getClass().getName());
        System.out.println("State: " + (activity instanceof LifecycleOwner
                ? ((LifecycleOwner) activity).getLifecycle().getCurrentState() : "?")
                + (activity.isFinishing() ? ", finishing" : ""));
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) {
            // The screen the activity opened in turn (a deep link's state travels as "Flow_State"),
            // or the intent itself when it names no activity (a link for the browser).
            System.out.println("Opens: " + (next.getComponent() == null ? next
                    : next.getComponent().getClassName() + " " + next.getSerializableExtra("Flow_State")));
        }
        // What the launch opened is printed above; the steps' own starts are printed after each.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        ReactSteps.run(activity);
        if (Boolean.getBoolean("start.follow") && ReactSteps.lastStarted != null) {
            activity = Robolectric.buildActivity(activityClass(app, ReactSteps.lastStarted), ReactSteps.lastStarted).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Follows: " + activity.getClass().getName());
        }
        // A screen that answers its caller (another app's login) may answer after its requests: once it
        // finishes (start.wait at most), its result is printed.
        for (long t = 0; System.getProperty("start.activity") != null && !activity.isFinishing() && t < Long.getLong("start.wait", 3000); t += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        if (activity.isFinishing()) {
            Intent result = shadowOf(activity).getResultIntent();
            System.out.println("Result: " + shadowOf(activity).getResultCode() + " " + (result == null ? null : result.getExtras()));
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen text:");
        printText(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog text:");
            printText(dialog.getWindow().getDecorView());
        }
        File png = new File(System.getProperty("start.png", "target/start.png"));
        savePng(root, png);
        System.out.println("Window saved to " + png.getAbsolutePath());
    }

    /**
     * The permissions the activity asked for are answered as the user would: start.grant
     * ("perm1,perm2") names those the user allows, the others are refused.
     */
    private static void answerPermissions(Application app, Activity activity) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        if (asked == null) {
            return;
        }
        System.out.println("Asks: " + String.join(", ", asked.requestedPermissions));
        List<String> granted = Arrays.asList(System.getProperty("start.grant", "").split(","));
        int[] answers = new int[asked.requestedPermissions.length];
        for (int i = 0; i < answers.length; i++) {
            boolean allowed = granted.contains(asked.requestedPermissions[i]);
            if (allowed) {
                shadowOf(app).grantPermissions(asked.requestedPermissions[i]);
            }
            answers[i] = allowed ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent intentFromProperties(Application app) {
        String data = System.getProperty("start.data");
        Intent intent = data == null || data.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(data)).addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setPackage(app.getPackageName());
        String activity = System.getProperty("start.activity");
        if (activity != null && !activity.isEmpty()) {
            intent.setClassName(app, activity);
        }
        String extras = System.getProperty("start.extras", "");
        for (String pair : extras.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Application app, Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                throw new IllegalStateException("No activity of the manifest takes " + intent);
            }
            name = info.activityInfo.name;
            intent.setClassName(app, name);
        }
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static void printText(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printText(group.getChildAt(i));
            }
        }
    }

    private static void savePng(View root, File file) throws IOException {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
