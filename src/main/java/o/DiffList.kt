package o

/** The list adapter's list that updates its items through DiffUtil. */
typealias DiffList<T> = me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<T>
