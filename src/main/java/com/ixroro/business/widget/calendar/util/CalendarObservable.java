/*
 * Shared Observable that broadcasts calendar messages; update stores the message, marks the state
 * as changed and passes the message to every registered Observer.
 */
package com.ixroro.business.widget.calendar.util;

import java.util.Observable;

public class CalendarObservable extends Observable {

    private Object msg;
    private static volatile CalendarObservable mInstance = new CalendarObservable();


    public static CalendarObservable getInstance() {
        if (mInstance == null) {
            synchronized (CalendarObservable.class) {
                if (mInstance == null) {
                    mInstance = new CalendarObservable();
                }
            }
        }
        return mInstance;
    }

    public void update(Object object) {
        msg = object;
        // Without setChanged, notifyObservers returns without calling any observer.
        setChanged();
        notifyObservers(object);
    }
}
