package o;

import com.app.dream11.core.service.HttpInterface;

public final class ServiceMapper implements ThrowingFunction {
  public final HttpInterface service;
  
  public ServiceMapper(HttpInterface service) {
    this.service = service;
  }
  
  @Override
  public final Object apply(Object input) throws Exception {
    return HttpRequests.execute(this.service);
  }
}
