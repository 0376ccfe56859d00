/*
 * Hosts the features-request screens in a frame built in code. The frame carries the
 * fragment-container id, and the main fragment is put in it only on a fresh start.
 */
package com.instabug.featuresrequest.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.featuresmain.FeaturesMainFragment;

/** The features-request screens' host: the main screen, with the new-request screen over it. */
public class FeaturesRequestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment manager finds the container by this id, both when adding and when restoring
        // fragments after recreation.
        container.setId(R.id.instabug_fragment_container);
        setContentView(container);
        // On recreation the fragment manager restores the fragments already added, so adding here
        // again would stack a second main fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.instabug_fragment_container, new FeaturesMainFragment()).commit();
        }
    }
}
