/*
 * Turns classes into canonical names used as tokens; throws for classes without one.
 */
package unnamed

import kotlin.reflect.KClass

object ClassNameResolver {
    fun canonicalNameOf(clazz: Class<*>): String = clazz.canonicalName!!

    operator fun get(type: KClass<*>): String = canonicalNameOf(type.java)
}
