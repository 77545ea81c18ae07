/*
 * Network conditions under which automatic download is allowed, or turned off entirely.
 */
package com.transsion.lib.diffupdate;

public enum DownloadStrategy {
    WIFI, // Wi-Fi下自动下载
    MOBILE_TRAFFIC_WIFI, // Wi-Fi和蜂窝网络下自动下载，默认此模式）
    DISABLE // 关闭自动下载
}
