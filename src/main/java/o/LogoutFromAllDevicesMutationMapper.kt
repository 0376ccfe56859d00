package o

import com.apollographql.apollo.api.Response
import com.app.dream11.core.service.graphql.api.LogoutFromAllDevicesMutation

/**
 * A mapper that transforms the `Response` of a `LogoutFromAllDevicesMutation`
 * into a nullable `LogoutFromAllDevicesMutation.Data` object.
 */
object LogoutFromAllDevicesMutationMapper : (Response<LogoutFromAllDevicesMutation.Data>) -> LogoutFromAllDevicesMutation.Data? {
  /**
   * Invokes the mapping function.
   *
   * @param it The `Response` object from the GraphQL mutation.
   * @return The `LogoutFromAllDevicesMutation.Data` object, or `null` if the response has no data.
   */
  override fun invoke(it: Response<LogoutFromAllDevicesMutation.Data>): LogoutFromAllDevicesMutation.Data? {
    // A null result only means no data arrived; it is not by itself a sign of success or failure.
    return it.data()
  }
}
