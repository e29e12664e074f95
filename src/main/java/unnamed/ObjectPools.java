/*
 * Fixed-capacity object pool backed by an array used as a stack: release pushes and acquire pops
 * the most recently released object. Capacity is set once and must be positive. acquire returns
 * null when the pool is empty, and release returns false when it is full. Nothing is synchronized,
 * and duplicates are not checked.
 */
package unnamed;

final class ObjectPools {
    interface Pool<T> {
        T acquire ();

        boolean release (T obj);

        void releaseAll (T[] instances, int numElements);
    }

    static class ArrayPool<T> implements Pool<T> {
        private final Object[] elements;
        private int size = 0;

        ArrayPool(int size) {
            if (size <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            elements = new Object[size];
        }

        @SuppressWarnings("unchecked")
        @Override
        public T acquire() {
            if (size > 0) {
                int lastIndex = size - 1;
                T instance = (T) elements[lastIndex];
                // The popped slot is cleared so the pool keeps no reference to an object it handed
                // out.
                elements[lastIndex] = null;
                size--;
                return instance;
            }
            return null;
        }

        @Override
        public boolean release(T o) {
            if (size < elements.length) {
                elements[size++] = o;
                return true;
            }
            return false;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void releaseAll(T[] instances, int numElements) {
            // The count is clamped to the array length, and objects beyond the pool's free
            // capacity are dropped without notice.
            numElements = Math.min(numElements, instances.length);
            for (int i = 0; i < numElements; i++) {
                T instance = instances[i];
                if (size < elements.length) {
                    elements[size++] = instance;
                }
            }
        }
    }
}
