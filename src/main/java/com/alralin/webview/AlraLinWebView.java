/*
 * Lets callers force the soft keyboard's input type for a short time. forceNumericInput stores a
 * fixed type with a timestamp, and onCreateInputConnection applies that type only if the
 * connection is created within focusWindowMs of that call. resetState, which every constructor
 * runs, clears the forced type and restores the 300 ms window.
 */
package com.alralin.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;

public final class AlraLinWebView extends WebView {

    private Integer forcedInputType;

    private long lastFocusMillis;

    private int focusWindowMs;


    public AlraLinWebView(Context context) {
        super(context);
        this.resetState();
    }

    public AlraLinWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.resetState();
    }

    public AlraLinWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.resetState();
    }


    public final void resetState() {
        this.forcedInputType = null;
        this.lastFocusMillis = 0L;
        this.focusWindowMs = 300;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo editorInfo) {
        Integer inputType = this.forcedInputType;
        if (inputType != null) {
            // Example: forced at 1000 ms and connection created at 1250 ms gives 250 ≤ 300, so the
            // forced type is used; at 1400 ms the gap is 400 and the editor keeps its own type.
            // The stored type is not cleared here, so a later forceNumericInput reopens the
            // window.
            int forcedType = inputType.intValue();
            // The forced type only applies shortly after it was requested.
            if (System.currentTimeMillis() - this.lastFocusMillis <= this.focusWindowMs) {
                editorInfo.inputType = forcedType;
            }
        }

        // Runs after the forced type is applied, so it sees the final value; only an exact 1 gets
        // the extra bits ORed in.
        if (editorInfo.inputType == 1) {
            editorInfo.inputType |= 224;
        }

        return super.onCreateInputConnection(editorInfo);
    }

    private final void recordFocus() {
        this.lastFocusMillis = System.currentTimeMillis();
    }

    /** The page's OTP input has the focus: the keyboard it opens is numeric. */
    public final void requestInputFocus() {
        this.forceNumericInput();
    }

    /**
     * Also serves requestInputFocus; each call restarts the window from now.
     */
    public final void forceNumericInput() {
        this.forcedInputType = 18;
        this.recordFocus();
    }


}
