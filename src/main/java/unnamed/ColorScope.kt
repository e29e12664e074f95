package unnamed

internal object ColorScope {

    /**
     * Theme attributes that hold colours; resolve them with [AppResources.themeColorResource].
     */
    object Attr {
        const val gradientStart = AppResources.attr.gradientStart
        const val gradientEnd = AppResources.attr.gradientEnd
        const val indicatorLine = AppResources.attr.indicatorLine
        const val tabBarBackground = AppResources.attr.tabBarBackground
    }
}
