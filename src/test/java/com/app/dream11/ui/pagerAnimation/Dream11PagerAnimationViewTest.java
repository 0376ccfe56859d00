package com.app.dream11.ui.pagerAnimation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.airbnb.lottie.LottieAnimationView;
import com.app.dream11Pro.R;

import common.PagerAnimationController;
import common.PagerAnimationViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Dream11PagerAnimationViewTest {

    @Test
    public void playsTheAssetAnimationAsThePagerAdvances() throws Exception {
        List<Integer> pages = new ArrayList<>();
        // As Dream11PagerAnimationManager builds it: 17 moving and 28 animated frames a page, 4 pages.
        PagerAnimationViewModel vm = new PagerAnimationViewModel(R.drawable.players, pages::add, "splash_to_mobile_en.json",
                new PagerAnimationController.PagerAnimationData(17f, 28f, 4, 5000L, 750L, true));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dream11PagerAnimationView view = new Dream11PagerAnimationView(activity, null);
        view.setPagerAnimationVM(vm);
        activity.setContentView(view);

        LottieAnimationView animation = view.getBinding().animationView;
        for (int i = 0; i < 200 && animation.getComposition() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(animation.getComposition());
        assertEquals(135f, animation.getComposition().getEndFrame(), 0.1f);

        vm.isActive().set(true);
        assertEquals(Arrays.asList(0), pages);
        assertEquals(4, view.getBinding().loginPageSelector.getAdapter().getCount());

        // Half the auto-scroll delay later the pager moves on by itself and page 1's frames play.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Arrays.asList(0, 1), pages);
        assertEquals(45f, animation.getFrame(), 1f);

        vm.isActive().set(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals(Arrays.asList(0, 1), pages);
    }
}
