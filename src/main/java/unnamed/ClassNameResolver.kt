package unnamed

object ClassNameResolver {
    /**
     * Throws on local and anonymous classes, whose canonical name is null.
     */
    fun canonicalNameOf(clazz: Class<*>): String = clazz.canonicalName!!
}
