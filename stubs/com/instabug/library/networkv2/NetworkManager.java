// Stand-in for the Instabug SDK's network layer (not served by a registry; its server can't be had).
/*
 * A report is kept as a file in the SDK's folder ("reports") and posted as JSON to the SDK's
 * server, the setting "instabug.baseUrl" (by default the app's api.baseUrl, where the stand-in
 * server listens); a report the server takes (2xx) is deleted, the others are posted again with
 * the next report.
 */
package com.instabug.library.networkv2;

import android.content.Context;

import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkManager {
    /** Whether the device has a connected network. */
    public static boolean isOnline() {
        android.net.ConnectivityManager connectivity = (android.net.ConnectivityManager) com.instabug.library.Instabug.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** Keeps the report and posts the kept reports to the server's path in the background. */
    public static void sendReport(Context context, String path, JSONObject report) {
        File folder = AttachmentManager.getNewInternalDirectory(context, "reports");
        try {
            JSONObject entry = new JSONObject().put("path", path).put("report", report);
            File file = new File(folder, System.currentTimeMillis() + "-" + UUID.randomUUID() + ".json");
            Files.write(file.toPath(), entry.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            InstabugSDKLogger.e("IBG-Core", "Couldn't keep the report", e);
            return;
        }
        PoolProvider.getNetworkingSingleThreadExecutor("reports").execute(() -> flush(folder));
    }

    /** Posts again, in the background, the reports kept but not yet taken. */
    public static void resend(Context context) {
        File folder = AttachmentManager.getNewInternalDirectory(context, "reports");
        PoolProvider.getNetworkingSingleThreadExecutor("reports").execute(() -> flush(folder));
    }

    private static void flush(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            try {
                JSONObject entry = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                if (post(entry.getString("path"), entry.getJSONObject("report"))) {
                    file.delete();
                }
            } catch (IOException | JSONException e) {
                InstabugSDKLogger.e("IBG-Core", "Couldn't send the report " + file.getName(), e);
            }
        }
    }

    private static boolean post(String path, JSONObject report) throws IOException {
        String base = System.getProperty("instabug.baseUrl", common.ApiUrls.getBaseUrl());
        URL url = new URL(base.replaceAll("/+$", "") + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(report.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } finally {
            connection.disconnect();
        }
    }
}
