/*
 * Lists the operation kinds. Each kind carries a short string that toString returns instead of the
 * constant name, so OP_INSTALL prints "Install".
 */
package com.transsion.memberapi;

/**
 * 会员操作类型：用于 IMemberApi.checkOperation。
 */
public enum OpType {

    OP_AD("AD"),
    OP_INSTALL("Install"),
    OP_VIP("VIP"),
    OP_DOWNLOAD("Download");

    private final String value;

    OpType(String value) {
        this.value = value;
    }

    /**
     * getValue and toString return the same string. Enum.valueOf matches constant names such as
     * OP_VIP, not these strings, so valueOf("VIP") throws.
     */
    public final String getValue() {
        return value;
    }

    /** 所有操作类型 */
    public static final OpType[] getAllOpTypes() {
        // Returns a fresh array in declaration order each call.
        return new OpType[] {
                OP_AD,
                OP_INSTALL,
                OP_VIP,
                OP_DOWNLOAD
        };
    }

    @Override
    public String toString() {
        return value;
    }
}
