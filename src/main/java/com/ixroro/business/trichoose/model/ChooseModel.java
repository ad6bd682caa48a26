/*
 * Serializable pairing of any object with a display title and an initial; the constructors set
 * only the object and, optionally, the title.
 */
package com.ixroro.business.trichoose.model;

import java.io.Serializable;

public class ChooseModel implements Serializable {
    public Object object;
    public String title;
    public String initial;

    public ChooseModel(Object object) {
        this.object = object;
    }

    public ChooseModel(Object object, String name) {
        this.object = object;
        this.title = name;
    }
}
