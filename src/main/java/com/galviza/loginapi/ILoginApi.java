/*
 * Contract for a login service registered as an ARouter IProvider: it keeps the user id and login
 * state, supplies a login Intent and user info, manages login listeners, takes an OkHttpClient for
 * networking, and opens login and account-setting screens.
 */
package com.galviza.loginapi;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.galviza.loginapi.bean.Country;
import com.galviza.loginapi.bean.UserInfo;

import login.LoginListener;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import okhttp3.OkHttpClient;

public interface ILoginApi extends IProvider {
    void setUserId(long userId);
    long getUserId();

    boolean isLogin();
    Intent getLoginIntent(Context context);
    UserInfo getUserInfo();
    /**
     * The Continuation parameter and Object return are how a Kotlin suspend function appears from
     * Java.
     */
    Object updateUserInfo(UserInfo userInfo, Continuation<? super Unit> continuation);
    void addLoginListener(LoginListener listener);

    void removeLoginListener(LoginListener listener);

    void initNetwork(OkHttpClient client);
    void launchLogin(Context  context);

    Country getCountry();

    void launchAccountSetting(Context context);

    void logout();
}
