/*
 * Inflates the exit-or-continue band layout with a plain LayoutInflater, attaches a
 * LayoutChatExitAndBlockUserBinding to its root by hand and binds an ExitOrContinueGroupVM. The
 * test checks three things. The title first shows text built from the constructor's name and flag.
 * A later change to the title's observable field reaches the view after executePendingBindings.
 * Children 2 and 1 call onContinueClicked and onGroupExitClicked. Views are found by child index,
 * so reordering the layout's children breaks the test.
 */
package com.app.dream11.bindings;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dream11.chat.viewmodels.ExitOrContinueGroupHandler;
import com.app.dream11.chat.viewmodels.ExitOrContinueGroupVM;
import com.app.dream11Pro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import bindings.LayoutChatExitAndBlockUserBinding;
import o.ResourceProvider;

@RunWith(RobolectricTestRunner.class)
public class ExitBandBindingTest {

    @Test
    public void theExitBandFollowsItsTitleAndItsButtonsReachTheHandler() {
        List<String> clicks = new ArrayList<>();
        // Each callback appends a tag, so one list assertion checks both which button reached
        // which callback and the order of the clicks.
        ExitOrContinueGroupHandler handler = new ExitOrContinueGroupHandler() {
            @Override
            public void onGroupExitClicked() {
                clicks.add("exit");
            }

            @Override
            public void onContinueClicked() {
                clicks.add("continue");
            }
        };
        ViewGroup root = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.layout_chat_exit_and_block_user, null);
        LayoutChatExitAndBlockUserBinding binding = new LayoutChatExitAndBlockUserBinding(null, root);
        ExitOrContinueGroupVM vm = new ExitOrContinueGroupVM(handler,
                new ResourceProvider(RuntimeEnvironment.getApplication()), 7, "Ravi", true);

        binding.setVariable(17, vm);
        binding.executePendingBindings();
        // The title is taken to be the root's first child.
        TextView title = (TextView) root.getChildAt(0);
        assertEquals("Ravi added you to this group", title.getText().toString());

        // Changing the observable title after the first bind checks that the binding listens to
        // it; executePendingBindings then applies the change.
        vm.getTitle().set("Ravi left");
        binding.executePendingBindings();
        // Child 2 is clicked before child 1, so the expected order, continue then exit, ties each
        // child to one callback.
        root.getChildAt(2).performClick();
        root.getChildAt(1).performClick();

        assertEquals("Ravi left", title.getText().toString());
        assertEquals(List.of("continue", "exit"), clicks);
    }
}
