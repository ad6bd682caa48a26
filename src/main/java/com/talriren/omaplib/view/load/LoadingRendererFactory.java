/*
 * Maps integer type IDs to renderer classes and builds a renderer by reflection through a
 * constructor that takes a single Context. Lookup by ID scans the constants in declaration order
 * and falls back to the circle-brood renderer when no ID matches.
 */
package com.talriren.omaplib.view.load;

import android.content.Context;

import java.lang.reflect.Constructor;

import loading.LoadingRenderer;

import renderer.CircleBroodLoadingRenderer;
import renderer.CoolWaitLoadingRenderer;

public enum LoadingRendererFactory {

    ShapeChange_CircleBroodLoadingRenderer(1, CircleBroodLoadingRenderer.class),
    ShapeChange_CoolWaitLoadingRenderer(2, CoolWaitLoadingRenderer.class);

    public int typeID ;
    public Class rendererInstanceClass ;

    LoadingRendererFactory(int typeID, Class cls) {
        this.typeID = typeID ;
        this.rendererInstanceClass = cls ;
    }

    public int getTypeID() {
        return typeID;
    }

    public Class getRendererInstanceClass() {
        return rendererInstanceClass;
    }

    public static<T extends LoadingRenderer> T createLoadingRenderer(Context context, int typeID) {
        LoadingRendererFactory[] enums = LoadingRendererFactory.values() ;
        for(LoadingRendererFactory en : enums) {
            if(en.getTypeID() == typeID){
                return createLoadingRenderer(context, en) ;
            }
        }
        // An unknown ID, such as the default 0 that the loading view reads from its attributes,
        // yields the circle-brood renderer rather than an error.
        return  createLoadingRenderer(context, ShapeChange_CircleBroodLoadingRenderer) ;
    }

    public static<T extends LoadingRenderer> T createLoadingRenderer(Context context, LoadingRendererFactory en) {
        try {
            Constructor[] constructor = en.getRendererInstanceClass().getDeclaredConstructors() ;
            for(Constructor cc : constructor) {
                Class[] params = cc.getParameterTypes() ;
                // Only a constructor whose sole parameter is exactly Context matches, and
                // setAccessible lets non-public ones be used. If none matches or instantiation
                // throws, the stack trace is printed and the method returns null.
                if(params != null && params.length == 1 && params[0].equals(Context.class)) {
                    cc.setAccessible(true);
                    return (T) cc.newInstance(context) ;
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null ;
    }

}
