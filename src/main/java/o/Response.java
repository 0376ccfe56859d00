/*
 * Holds the immutable result of an Apollo GraphQL operation: its data, errors, dependent keys,
 * cache flag, extensions and execution context. A Response is built in one of three ways. The full
 * constructor takes every value. The mask constructor fills in defaults for the arguments the
 * caller picks. Builder.build passes the builder to Response(Builder), which replaces null
 * dependent keys and extensions with defaults. toBuilder copies every field into a new Builder, so
 * a response can be changed and rebuilt; equals and hashCode work field by field.
 */
package o;

import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import com.apollographql.apollo.api.Error;
import com.apollographql.apollo.api.Operation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class Response<T>
{
  /**
   * Shared factory instance; the byte argument is ignored, and the constructor simply calls the
   * private one.
   */
  public static final BuilderFactory INSTANCE = new BuilderFactory((byte) 0);
  private final T data;
  private final Set<String> dependentKeys;
  private final CoroutineContext executionContext;
  private final List<Error> errors;
  private final Map<String, Object> extensions;
  private final boolean isFromCache;
  private final Operation<?, ?, ?> operation;
  
  public Response(Operation<?, ?, ?> operation, T data, List<Error> errors, Set<String> dependentKeys, boolean isFromCache, Map<String, ? extends Object> extensions, CoroutineContext executionContext)
  {
    // operation, dependentKeys, extensions and executionContext must be non-null, and hashCode
    // relies on this; data and errors may be null.
    Intrinsics.checkNotNullParameter(operation, "operation");
    Intrinsics.checkNotNullParameter(dependentKeys, "dependentKeys");
    Intrinsics.checkNotNullParameter(extensions, "extensions");
    Intrinsics.checkNotNullParameter(executionContext, "executionContext");
    this.operation = operation;
    this.data = data;
    this.errors = errors;
    this.dependentKeys = dependentKeys;
    this.isFromCache = isFromCache;
    // The cast only widens the value type to Object; the map is stored as given.
    this.extensions = (Map<String, Object>) extensions;
    this.executionContext = executionContext;
  }
  
  // Each bit set in the mask replaces the matching argument with its default value
  public Response(Operation operation, Object data, List errors, Set dependentKeys, boolean isFromCache, Map extensions, CoroutineContext executionContext, int mask)
  {
    // Bits 1 and 2 are never read, so operation and data always pass through. For example, mask
    // 0x0C makes errors null and takes dependentKeys from
    // SetBuilders.InstrumentAction().
    this(operation, (T) data, (mask & 4) != 0 ? null : errors, (mask & 8) != 0 ? SetBuilders.InstrumentAction() : dependentKeys, (mask & 0x10) != 0 ? false : isFromCache, (mask & 0x20) != 0 ? MapBuilders.InstrumentAction() : extensions, (mask & 0x40) != 0 ? EmptyCoroutineContext.INSTANCE : executionContext);
  }
  
  public Response(Builder<T> builder)
  {
    // checkBuilder runs inside the this(...) call because no statement may come before it, so a
    // null builder fails before any getter is reached. Null dependent keys or extensions fall back
    // to SetBuilders and MapBuilders defaults, while null data and errors stay null.
    this(checkBuilder(builder).getOperation(), builder.getData(), builder.getErrors(), builder.getDependentKeys() == null ? SetBuilders.InstrumentAction() : builder.getDependentKeys(), builder.isFromCache(), builder.getExtensions() == null ? MapBuilders.InstrumentAction() : builder.getExtensions(), builder.getExecutionContext());
  }
  
  private static <T> Builder<T> checkBuilder(Builder<T> builder)
  {
    Intrinsics.checkNotNullParameter(builder, "builder");
    return builder;
  }
  
  public final Operation<?, ?, ?> getOperation()
  {
    return operation;
  }
  
  public final T getData()
  {
    return (T)data;
  }
  
  public final List<Error> getErrors()
  {
    return errors;
  }
  
  public final CoroutineContext getExecutionContext()
  {
    return executionContext;
  }
  
  /**
   * Returns the same field as getData.
   */
  public final T getDataValue()
  {
    return (T)data;
  }
  
  public final boolean hasErrors()
  {
    boolean hasErrors;
    // Null and empty lists both mean no errors, so an empty error list gives false.
    if ((errors != null) && (!errors.isEmpty())) {
      hasErrors = true;
    } else {
      hasErrors = false;
    }
    return hasErrors;
  }
  
  public final Builder<T> toBuilder()
  {
    // Copies references, not collections, so the new builder shares this response's lists, sets
    // and maps.
    return new Builder(operation).data(data).errors(errors).dependentKeys(dependentKeys).fromCache(isFromCache).extensions(extensions).executionContext(executionContext);
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Response)) {
      return false;
    }
    Response response = (Response)other;
    // areEqual treats two nulls as equal, so responses with null data or errors still match each
    // other.
    if (!Intrinsics.areEqual(operation, response.operation)) {
      return false;
    }
    if (!Intrinsics.areEqual(data, response.data)) {
      return false;
    }
    if (!Intrinsics.areEqual(errors, response.errors)) {
      return false;
    }
    if (!Intrinsics.areEqual(dependentKeys, response.dependentKeys)) {
      return false;
    }
    if (isFromCache != response.isFromCache) {
      return false;
    }
    if (!Intrinsics.areEqual(extensions, response.extensions)) {
      return false;
    }
    if (!Intrinsics.areEqual(executionContext, response.executionContext)) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode()
  {
    // operation is never null after the constructor check, so it needs no null guard here.
    int operationHash = operation.hashCode();
    Object dataValue = data;
    int errorsHash = 0;
    int dataHash;
    if (dataValue == null) {
      dataHash = 0;
    } else {
      dataHash = dataValue.hashCode();
    }
    int partialHash = operationHash * 31 + dataHash;
    List errorList = errors;
    if (errorList != null) {
      errorsHash = errorList.hashCode();
    }
    int cacheHash = Boolean.hashCode(isFromCache);
    // Folds in operation, data, errors, dependentKeys, isFromCache and extensions as h = h * 31 +
    // next; executionContext is left out, which still gives equal responses equal hashes. Example:
    // an operation hash of 1, null data and errors, a false flag (hash 1237), and a set and map
    // that each hash to 0 give 28667498.
    return extensions.hashCode() + ((dependentKeys.hashCode() + (partialHash * 31 + errorsHash) * 31) * 31 + cacheHash) * 31;
  }
  
  public static final <T> Builder<T> builder(Operation<?, ?, ?> operation)
  {
    // createBuilder rejects a null operation before it makes the builder.
    return BuilderFactory.createBuilder(operation);
  }
  
  @Override
  public String toString()
  {
    return new StringBuilder("Response(operation=").append(operation).append(", data=").append(data).append(", errors=").append(errors).append(", dependentKeys=").append(dependentKeys).append(", isFromCache=").append(isFromCache).append(", extensions=").append(extensions).append(", executionContext=").append(executionContext).append(')').toString();
  }
  
  /**
   * Mutable builder in which only operation is fixed. executionContext starts as
   * EmptyCoroutineContext and its setters refuse null, so build never passes on a null context;
   * the other fields start as null or false.
   */
  public static final class Builder<T>
  {
    private final Operation<?, ?, ?> operation;
    private T data;
    private Set<String> dependentKeys;
    private CoroutineContext executionContext;
    private List<Error> errors;
    private Map<String, ? extends Object> extensions;
    private boolean isFromCache;
    
    public Builder(Operation<?, ?, ?> operation)
    {
      Intrinsics.checkNotNullParameter(operation, "operation");
      this.operation = operation;
      executionContext = EmptyCoroutineContext.INSTANCE;
    }
    
    public final Operation<?, ?, ?> getOperation()
    {
      return operation;
    }
    
    public final T getData()
    {
      return (T)data;
    }
    
    public final void setData(T data)
    {
      this.data = data;
    }
    
    public final void setErrors(List<Error> errors)
    {
      this.errors = errors;
    }
    
    public final List<Error> getErrors()
    {
      return errors;
    }
    
    public final Set<String> getDependentKeys()
    {
      return dependentKeys;
    }
    
    public final void setDependentKeys(Set<String> dependentKeys)
    {
      this.dependentKeys = dependentKeys;
    }
    
    public final boolean isFromCache()
    {
      return isFromCache;
    }
    
    public final void setFromCache(boolean isFromCache)
    {
      this.isFromCache = isFromCache;
    }
    
    public final Map<String, Object> getExtensions()
    {
      // The cast exposes the stored map as Map<String, Object> without copying it.
      return (Map)extensions;
    }
    
    public final void setExtensions(Map<String, ? extends Object> extensions)
    {
      this.extensions = extensions;
    }
    
    public final CoroutineContext getExecutionContext()
    {
      return executionContext;
    }
    
    public final void setExecutionContext(CoroutineContext executionContext)
    {
      // Rejects null, keeping the non-null context that Response requires.
      Intrinsics.checkNotNullParameter(executionContext, "<set-?>");
      this.executionContext = executionContext;
    }
    
    public final Builder<T> data(T data)
    {
      setData(data);
      return this;
    }
    
    public final Builder<T> errors(List<Error> errors)
    {
      setErrors(errors);
      return this;
    }
    
    public final Builder<T> dependentKeys(Set<String> dependentKeys)
    {
      setDependentKeys(dependentKeys);
      return this;
    }
    
    public final Builder<T> fromCache(boolean isFromCache)
    {
      setFromCache(isFromCache);
      return this;
    }
    
    public final Builder<T> extensions(Map<String, ? extends Object> extensions)
    {
      setExtensions(extensions);
      return this;
    }
    
    public final Builder<T> executionContext(CoroutineContext executionContext)
    {
      // Checks the value under this method's own parameter name; the setter then checks it again.
      Intrinsics.checkNotNullParameter(executionContext, "executionContext");
      setExecutionContext(executionContext);
      return this;
    }
    
    public final Response<T> build()
    {
      // Each call creates a new Response from the current field values and leaves the builder
      // unchanged, so the builder can be reused.
      return new Response(this);
    }
  }
  
  public static final class BuilderFactory
  {
    private BuilderFactory() {}
    
    public BuilderFactory(byte marker)
    {
      // The marker value is not used.
      this();
    }
    
    public static <T> Response.Builder<T> createBuilder(Operation<?, ?, ?> operation)
    {
      Intrinsics.checkNotNullParameter(operation, "operation");
      return new Response.Builder(operation);
    }
  }
}
