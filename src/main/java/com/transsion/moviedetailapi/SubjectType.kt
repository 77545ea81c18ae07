/*
 * Subject kinds with their numeric codes; only short TV, with code 7, exists.
 */
package com.transsion.moviedetailapi

enum class SubjectType(val value: Int) {
    SHORT_TV(7)
}
