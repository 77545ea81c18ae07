/*
 * Wraps one TstTokenEntity in a data field, which stays null until setData is called.
 */
package com.transsion.upload.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class TstTokenResponse implements Serializable {
    private TstTokenEntity data;

    public TstTokenEntity getData() {
        return this.data;
    }

    public void setData(TstTokenEntity tstTokenEntity) {
        this.data = tstTokenEntity;
    }
}
