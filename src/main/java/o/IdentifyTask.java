/*
 * Identifies the user to the SDK from a JSON property set, on a background thread. When the web
 * view is off, the task only queues an identifyUser call on SdkManager. Otherwise it adds user,
 * device and SDK fields, reports keys missing from the filter list when key validation is on, and
 * stores each property as an Attribute row. In ALL mode it also logs an $identify event.
 */
package o;

import android.os.AsyncTask;

import java.util.Iterator;
import java.util.Objects;

import core.SdkManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.EventLogger;

public class IdentifyTask extends AsyncTask {
    public final JSONObject properties;

    public IdentifyTask(JSONObject properties) {
        this.properties = properties;
        // A null properties object makes the constructor throw NullPointerException.
        Objects.requireNonNull(properties);
    }

    public static JSONObject getProperties(IdentifyTask task) {
        return task.properties;
    }

    @Override
    public Object doInBackground(Object[] params) {
        return sendIdentify();
    }

    public Void sendIdentify() {
        Runnable action = new Runnable() {
            @Override
            public void run() {
                // The queued call passes the properties as they are now, without the fields added
                // below.
                SdkManager.identifyUser(IdentifyTask.getProperties(IdentifyTask.this));
            }
        };
        if (!SdkManager.getInstance().getWebViewEnabled()) {
            SdkManager.getInstance().enqueue(action);
            return null;
        }
        SdkManager manager = SdkManager.getInstance();
        try {
            // These puts change the caller's JSONObject, because only its reference is stored. A
            // JSONException skips the remaining puts, but the method continues.
            properties.put("userId", manager.getUserProfile().getUserId());
            properties.put("os", manager.getDeviceInfo().getOs());
            properties.put("appVersion", manager.getDeviceInfo().getAppVersion());
            properties.put("androidVersion", manager.getDeviceInfo().getOsVersion());
            properties.put("sdkVersion", manager.getSdkVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Collect keys that are not in the configured filter list
        JSONArray array = new JSONArray();
        Iterator<String> iterator = properties.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // The keys added just above are checked too, so they are reported unless they appear
            // in the filter list.
            if (!manager.getEventFilters().contains(key)) {
                array.put(key);
            }
        }
        if (manager.isKeyValidationEnabled() && array.length() > 0) {
            EventLogger.reportUnlistedKeys(array);
        }
        // Without a database the method stops here, so no attributes are stored and no $identify
        // event is logged.
        if (manager.getDatabase() == null) {
            return null;
        }
        try {
            AttributeDao propertyDao = manager.getDatabase().attributeDao();
            Iterator<String> iterator1 = properties.keys();
            while (iterator1.hasNext()) {
                String key = iterator1.next();
                Attribute property = propertyDao.findByName(key);
                try {
                    if (property == null) {
                        Attribute newProperty = new Attribute();
                        newProperty.attributeName = key;
                        newProperty.attributeValue = properties.getString(key);
                        propertyDao.insert(newProperty);
                        continue;
                    }
                    propertyDao.update(key, properties.getString(key));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (SdkManager.getInstance().getSdkMode().equals("ALL")) {
            EventLogger.log("$identify", properties, null);
        }
        return null;
    }
}
