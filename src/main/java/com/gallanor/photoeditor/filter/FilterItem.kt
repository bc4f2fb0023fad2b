/*
 * Pairs a filter effect with a raw resource id; the title and assetResId arguments are accepted
 * but not stored.
 */
package com.gallanor.photoeditor.filter

import com.gallanor.photoeditor.FilterEffects

class FilterItem(
    title: String,
    private val type: FilterEffects.Effect,
    assetResId: Int,
    private val rawResId: Int
) {
    fun getRawResId(): Int {
        return rawResId
    }

    fun getType(): FilterEffects.Effect {
        return type
    }
}
