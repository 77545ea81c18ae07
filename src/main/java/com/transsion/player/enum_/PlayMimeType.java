/*
 * Lists three media format kinds: MP4 files, DASH streams and HLS streams.
 */
package com.transsion.player.enum_;

 public enum PlayMimeType {
    MP4,
    DASH,
    HLS,
}
