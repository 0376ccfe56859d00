package common

/** The name common's callers give RecyclerView's adapter that shows several adapters in a row. */
typealias CompositeAdapter = androidx.recyclerview.widget.ConcatAdapter
