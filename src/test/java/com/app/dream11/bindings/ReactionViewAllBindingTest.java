/*
 * Inflates the reactions view-all sheet under a Material Components theme, attaches
 * ReactionViewAllBindingImpl to its root by hand and binds a ReactionViewAllBottomSheetVM whose
 * last argument is false. After the first bind, setting the count's observable field must update
 * the count text. The tab layout must stay hidden, and the cancel button must reach the handler
 * exactly once.
 */
package com.app.dream11.bindings;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dream11.chat.reaction.IReactionBottomSheetHandler;
import com.app.dream11.chat.reaction.ReactionViewAllBottomSheetVM;
import com.app.dream11Pro.R;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.ReactionViewAllBindingImpl;
import o.ResourceProvider;

@RunWith(RobolectricTestRunner.class)
public class ReactionViewAllBindingTest {

    @Test
    public void theReactionsSheetCountsTheReactionsAndItsTabsShowOnlyWhenAsked() {
        AtomicInteger cancels = new AtomicInteger();
        // The method reference counts cancel calls, which the final assertion expects to be 1.
        IReactionBottomSheetHandler handler = cancels::incrementAndGet;
        // The sheet runs in the app's activity, whose theme the tabs need.
        ViewGroup root = (ViewGroup) LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light)).inflate(R.layout.layout_reaction_view_all_bottomsheet, null);
        // The binding is built straight over the inflated root instead of through DataBindingUtil.
        ReactionViewAllBindingImpl binding = new ReactionViewAllBindingImpl(null, root);
        ReactionViewAllBottomSheetVM vm = new ReactionViewAllBottomSheetVM(
                new ResourceProvider(RuntimeEnvironment.getApplication()), handler, false);

        binding.setVariable(92, vm);
        binding.executePendingBindings();
        // The count text follows the count from the time the sheet is bound.
        vm.getCount().set(5);
        binding.executePendingBindings();
        // A single click on the cancel button should produce a single handler call.
        binding.cancelButton.performClick();

        // The count 5 was set after binding, so this shows the text follows the field rather than
        // its first value.
        assertEquals("Reacted by 5", ((TextView) binding.countText).getText().toString());
        assertEquals(View.GONE, binding.tabLayout.getVisibility());
        assertEquals(1, cancels.get());
    }
}
