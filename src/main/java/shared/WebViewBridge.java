/*
 * Runs JavaScript in a WebView to inspect the loaded page's DOM and gets the answers back through
 * a page-side bridge object, matched to each request by a numeric id. A lazily created singleton
 * holds the WebView, the enabled flag, the app key and a map from request id to pending Callback.
 * Each request method registers its callback under a fresh id, posts to the WebView's thread, and
 * runs a script that filters elements with the same isHidden test before calling back with the id
 * and a JSON string. webView must be assigned before any request method runs.
 */
package shared;

import android.webkit.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import core.SdkManager;

public class WebViewBridge {
    public static WebViewBridge instance;
    public boolean enabled = false;
    public String appKey = "";
    public WebView webView;
    /**
     * Pending callbacks keyed by the id that is embedded in each request script.
     */
    public Map<String, Callback> callbacks = new HashMap<>();

    /**
     * Declares no methods, so this class only stores instances and never invokes them.
     */
    public interface Callback {
    }

    public static boolean isInitialized() {
        // Needs both the enabled flag and an appKey equal to SdkManager's current key, so a bridge
        // set up under another key reads as not initialized.
        return getInstance().isEnabled() && getInstance().appKey.equals(SdkManager.getInstance().getAppKey());
    }

    public static WebViewBridge getInstance() {
        // Created on first use without locking; every later call returns the same object.
        if (instance == null) {
            instance = new WebViewBridge();
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static String generateId() {
        // Ids are decimal strings from 0 to 9999999, drawn from a new Random on each call; a
        // repeated id replaces the earlier callback in the map.
        Random r = new Random();
        return String.valueOf(r.nextInt(10000000));
    }

    public static void getAllElements(Callback callback) {
        String id = generateId();
        // Requests are dropped without any callback once more than 10 callbacks are pending;
        // because the check runs before put, the map can reach 11 entries.
        if (getInstance().callbacks.size() > 10) {
            return;
        }
        getInstance().callbacks.put(id, callback);
        // View.post runs the script load on the WebView's UI thread, where WebView calls must be
        // made.
        getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                // The id is spliced in unquoted and holds only digits, so the script sees a
                // number. An element is reported only if it has an id, a non-zero size and an
                // offsetParent, and lies inside the viewport with 1 pixel of slack at the bottom
                // and right. Each entry carries the page hostname as clientFragmentId and a
                // position rounded to whole pixels.
                getInstance().webView.loadUrl(
                        "javascript:" +
                                "(function() { " +
                                "var url = new URL(window.location.href);" +
                                "var hostname = url.hostname;" +
                                "var elements = document.getElementsByTagName('*');" +
                                "function isHidden(el) {var rect = el.getBoundingClientRect(); " +
                                "return (" +
                                "el.offsetParent === null || " +
                                "rect.width == 0 || " +
                                "rect.height == 0 || " +
                                "!el.id || " +
                                "rect.top < 0 || " +
                                "rect.left < 0 || " +
                                "rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || " +
                                "rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                                "};" +
                                "var elementsArray = [];" +
                                "for (var i = 0; i < elements.length; i++) {" +
                                "var element = elements[i];" +
                                "var rect = element.getBoundingClientRect();" +
                                "var elementObject = {" +
                                "    'clientFragmentId':  hostname," +
                                "    'clientElementId': element.id," +
                                "    'position': {" +
                                "        'x': Math.round(rect.left)," +
                                "        'y': Math.round(rect.top)," +
                                "        'width': Math.round(rect.width)," +
                                "        'height': Math.round(rect.height)," +
                                "     }" +
                                "};" +
                                "if (!isHidden(element)) elementsArray.push(elementObject);" +
                                "}" +
                                "window.Plotline.allElements(" + id + ", JSON.stringify(elementsArray));" +
                                "})()"
                );
            }
        });
    }

    /**
     * The reported x and y come from getBoundingClientRect, so they are relative to the viewport
     * and rounded to whole pixels; hidden-element filtering matches getAllElements.
     */
    public static void getElementPosition(String shopURL, String elementId, Callback callback) {
        String id = generateId();
        if (getInstance().callbacks.size() > 10) {
            return;
        }
        getInstance().callbacks.put(id, callback);
        getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                // shopURL and elementId go through JSONObject.quote, so they land in the script as
                // JS string literals. A hostname mismatch or a hidden element calls viewPosition
                // with the id and an empty string.
                getInstance().webView.loadUrl(
                        "javascript:" +
                                "(function() { " +
                                "var url = new URL(window.location.href);" +
                                "var hostname = url.hostname;" +
                                "function isHidden(el) {var rect = el.getBoundingClientRect(); " +
                                "return (" +
                                "el.offsetParent === null || " +
                                "rect.width == 0 || " +
                                "rect.height == 0 || " +
                                "!el.id || " +
                                "rect.top < 0 || " +
                                "rect.left < 0 || " +
                                "rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || " +
                                "rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                                "};" +
                                "if (hostname !== " + JSONObject.quote(shopURL) + ") {" +
                                "window.Plotline.viewPosition(" + id + ", ''); " +
                                "return;" +
                                "}" +
                                "var element = document.getElementById(" + JSONObject.quote(elementId) + ");" +
                                "if (!element || isHidden(element)) {" +
                                "window.Plotline.viewPosition(" + id + ", ''); " +
                                "return;" +
                                "}" +
                                "var rect = element.getBoundingClientRect();" +
                                "var position = {" +
                                "        'x': Math.round(rect.left)," +
                                "        'y': Math.round(rect.top)," +
                                "        'width': Math.round(rect.width)," +
                                "        'height': Math.round(rect.height)," +
                                "};" +
                                "window.Plotline.viewPosition(" + id + ", JSON.stringify(position));" +
                                "})()"
                );
            }
        });
    }

    public static void  checkViewsPresent(List<ElementSearchObject> elements, Callback callback) {
        String id = generateId();
        if (getInstance().callbacks.size() > 10) {
            return;
        }
        getInstance().callbacks.put(id, callback);
        // The JSON array is built on the calling thread, before the script is posted.
        final JSONArray jsonArray = new JSONArray();
        for (ElementSearchObject element: elements) {
            jsonArray.put(element.toJson());
        }
        getInstance().webView.post(new Runnable() {
            @Override
            public void run() {
                // jsonArray.toString() is embedded as a JavaScript array literal. The script reads
                // clientFragmentId and clientElementId from each entry, so toJson must produce
                // those keys. Entries for another hostname, a missing element or a hidden one are
                // dropped, and the rest are sent back unchanged through areViewsPresentJS.
                getInstance().webView.loadUrl(
                        "javascript:" +
                                "(function() { " +
                                "function isHidden(el) {var rect = el.getBoundingClientRect(); " +
                                "return (" +
                                "el.offsetParent === null || " +
                                "rect.width == 0 || " +
                                "rect.height == 0 || " +
                                "!el.id || " +
                                "rect.top < 0 || " +
                                "rect.left < 0 || " +
                                "rect.bottom > (window.innerHeight || document.documentElement.clientHeight) + 1 || " +
                                "rect.right > (window.innerWidth || document.documentElement.clientWidth) + 1)" +
                                "};" +
                                "var url = new URL(window.location.href);" +
                                "var hostname = url.hostname;" +
                                "var elementSearchObjects = " + jsonArray.toString() + ";" +
                                "var elementSearchObjectsPresent = [];" +
                                "for (let i = 0; i < elementSearchObjects.length; i++) {" +
                                "   var searchObj = elementSearchObjects[i];" +
                                "   if (searchObj.clientFragmentId !== hostname) continue;" +
                                "   var element = document.getElementById(searchObj.clientElementId);" +
                                "   if (!element || isHidden(element)) continue;" +
                                "       elementSearchObjectsPresent.push(searchObj);" +
                                "}" +
                                " window.Plotline.areViewsPresentJS(" + id + ", JSON.stringify(elementSearchObjectsPresent));" +
                                "})()"
                );
            }
        });
    }
}
