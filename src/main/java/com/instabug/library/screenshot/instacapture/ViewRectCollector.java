/*
 * Collects, on an IO thread, the screen rectangles of the views that the masking filter accepts.
 * Each root view of the activity, obtained with the ignored view ids, is walked depth-first. An
 * accepted view contributes its rect from the mapper and its children are not visited, while a
 * rejected ViewGroup is searched child by child. Every collected rect is then shifted left by the
 * left cutout width, and the list is returned through the Future.
 */
package com.instabug.library.screenshot.instacapture;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.library.instacapture.screenshot.FieldHelper;
import com.instabug.library.instacapture.screenshot.RootViewInfo;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.util.ScreenUtility;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Future;
import kotlin.jvm.internal.Intrinsics;


public final class ViewRectCollector implements AsyncScreenshotCapturer {

    private final ViewBoundsProvider mapper;

    private final MaskingType viewsFilter;

    public ViewRectCollector(MaskingType viewsFilter, ViewBoundsProvider mapper) {
        Intrinsics.checkNotNullParameter(viewsFilter, "viewsFilter");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        this.viewsFilter = viewsFilter;
        this.mapper = mapper;
    }

    @Override // com.instabug.library.screenshot.instacapture.AsyncScreenshotCapturer
    public Future<List<Rect>> captureAsync(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Callers read the list with Future.get, which blocks until the walk and the shifts are
        // done.
        Future task = PoolProvider.submitIOTask(() -> {
            return collectRootRects(activity, this);
        });
        Intrinsics.checkNotNullExpressionValue(task, "submitIOTask {\n        v…it) }\n        rects\n    }");
        return task;
    }

    private static final List collectRootRects(Activity activity, ViewRectCollector this$0) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Iterable rootViews = FieldHelper.getRootViews(activity, CoreServiceLocator.getIgnoredViewsIds());
        ArrayList arrayList = new ArrayList();
        Intrinsics.checkNotNullExpressionValue(rootViews, "roots");
        Iterator it = rootViews.iterator();
        while (it.hasNext()) {
            View view = ((RootViewInfo) it.next()).getView();
            Intrinsics.checkNotNullExpressionValue(view, "root.view");
            this$0.collectViewRects(view, arrayList);
        }
        // The shift is applied after the walk, one rect at a time, and it queries the cutout again
        // for each rect.
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            this$0.adjustRectForCutout(activity, (Rect) it2.next());
        }
        return arrayList;
    }

    /**
     * Recursion depth equals the depth of the view tree. Example: a rejected root FrameLayout with
     * an accepted child A and a rejected LinearLayout child holding an accepted C yields [rect(A),
     * rect(C)]. If the root itself is accepted, only the root's rect is added.
     */
    private final void collectViewRects(View rootView, List rects) {
        if (this.viewsFilter.accept(rootView)) {
            rects.add(this.mapper.getViewBounds(rootView));
        } else if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childAt = viewGroup.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(childAt, "child");
                collectViewRects(childAt, rects);
            }
        }
    }

    /**
     * Mutates the rect in place and moves only the horizontal edges. With a cutout of 80, left 100
     * and right 300 become 20 and 220; with a cutout of 0 the rect is unchanged.
     */
    private final void adjustRectForCutout(Activity activity, Rect rect) {
        int leftCutoutIfApplicable = ScreenUtility.getLeftCutoutIfApplicable(activity);
        rect.left -= leftCutoutIfApplicable;
        rect.right -= leftCutoutIfApplicable;
    }
}
