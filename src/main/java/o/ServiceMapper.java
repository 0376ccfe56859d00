/*
 * RxJava mapper that ignores its input; each apply call returns a new
 * ApiCacheManager.fetchCacheConfig observable for the stored service.
 */
package o;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.model.APICategoryResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class ServiceMapper implements Function<Object, Observable<APICategoryResponse>> {
  public final HttpInterface service;
  
  public ServiceMapper(HttpInterface service) {
    this.service = service;
  }
  
  @Override
  public final Observable<APICategoryResponse> apply(Object input) throws Exception {
    return ApiCacheManager.fetchCacheConfig(this.service);
  }
}
