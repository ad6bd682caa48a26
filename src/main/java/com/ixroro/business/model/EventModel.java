/*
 * Pairs an event key with an optional payload; the one-argument constructor leaves obj null.
 */
package com.ixroro.business.model;

import java.io.Serializable;

public class EventModel implements Serializable {
    public Object obj;
    public String what;

    public EventModel(Object obj, String what) {
        this.obj = obj;
        this.what = what;
    }

    public EventModel(String what) {
        this.what = what;
    }
}
