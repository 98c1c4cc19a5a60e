/*
 * Pairs an item with mutable selected and expanded flags and compares instances by all three
 * fields.
 */
package com.ixvomex.same.walk

class SelectionState (
    val item: SportType,
    var isSelected: Boolean,
    var isExpanded: Boolean
) {
    override fun toString(): String {
        return ls.a("") + item + ls.a("") + isSelected + ls.a("") + isExpanded + ""
    }

    /**
     * equals and hashCode use the same three fields, so equal states always hash alike. Because
     * the flags are mutable, changing one alters the hash of an instance already stored in a hash
     * set.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) {
            return true
        } else if (other !is SelectionState) {
            return false
        } else {
            val state = other as SelectionState
            if (this.item != state.item) {
                return false
            } else if (this.isSelected != state.isSelected) {
                return false
            } else {
                return this.isExpanded == state.isExpanded
            }
        }
    }

    override fun hashCode(): Int {
        var result = this.item.hashCode()
        result = result * 31 + (if (this.isSelected) 1 else 0)
        result = result * 31 + (if (this.isExpanded) 1 else 0)
        return result
    }
}
