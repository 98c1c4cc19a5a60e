package com.ixvomex.same.walk

class SelectionState (
    val item: SelectionItem,
    var selected: Boolean,
    var expanded: Boolean
) {
    override fun toString(): String {
        return ls.a("") + item + ls.a("") + selected + ls.a("") + expanded + ""
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) {
            return true
        } else if (other !is SelectionState) {
            return false
        } else {
            val state = other as SelectionState
            if (this.item != state.item) {
                return false
            } else if (this.selected != state.selected) {
                return false
            } else {
                return this.expanded == state.expanded
            }
        }
    }

    override fun hashCode(): Int {
        var result = this.item.hashCode()
        result = result * 31 + (if (this.selected) 1 else 0)
        result = result * 31 + (if (this.expanded) 1 else 0)
        return result
    }
}
