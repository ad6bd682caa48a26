/*
 * Base lifecycle observer holding the activity it serves. Every callback does nothing except
 * onDestroy, which drops the activity reference so the observer stops holding the activity after
 * destruction; subclasses that read activity afterwards get null.
 */
package com.talriren.omaplib.base.vm;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.talriren.omaplib.base.ArchActivity;
import com.talriren.omaplib.base.inter.IOMapLifecycle;

import org.jetbrains.annotations.NotNull;

public class OBaseLC<A extends ArchActivity> implements IOMapLifecycle {
    public A activity;

    public OBaseLC(A activity) {
        this.activity = activity;
    }

    @Override
    public void onCreate(@NotNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NotNull LifecycleOwner owner) {

    }

    @Override
    public void onPause(@NotNull LifecycleOwner owner) {


    }

    @Override
    public void onDestroy(@NotNull LifecycleOwner owner) {
        activity = null;


    }

    @Override
    public void onLifecycleChanged(@NotNull LifecycleOwner owner, @NotNull Lifecycle.Event event) {

    }
}
