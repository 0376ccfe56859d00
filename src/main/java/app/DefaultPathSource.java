/*
 * Builds and sends two kinds of request, a session check and a consent mark, through the API of
 * the injected ModuleProvider. Each call first runs Playground.INSTANCE.prepare(). It then reads
 * the refresh token from the SessionStore that the provider supplies, wraps the payload in
 * RequestData, and passes it to the API together with the caller's Continuation.
 */
package app;

import com.dream.sports.pluggermodule.network.RequestType;

import core.RequestData;
import java.util.Collections;
import javax.inject.Inject;
import kotlin.coroutines.Continuation;
import o.MarkConsentRequest;
import o.NetworkResult;
import kotlin.jvm.internal.Intrinsics;
import shared.Playground;
import shared.SessionStore;

public final class DefaultPathSource implements PathSource {
    private final ModuleProvider motion;

    @Inject
    public DefaultPathSource(ModuleProvider moduleProvider) {
        Intrinsics.checkNotNullParameter(moduleProvider, "moduleProvider");
        this.motion = moduleProvider;
    }

    public final ModuleProvider getMotion() {
        return this.motion;
    }

    @Override // app.PathSource
    public Object fetch(String object, Continuation<? super NetworkResult<? extends Object>> continuation) {
        Playground.INSTANCE.prepare();
        // The token is read again on each call, so a token that changed between calls is picked
        // up.
        SessionParams params = new SessionParams(object, getPathConfig().refreshToken());
        RequestType requestType = RequestType.CHECK_SESSION;
        return getMotion().getApi().request(new RequestData(requestType, Collections.emptyMap(), false, params), continuation);
    }

    @Override // app.PathSource
    public Object fetchConsent(String currentUserId, boolean notification, Continuation<? super NetworkResult<? extends Object>> continuation) {
        Playground.INSTANCE.prepare();
        MarkConsentRequest params = new MarkConsentRequest(currentUserId, notification, getPathConfig().refreshToken());
        RequestType requestType = RequestType.MARK_CONSENT;
        // Differs from fetch only in the request type, the payload, and the third RequestData
        // argument, which is true here and false there.
        return getMotion().getApi().request(new RequestData(requestType, Collections.emptyMap(), true, params), continuation);
    }

    @Override // app.PathSource
    public SessionStore getPathConfig() {
        return this.motion.getPathConfig();
    }
}
