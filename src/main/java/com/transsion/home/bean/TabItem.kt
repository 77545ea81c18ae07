/*
 * Describes a tab by id, name and a repeatable flag. It is a plain class, so value equality,
 * hashing and text output are written out by hand.
 */
package com.transsion.home.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TabItem(
    val id: Int?,
    val name: String?,
   val  repeatable:Boolean?=false
) : Parcelable {
    companion object {
        const val ID_TRENDING:Int = 0
    }

    /**
     * Two tabs are equal only when id, name and repeatable all match, and a null field equals only
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabItem) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (repeatable != other.repeatable) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, which keeps the hash consistent with equals.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (repeatable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TabItem(id=$id, name=$name, repeatable=$repeatable)"
    }


}
