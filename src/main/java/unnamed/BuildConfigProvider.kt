/*
 * Adds the raw build-type string to the AppEnvironment contract.
 */
package unnamed

/**
 * Tells the application which kind of build it runs as.
 */
interface BuildConfigProvider : AppEnvironment {
    fun getBuildType(): String
}
