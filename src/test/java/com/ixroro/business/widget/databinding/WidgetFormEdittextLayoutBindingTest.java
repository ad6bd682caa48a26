package com.ixroro.business.widget.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import com.ixroro.business.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetFormEdittextLayoutBindingTest {

    /** The form row inflates through its binding, and its stubs bring in the parts the row looks up by id. */
    @Test
    public void inflateFindsViewsAndStubsInflateTheirParts() {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        WidgetFormEdittextLayoutBinding binding = WidgetFormEdittextLayoutBinding.inflate(inflater);

        assertSame(binding.getRoot(), binding.main);
        assertEquals(R.id.left_text, binding.leftText.getId());
        View star = binding.starStub.inflate();
        assertSame(star, binding.getRoot().findViewById(R.id.start));
        View rightText = binding.rightTextStub.inflate();
        assertEquals(R.id.text_bg, rightText.getId());
        assertSame(rightText.findViewById(R.id.right_text), binding.getRoot().findViewById(R.id.right_text));
    }
}
