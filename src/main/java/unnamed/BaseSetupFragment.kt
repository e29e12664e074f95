/*
 * createDataSource hands the base screen the subclass's tableScreen, read each time it is called.
 */
package unnamed

/**
 * Columns setup screen whose presenter is the table setup that a subclass supplies.
 */
abstract class BaseSetupFragment : ColumnsSetupFragment() {
    abstract val tableScreen: BaseController

    override fun createDataSource(): BaseController = tableScreen
}
