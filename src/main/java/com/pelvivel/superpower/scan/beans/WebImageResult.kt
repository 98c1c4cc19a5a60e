/*
 * Holds a list of WebWords, a words_result_num count and a log_id; the count is its own field and
 * is not computed from the list.
 */
package com.pelvivel.superpower.scan.beans

data class WebImageResult(
        var words_result:List<WebWords>,
        var words_result_num:Int,
        var log_id:Long
)
