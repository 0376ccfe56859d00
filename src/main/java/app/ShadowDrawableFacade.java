package app;

import java.util.List;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Pass-throughs to ShadowDrawableFactory with no logic of their own, so null or empty lists get
 * whatever handling the factory gives them.
 */
public final class ShadowDrawableFacade {
    public static final List<Wrapper<Object>> wrapAll(SerialKind emojiSpan, List<? extends Bindable> list, boolean flag) {
        return ShadowDrawableFactory.wrapAll(emojiSpan, list, flag);
    }

    public static final Wrapper<Object> wrap(SerialKind emojiSpan, Bindable bindable) {
        return ShadowDrawableFactory.wrap(emojiSpan, bindable);
    }

    public static final Wrapper<Object> wrapWithSpan(SerialKind emojiSpan, Bindable bindable) {
        return ShadowDrawableFactory.wrapWithSpan(emojiSpan, bindable);
    }

    public static final <T> Wrapper<T> wrapView(WrapSource<T> source) {
        return ShadowDrawableFactory.wrapView(source);
    }

    public static final Wrapper<? extends Object> wrapViewWithLists(WrapSource<Object> source, List<? extends Bindable> list, List<? extends Wrapper<Object>> wrappers) {
        return ShadowDrawableFactory.wrapViewWithLists(source, list, wrappers);
    }
}
