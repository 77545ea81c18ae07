package com.transsion.user.action.share;

import com.transsion.user.action.bean.PostType;

/**
 * 分享弹窗点击按钮回调方法
 */
public interface ShareActions {


    /**
     * 删除
     */
    void delete(String id, PostType type);

    /**
     * 下载
     */
    default void download(String downloadUrls) {
    }

    /**
     * 拷贝分享链接
     */
    void copyLink(String url);


    /**
     * 执行分享操作
     *
     * @param title     标题
     * @param desc      描述
     * @param icon      图标
     * @param shareLink 分享链接
     */
    void share(String title, String desc, String icon, String shareLink);

}
