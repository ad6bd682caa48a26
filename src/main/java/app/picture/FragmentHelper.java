package app.picture;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.luck.picture.lib.R;

import com.luck.picture.lib.utils.ActivityCompatHelper;

public class FragmentHelper {

    /**
     * 安全添加Fragment的帮助方法
     */
    public static void addFragmentSafely(FragmentActivity activity, String tag, Fragment fragment) {
        // When checkFragmentNonExits refuses the tag, nothing is added. commitAllowingStateLoss permits
        // committing after state is saved, but the transaction can be lost on restore.
        if (ActivityCompatHelper.checkFragmentNonExits(activity, tag)) {
            activity.getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, fragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * No duplicate check here; the fragment goes into the window's content view.
     */
    public static void addFragment(FragmentManager fragmentManager, String fragmentTag, Fragment fragment) {
        fragmentManager.beginTransaction()
                .add(android.R.id.content, fragment, fragmentTag)
                .addToBackStack(fragmentTag)
                .commitAllowingStateLoss();
    }

}
