package unnamed

/**
 * Adds a brand's servers to the server list, one group per kind of build.
 */
interface ServerListProvider {
    fun addDevelopmentServers()
    fun addTestServers()
    fun addLiveServers()
}
