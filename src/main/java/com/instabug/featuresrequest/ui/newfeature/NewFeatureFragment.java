package com.instabug.featuresrequest.ui.newfeature;

import androidx.fragment.app.Fragment;

/** The screen for a new feature request. */
public class NewFeatureFragment extends Fragment {
}
