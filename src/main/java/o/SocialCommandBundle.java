package o;

/**
 * The social command bundle that o/BundleFactory injects: it holds the data and the executor it is
 * made with.
 */
public final class SocialCommandBundle {
    final SocialDataModel dataModel;
    final SocialCommandExecutor executor;

    public SocialCommandBundle(SocialDataModel dataModel, SocialCommandExecutor executor) {
        this.dataModel = dataModel;
        this.executor = executor;
    }
}
