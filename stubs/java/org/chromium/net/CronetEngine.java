package org.chromium.net;

/** Stand-in for Cronet's engine: Cronet's native library can't be had here, so no engine is ever built. */
public abstract class CronetEngine {
}
