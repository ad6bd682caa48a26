/*
 * Bus event where what names the action and obj carries an optional payload, which stays null with
 * the one-argument constructor.
 */
package com.ixroro.business.control.homeaction;

import java.io.Serializable;

public class HomeEvent implements Serializable {
    public String what;
    public Object obj;

    public HomeEvent(String what) {
        this.what = what;
    }

    public HomeEvent(Object obj, String what) {
        this.obj = obj;
        this.what = what;
    }
}
