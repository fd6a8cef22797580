package com.qx.wz.anno;

/**
 * Cache policy named by {@link Cache}.
 */
public enum CacheType {

    /** Never cached: always asks the network. */
    NONE,

    /** Cache first; the network only when nothing is cached. */
    CACHE_FIRST,

    /** Network first; the cache when the network fails. */
    NETWORK_FIRST,

    /** Only the cache. */
    CACHE_ONLY
}
