/*
 * Holds one words string, the item type of the words_result list in WebImageResult.
 */
package com.pelvivel.superpower.scan.beans

data class WebWords(
        var words:String
)
