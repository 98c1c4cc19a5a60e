package com.pelvivel.superpower.scan.beans

//百科信息
data class BaiKeInfo (
    val baike_url : String,
    val image_url : String?,
    val description : String?
)
