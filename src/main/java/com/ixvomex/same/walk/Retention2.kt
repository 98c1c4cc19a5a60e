/*
 * Three retention levels, declared so that ordinal order runs SOURCE, BINARY, RUNTIME.
 */
package com.ixvomex.same.walk

enum class Retention2 {
    SOURCE, BINARY, RUNTIME
}
