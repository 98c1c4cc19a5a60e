package com.ixvomex.same.walk

import androidx.annotation.DrawableRes

/** A kind of thing the scan tab recognises: its type id (sent with the photo), its tile title, short name and icon. */
class ScanItem(val type: Int, val title: String, val typeName: String, @DrawableRes val icon: Int)

/** The scan types in their id order: 0 animal, 1 plant, 2 people count, 3 text, 4 food ingredient, 5 car. */
object ScanTypes {
    val items: List<ScanItem> by lazy {
        val context = AppContextHolder.appContext()
        val suffix = context.getString(R.string.title_suffix)
        listOf(
            R.string.title_animal to R.mipmap.icon_animal,
            R.string.title_plant to R.mipmap.icon_plant,
            R.string.title_body_num to R.mipmap.icon_body_num,
            R.string.title_words to R.mipmap.icon_words,
            R.string.title_ingredient to R.mipmap.icon_ingredient,
            R.string.title_car to R.mipmap.icon_car,
        ).mapIndexed { type, (name, icon) ->
            val typeName = context.getString(name)
            ScanItem(type, typeName + suffix, typeName, icon)
        }
    }
}
