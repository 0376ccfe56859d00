package app;

import com.dream.sports.pluggermodule.network.RequestType;

import o.MotionConstrainedPoint;
import o.computeScroll;
import o.performFiltering;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds requests through the ModuleProvider given at construction, which is required.
 */
public final class DefaultPathSource implements PathSource {
    private final ModuleProvider motion;

    @computeScroll
    public DefaultPathSource(ModuleProvider moduleProvider) {
        Intrinsics.checkNotNullParameter(moduleProvider, "moduleProvider");
        this.motion = moduleProvider;
    }

    public final ModuleProvider getMotion() {
        return this.motion;
    }

    @Override // app.PathSource
    public Object fetch(String object, performFiltering<? super MotionConstrainedPoint<? extends Object>> continuation) {
        Interpolator.Values interpolatorValues = Interpolator.INSTANCE;
        Interpolator.Values.prepare();
        SessionParams params = new SessionParams(object, IdGenerator.newId());
        RequestType requestType = RequestType.CHECK_SESSION;
        return getMotion().getApi().request(new RequestParams(requestType, null, null, false, true, null, params, null, false, null, 942), continuation);
    }

    @Override // app.PathSource
    public Object fetchConsent(String currentUserId, boolean notification, performFiltering<? super MotionConstrainedPoint<? extends Object>> continuation) {
        Interpolator.Values interpolatorValues = Interpolator.INSTANCE;
        Interpolator.Values.prepare();
        ConsentParams params = new ConsentParams(currentUserId, notification, IdGenerator.newId());
        RequestType requestType = RequestType.MARK_CONSENT;
        return getMotion().getApi().request(new RequestParams(requestType, null, null, false, true, null, params, null, false, null, 942), continuation);
    }

    @Override // app.PathSource
    public PathConfig getPathConfig() {
        return this.motion.getPathConfig();
    }
}
