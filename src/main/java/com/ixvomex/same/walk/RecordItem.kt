package com.ixvomex.same.walk

/** An entry of AppPrefs.bodyRecords. */
class RecordItem
