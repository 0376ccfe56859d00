/*
 * Sends GraphQL operations first as automatic persisted queries, without the query document, and
 * falls back when the server reports the query unknown or the feature unsupported. interceptAsync
 * forwards a modified request down the chain and inspects the reply in its own callback.
 * resolveResponse decides from the parsed errors whether a second request is needed. That second
 * request goes out with the caller's callback directly, so at most one retry happens here.
 */
package o;

import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.internal.Function;
import com.apollographql.apollo.api.internal.Optional;
import com.apollographql.apollo.exception.ApolloException;
import com.apollographql.apollo.interceptor.ApolloInterceptor;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

public class PersistedQueryInterceptor implements ApolloInterceptor {
  /**
   * Volatile because dispose may run on a different thread from the one delivering responses. Once
   * it is set, replies to the first attempt are dropped and the caller's callback gets no response
   * from them, though fetch and failure events still pass through.
   */
  private volatile boolean disposed;

  private final Logger logger;

  /**
   * Affects only the first attempt: retries are built from the original request and keep its own
   * GET flag.
   */
  final boolean useHttpGet;

  public PersistedQueryInterceptor(Logger logger, boolean useHttpGet) {
    this.logger = logger;
    this.useHttpGet = useHttpGet;
  }

  @Override
  public void interceptAsync(final ApolloInterceptor.InterceptorRequest request, final ApolloInterceptorChain chain, final Executor dispatcher, final ApolloInterceptor.CallBack callback) {
    // The first attempt always sets sendQueryDocument(false) and autoPersistQueries(true). The GET
    // method is used when the request asks for it or useHttpGet was given.
    chain.proceedAsync(request.toBuilder().sendQueryDocument(false).autoPersistQueries(true).useHttpGetMethodForQueries((request.useHttpGetMethodForQueries || this.useHttpGet)).build(), dispatcher, new ApolloInterceptor.CallBack() {
          @Override
          public void onResponse(ApolloInterceptor.InterceptorResponse response) {
            if (PersistedQueryInterceptor.this.disposed)
              return; 
            Optional<ApolloInterceptor.InterceptorRequest> optional = PersistedQueryInterceptor.this.resolveResponse(request, response);
            // A present request means retry; its responses and completion go straight to the
            // caller's callback.
            if (optional.isPresent()) {
              chain.proceedAsync(optional.get(), dispatcher, callback);
            } else {
              callback.onResponse(response);
              // The caller is completed here because the first attempt's onCompleted is ignored
              // below.
              callback.onCompleted();
            } 
          }

          @Override
          public void onFetch(ApolloInterceptor.FetchSourceType sourceType) {
            callback.onFetch(sourceType);
          }

          @Override
          public void onFailure(ApolloException e) {
            callback.onFailure(e);
          }

          // Ignored so completion reaches the caller only from the pass-through branch above or
          // from the retry chain.
          @Override
          public void onCompleted() {}
        });
  }

  @Override
  public void dispose() {
    this.disposed = true;
  }

  Optional<ApolloInterceptor.InterceptorRequest> resolveResponse(final ApolloInterceptor.InterceptorRequest request, ApolloInterceptor.InterceptorResponse response) {
    // An absent parsedResponse, or a reply with no matching errors, yields absent, which passes
    // the response through unchanged.
    return response.parsedResponse.flatMap(new Function() {
          @Override
          public Object apply(Object value) {
            return mapResponse((Response)value);
          }

          public Optional<ApolloInterceptor.InterceptorRequest> mapResponse(Response apolloResponse) {
            if (apolloResponse.hasErrors()) {
              if (PersistedQueryInterceptor.this.containsNotFound(apolloResponse.getErrors())) {
                PersistedQueryInterceptor.this.logger.warn(new StringBuilder("GraphQL server couldn't find Automatic Persisted Query for operation name: ")
                    .append(request.operation.name().name()).append(" id: ")
                    .append(request.operation.operationId()).toString());
                // Retries with sendQueryDocument switched to true.
                return Optional.of(request.toBuilder().autoPersistQueries(true).sendQueryDocument(true).build());
              } 
              // The original request is resent as the caller built it, without the overrides set
              // for the first attempt.
              if (PersistedQueryInterceptor.this.containsNotSupported(apolloResponse.getErrors())) {
                PersistedQueryInterceptor.this.logger.info("GraphQL server doesn't support Automatic Persisted Queries");
                return Optional.of(request);
              } 
            } 
            return Optional.absent();
          }
        });
  }

  boolean containsNotFound(List<Error> errors) {
    Iterator<Error> iterator = errors.iterator();
    while (iterator.hasNext()) {
      // equalsIgnoreCase returns false for a null message, so errors without one never match. The
      // first match ends the scan.
      if ("PersistedQueryNotFound".equalsIgnoreCase(iterator.next().getMessage()))
        return true; 
    } 
    return false;
  }

  boolean containsNotSupported(List<Error> errors) {
    Iterator<Error> iterator = errors.iterator();
    while (iterator.hasNext()) {
      if ("PersistedQueryNotSupported".equalsIgnoreCase(iterator.next().getMessage()))
        return true; 
    } 
    return false;
  }
}
