package o;

import android.content.Context;

/**
 * The service that o/ContextualServiceFactory makes: it holds the context and the dependency it is
 * made with.
 */
public final class ContextualService {
    final Context context;
    final ServiceDependency dependency;

    public ContextualService(Context context, ServiceDependency dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
