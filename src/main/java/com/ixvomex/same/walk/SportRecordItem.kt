package com.ixvomex.same.walk

/** A row of the health tool's records tab: a page (an Activity or a Fragment class), its title and a line about it. */
class SportRecordItem(val title: String, val detail: String, val page: Class<*>)
