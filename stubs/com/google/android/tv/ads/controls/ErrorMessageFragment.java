package com.google.android.tv.ads.controls;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the TV ads controls' error screen, whose SDK no registry here serves: a plain
 * fragment (ads are not rebuilt); o.FragmentFinishListener closes its activity.
 */
public class ErrorMessageFragment extends Fragment {
}
