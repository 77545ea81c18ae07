/*
 * Lists the member check scenes. Each scene carries a short string, and toString returns that
 * string in place of the constant name, so SCENE_MULTIDL prints "MultiDL".
 */
package com.transsion.memberapi;

/**
 * 会员中心检查场景类型。
 */
public enum MemberSceneType {

    SCENE_AD("AD"),
    SCENE_PREDL("PREDL"),
    SCENE_HDDL("HDDL"),
    SCENE_MULTIDL("MultiDL");

    private final String value;

    MemberSceneType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /** 获取所有场景类型 */
    public static final MemberSceneType[] getAllScenes() {
        // Builds a new array in declaration order on each call, so a caller may change it without
        // affecting other callers.
        return new MemberSceneType[] {
                SCENE_AD,
                SCENE_PREDL,
                SCENE_HDDL,
                SCENE_MULTIDL
        };
    }

    @Override
    public String toString() {
        return value;
    }
}
