/*
 * A serializable, mutable holder for six values that are all set together through the constructor:
 * an access key id, a secret, a security token, an expiry time, a bucket name and an endpoint.
 * Callers read them back through the getters and can replace any one of them through a setter.
 * @Keep stops code shrinking from removing or renaming the class and its members.
 */
package com.transsion.upload.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class TstTokenEntity implements Serializable {


    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /**
     * Boxed Long, so a missing expiry is null rather than 0; the code does not state the unit.
     */
    private Long expireTime;
    private String bucket;
    private String endPoint;


    /**
     * Stores each argument exactly as given, with no checks, so any field may start as null.
     */
    public TstTokenEntity(String accessKeyId, String accessKeySecret, String securityToken, Long expireTime, String bucket, String endPoint) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = securityToken;
        this.expireTime = expireTime;
        this.bucket = bucket;
        this.endPoint = endPoint;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setEndPoint(String endPoint) {
        this.endPoint = endPoint;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    @Override
    public String toString() {
        // Concatenates all six fields in declaration order, and any null field prints as the text
        // null.
        return "TstTokenEntity(accessKeyId=" + this.accessKeyId + ", accessKeySecret=" + this.accessKeySecret + ", securityToken=" + this.securityToken + ", expireTime=" + this.expireTime + ", bucket=" + this.bucket + ", endPoint=" + this.endPoint + ")";
    }
}
