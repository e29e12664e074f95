/*
 * Returns the build type given at construction and derives the rest from it. For example, "debug"
 * gives isEnabled true and "release" gives false, because isRelease is an exact string match.
 */
package unnamed

/**
 * A brand's build config, fixed when the brand's application creates it: a production flavour,
 * enabled (debug logging, rooted devices allowed) only for non-release builds.
 */
open class BrandBuildConfigProvider(private val buildType: String) : BuildConfigProvider {
    override fun getBuildType(): String = buildType
    override val flavour: Flavour get() = Flavour.PROD
    override val name: String get() = flavour.flavourName
    override val description: String get() = buildType
    override val isEnabled: Boolean get() = !BuildTypes.isRelease(buildType)
}
