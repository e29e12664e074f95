/*
 * Map built on SimpleArrayMap's flat array storage. Its key, value and entry views come from a
 * single MapCollections adapter, which is created on first use and then reused. Each view
 * operation is routed back into this map's own lookup, put, set, remove and clear methods, so the
 * views read and change the map itself.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
	MapCollections<K, V> collections;

	public ArrayMap() {
	}

	public ArrayMap(int capacity) {
		super(capacity);
	}

	public ArrayMap(SimpleArrayMap map) {
		super(map);
	}

	/**
	 * Built lazily on the first entrySet, keySet or values call, then reused by every later call.
	 */
	private MapCollections<K, V> getCollections() {
		if (collections == null) {
			collections = new MapCollections<K, V>() {
				@Override
				protected int colGetSize() {
					return size;
				}

				@Override
				protected Object colGetEntry(int index, int offset) {
					// Reads slot index*2+offset; for example, index 3 with offset 1 reads
					// array[7].
					return array[(index << 1) + offset];
				}

				@Override
				protected int colIndexOfKey(Object key) {
					return indexOfKey(key);
				}

				@Override
				protected int colIndexOfValue(Object value) {
					return indexOfValue(value);
				}

				@Override
				protected Map<K, V> colGetMap() {
					// Returns this map itself, so the views and the map share one store.
					return ArrayMap.this;
				}

				@Override
				protected void colPut(K key, V value) {
					put(key, value);
				}

				@Override
				protected V colSetValue(int index, V value) {
					return setValueAt(index, value);
				}

				@Override
				protected void colRemoveAt(int index) {
					removeAt(index);
				}

				@Override
				protected void colClear() {
					clear();
				}

			};
		}
		return collections;
	}

	@Override
	public void putAll(Map<? extends K, ? extends V> m) {
		// Reserves room as if every incoming key were new; keys already present leave the
		// reservation larger than the final size.
		ensureCapacity(size + m.size());
		for (Entry<? extends K, ? extends V> entry : m.entrySet()) {
			put(entry.getKey(), entry.getValue());
		}
	}

	public boolean removeAllEntries(Collection<?> entries) {
		return MapCollections.removeAllEntries(this, entries);
	}

	@Override
	public Set<Entry<K, V>> entrySet() {
		return getCollections().entrySet();
	}

	@Override
	public Set<K> keySet() {
		return getCollections().keySet();
	}

	@Override
	public Collection<V> values() {
		return getCollections().values();
	}
}
