/*
 * Returns a class's Java name, caching it per class in a shared concurrent map.
 */
package classnames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

@JvmField
val nameCache = ConcurrentHashMap<KClass<*>, String>()

val KClass<*>.fullName: String
    inline get() = nameCache[this] ?: this.java.name.also { nameCache[this] = it }
