/*
 * Hosts three child selection fragments in one container and moves between them with slide
 * animations, passing each level's pick to the result listener of the same level. The first child
 * is added during setup; the second and third are added when first displayed and are only shown or
 * hidden after that. After recreation, onCreateView finds the existing children in the child
 * fragment manager and relinks this fragment as their listener. A clear on the first level arrives
 * as a null first result.
 */
package com.ixroro.business.trichoose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixroro.business.base.HXBaseFragment;
import com.ixroro.business.core.R;

import java.util.List;

public class TriChooseFragment extends HXBaseFragment implements FirstChooseFragment.SelectionListener,
        SecondChooseFragment.ItemSelectListener, ThirdChooseFragment.SelectionListener, ThirdChooseFragment.BackListener, SecondChooseFragment.BackListener, FirstChooseFragment.ClearListener {
    public FirstChooseFragment firstFragment;
    public SecondChooseFragment secondFragment;
    public ThirdChooseFragment thirdFragment;

    /**
     * Creates all three children with this fragment as their listener but adds only the first to
     * the container; showSecondPage and showThirdPage add the others when needed.
     */
    public void setupFragments() {
        firstFragment = new FirstChooseFragment();
        firstFragment.setSelectionListener(this);
        secondFragment = new SecondChooseFragment();
        secondFragment.setBackListener(this);
        secondFragment.setItemListener(this);
        thirdFragment = new ThirdChooseFragment();
        thirdFragment.setBackListener(this);
        thirdFragment.setSelectionListener(this);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, firstFragment);
        transaction.commit();
    }

    /**
     * Drops the second and third children and replaces them with fresh, unattached instances,
     * leaving the first level and its data in place.
     */
    public void recreateFragments() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (secondFragment != null) {
            transaction.remove(secondFragment);
        }
        if (thirdFragment != null) {
            transaction.remove(thirdFragment);
        }
        transaction.commit();

        secondFragment = new SecondChooseFragment();
        secondFragment.setBackListener(this);
        secondFragment.setItemListener(this);
        thirdFragment = new ThirdChooseFragment();
        thirdFragment.setBackListener(this);
        thirdFragment.setSelectionListener(this);
    }

    /**
     * FirstChooseFragment.setData uses its views, so the first child's view must already exist; a
     * transaction sent with commit() does not guarantee that straight away.
     */
    public void setFirstDataInternal(List data, String labelKey, String groupKey, String title, boolean haveIndex) {
        firstFragment.setData(data, labelKey, groupKey, title, haveIndex);
    }

    public void setFirstDataNoClear(List data, String labelKey, String title, boolean haveIndex) {
        setFirstDataInternal(data, labelKey, "", title, haveIndex);
    }

    public void setFirstDataWithClearFlag(List data, String labelKey, String title, boolean haveIndex, boolean showClear) {
        setFirstDataWithClear(data, labelKey, "", title, haveIndex, showClear);
    }

    /**
     * The clear listener is attached only when the clear button is shown.
     */
    public void setFirstDataWithClear(List data, String labelKey, String groupKey, String title, boolean haveIndex, boolean showClear) {
        firstFragment.setDataWithClear(data, labelKey, groupKey, title, haveIndex, showClear);
        if (showClear) {
            firstFragment.setClearListener(this);
        }
    }

    /**
     * Unlike setFirstDataInternal, this also switches back to the first page and hides the other
     * two.
     */
    public void setFirstDataSearch(List data, String labelKey, String groupKey, String title, boolean haveIndex) {
        firstFragment.setData(data, labelKey, groupKey, title, haveIndex);
        showFirstFragment();
    }

    public void setFirstDataSimple(List data, String labelKey, String title, boolean haveIndex) {
        setFirstDataSearch(data, labelKey, "", title, haveIndex);
    }

    public void showFirstFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.show(firstFragment).hide(secondFragment).hide(thirdFragment).commit();
    }

    public void showFirstSearchBar() {
        if (firstFragment != null) {
            firstFragment.showSearch();
        }
    }

    public void showSecondFragment(List data, String labelKey, String title) {
        showSecondFragmentWithAnim(data, labelKey, title, false);
    }

    /**
     * The page is shown before the data is set; SecondChooseFragment.setData stores its fields
     * first, so a child that is not yet bound applies them in init.
     */
    public void showSecondFragmentWithAnim(List data, String labelKey, String title, boolean disableAnim) {
        showSecondPage(disableAnim);
        secondFragment.setData(data, labelKey, title);
    }

    public void showThirdFragment(List data, String labelKey, String title) {
        showThirdFragmentWithAnim(data, labelKey, title, false);
    }

    /**
     * The group key stays on the third child, so later showThirdFragment calls are grouped as
     * well.
     */
    public void showThirdFragmentWithGroup(List data, String labelKey, String title, String groupKey) {
        showThirdPage(false);
        thirdFragment.setDataWithGroup(data, labelKey, title, groupKey);
    }

    public void showThirdFragmentWithAnim(List data, String labelKey, String title, boolean disableAnim) {
        showThirdPage(disableAnim);
        thirdFragment.setData(data, labelKey, title);
    }

    public FirstResultListener firstResultListener;
    public SecondResultListener secondResultListener;
    public ThirdResultListener thirdResultListener;

    /**
     * Slides in from the right unless disabled, adds the second child on first use, then shows it
     * and hides the first.
     */
    public void showSecondPage(boolean disableAnim) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!disableAnim) {
            transaction.setCustomAnimations(R.anim.core_fragment_right_in, R.anim.core_fragment_left_out);
        }
        if (!secondFragment.isAdded()) {
            transaction.add(R.id.fragment_container, secondFragment);
        }
        transaction.show(secondFragment).hide(firstFragment).commit();
    }

    /**
     * Hides only the second child, so it expects the second page to be the one on screen.
     */
    public void showThirdPage(boolean disableAnim) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!disableAnim) {
            transaction.setCustomAnimations(R.anim.core_fragment_right_in, R.anim.core_fragment_left_out);
        }
        if (!thirdFragment.isAdded()) {
            transaction.add(R.id.fragment_container, thirdFragment);
        }
        transaction.show(thirdFragment).hide(secondFragment).commit();
    }

    @Override
    public void onBack() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.core_fragment_left_in, R.anim.core_fragment_right_out);
        transaction.show(firstFragment).hide(secondFragment).commit();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.core_blank_fragment, container, false);
        // Runs on each view creation: on a first start it builds the children, and after
        // recreation it relinks them.
        restoreFragments();
        return view;
    }

    private void restoreFragments() {
        // Children survive recreation in the child fragment manager, but the references here and
        // their listener fields are plain fields that are not restored, so they are looked up by
        // type and relinked.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof FirstChooseFragment) {
                firstFragment = (FirstChooseFragment) fragment;
            } else if (fragment instanceof SecondChooseFragment) {
                secondFragment = (SecondChooseFragment) fragment;
            } else if (fragment instanceof ThirdChooseFragment) {
                thirdFragment = (ThirdChooseFragment) fragment;
            }
        }
        // No first child means a fresh start, so all three are built from scratch.
        if (firstFragment == null) {
            setupFragments();
            return;
        }
        firstFragment.setSelectionListener(this);
        // A missing second or third child is recreated but not added; the show methods add it when
        // needed.
        if (secondFragment == null) {
            secondFragment = new SecondChooseFragment();
        }
        secondFragment.setBackListener(this);
        secondFragment.setItemListener(this);
        if (thirdFragment == null) {
            thirdFragment = new ThirdChooseFragment();
        }
        thirdFragment.setBackListener(this);
        thirdFragment.setSelectionListener(this);
    }

    @Override
    public void onItemSelected(Object o) {
        // secondResultListener must be set before a second-level row is clicked.
        secondResultListener.onSecondResult(o);

    }

    @Override
    public void onThirdBack() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.core_fragment_left_in, R.anim.core_fragment_right_out);
        // Back from the third level returns to the second and reverses the slide.
        transaction.show(secondFragment).hide(thirdFragment).commit();
    }

    @Override
    public void onClear() {
        // A null first result tells the listener that the selection was cleared.
        firstResultListener.onFirstResult(null);
    }

    public void setFirstResultListener(FirstResultListener firstResultListener) {
        this.firstResultListener = firstResultListener;
    }

    public void setSecondResultListener(SecondResultListener secondResultListener) {
        this.secondResultListener = secondResultListener;
    }

    public void setThirdResultListener(ThirdResultListener thirdResultListener) {
        this.thirdResultListener = thirdResultListener;
    }

    @Override
    public void onSelect(Object o) {
        thirdResultListener.onThirdResult(o);
    }

    @Override
    public void onFirstSelect(Object object) {
        firstResultListener.onFirstResult(object);
    }

    public interface FirstResultListener {
        void onFirstResult(Object object);
    }

    public interface SecondResultListener {
        void onSecondResult(Object object);
    }

    public interface ThirdResultListener {
        void onThirdResult(Object object);
    }

}
