/*
 * Abstract update settings: subclasses supply the check-update URL and headers, while the public
 * strategy field can be reassigned directly.
 */
package com.transsion.lib.diffupdate;

import java.util.Map;

public abstract class UpdateConfig {
    // 下载模式，默认 Wi-Fi、流量下都自动下载
    public DownloadStrategy strategy = DownloadStrategy.MOBILE_TRAFFIC_WIFI;

    /**
     * bff 接口 url
     */
    public abstract String getUrl();
    public abstract Map<String,String> getHeaders();

    public DownloadStrategy getStrategy() {
        return strategy;
    }
}
