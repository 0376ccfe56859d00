/*
 * Runs Apollo queries and mutations as RxJava 2 Observables and turns every failure into a single
 * error. query and mutate take their client from createApolloClient, while reactQuery takes it
 * from createReactApolloClient. All three go through observableFor and fromCall. fromCall turns
 * HTTP failures into GraphQLError and fails a response on its first GraphQL error. Whatever error
 * remains is then passed to errorMapper, if one is set.
 */
package o

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.rx2.Rx2Apollo
import com.garmeza.infra.graphql.models.GraphQLError
import io.reactivex.Observable
import java.math.BigDecimal

class ApolloGraphQlGateway<Q : Throwable>(
    private val createApolloClient: (Operation<*, *, *>) -> ApolloClient,
    private val createReactApolloClient: (Operation<*, *, *>) -> ApolloClient,
    private val errorMapper: ((Throwable) -> Q)?
) : GraphQlGateway {

    companion object {
        /**
         * Returns the lambda form that onErrorResumeNext needs. It is bound to the given call, so
         * the operation name is at hand.
         */
        private fun <T> fallbackFor(call: ApolloCall<T>): (Throwable) -> Observable<out Response<T>> {
            return { errorObservable(call, it) }
        }

        /**
         * An ApolloHttpException becomes a GraphQLError with the operation name, HTTP code and
         * HTTP message. Any other throwable is re-emitted unchanged.
         */
        private fun <T> errorObservable(call: ApolloCall<T>, throwable: Throwable): Observable<Response<T>> {
            val queryName = call.operation().name().name()
            return when (throwable) {
                is ApolloHttpException -> {
                    val errorCode = throwable.code()
                    val errorMessage = throwable.message()
                    Observable.error(GraphQLError(queryName, errorCode, errorMessage))
                }
                else -> Observable.error(throwable)
            }
        }

        /**
         * With no errorMapper set, the original throwable is emitted as it is.
         */
        private fun <Q : Throwable, T> mapError(gateway: ApolloGraphQlGateway<Q>, throwable: Throwable): Observable<Response<T>> {
            val error = gateway.errorMapper?.invoke(throwable) ?: throwable
            return Observable.error(error)
        }
    }

    /**
     * These keys are looked up in an Apollo error's custom attributes, and the Msg*, code and
     * message keys in its nested "error" map.
     */
    private val statusKey = "status"

    private val errorKey = "error"

    private val msgCodeKey = "MsgCode"

    private val msgTextKey = "MsgText"

    private val msgTitleKey = "MsgTitle"

    private val msgActionTitleKey = "MsgActionTitle"

    private val codeKey = "code"

    private val messageKey = "message"

    /**
     * Used only when the nested error map exists but has no string MsgText. Without that map, the
     * text stays empty.
     */
    private val defaultErrorMessage = "Something went wrong, please try again"

    /**
     * Errors from fromCall, both transport and GraphQL ones, reach the mapper only after they have
     * been converted.
     */
    override fun <T> query(query: Query<*, T, *>): Observable<Response<T>> {
        val client = createApolloClient(query)
        val apolloCall = client.query(query)
        return observableFor(apolloCall)
            .onErrorResumeNext(mapError<T>())
    }

    override fun <T> mutate(mutation: Mutation<*, T, *>): Observable<Response<T>> {
        val client = createApolloClient(mutation)
        val apolloCall = client.mutate(mutation)
        return observableFor(apolloCall)
            .onErrorResumeNext(mapError<T>())
    }

    override fun <T> reactQuery(query: Query<*, T, *>): Observable<Response<T>> {
        val client = createReactApolloClient(query)
        val apolloCall = client.query(query)
        return observableFor(apolloCall)
            .onErrorResumeNext(mapError<T>())
    }

    private fun <T> observableFor(call: ApolloCall<T>): Observable<Response<T>> {
        return fromCall(call, allowErrors = false)
    }

    /**
     * The fallback sits before flatMap, so it sees only transport failures from Rx2Apollo. Errors
     * inside a response are raised later, by flatMap.
     */
    private fun <T> fromCall(call: ApolloCall<T>, allowErrors: Boolean): Observable<Response<T>> {
        return Rx2Apollo.from(call)
            .onErrorResumeNext(fallbackFor(call))
            .flatMap { responseObservable(it, allowErrors) }
    }

    /**
     * Binds this gateway, so that the companion's mapError can read the private errorMapper.
     */
    private fun <T> mapError(): (Throwable) -> Observable<out Response<T>> {
        return { mapError(this, it) }
    }

    /**
     * Emits the response only when findFirstError finds nothing. Otherwise the stream fails with
     * that error and the response is never emitted.
     */
    private fun <T> responseObservable(response: Response<T>, allowErrors: Boolean): Observable<Response<T>> {
        val error = findFirstError(response, allowErrors)
        return if (error != null) {
            Observable.error(error)
        } else {
            Observable.just(response)
        }
    }

    /**
     * toGraphQLError never returns null, so this converts the first entry of errors(). It returns
     * null only when errors() is null or empty.
     */
    fun <T> findFirstError(response: Response<T>, allowErrors: Boolean): GraphQLError? {
        return response.errors()?.firstNotNullOfOrNull {
            toGraphQLError(it, response.operation().name().name(), allowErrors)
        }
    }

    /**
     * Without a status attribute, the result has code 0, empty code and title, and Apollo's
     * message as its text.
     */
    private fun toGraphQLError(
        apolloError: Error,
        queryName: String,
        allowErrors: Boolean
    ): GraphQLError {
        val customAttributes = apolloError.customAttributes()
        return if (customAttributes.isEmpty() || !customAttributes.containsKey(statusKey)) {
            GraphQLError(queryName, 0, "", "", apolloError.message())
        } else {
            // Only a BigDecimal status is read. For example, 403 gives 403, while a missing value
            // or a string such as "403" gives 0.
            val status = customAttributes[statusKey] as? BigDecimal
            val statusCode = status?.toInt() ?: 0

            var msgCode = ""
            var msgTitle = ""
            var msgText = ""
            // When errors are allowed, any status except 403 is returned with empty code, title
            // and text, and the error map is skipped.
            if (allowErrors && statusCode != 403) {
                return GraphQLError(queryName, statusCode, msgCode, msgTitle, msgText)
            }

            (customAttributes[errorKey] as? Map<*, *>)?.let {
                @Suppress("UNCHECKED_CAST")
                val errorObject = it as Map<String, Any?>

                msgCode = errorObject[msgCodeKey] as? String ?: ""

                msgText = errorObject[msgTextKey] as? String ?: defaultErrorMessage

                msgTitle = errorObject[msgTitleKey] as? String ?: ""

                // An action title, when given, stands for the title.
                msgTitle = errorObject[msgActionTitleKey] as? String ?: msgTitle

                // A non-blank "code" overrides MsgCode
                val code = errorObject[codeKey] as? String ?: ""
                if (!code.isBlank()) {
                    msgCode = code
                }

                // A non-blank "message" overrides MsgText
                val message = errorObject[messageKey] as? String ?: ""
                if (!message.isBlank()) {
                    msgText = message
                }
            }

            return GraphQLError(queryName, statusCode, msgCode, msgTitle, msgText)
        }
    }
}
