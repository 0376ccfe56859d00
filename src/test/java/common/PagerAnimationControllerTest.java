/*
 * Drives PagerAnimationController with a 60-frame Lottie composition parsed from inline JSON and a
 * bare ViewPager. The test checks that the controller gives the pager an adapter sized by the page
 * count, reports the first page through its callback on start(), and places page 1 at half the
 * animation. It also checks that the animation only plays forward. The main looper is idled
 * through Robolectric's shadow so the animator's frames run without waiting on a real clock.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerAnimationControllerTest {
    /** 60 frames of one red square, made here. */
    private static final String ANIMATION = "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"nm\":\"square\",\"ddd\":0,\"assets\":[],"
            + "\"layers\":[{\"ddd\":0,\"ind\":1,\"ty\":1,\"nm\":\"square\",\"sr\":1,\"ks\":{\"o\":{\"a\":0,\"k\":100},\"r\":{\"a\":0,\"k\":0},"
            + "\"p\":{\"a\":0,\"k\":[50,50,0]},\"a\":{\"a\":0,\"k\":[50,50,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},\"ao\":0,"
            + "\"sw\":100,\"sh\":100,\"sc\":\"#ff0000\",\"ip\":0,\"op\":60,\"st\":0,\"bm\":0}]}";

    @Test
    public void playsTheParsedAnimationToThePageOffset() {
        Application app = RuntimeEnvironment.getApplication();
        LottieAnimationView animationView = new LottieAnimationView(app);
        // fromJsonStringSync parses on the calling thread, so the composition is in place before
        // the controller is built; the null cache key keeps it out of Lottie's cache.
        animationView.setComposition(LottieCompositionFactory.fromJsonStringSync(ANIMATION, null).getValue());
        ViewPager pager = new ViewPager(app);
        List<Integer> pages = new ArrayList<>();
        // pages::add records each page index the controller reports; the data's third value, 3, is
        // the page count the adapter is then expected to have.
        PagerAnimationController controller = new PagerAnimationController(animationView, pager, null, pages::add,
                new PagerAnimationController.PagerAnimationData(30f, 70f, 3, 5000L, 750L, false));
        assertEquals(3, pager.getAdapter().getCount());

        controller.start();
        assertEquals(Arrays.asList(0), pages);
        assertEquals(0.5f, controller.getPageOffset(1), 0.0001f);

        controller.animateProgress(0f, controller.getPageOffset(1));
        // Two seconds of idle time lets the animation run to its target of 0.5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0.5f, animationView.getProgress(), 0.001f);
        // Half of the 60 frames is frame 30, so progress 0.5 and frame 30 agree; the delta of 1
        // allows for frame rounding.
        assertEquals(30f, animationView.getFrame(), 1f);

        // Progress never rewinds: a later playback from 0 starts at the current progress.
        controller.animateProgress(0f, 1f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // Only 10 ms pass and the check is >= 0.5 rather than near 0, so playback that restarted
        // from 0 would fail it.
        assertTrue(animationView.getProgress() >= 0.5f);
        controller.release();
    }
}
