/*
 * Adapts protobuf lite map fields, which are MapFieldLite instances, to the MapFieldSchema
 * accessor interface. asMap and toMap return the field itself. matches reports whether the field
 * is already immutable, and convert freezes it in place. merge copies the destination only when
 * there is something to add and the destination is frozen. Serialized size is the sum of each
 * entry's message size, computed through the MapEntryLite metadata.
 */
package o;

import com.google.protobuf.MapFieldLite;

import java.util.Map;

/**
 * Lite runtime specfic MapField Accessor.
 */
class LiteMapFieldSupport implements MapFieldSchema {
  @SuppressWarnings("unchecked")
  @Override
  public Map<?, ?> asMap(Object message) {
    return (MapFieldLite<?, ?>) message;
  }

  @Override
  public MapEntryLite.Entry<?, ?> entryFor(Object metadata) {
    return ((MapEntryLite) metadata).getEntry();
  }

  @SuppressWarnings("unchecked")
  @Override
  public Map<?, ?> toMap(Object sourceMapField) {
    return (MapFieldLite<?, ?>) sourceMapField;
  }

  @Override
  public boolean matches(Object mapField) {
    return !((MapFieldLite<?, ?>) mapField).isMutable();
  }

  @Override
  public Object convert(Object mapField) {
    ((MapFieldLite) mapField).makeImmutable();
    return mapField;
  }

  @Override
  public Object newInstance() {
    return MapFieldLite.emptyMapField().mutableCopy();
  }

  @Override
  public Object merge(Object destMapField, Object sourceMapField) {
    return mergeMaps(destMapField, sourceMapField);
  }

  @SuppressWarnings("unchecked")
  private static <K, V> MapFieldLite<K, V> mergeMaps(Object destMapField, Object sourceMapField) {
    MapFieldLite<K, V> destMap = (MapFieldLite<K, V>) destMapField;
    MapFieldLite<K, V> sourceMap = (MapFieldLite<K, V>) sourceMapField;
    // An empty source returns the destination unchanged. Otherwise a frozen destination is swapped
    // for a mutable copy, so callers must keep the returned map.
    if (!sourceMap.isEmpty()) {
      if (!destMap.isMutable()) {
        destMap = destMap.mutableCopy();
      }
      destMap.mergeFrom(sourceMap);
    }
    return destMap;
  }

  @Override
  public int computeSize(int fieldNumber, Object keyValue, Object mapField) {
    // Arguments pass straight through in this order, so the second parameter is cast as the map
    // and the third as the entry metadata.
    return sizeOfEntries(fieldNumber, keyValue, mapField);
  }

  @SuppressWarnings("unchecked")
  private static <K, V> int sizeOfEntries(int fieldNumber, Object mapField, Object keyValue) {
    MapFieldLite<K, V> mapSet = (MapFieldLite<K, V>) mapField;
    MapEntryLite<K, V> metadata = (MapEntryLite<K, V>) keyValue;
    if (mapSet.isEmpty()) {
      return 0;
    }
    int size = 0;
    for (Map.Entry<K, V> entry : mapSet.entrySet()) {
      size += metadata.computeMessageSize(fieldNumber, entry.getKey(), entry.getValue());
    }
    return size;
  }
}
