/*
 * Checks the form widgets one by one under Robolectric. Each test builds a widget in a fresh
 * AppCompatActivity, with no attributes or with a set built by Robolectric, gives it data, taps
 * its child views and reads back what it reports. The shared red, blue and green KeyValueModel
 * objects are the options for the radio and check groups. Several tests pass separate objects with
 * equal key and text, and the widgets still match them to the options. Child indexes follow each
 * widget's layout: HxMultiCheckBox puts a title first, while the other groups start with the first
 * option.
 */
package com.ixroro.business.widget;

import com.ixroro.business.widget.edittext.VerifyType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ixroro.business.common.KeyValueModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The form rows and groups show what they are given and report what the user taps: the chosen
 * key, the checked items.
 */
@RunWith(RobolectricTestRunner.class)
public class FormWidgetsTest {

    /**
     * Fresh host for each test, made in setUp.
     */
    private AppCompatActivity activity;
    private final KeyValueModel red = new KeyValueModel("r", "红");
    private final KeyValueModel blue = new KeyValueModel("b", "蓝");
    private final KeyValueModel green = new KeyValueModel("g", "绿");

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void formRadioGroupReportsTheTappedKeyAndValue() {
        // No attributes: the plain form radio group, fed by setData.
        HxFormRadioGroup<KeyValueModel> group = new HxFormRadioGroup<>(activity, null);
        LinkedHashMap<Integer, String> data = new LinkedHashMap<>();
        data.put(1, "个人");
        data.put(2, "企业");
        group.setData(data);
        AtomicInteger reported = new AtomicInteger();
        group.addOnCheckedChangeListener(new HxFormRadioGroup.OnAddCheckedChangeListener() {
            @Override
            public <T extends RadioGroupSet> void onCheckedChange(HxFormRadioGroup<T> g, RadioGroup radioGroup, int checkedId) {
                reported.set(checkedId);
            }
        });

        // findViewById(2) finds the button made for map key 2, so the keys serve as the buttons'
        // view ids.
        group.getRadioGroup().findViewById(2).performClick();

        assertEquals(2, reported.get());
        // The checked key comes back as the string "2", and the checked value as a map keyed by
        // that id.
        assertEquals("2", group.getCheckedKey());
        assertEquals("企业", group.getCheckedValue().get(2));
    }

    @Test
    public void formRadioGroupHandsBackTheTappedItem() {
        // widget_new_input_type makes the group take KeyValueModel items through setFormGroupData.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.widget_new_input_type, "true").build();
        HxFormRadioGroup<KeyValueModel> group = new HxFormRadioGroup<>(activity, attrs);
        group.setFormGroupData(Arrays.asList(red, blue));

        group.getRadioGroup().getChildAt(1).performClick();

        // Child 1 is blue, so the selection's key is "b".
        assertEquals("b", group.getSelectData().getButtonKey());
    }

    @Test
    public void radioGroupSelectsOneItemAtATime() {
        HxRadioGroup<KeyValueModel> group = new HxRadioGroup<>(activity, null);
        group.setGroupData(Arrays.asList(red, blue, green));
        AtomicInteger changes = new AtomicInteger();
        // The listener counts selection changes; two taps give 2.
        group.setListener(changes::incrementAndGet);

        group.getChildAt(0).performClick();
        group.getChildAt(2).performClick();

        assertEquals("g", group.getSelectData().getButtonKey());
        // Tapping green unchecked red: one item at a time.
        assertFalse(((CompoundButton) group.getChildAt(0)).isChecked());
        assertEquals(2, changes.get());
    }

    @Test
    public void multiCheckBoxKeepsTheCheckedItems() {
        HxMultiCheckBox<KeyValueModel> box = new HxMultiCheckBox<>(activity, null);
        box.setAllData(new ArrayList<>(Arrays.asList(red, blue, green)));

        // child 0 is the title
        box.getChildAt(1).performClick();
        // Child 3 is green; tapping red twice leaves only green checked.
        box.getChildAt(3).performClick();
        box.getChildAt(1).performClick();

        assertEquals(Arrays.asList(green), box.getChecksData());
    }

    @Test
    public void multiCheckBoxShowsTheGivenCheckedItems() {
        HxMultiCheckBox<KeyValueModel> box = new HxMultiCheckBox<>(activity, null);
        box.setAllData(new ArrayList<>(Arrays.asList(red, blue, green)));

        // A separate object equal in key and text to blue checks blue, which is child 2 after the
        // title.
        box.setChecksData(new ArrayList<>(Arrays.asList(new KeyValueModel("b", "蓝"))));
        assertTrue(((CompoundButton) box.getChildAt(2)).isChecked());
        box.getChildAt(2).performClick();
        box.getChildAt(1).performClick();

        // Tapping blue unchecked it and tapping red checked red, leaving only red.
        assertEquals(Arrays.asList(red), box.getChecksData());
    }

    @Test
    public void scoCheckBoxKeepsTheCheckedItems() {
        SCOCheckBox<KeyValueModel> box = new SCOCheckBox<>(activity, null);
        box.setAllData(new ArrayList<>(Arrays.asList(red, blue, green)));

        // No title child here: child 0 is red and child 1 is blue.
        box.getChildAt(0).performClick();
        box.getChildAt(1).performClick();

        // Both taps are kept, red then blue.
        assertEquals(Arrays.asList(red, blue), box.getChecksData());
    }

    @Test
    public void scoCheckBoxShowsTheGivenSelection() {
        SCOCheckBox<KeyValueModel> box = new SCOCheckBox<>(activity, null);
        box.setAllData(new ArrayList<>(Arrays.asList(red, blue, green)));

        // Given by value: the equal but separate blue object checks child 1.
        box.setChecksData(new ArrayList<>(Arrays.asList(new KeyValueModel("b", "蓝"))));

        assertTrue(((CompoundButton) box.getChildAt(1)).isChecked());
        assertEquals(1, box.getChecksData().size());
    }

    @Test
    public void scoCheckBoxDropsAnUncheckedSelection() {
        SCOCheckBox<KeyValueModel> box = new SCOCheckBox<>(activity, null);
        box.setAllData(new ArrayList<>(Arrays.asList(red, blue, green)));
        box.setChecksData(new ArrayList<>(Arrays.asList(new KeyValueModel("b", "蓝"))));

        // Unchecking the given item leaves the selection empty.
        box.getChildAt(1).performClick();

        assertTrue(box.getChecksData().isEmpty());
    }

    @Test
    public void multiGroupShowsTheGivenSelection() {
        HxMultiGroup<KeyValueModel> group = new HxMultiGroup<>(activity, null);
        // The selection comes before the options, and it must still apply once they arrive.
        group.setChecksData(new ArrayList<>(Arrays.asList(blue)));

        group.setAllData(new ArrayList<>(Arrays.asList(red, blue)));

        assertTrue(((CompoundButton) group.getChildAt(1)).isChecked());
        // The selection read back is the blue object given.
        assertEquals(Arrays.asList(blue), group.getChecksData());
    }

    @Test
    public void multiGroupKeepsItsLastRowWhenItsLastItemIsHidden() {
        HxMultiGroup<KeyValueModel> group = new HxMultiGroup<>(activity, null);
        group.setAllData(new ArrayList<>(Arrays.asList(red, blue)));
        // Hides the last item, then measures at most 1000 px wide with unbounded height.
        group.getChildAt(1).setVisibility(View.GONE);

        group.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // The group keeps at least the first row's height, and that row is not zero high.
        assertTrue(group.getMeasuredHeight() >= group.getChildAt(0).getMeasuredHeight());
        assertTrue(group.getChildAt(0).getMeasuredHeight() > 0);
    }

    @Test
    public void flexibleLayoutBuiltInCodeTakesItsContentWithoutTheArrow() {
        // Built in code rather than inflated.
        HxFormFlexibleLayout layout = new HxFormFlexibleLayout(activity);
        android.widget.FrameLayout content = new android.widget.FrameLayout(activity);
        TextView text = new TextView(activity);

        layout.addView(content);
        layout.addView(text);

        assertEquals(layout, content.getParent());
        // The first view added becomes the layout's child; later ones go into that content view.
        assertEquals(content, text.getParent());
    }

    @Test
    public void datePickerBuiltInCodeShowsItsDate() {
        HxFormDatePicker picker = new HxFormDatePicker(activity);

        // A date set on a code-built picker is read back unchanged.
        picker.setStartDate("2024-05-01");

        assertEquals("2024-05-01", picker.getStartDate());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void scoCheckBoxRowFillsTheScreenWidth() {
        // With widget_sco_used_row_count on xxhdpi, each item's width is set so the row spans the
        // screen.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.widget_sco_used_row_count, "true").build();
        SCOCheckBox<KeyValueModel> box = new SCOCheckBox<>(activity, attrs);
        box.setAllData(new ArrayList<>(Arrays.asList(red, blue, green)));

        // three items, each with 15 px margins on both sides
        int row = 3 * (box.getChildAt(0).getLayoutParams().width + 30);
        // The row must fit and fill more than nine tenths: on a 1080 px screen, between 973 and
        // 1080 px.
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        assertTrue(row + " of " + screen, row <= screen && row > screen * 9 / 10);
    }

    @Test
    public void checkBoxTagsFillTheValueMap() {
        HxCheckBox box = new HxCheckBox(activity, null);
        LinkedHashMap<String, String> keys = new LinkedHashMap<>();
        keys.put("r", "红");
        keys.put("b", "蓝");
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        values.put("b", "蓝");
        // keys are all the tags; values are the ones checked at the start (b).
        box.setCheckBoxKey(keys, values);

        box.binding.tagFlowLayout.getChildAt(0).performClick();

        // Tapping tag 0 adds r, so the value map now equals keys, and map equality ignores order.
        assertEquals(keys, box.getCheckValue());
    }

    @Test
    public void formTextMasksAPhoneNumber() {
        // widget_type 2 with widget_is_phone marks the row as a phone field.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.widget_type, "2")
                .addAttribute(R.attr.widget_is_phone, "true").build();
        HxFormText row = new HxFormText(activity, attrs);

        // The binding adapter's static setter, called as data binding would call it.
        MyFormEditTextAdapter.setTextRightText(row, "13812345678");

        // The middle four of eleven digits are masked: 138, then ****, then 5678.
        assertEquals("138****5678", ((TextView) row.findViewById(R.id.right_text)).getText().toString());
    }

    @Test
    public void voiceFieldIsBuiltWithItsRightParent() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.widget_edttext_lines, "3")
                .addAttribute(R.attr.widget_edttext_showVoice, "true").build();
        // Three lines, with the voice input shown.
        HxFormEditText field = new HxFormEditText(activity, attrs);
        field.setRightText("明天拜访客户");

        // The right parent view is the one with the right_parent layout id.
        assertEquals(R.id.right_parent, field.getMRightParent().getId());
        assertEquals("明天拜访客户", field.getRightText());
    }

    @Test
    public void validFieldWithAToastTextPassesValidEdit() {
        HxFormEditText phone = new HxFormEditText(activity, null);
        phone.setVerifyType(VerifyType.PHONE);
        phone.setToastText("请输入正确的手机号");
        phone.setRightText("13812345678");

        // A valid phone passes even with a toast text set; "ok" is the success result.
        assertEquals("ok", HxFormEditText.Companion.validEdit(phone));
    }

    @Test
    public void verifyRulesRefuseBadIdNumbersAndPhones() {
        HxFormEditText id = new HxFormEditText(activity, null);
        id.setVerifyType(VerifyType.ID);
        // The two ID numbers differ only in their last character, and only the one ending in X
        // passes.
        id.setRightText("110105194912310021");
        assertFalse(id.verify());
        id.setRightText("11010519491231002X");
        assertTrue(id.verify());

        HxFormEditText phone = new HxFormEditText(activity, null);
        phone.setVerifyType(VerifyType.PHONE);
        // An eleven-digit number starting 12 is refused, and one starting 138 passes.
        phone.setRightText("12345678901");
        assertFalse(phone.verify());
        phone.setRightText("13812345678");
        assertTrue(phone.verify());
    }
}
