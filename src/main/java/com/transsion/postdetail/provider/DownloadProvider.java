/*
 * Registers a download provider with ARouter under the path "/video/download"; its init method is
 * empty.
 */
package com.transsion.postdetail.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.downloader.provider.IDownloadProvider;

@Route(path = "/video/download")
public final class DownloadProvider implements IDownloadProvider {
    @Override
    public void init(Context context) {
    }
}
