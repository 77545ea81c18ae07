/*
 * Pairs each report target kind with a fixed string code, which is the constant name prefixed with
 * TYPE_. getAll returns values(), a fresh array on every call.
 */
package com.transsion.user.action.enum_;

public enum ReportType {
    UNKNOWN("TYPE_UNKNOWN"),
    USER("TYPE_USER"),
    POST("TYPE_POST"),
    GROUP("TYPE_GROUP"),
    SUBJECT("TYPE_SUBJECT"),
    COMMENT("TYPE_COMMENT"),
    STAFF("TYPE_STAFF");


    private final String value;


    ReportType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static ReportType[] getAll() {
        return values();
    }
}
