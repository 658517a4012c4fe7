/*
 * Provides a KClass extension that returns its Java class, replacing primitive classes such as int
 * with their boxed wrappers.
 */
@file:JvmName("KClassMapper")

package app.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * 从 KClass 到 Java 类的映射，基本类型映射为对应的包装类
 *
 * @return 对应的 Java 类
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> {
    // Throws ClassCastException if this KClass does not implement ClassBasedDeclarationContainer.
    var jClass: Class<*> = (this as ClassBasedDeclarationContainer).jClass
    // Example: Int::class maps to java.lang.Integer instead of int; class types pass through
    // unchanged.
    if (jClass.isPrimitive) {
        jClass = when (jClass.name) {
            "double" -> Double::class.javaObjectType
            "int" -> Int::class.javaObjectType
            "byte" -> Byte::class.javaObjectType
            "char" -> Char::class.javaObjectType
            "long" -> Long::class.javaObjectType
            "void" -> Void::class.java
            "boolean" -> Boolean::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "short" -> Short::class.javaObjectType
            else -> jClass
        }
    }
    return jClass as Class<T>
}
