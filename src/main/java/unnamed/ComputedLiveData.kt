package unnamed

/**
 * Live data which caches data producing operation result and provides it to
 * its observers.
 */
class ComputedLiveData<T : Any>(private val getCurrentValue: () -> T) : LazyLiveData<T>() {
    override fun compute(): T {
        return getCurrentValue()
    }

    /**
     * Exposed publicly so callers can recompute and republish at any time.
     */
    public override fun publishValue() {
        super.publishValue()
    }

    /** Recomputes the value and republishes it. */
    fun refresh() = publishValue()
}
