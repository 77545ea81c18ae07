/*
 * A serializable result that carries whether an update is available.
 */
package com.transsion.version.updatediff

import java.io.Serializable

data class DiffUpdateResultEvent(
    val hasUpdate: Boolean
) : Serializable
