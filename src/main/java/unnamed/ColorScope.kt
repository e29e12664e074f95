package unnamed

internal object ColorScope
