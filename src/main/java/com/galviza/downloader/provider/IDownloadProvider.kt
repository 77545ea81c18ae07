package com.galviza.downloader.provider

import com.alibaba.android.arouter.facade.template.IProvider

/** The downloader's service, found through ARouter at /video/download. */
interface IDownloadProvider : IProvider
