package com.fenvetro.dxmobile.osmanli

import unnamed.BrandBuildConfigProvider
import unnamed.BuildTypes

/**
 * This build has no generated BuildConfig; like BaseAppComponents.isDebugBuild, it reports a
 * release build.
 */
class AppBuildConfigProvider : BrandBuildConfigProvider(BuildTypes.RELEASE)
