/*
 * Keeps medal state for screens that observe it. loadListBean splits a fetched AcquireListBean
 * into observable earned and unearned lists and republishes the bean. Newly granted medals and the
 * current selection are set separately through their own setters. Every update uses setValue,
 * which LiveData requires to be called on the main thread.
 */
package com.ixroro.business.acquire;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class AcquireViewModel extends ViewModel {


    public MutableLiveData<ArrayList<Acquire>> acquiredMedals = new MutableLiveData<>();
    public MutableLiveData<AcquireListBean> listBean = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Acquire>> newAcquires = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Acquire>> unacquiredMedals = new MutableLiveData<>();
    public MutableLiveData<Acquire> selectedAcquire = new MutableLiveData<>();

    /**
     * Holds the last non-null bean passed to loadListBean; it is null until the first such load.
     */
    public AcquireListBean bean;


    // A null bean only clears the medal lists; the stored bean and listBean keep their values.
    public void loadListBean(AcquireListBean bean) {
        if (bean == null) {
            acquiredMedals.setValue(new ArrayList<>());
            unacquiredMedals.setValue(new ArrayList<>());
            return;
        }
        this.bean = bean;
        // The published lists are the bean's own instances, so observers and the bean share them.
        // A null list in the bean is published as null.
        acquiredMedals.setValue(bean.acquireMedalList);
        unacquiredMedals.setValue(bean.unacquireMedalList);
        listBean.setValue(bean);
    }

    public MutableLiveData<AcquireListBean> getListBean() {
        return listBean;
    }

    public MutableLiveData<ArrayList<Acquire>> getAcquiredMedals() {
        return acquiredMedals;
    }

    public MutableLiveData<Acquire> getSelectedAcquire() {
        return selectedAcquire;
    }


    public void setSelectedAcquire(Acquire selectedAcquire) {
        this.selectedAcquire.setValue(selectedAcquire);
    }

    public AcquireListBean getBean() {
        return bean;
    }

    public MutableLiveData<ArrayList<Acquire>> getNewAcquires() {
        return newAcquires;
    }

    public MutableLiveData<ArrayList<Acquire>> getUnacquiredMedals() {
        return unacquiredMedals;
    }

    public void setNewAcquires(ArrayList<Acquire> newAcquires) {
        this.newAcquires.setValue(newAcquires);
    }


}
