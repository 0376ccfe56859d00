/*
 * Finds the current process name once and caches it, then answers whether the process is the push
 * process, the XIAOMI_PROCESS one or the main one. The first two use case-sensitive substring
 * tests, and the main-process check uses exact equality with the package name.
 */
package com.app.dream11.chat;

import android.app.Application;
import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.Reader;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ProcessUtils {
    public static final ProcessUtils INSTANCE;
    private static final String D11_PUSH_PROCESS = "D11PushProcess";
    private static final String XIAOMI_PROCESS = "pushservice";
    private static String currentProcessFullNameInternal;

    private ProcessUtils() {

    }

    /**
     * True when the name contains D11_PUSH_PROCESS; a name that
     * cannot be read gives false.
     */
    public static final boolean isPushProcess() {
        String currentProcessFullName = getCurrentProcessFullName();
        // For example, "com.example:D11PushProcess" contains D11_PUSH_PROCESS and gives true,
        // while "com.example:d11pushprocess" gives false, since the test is case-sensitive.
        return currentProcessFullName != null ? StringsKt.contains((CharSequence) currentProcessFullName,
                (CharSequence) D11_PUSH_PROCESS, false) : false;
    }

    public static final boolean isXIAOMIProcess() {
        String currentProcessFullName = getCurrentProcessFullName();
        return currentProcessFullName != null ? StringsKt.contains((CharSequence) currentProcessFullName,
                (CharSequence) XIAOMI_PROCESS, false) : false;
    }

    public static final boolean isMainProcess(String packageName) {
        String currentProcessFullName = getCurrentProcessFullName();
        // An unreadable name counts as the main process, unlike the two substring tests, which
        // return false.
        if (currentProcessFullName != null) {
            return Intrinsics.areEqual((Object) currentProcessFullName, (Object) packageName);
        }
        return true;
    }

    public static void getCurrentProcessFullName$annotations() {

    }

    public static final String getCurrentProcessFullName() {
        // Only a non-null name is kept, so while the read fails, every call retries it.
        if (currentProcessFullNameInternal == null) {
            currentProcessFullNameInternal = INSTANCE.getProcessName();
        }
        return currentProcessFullNameInternal;
    }

    private static void getCurrentProcessFullNameInternal$annotations() {

    }

    // Below API 28 the name is read from /proc/<pid>/cmdline; any failure yields null
    public final String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        int pid = android.os.Process.myPid();
        if (pid <= 0) {
            return null;
        }
        String result;
        try {
            // Disk reads are allowed only around opening the file, and the finally restores the
            // previous policy even when opening fails.
            StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
            BufferedReader bufferedReader;
            try {
                bufferedReader = new BufferedReader((Reader) new FileReader("/proc/" + pid + "/cmdline"));
            } finally {
                StrictMode.setThreadPolicy(threadPolicy);
            }
            // trim strips the NUL that ends cmdline, as it removes any leading or trailing
            // character up to U+0020; a null line throws here and ends as a null result.
            String processName = bufferedReader.readLine().trim();
            try {
                bufferedReader.close();
            } catch (Throwable th) {
            }
            result = processName;
        } catch (Throwable th2) {
            result = null;
        }
        return result;
    }

    static {
        // INSTANCE is set here when the class loads, before any static method can call
        // getProcessName through it.
        ProcessUtils processUtils = new ProcessUtils();
        INSTANCE = processUtils;
    }
}
