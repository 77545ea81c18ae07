/*
 * Describes the device's current connection: Wi-Fi, mobile data, or none.
 */
package com.transsion.lib.diffupdate;

public enum NetState {
    WIFI, MOBILE_TRAFFIC, NO_CONNECT
}
