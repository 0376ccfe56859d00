/*
 * Captures the current screen for the insights SDK. The constructor records the activity's content
 * size, orientation and current screen name. doInBackground crops the given bitmap, writes it to a
 * PNG in the app files directory and starts an upload, and onPostExecute reports the status text
 * through Callback and a Toast. The upload listener registers the page with the element array
 * passed in. collectViewData builds that array beforehand by walking the content view tree and
 * recording each identified, visible, non-empty view with its id, owning fragment, widget flag and
 * window position.
 */
package o;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;

import core.SdkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.PlotlineWidget;

public class ScreenshotTask extends AsyncTask {
    public Activity activity;
    public Callback callback;
    public String filePath;
    public int height;
    public int width;
    public String apiKey;
    public JSONArray elements;
    public Bitmap bitmap;
    /**
     * Stays PORTRAIT for every configuration other than ORIENTATION_LANDSCAPE, including an
     * undefined orientation.
     */
    public String orientation = "PORTRAIT";

    public ScreenshotTask(Activity activity, final Callback callback, Bitmap bitmap, JSONArray elements) {
        this.activity = activity;
        this.callback = callback;
        this.elements = elements;
        // Each task writes to the same fixed file name in the app's private files directory, so a
        // later capture overwrites the earlier file.
        this.filePath = activity.getFilesDir() + "/lumcsbtjdersaxql.png";
        // Content height and width are read here on the constructing thread; both later bound the
        // crop and are sent with the page registration.
        this.height = ViewUtils.getContentHeight(activity);
        this.width = ViewUtils.getContentWidth(activity);
        // apiKey comes from SdkManager's current screen and is passed both to uploadPageImage and
        // to registerPage.
        this.apiKey = SdkManager.getInstance().getCurrentScreen();
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.orientation = "LANDSCAPE";
        }
        this.bitmap = bitmap;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        return captureAndSave();
    }

    @Override
    public void onPostExecute(Object res) {
        showResult((String) res);
    }

    public String captureAndSave() {
        // A null bitmap ends the task with a failure message, so nothing is written or uploaded.
        if (this.bitmap == null) {
            return "Screenshot Capture Failed";
        }
        // Crops from the top-left corner to the content size only when the bitmap is at least that
        // large in both dimensions. For example, 1080x2400 with content 1080x2200 becomes
        // 1080x2200, while a 1000x2400 bitmap is kept whole.
        if (this.bitmap.getHeight() >= this.height && this.bitmap.getWidth() >= this.width) {
            this.bitmap = Bitmap.createBitmap(this.bitmap, 0,0,this.width,this.height);
        }
        File file = new File(this.filePath);

        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 85 does not change the output.
            this.bitmap.compress(Bitmap.CompressFormat.PNG, 85, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            return "Screenshot Save Failed";
        }

        // registerPage needs the key field of the upload response. If that field is missing, the
        // JSONException is printed and the page is not registered.
        InsightsTracker.ResponseCallback listener = new InsightsTracker.ResponseCallback() {
            @Override
            public void onSuccess(JSONObject integresult) {
                try {
                    String key = integresult.getString("key");
                    InsightsTracker.registerPage(key, apiKey, height, width, elements, orientation);
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }
        };

        InsightsTracker.uploadPageImage(apiKey, filePath, listener);
        // The success text depends only on the file having been written; the upload outcome
        // reaches only the listener.
        return "Screenshot Capture Successful";
    }

    public void showResult(String res) {
        // Notifies the callback before showing the Toast. A Toast failure is caught, so it cannot
        // escape after onComplete has already run.
        super.onPostExecute(res);
        callback.onComplete();
        try {
            Toast.makeText(activity, res, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks only the direct children of android.R.id.content, flattening each with getAllViews;
     * views without an identifier are skipped.
     */
    public static void collectViewData(final Activity actvt, final ElementsListener s) {
        final ViewGroup rootView = (ViewGroup) actvt.findViewById(android.R.id.content);
        JSONArray elements = new JSONArray();
        for (int i=0; i<rootView.getChildCount(); i++) {
            View baseView = rootView.getChildAt(i);
            ArrayList<View> views = getAllViews(baseView);
            for (int j=0; j<views.size(); j++) {
                View v = views.get(j);
                String customValue = shared.ViewUtils.getViewIdentifier(v);
                if (null != customValue) {
                    int[] loc = new int[2];
                    // The position is taken in window coordinates, before any of the filters below
                    // are applied.
                    v.getLocationInWindow(loc);
                    JSONObject elementObj = new JSONObject();
                    String fragmentValue = "";
                    try {
                        // Identifiers containing plotlinefloatingbutton are left out of the array.
                        if (customValue.contains("plotlinefloatingbutton")) {
                            continue;
                        }

                        // Fragment matching runs only on the NATIVE platform; on other platforms
                        // clientFragmentId stays an empty string.
                        if (SdkManager.getInstance().getSdkPlatform().equals("NATIVE") ) {
                            try {
                                // try native fragment
                                Set<Fragment> fragments = SdkManager.getInstance().getActiveFragments();
                                for (Fragment fragment: fragments) {
                                    try {
                                        // A NavHostFragment is replaced by its primary navigation
                                        // fragment, which may be null and is then skipped.
                                        if (fragment instanceof NavHostFragment) {
                                            fragment = ((NavHostFragment) fragment).getChildFragmentManager().getPrimaryNavigationFragment();
                                        }
                                        if (fragment == null || !fragment.isVisible()) {
                                            continue;
                                        }
                                        if (fragment.getView() == null) {
                                            continue;
                                        }
                                        if(shared.ViewUtils.findViewByIdentifier(actvt, fragment.getView(), customValue) == null) {
                                            continue;
                                        }
                                        // A fragment is named only when the lookup inside its view
                                        // returns this exact view. If several fragments match, the
                                        // last one in the set's iteration order wins.
                                        if(shared.ViewUtils.findViewByIdentifier(actvt, fragment.getView(), customValue) == v) {
                                            fragmentValue = fragment.getClass().getSimpleName();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        // An error in one fragment stops the whole fragment search
                                        // and keeps whatever name was found so far.
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        elementObj.put("clientElementId", customValue);
                        elementObj.put("clientFragmentId", fragmentValue);
                    } catch (Exception e) {
                        // A failure while building the id fields drops this view entirely.
                        continue;
                    }

                    try {
                        if (v instanceof PlotlineWidget) {
                            elementObj.put("isWidget", true);
                        } else {
                            elementObj.put("isWidget", false);
                        }
                        JSONObject position = new JSONObject();
                        position.put("x", loc[0]);
                        position.put("y", loc[1]);
                        position.put("width", v.getWidth());
                        position.put("height", v.getHeight());
                        elementObj.put("position", position);

                        // Zero-width or zero-height views are dropped, even though their position
                        // object was already built.
                        if (v.getHeight() == 0 || v.getWidth() == 0) {
                            continue;
                        }
                        AccessibilityNodeInfo info = AccessibilityNodeInfo.obtain();
                        v.onInitializeAccessibilityNodeInfo(info);
                        // Only views that the accessibility framework reports as visible to the
                        // user are added to the array.
                        if (info.isVisibleToUser()) {
                            elements.put(elementObj);
                        }
                        info.recycle();
                    } catch (Exception e) {
                    }
                }
            }
        }

        // While the SDK is not ready, s is called once it is.
        if (!SdkManager.getInstance().getWebViewEnabled()) {
            // The queued lambda holds the array built now; no view is read again when it runs.
            SdkManager.getInstance().enqueue(() -> s.onElementsCollected(elements));
        } else {
            s.onElementsCollected(elements);
        }
    }

    /**
     * A view that is not a ViewGroup yields a list holding just itself; a ViewGroup recurses
     * through its children in index order and concatenates the lists.
     */
    public static ArrayList<View> getAllViews(View view) {
        if (!(view instanceof ViewGroup)) {
            ArrayList<View> viewArrayList = new ArrayList<>();
            viewArrayList.add(view);
            return viewArrayList;
        }

        ArrayList result = new ArrayList();

        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);

            ArrayList viewArrayList = new ArrayList();
            viewArrayList.add(view);
            viewArrayList.addAll(getAllViews(child));

            result.addAll(viewArrayList);
        }
        return result;
    }

    /**
     * onComplete is called on the main thread from showResult after every status, whether success
     * or failure.
     */
    public interface Callback {
        public void onComplete();
    }
}
