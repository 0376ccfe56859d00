package common

import com.apollographql.apollo.api.CustomTypeAdapter
import com.apollographql.apollo.api.ScalarType

/**
 * A custom GraphQL scalar and the adapter that reads and writes its values.
 */
class TypeAdapterBinding<T>(val scalarType: ScalarType, val adapter: CustomTypeAdapter<T>)
