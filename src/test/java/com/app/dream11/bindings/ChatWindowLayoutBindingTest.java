/*
 * Checks under Robolectric that the chat window layout follows BaseChatWindowVM. With a fresh view
 * model, the error state and the typing indicator are both hidden. Once typing text is set and the
 * error flag raised, both show, with the text. Clicking the first button inside the error
 * container calls onRetryClick. A dynamic proxy stands in for IChatWindowHandler and records every
 * method name it receives, so the final list check also shows that binding and the click made no
 * other handler call.
 */
package com.app.dream11.bindings;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.app.dream11.chat.viewmodels.BaseChatWindowVM;
import com.app.dream11.chat.viewmodels.IChatWindowHandler;
import com.app.dream11Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import o.ChatWindowLayoutBinding;

/**
 * The chat window's list layout: the typing indicator shows while someone types, and the error state
 * shows over the list when the window can't load, its retry button asking the window to load again.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatWindowLayoutBindingTest {

    @Test
    public void theWindowShowsTypingAndItsErrorStateRetries() {
        // The app theme is wrapped around the application context so that theme attributes the
        // layout refers to resolve during inflation.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        List<String> calls = new ArrayList<>();
        // Each call on the proxy appends the method's name to calls. The proxy returns the add
        // result, which Java discards for void methods.
        IChatWindowHandler handler = (IChatWindowHandler) Proxy.newProxyInstance(IChatWindowHandler.class.getClassLoader(),
                new Class<?>[] {IChatWindowHandler.class}, (proxy, method, args) -> calls.add(method.getName()));
        // Only the handler matters here, so the second constructor argument is null.
        BaseChatWindowVM window = new BaseChatWindowVM(handler, null);
        ChatWindowLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_chat_window, null, false);
        binding.setViewModel(window);
        // executePendingBindings applies the view model's values to the views now rather than on
        // the next frame, so the visibility checks see the bound state.
        binding.executePendingBindings();
        assertEquals(View.GONE, binding.errorStateContainer.getVisibility());
        assertEquals(View.GONE, binding.viewTypingIndicator.getVisibility());

        window.setTypingIndicatorText("Asha is typing...");
        // The error flag is an observable field; setting it marks the binding dirty, and the next
        // executePendingBindings applies it together with the typing text.
        window.getShouldShowErrorState().set(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, binding.viewTypingIndicator.getVisibility());
        assertEquals("Asha is typing...", binding.viewTypingIndicator.getText().toString());
        assertEquals(View.VISIBLE, binding.errorStateContainer.getVisibility());

        // The retry button is found by structure rather than by id: it is the first Button met in
        // a depth-first walk of the error container.
        findButton(binding.errorStateContainer).performClick();
        assertEquals(List.of("onRetryClick"), calls);
    }

    /**
     * Returns the view itself if it is a Button. Otherwise it walks the children in index order,
     * depth first, and returns the first match. It returns null when there is no Button anywhere
     * below.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = findButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
