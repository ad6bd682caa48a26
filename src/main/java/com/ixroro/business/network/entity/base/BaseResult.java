/*
 * Abstract contract over response envelopes: a string code, a message and a typed result. Shared
 * handling can work with any subclass whatever its JSON field names.
 */
package com.ixroro.business.network.entity.base;

import java.io.Serializable;

public abstract class BaseResult<T> implements Serializable {
    public abstract String getCode();

    public abstract void setCode(String code);

    public abstract String getMessage();

    public abstract void setMessage(String message);

    public abstract void setResult(T result);

    public abstract T getResult();
}
