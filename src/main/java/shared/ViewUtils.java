/*
 * Static helpers that turn org.json arrays into Java collections, give Android views a string
 * identifier, find a view again from that identifier, and report events through SdkManager.
 * getViewIdentifier and findViewByIdentifier follow matching rules chosen by the SDK platform. On
 * REACT_NATIVE they use a string tag or a native-id keyed tag; otherwise they use a string tag, a
 * resource entry name, or a "CD_" content description for bottom-navigation and tab items. The
 * native-id tag key is resolved once and cached in the static viewTagId, which getNativeIdTag and
 * findViewByNativeId share.
 */
package shared;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.SdkManager;

public class ViewUtils {
    /**
     * Entries that are not JSON objects throw, are logged and are skipped, so the result can be
     * shorter than the array; null input gives an empty list.
     */
    public static ArrayList<JSONObject> toJSONObjectList(JSONArray jsonArray) {
        ArrayList<JSONObject> objectArrayList = new ArrayList<>();
        if (jsonArray == null) {
            return objectArrayList;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                objectArrayList.add(jsonArray.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return objectArrayList;
    }

    /**
     * Duplicate strings collapse into one entry, and entries that fail getString are logged and
     * skipped.
     */
    public static Set<String> toStringSet(JSONArray jsonArray) {
        Set<String> stringArrayList = new HashSet<>();
        if (jsonArray == null) {
            return stringArrayList;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                stringArrayList.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stringArrayList;
    }

    /**
     * Unlike toStringSet, keeps the array's order and its duplicates.
     */
    public static List<String> toStringList(JSONArray jsonArray) {
        List<String> stringArrayList = new ArrayList<>();
        if (jsonArray == null) {
            return stringArrayList;
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                stringArrayList.add(jsonArray.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stringArrayList;
    }

    /**
     * Cached resource id of the view_tag_native_id tag key: null until the first lookup, and 0 if
     * that lookup threw.
     */
    public static Integer viewTagId;
    public static String getNativeIdTag(View element) {
        if (ViewUtils.viewTagId == null) {
            try {
                // getIdentifier returns 0 when no such resource exists; that 0 is cached as well,
                // so the lookup is not retried.
                ViewUtils.viewTagId = element.getResources().getIdentifier("view_tag_native_id", "id", element.getContext().getPackageName());
                // Runs after any lookup that returns without throwing, including one that found
                // nothing.
                NativeIdSupport.onTagIdResolved();
            } catch (Exception e) {
                e.printStackTrace();
                ViewUtils.viewTagId = 0;
            }
        }

        if (ViewUtils.viewTagId != null) {
            Object tag = element.getTag(ViewUtils.viewTagId);
            // Only string tags count; a tag of any other type gives null.
            if (tag instanceof String) {
                return tag.toString();
            }
        }
        return null;
    }

    public static String getViewIdentifier(View view) {
        if (view == null) {
            return null;
        }
        // The platform is checked on every call, and each branch's rules must match the ones
        // findViewByIdentifier uses to find the view again.
        if (SdkManager.getInstance().getSdkPlatform() != null && SdkManager.getInstance().getSdkPlatform().equals("REACT_NATIVE")) {
            // A string tag set on the view takes precedence
            if (view.getTag() != null && view.getTag() instanceof String) {
                return view.getTag().toString();
            }
            // Otherwise use the nativeID stored in the tags under the view_tag_native_id key
            return getNativeIdTag(view);
        } else {
            // Manually setting the tag is preferred
            if (view.getTag() != null && view.getTag() instanceof String) {
                return view.getTag().toString();
            }
            // Using view id as the identifier
            if (view.getId() != -1) {
                // -1 is View.NO_ID. getResourceEntryName throws for ids that have no resource
                // entry; the error is logged and the method moves on to the content-description
                // check.
                try {
                    return view.getResources().getResourceEntryName(view.getId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Using content description for bottom tab items as an identifier
            if ((view instanceof BottomNavigationItemView || view instanceof TabLayout.TabView) && view.getContentDescription() != null) {
                // For example, a tab described as "Home" gets "CD_Home", which
                // findViewByIdentifier strips back to "Home".
                return  "CD_" + view.getContentDescription().toString();
            }
            return null;
        }
    }

    public static View findViewByIdentifier(Activity activity, View parent, String target) {
        if (parent == null || activity == null || target == null) {
            return null;
        }

        try {
            if (SdkManager.getInstance().getSdkPlatform() != null && SdkManager.getInstance().getSdkPlatform().equals("REACT_NATIVE")) {
                // Check the tag first, then the nativeID
                View elementWithTag = parent.findViewWithTag(target);
                if (elementWithTag != null) {
                    return elementWithTag;
                }
                View elementWithNativeID = findViewByNativeId(parent, target);
                if (elementWithNativeID != null) {
                    return elementWithNativeID;
                }
            } else {
                View elementWithTag = parent.findViewWithTag(target);
                if (elementWithTag != null) {
                    return elementWithTag;
                }
                // The length check rejects a bare "CD_" that has no description after it.
                if (target.startsWith("CD_") && target.length() > 3) {
                    String description = target.substring(3);
                    ArrayList<View> descriptorViewList = new ArrayList<>();
                    parent.findViewsWithText(descriptorViewList, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

                    // Only bottom-navigation or tab views are returned; any other match falls
                    // through to the id lookup below.
                    if (descriptorViewList.size() > 0) {
                        for (View view: descriptorViewList) {
                            if (view instanceof BottomNavigationItemView) {
                                return view;
                            } else if (view instanceof TabLayout.TabView) {
                                return view;
                            }
                        }
                    }
                }

                // target is treated as an id resource name; an unknown name gives 0, so the search
                // then matches only views whose id is 0.
                int id = activity.getResources().getIdentifier(target, "id", activity.getPackageName());
                return findVisibleViewById(parent, id);
            }
        } catch (Exception e) {
            // Any exception during the search is logged, and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Pre-order depth-first search. A view with the right id that is not visible to the user is
     * skipped, but its children are still searched, so the first visible match wins.
     */
    public static View findVisibleViewById(View view, int targetId) {
        if (view.getId() == targetId) {
            boolean isVisible = false;
            try {
                AccessibilityNodeInfo nodeInfo = AccessibilityNodeInfo.obtain();
                view.onInitializeAccessibilityNodeInfo(nodeInfo);
                // Visibility comes from the accessibility node info the view fills in; if any step
                // throws, the view counts as not visible.
                isVisible = nodeInfo.isVisibleToUser();
                nodeInfo.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isVisible) {
                return view;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;

            for (int i = 0; i < group.getChildCount(); ++i) {
                View foundView = findVisibleViewById(group.getChildAt(i), targetId);
                if (foundView != null) {
                    return foundView;
                }
            }
        }
        return null;
    }

    /**
     * Pre-order depth-first search that returns the first view whose native-id tag equals
     * targetId.
     */
    public static View findViewByNativeId(View view, String targetId) {
        String nativeId = getNativeIdTag(view);
        if (nativeId != null && nativeId.equals(targetId)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)view;

            for (int i = 0; i < group.getChildCount(); ++i) {
                View foundView = findViewByNativeId(group.getChildAt(i), targetId);
                if (foundView != null) {
                    return foundView;
                }
            }
        }
        return null;
    }

    public static void trackEvent(String event, JSONObject eventAttributes, JSONObject sdkMetaAttributes) {
        // sendEvent receives eventAttributes before the timestamp, userId and meta attributes
        // below are added.
        SdkManager.sendEvent(event, eventAttributes);
        if (SdkManager.getInstance().getEventListener() != null) {
            try {
                // Integer division truncates: 12345 ms becomes 12 s.
                long timeStamp = System.currentTimeMillis() / 1000;
                // Times are in milliseconds, we need to convert it to seconds.
                if (eventAttributes == null) {
                    // A null attribute object is replaced only on the listener path; sendEvent
                    // above already received null.
                    eventAttributes = new JSONObject();
                }
                eventAttributes.put("timestamp", timeStamp);
                eventAttributes.put("userId", SdkManager.getInstance().getUserProfile().getUserId());
                // Meta attributes are copied last, so a meta key named timestamp or userId
                // replaces the value set above.
                if (sdkMetaAttributes != null) {
                    Iterator<String> metaAttributeKeys = sdkMetaAttributes.keys();
                    while (metaAttributeKeys.hasNext()) {
                        String key = metaAttributeKeys.next();
                        eventAttributes.put(key, sdkMetaAttributes.get(key));
                    }
                }
                SdkManager.getInstance().getEventListener().onEvent(event, eventAttributes);
            } catch (Exception e) {
                // Failures are logged; if one happens before onEvent, the listener is not called.
                e.printStackTrace();
            }
        }
    }
}
