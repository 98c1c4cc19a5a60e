/*
 * Lists the cache kinds a caller can pick, with HASH_MAP as the default.
 */
package com.ixvomex.same.walk

enum class CacheType {
    SPARSE_ARRAY, HASH_MAP, NO_CACHE;

    companion object {
        val DEFAULT = HASH_MAP
    }
}
