package com.tn.lib.net.bean;

/**
 * The server's reply envelope: {@code code} "0" means success, {@code data} carries the result.
 */
public class BaseDto<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
