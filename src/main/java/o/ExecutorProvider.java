package o;

/** Provides the executor an event uploader runs on (o/ExecutorFactory). */
public interface ExecutorProvider {
    Object getExecutor();
}
