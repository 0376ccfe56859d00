package o

/** The stories SDK's item list as its data manager holds it (ItemValueMapper, ItemListUpdateAction). */
class ItemListState(@JvmField val items: List<ItemRecord>?)
