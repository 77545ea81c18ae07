/*
 * Three UI types for the local layer, with a helper that returns a new array of all three in
 * declaration order.
 */
package com.transsion.postdetail.layer.local;

public enum LocalUiType {
    LAND,
    PORTRAIT,
    MIDDLE;

    public static final LocalUiType [] getAllUiTypes(){
        return new LocalUiType[]{
                LAND,
                PORTRAIT,
                MIDDLE
        };
    }
}
