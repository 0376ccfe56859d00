package app;

import com.apollographql.apollo.interceptor.ApolloInterceptor;

/**
 * Makes a new Apollo interceptor for each call.
 */
public interface InterceptorFactory {
    ApolloInterceptor newInterceptor();
}
