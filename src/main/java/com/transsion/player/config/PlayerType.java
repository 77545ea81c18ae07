/*
 * Lists two player choices, ALIYUN and EXO, as enum constants.
 */
package com.transsion.player.config;

public enum PlayerType {
    ALIYUN,
    EXO,
}
