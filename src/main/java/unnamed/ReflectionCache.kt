/*
 * Holds lazily built caches, made by createCache with a builder per entry, that map a Java class
 * to a Kotlin class wrapper, a package wrapper, a non-null type, a nullable type or a map.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap

private val kClassCache = createCache { KClassImpl(it) }
private val kPackageCache = createCache { KPackageImpl(it) }
private val nonNullTypeCache = createCache { getOrCreateKotlinClass(it).createType(emptyList(), false, emptyList()) }
/**
 * Only the second createType argument differs from nonNullTypeCache: true here marks the type
 * nullable.
 */
private val nullableTypeCache = createCache { getOrCreateKotlinClass(it).createType(emptyList(), true, emptyList()) }
private val typeMapCache = createCache { ConcurrentHashMap<Any, Any>() }

/**
 * The cast is unchecked because the cache value carries no T, so the entry for jClass must have
 * been built from that same class.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> getOrCreateKotlinClass(jClass: Class<T>): KClassImpl<T> =
    kClassCache.get(jClass) as KClassImpl<T>

internal fun getOrCreateKotlinPackage(jClass: Class<*>): KDeclarationContainerImpl =
    kPackageCache.get(jClass)
