package shared

/** Gson's holder of a generic type. */
typealias TypeHolder<T> = com.google.gson.reflect.TypeToken<T>
