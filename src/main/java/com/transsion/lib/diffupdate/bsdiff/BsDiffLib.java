/*
 * Exposes a native patch call from the diffupdate library, loaded once at class initialization.
 */
package com.transsion.lib.diffupdate.bsdiff;

public final class BsDiffLib {
    static {
        System.loadLibrary("diffupdate");
    }
    public static final BsDiffLib instance = new BsDiffLib();

    public final native int patch(String oldPath, String newPath, String patchPath);
}
