package o;

import com.app.dream11.model.ErrorModel;
import com.garmeza.infra.graphql.models.GraphQLError;

/** Turns a failure into the error model that a screen shows. */
public final class ErrorParser {
    private static final ErrorParser INSTANCE = new ErrorParser();

    public static ErrorParser getInstance() {
        return INSTANCE;
    }

    /** An error model as it is; a GraphQL error with its code, message and endpoint; else one that carries the failure. */
    public ErrorModel parse(Throwable error) {
        if (error instanceof ErrorModel) {
            return (ErrorModel) error;
        }
        if (error instanceof GraphQLError) {
            GraphQLError graphQLError = (GraphQLError) error;
            return new ErrorModel(graphQLError.getServiceErrorCode(), graphQLError.getErrorMessageTitle(),
                    graphQLError.getErrorMessage(), graphQLError.getServiceErrorCode(), graphQLError.getErrorHttpCode(),
                    graphQLError.getOperationName(), "");
        }
        return new ErrorModel(error);
    }

    /** parse, as o.GraphQLErrorMapper calls it (as ErrorModelFactory). */
    public ErrorModel toErrorModel(Throwable error) {
        return parse(error);
    }
}
