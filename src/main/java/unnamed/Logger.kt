/*
 * Writes tagged messages to logcat through android.util.Log, gated by one Config that every Logger
 * shares. Until enable stores a Config, print returns at once; after that, only priorities at or
 * above its minLevel pass. Loggers differ only in their tag, and instance and shared are the same
 * object.
 */
package unnamed

import android.util.Log

/**
 * Tagged logging to logcat. Nothing is printed until enable() is called, which the application
 * does only for builds whose flavour info has logging on.
 */
class Logger private constructor(private val tag: String) {

    /**
     * Messages below minLevel (an android.util.Log priority) are dropped.
     */
    class Config @JvmOverloads constructor(val minLevel: Int = Log.DEBUG)

    fun tag(tag: String): Logger = Logger(tag)

    fun log(message: String) = print(Log.DEBUG, message)

    fun info(message: String) = print(Log.INFO, message)

    /**
     * Formats only when arguments are given, so a message that contains % but has no arguments is
     * printed as it is.
     */
    fun warn(message: String, vararg args: Any?) =
        print(Log.WARN, if (args.isEmpty()) message else String.format(message, *args))

    private fun print(priority: Int, message: String) {
        /**
         * Read once into a local, so the null check and the level test use the same config even if
         * enable runs meanwhile.
         */
        val current = config ?: return
        if (priority >= current.minLevel) {
            Log.println(priority, tag, message)
        }
    }

    companion object {
        @Volatile
        private var config: Config? = null

        @JvmField
        val instance = Logger("DXM")

        @JvmField
        val shared = instance

        @JvmStatic
        fun forClass(type: Class<*>): Logger = Logger(type.simpleName)

        @JvmStatic
        fun enable(config: Config) {
            this.config = config
        }
    }
}
