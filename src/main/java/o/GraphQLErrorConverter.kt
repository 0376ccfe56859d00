package o

import com.app.dream11.model.ErrorModel
import com.garmeza.infra.graphql.models.GraphQLError

/** A GraphQL error as an error model (its code, title, message, status and operation): the parser's. */
object GraphQLErrorConverter {
    fun toErrorModel(error: GraphQLError): ErrorModel = ErrorParser.getInstance().parse(error)
}
