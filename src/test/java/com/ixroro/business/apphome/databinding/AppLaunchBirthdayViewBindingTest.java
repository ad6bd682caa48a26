package com.ixroro.business.apphome.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.ixroro.business.apphome.R;
import com.ixroro.business.launch.model.LaunchInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import binding.BR;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchBirthdayViewBindingTest {

    @Test
    public void settingLaunchInfoFillsTheBoundTexts() {
        AppLaunchBirthdayViewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.app_launch_birthday_view, null, false);
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));

        LaunchInfo info = new LaunchInfo();
        info.title = "Happy birthday";
        info.inscriber = "The team";
        info.content = "Many\nhappy returns";
        assertTrue(binding.setVariable(BR.launchInfo, info));
        assertTrue(binding.hasPendingBindings());
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Happy birthday", binding.titleText.getText().toString());
        assertEquals("The team", binding.inscriberText.getText().toString());
        assertEquals("Manyhappy returns", binding.contentText.getText().toString());

        info.title = "Welcome";
        binding.setLaunchInfo(info);
        binding.executePendingBindings();
        assertEquals("Welcome", binding.titleText.getText().toString());
    }
}
