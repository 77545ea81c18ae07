package com.hisavana.common.bean;

/** Stand-in for the ad SDK's error: a code and a message. */
public class TAdErrorCode {
    public static final int NO_FILL = 1001;
    private final int errorCode;
    private final String errorMessage;

    public TAdErrorCode(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return errorCode + " " + errorMessage;
    }
}
