package o;

/** The error parser under the name that o.GraphQLErrorMapper gives it. */
public final class ErrorModelFactory {
    private ErrorModelFactory() {
    }

    public static ErrorParser getInstance() {
        return ErrorParser.getInstance();
    }
}
