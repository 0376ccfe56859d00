package o

/** The list adapter's list that updates its items through DiffUtil, under the name the chat VMs give it. */
typealias DiffList<T> = me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<T>
