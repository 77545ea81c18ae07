package com.galviza.login.constant;

/**
 * Declaration order fixes each constant's ordinal(), so reordering the constants changes those
 * values.
 */
public enum LoginType {

    PHONE, // 手机号登录方式
    EMAIL // 邮箱登录
}
