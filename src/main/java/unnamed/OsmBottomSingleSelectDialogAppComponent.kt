package unnamed

/**
 * Member injection for the single-select bottom sheet; the application component implements it,
 * so the sheet casts its app component to it.
 */
interface OsmBottomSingleSelectDialogAppComponent {
    fun inject(fragment: WatchlistFragment)
}
