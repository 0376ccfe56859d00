// Stand-in for the TV ads controls' error screen (no registry here serves the SDK; ads are not rebuilt).
package com.google.android.tv.ads.controls;

import androidx.fragment.app.Fragment;

/**
 * A plain fragment; o.FragmentFinishListener closes its activity.
 */
public class ErrorMessageFragment extends Fragment {
}
