/*
 * Shows a PdfViewerFragment inside this activity. onCreate inflates activity_pdf_viewer as the
 * child content. Each non-null flow state given to handleFlowState becomes a new fragment carrying
 * that state, added through the fragment helper. The four key strings are static and read through
 * Companion's static getters, three of them via the access bridge methods.
 */
package com.app.dream11.pdfviewer;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

import common.FragmentHelper;
import com.app.dream11.R;

public final class PDFViewerActivity extends BaseActivity {

    public static final Companion companion = new Companion((byte) 0);
    private static String urlKey = "url";
    private static String titleKey = "title";
    private static String sourceKey = "source";
    private static String nameKey = "name";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setChildsContent(this.getLayoutInflater().inflate(R.layout.activity_pdf_viewer, null));
    }

    @Override
    public boolean handleFlowState(FlowState flowState) {
        if (flowState != null) {
            Fragment fragment = (Fragment)(new PdfViewerFragment());
            ((BaseFragment)fragment).setFlowState(flowState);
            FragmentHelper fragmentHelper = this.getFragmentHelper();
            if (fragmentHelper != null) {
                fragmentHelper.addFragment(fragment, flowState.getFlowState().getString());
            }

            // True is returned even when there is no fragment helper and nothing was added; only a
            // null state goes to the superclass.
            return true;
        } else {
            return super.handleFlowState(flowState);
        }
    }

    public static final String access$getTitleKey$cp() {
        return titleKey;
    }

    public static final String access$getSourceKey$cp() {
        return sourceKey;
    }

    public static final String access$getUrlKey$cp() {
        return urlKey;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The byte argument is unused and only selects this public constructor, which delegates to
         * the private one.
         */
        public Companion(byte marker) {
            this();
        }

        public static String getUrlKey() {
            return PDFViewerActivity.access$getUrlKey$cp();
        }

        public static String getTitleKey() {
            return PDFViewerActivity.access$getTitleKey$cp();
        }

        public static String getSourceKey() {
            return PDFViewerActivity.access$getSourceKey$cp();
        }

        /**
         * Unlike the other getters, this one reads nameKey directly rather than through an access
         * bridge.
         */
        public static String getNameKey() {
            return nameKey;
        }
    }
}
