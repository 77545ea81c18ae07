/*
 * Three scaling modes, each carrying a fixed code from 0 to 2 that getValue returns.
 */
package com.transsion.player.enum_;

public enum ScaleMode {

    SCALE_ASPECT_FIT(0),

    SCALE_ASPECT_FILL(1),

    SCALE_TO_FILL(2);

    private final int value;

    ScaleMode(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
