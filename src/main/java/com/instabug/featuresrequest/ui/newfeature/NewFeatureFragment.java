package com.instabug.featuresrequest.ui.newfeature;

import androidx.fragment.app.Fragment;

/** The screen for a new feature request; its form and call are in no file of the copy. Written from its callers. */
public class NewFeatureFragment extends Fragment {
}
