/*
 * Fluent setter that writes factories into the shared registry. Each call returns the builder for
 * chaining, and a repeated call replaces the earlier factory.
 */
package unnamed

class FactoryBuilder(private val provider: ViewHolderRegistry) {

    fun withViewHolderFactory(factory: ViewHolderFactory): FactoryBuilder {
        provider.viewHolderFactory = factory
        return this
    }

    fun withViewModelFactory(factory: ViewModelFactory): FactoryBuilder {
        provider.viewModelFactory = factory
        return this
    }

    fun withDelegatesFactory(factory: DelegatesFactory): FactoryBuilder {
        provider.delegatesFactory = factory
        return this
    }
}
