package com.fenvetro.dxmarket.client.util.extensions

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The type arguments of the nearest generic superclass of [clazz]; for a class extending
 * BaseViewHolder<FooModel> this is [FooModel].
 */
fun getSuperTypeArguments(clazz: Class<*>): Array<Type> {
    var type: Type? = clazz.genericSuperclass
    while (type !is ParameterizedType) {
        type = (type as Class<*>).genericSuperclass
    }
    return type.actualTypeArguments
}
