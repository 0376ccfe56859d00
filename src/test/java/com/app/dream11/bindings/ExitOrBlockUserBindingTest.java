/*
 * Inflates the exit-or-block bottom sheet layout, attaches ExitOrBlockUserBinding to its root by
 * hand and binds an ExitOrBlockUserVM built with a name and a true flag. It clicks the root's
 * children 3, 2 and 1 in that order and expects the handler to see cancel, block, exit, which maps
 * each child to one callback. It also checks that the first child shows the message the view model
 * composes from the name.
 */
package com.app.dream11.bindings;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dream11.chat.viewmodels.ExitOrBlockUserVM;
import com.app.dream11Pro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.ExitOrBlockUserBinding;
import o.ResourceProvider;

@RunWith(RobolectricTestRunner.class)
public class ExitOrBlockUserBindingTest {

    @Test
    public void theExitSheetNamesTheInvitorAndItsButtonsReachTheHandler() {
        List<String> clicks = new ArrayList<>();
        // Each callback appends a tag, so the list's order mirrors the order of the clicks.
        ExitOrBlockUserVM.ExitOrBlockUserHandler handler = new ExitOrBlockUserVM.ExitOrBlockUserHandler() {
            @Override
            public void onExitClicked() {
                clicks.add("exit");
            }

            @Override
            public void onExitBlockClicked() {
                clicks.add("block");
            }

            @Override
            public void onCancelClicked() {
                clicks.add("cancel");
            }
        };
        ViewGroup root = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.bottom_sheet_exit_block_user, null);
        ExitOrBlockUserBinding binding = new ExitOrBlockUserBinding(null, root);

        binding.setVariable(53, new ExitOrBlockUserVM(handler, new ResourceProvider(RuntimeEnvironment.getApplication()), "Asha", true));
        binding.executePendingBindings();
        // The children are clicked in reverse order, so a handler wired to the wrong child yields
        // a different list.
        root.getChildAt(3).performClick();
        root.getChildAt(2).performClick();
        root.getChildAt(1).performClick();

        // The expected sentence uses the name twice, so both places the view model inserts it are
        // checked.
        assertEquals("Exit the group that Asha added you to? You can also block Asha.",
                ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals(List.of("cancel", "block", "exit"), clicks);
    }
}
