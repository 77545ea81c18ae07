/*
 * Immutable version-check result holding URL, MD5 and size for both a patch and a full install
 * package.
 */
package com.transsion.lib.diffupdate

data class RemoteVersionInfo(
    val hasUpdate: Boolean,
    val patchUrl: String,
    val patchMd5: String,
    val patchSize: Long,
    val installPkgUrl: String,
    val installPkgVersionCode: Long,
    val installPkgMd5: String,
    val installPkgSize: Long
)
