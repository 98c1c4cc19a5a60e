package com.ixvomex.same.walk

/** The ads a screen may use, each with its code and its ad type. */
class AdConfigResponse(val items: List<Item>) {
    class Item(val code: String?, val type: Int)
}
