package o

import com.app.dream11.model.ErrorModel
import com.garmeza.infra.graphql.models.GraphQLError

/**
 * Converts a [Throwable] into an [ErrorModel], using the GraphQL error details when the
 * throwable is a [GraphQLError].
 */
object GraphQLErrorMapper : (Throwable) -> ErrorModel {
  override fun invoke(error: Throwable): ErrorModel {
    // Only GraphQLError gets the GraphQL-specific conversion; every other throwable goes through
    // the factory, so no input is left unmapped.
    return if (error is GraphQLError) {
      GraphQLErrorConverter.toErrorModel(error)
    } else {
      ErrorModelFactory.getInstance().toErrorModel(error)
    }
  }
}
