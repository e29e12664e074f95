package unnamed

/**
 * A brand's build config, fixed when the brand's application creates it.
 */
open class BrandBuildConfigProvider(private val buildType: String) : BuildConfigProvider {
    override fun getBuildType(): String = buildType
}
