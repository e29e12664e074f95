/*
 * Holds the build-type strings. isRelease is a case-sensitive exact match and gives false for
 * null.
 */
package unnamed

/**
 * Names of the build types a build config provider reports.
 */
object BuildTypes {
    const val DEBUG = "debug"
    const val RELEASE = "release"

    @JvmStatic
    fun isRelease(buildType: String?): Boolean = RELEASE == buildType
}
