// Stand-in for the TV ads controls' why-this-ad screen (the SDK is not served; ads are not rebuilt).
package com.google.android.tv.ads.controls;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * A fragment showing one image, whose view o.FragmentDrawableTarget fills through
 * values(fragment).
 */
public class WhyThisAdFragment extends Fragment {
    private ImageView imageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        imageView = new ImageView(inflater.getContext());
        return imageView;
    }

    public static ImageView values(WhyThisAdFragment fragment) {
        return fragment.imageView;
    }
}
