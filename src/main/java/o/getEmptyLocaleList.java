package o;

/** The base of o/TreeDocumentHolder and o/ProviderBase, made with the value they pass (or none); no member of it is called. */
public abstract class getEmptyLocaleList {
    protected final HandlerKt$postAtTime$runnable$1 value;

    protected getEmptyLocaleList(HandlerKt$postAtTime$runnable$1 value) {
        this.value = value;
    }
}
