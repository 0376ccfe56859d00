package common;

/**
 * The data of a GraphQL query's answer.
 */
public final class QueryResponse<T> {
    private final T data;

    public QueryResponse(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
