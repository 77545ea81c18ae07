/*
 * Four named constants, each holding its own name as its string value.
 */
package com.transsion.web.model

enum class MethodType(var value: String) {
    DENY("DENY"),
    DOWNLOAD("DOWNLOAD"),
    JS("JS"),
    ALLOW("ALLOW");
}
