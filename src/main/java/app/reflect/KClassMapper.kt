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
    // Reads the Java class behind the KClass; for Int this is the primitive int, not Integer.
    var jClass: Class<*> = (this as ClassBasedDeclarationContainer).jClass
    // Primitive classes are swapped for their boxed types, e.g. Int::class gives
    // java.lang.Integer, so the result can type boxed values; other classes pass through
    // unchanged.
    if (jClass.isPrimitive) {
        jClass = when (jClass.name) {
            "double" -> java.lang.Double::class.java
            "int" -> java.lang.Integer::class.java
            "byte" -> java.lang.Byte::class.java
            "char" -> java.lang.Character::class.java
            "long" -> java.lang.Long::class.java
            "void" -> java.lang.Void::class.java
            "boolean" -> java.lang.Boolean::class.java
            "float" -> java.lang.Float::class.java
            "short" -> java.lang.Short::class.java
            else -> jClass
        }
    }
    return jClass as Class<T>
}
