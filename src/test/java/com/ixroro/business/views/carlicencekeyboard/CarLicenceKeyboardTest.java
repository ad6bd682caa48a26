/*
 * Records every value the keyboard reports and starts it from an empty plate. The test clicks the
 * first province cell and then letter keys, checking the last reported value and the per-character
 * key views. Delete and its long press are then checked the same way.
 */
package com.ixroro.business.views.carlicencekeyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Typing a plate: a province starts it and opens the letter keys, keys append up to eight
 * characters, delete drops the last one and a long press keeps the province only.
 */
@RunWith(RobolectricTestRunner.class)
public class CarLicenceKeyboardTest {

    /**
     * Depth-first search, in child order, for the first key whose text matches. It never looks
     * inside a KeyItemView and returns null when nothing matches.
     */
    private static KeyItemView key(View group, String text) {
        if (group instanceof KeyItemView && ((KeyItemView) group).getText().equals(text)) {
            return (KeyItemView) group;
        }
        if (group instanceof ViewGroup && !(group instanceof KeyItemView)) {
            for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
                KeyItemView found = key(((ViewGroup) group).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void typesAPlate() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CarLicenceKeyboard keyboard = new CarLicenceKeyboard(activity);
        List<String> values = new ArrayList<>();
        keyboard.setOnValueChangedListener(values::add);
        keyboard.setPlateNumber("");
        shadowOf(Looper.getMainLooper()).idle();

        // The first cell is taken to be provinces[0], which is what the assertions below compare
        // against.
        keyboard.binding.cityKeyboard.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(View.VISIBLE, keyboard.binding.letterKeyboardLayout.getVisibility());
        View letters = keyboard.binding.letterKeyboard;
        // Nine keys are typed but only eight characters fit (the province, A, and 1 to 6), so 7
        // and 8 are dropped.
        for (String k : new String[]{"A", "1", "2", "3", "4", "5", "6", "7", "8"}) {
            key(letters, k).performClick();
        }
        String province = keyboard.provinces[0];
        assertEquals(province + "A123456", values.get(values.size() - 1));
        // Slot 0 holds the province, so A sits in slot 1 and 6 in slot 7, the last one.
        assertEquals("A", keyboard.keyViews[1].getText());
        assertEquals("6", keyboard.keyViews[7].getText());

        keyboard.deleteKey.performClick();
        assertEquals(province + "A12345", values.get(values.size() - 1));
        keyboard.deleteKey.performLongClick();
        assertEquals(province, values.get(values.size() - 1));
    }
}
