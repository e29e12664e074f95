/*
 * Resolves the generic type arguments of a class's superclass at runtime through reflection.
 */
package com.fenvetro.dxmarket.client.util.extensions

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable

/**
 * The type arguments of the nearest generic superclass of [clazz]; for a class extending
 * BaseViewHolder<FooModel> this is [FooModel]; an argument left open (BaseViewHolder<T>) gives its bound.
 */
fun getSuperTypeArguments(clazz: Class<*>): Array<Type> {
    var type: Type? = clazz.genericSuperclass
    // Climbs the superclasses until one is parameterised; some ancestor must be generic, or the
    // climb reaches Object, whose superclass is null, and the cast throws.
    while (type !is ParameterizedType) {
        type = (type as Class<*>).genericSuperclass
    }
    // A type variable is replaced by its first bound, which is Object when the variable is
    // unbounded.
    return type.actualTypeArguments.map { (it as? TypeVariable<*>)?.bounds?.first() ?: it }.toTypedArray()
}
