package com.ixroro.business.base.mvvm;

import androidx.databinding.BaseObservable;

/**
 * Observable holder of a screen's data; set() notifies the bindings that read it.
 */
public class DataModel<T> extends BaseObservable {
    public T data;

    public T get() {
        return data;
    }

    public void set(T data) {
        this.data = data;
        notifyChange();
    }
}
