/*
 * Builds an on-screen licence-plate keyboard and lays it over the activity's content, hidden until
 * shown. A nine-column grid of province strings sets the first character, which replaces the whole
 * input and reveals a letter-and-digit panel. Letter and digit keys append to inputChars up to
 * keyCount, tap-delete drops the last character and long-press delete keeps only the first. Every
 * edit passes through refreshKeys, which redraws the keyCount display cells from inputChars and
 * reports the joined string to valueListener. The constructor runs initKeys, so keyViews exists
 * before setPlateNumber or refreshKeys can use it.
 */
package com.ixroro.business.views.carlicencekeyboard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.ixroro.business.base.adapter.BaseAdapter;
import com.ixroro.business.base.adapter.BaseViewHolder;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreCarNumberKeyboardItemBinding;
import com.ixroro.business.core.databinding.CoreCarNumberKeyboardViewBinding;

import app.core.Logger;

import keyboard.KeyboardConstants;
import app.keyboard.KeyboardUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 输入车牌号键盘
 */
public class CarLicenceKeyboard {
    /**
     * Key label arrays, taken from KeyboardConstants in the constructor; initKeys builds one key
     * per entry and places letterRowTwo in the first visible letter row and letterRowOne in the
     * second.
     */
    public String[] provinces,
            letterRowOne,
            letterRowTwo,
            letterRowThree,
            letterRowFour,
            digitRow;
    /**
     * Maximum plate length: it sizes keyViews, stops keyClickListener from appending, and limits
     * how many characters setPlateNumber takes.
     */
    public int keyCount = 8;
    public View rootView;
    public CoreCarNumberKeyboardViewBinding binding;
    public OnValueChangedListener valueListener;
    public OnHiddenListener hiddenListener;
    public Activity activity;
    /**
     * Characters entered so far, one String per cell, so index i is drawn in keyViews[i] and the
     * size must stay at or below keyCount; long-press delete swaps in a new list object.
     */
    public List<String> inputChars = new ArrayList<>();
    /**
     * Display cells across the top row; each is redrawn from inputChars by refreshKeys.
     */
    public KeyItemView[] keyViews;
    public KeyItemView upArrowKey, arrowKey, deleteKey;
    /**
     * Listener that does nothing, given to the disabled up-arrow key.
     */
    public View.OnClickListener emptyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };

    /**
     * The label arrays are assigned before initCityList and initKeys run, because both read them.
     */
    public CarLicenceKeyboard(Activity activity) {
        this.provinces = KeyboardConstants.provinces;
        this.letterRowOne = KeyboardConstants.letterRowOne;
        this.letterRowTwo = KeyboardConstants.letterRowTwo;
        this.letterRowThree = KeyboardConstants.letterRowThree;
        this.letterRowFour = KeyboardConstants.letterRowFour;
        this.digitRow = KeyboardConstants.digitRow;

        this.activity = activity;
        rootView = View.inflate(activity.getApplicationContext(), R.layout.core_car_number_keyboard_view, null);
        binding = DataBindingUtil.bind(rootView);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.addView(rootView);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        if (linearLayout.getParent() != null) {
            ViewGroup parent = (ViewGroup) linearLayout.getParent();
            parent.removeView(linearLayout);
        }
        // addContentView places the wrapper above the activity's existing content, filling it.
        activity.addContentView(linearLayout, lp);

        // Hidden until showKeyboard; clicks that reach the root layout itself close the keyboard.
        binding.rootLayout.setVisibility(View.GONE);
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
        initCityList();
        initKeys();

    }

    /**
     * Height in pixels of the default display, read fresh on every call.
     */
    public final int getScreenHeight() {
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    /**
     * Screen width in pixels, used by initKeys to size every key.
     */
    public final int getScreenWidth() {
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * The slide-out animation starts, then the view is set GONE at once; the input is kept, and
     * hiddenListener is called on every call, even when the keyboard was already hidden.
     */
    public void hideKeyboard() {
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_out_to_bottom);
        binding.rootLayout.startAnimation(anim);
        binding.rootLayout.setVisibility(View.GONE);
        if (hiddenListener != null)
            hiddenListener.onHidden();
    }

    /**
     * Grid adapter for the province keys; each cell shows one string, and tapping it routes
     * through KeyClickListener.
     */
    public class CityNameAdapter extends BaseAdapter<String, CoreCarNumberKeyboardItemBinding> {

        public CityNameAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public int inflateLayout(int ViewType) {
            return R.layout.core_car_number_keyboard_item;
        }

        @Override
        public void bindData(CoreCarNumberKeyboardItemBinding holder, final int position, String item) {
            holder.textView.setText(item);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public void onViewHolderCreate(final BaseViewHolder<CoreCarNumberKeyboardItemBinding> holder) {
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new KeyClickListener is built per tap with this cell's item, so choosing a
                    // province replaces all current input with it.
                    new KeyClickListener(getItem(holder)).onClick(view);
                }
            });
        }
    }

    /**
     * Fades out and hides the letter-and-digit panel; inputChars is not touched.
     */
    public final void hidePreview() {
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.fade_out_100ms);
        binding.letterKeyboardLayout.startAnimation(anim);
        binding.letterKeyboardLayout.setVisibility(View.GONE);
    }

    public final void initCityList() {
        BaseAdapter<String, CoreCarNumberKeyboardItemBinding> baseAdapter = new CityNameAdapter(activity);
        // Nine columns per row; Arrays.asList gives a fixed-size list backed by the provinces
        // array.
        binding.cityKeyboard.setLayoutManager(new GridLayoutManager(activity, 9));
        binding.cityKeyboard.setAdapter(baseAdapter);
        List<String> provincesList = Arrays.asList(provinces);
        baseAdapter.setData(provincesList);
    }

    /**
     * Long-press delete keeps only the first character, e.g. ["A","B","C"] becomes ["A"]; subList
     * is a view, so it is copied into a new ArrayList. Returning true consumes the long press.
     */
    public View.OnLongClickListener deleteLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (inputChars.size() == 0) {
                return false;
            }
            List<String> tempList = inputChars.subList(0, 1);
            inputChars = new ArrayList<>(tempList);
            refreshKeys();
            if (inputChars.isEmpty()) {
                hidePreview();
            }
            return true;
        }
    };

    /**
     * Tap delete removes the last character, e.g. ["A","B"] becomes ["A"]; when the list empties,
     * the panel hides and only the province grid remains.
     */
    public View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (inputChars.size() == 0) {
                return;
            }
            inputChars.remove(inputChars.size() - 1);
            refreshKeys();
            if (inputChars.isEmpty()) {
                hidePreview();
            }
        }
    };
    /**
     * Ignores taps once keyCount characters are entered; otherwise it appends the tapped key's
     * label as read by KeyItemView.getText.
     */
    public View.OnClickListener keyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (inputChars.size() == keyCount) {
                return;
            }
            if (v instanceof KeyItemView) {
                inputChars.add(((KeyItemView) v).getText());
                refreshKeys();
            }
        }
    };
    public View.OnClickListener hideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            hidePreview();
        }
    };

    /**
     * Builds the display row of cells and the five-row letter-and-digit panel; every row's key
     * width is derived from the screen width.
     */
    public void initKeys() {

        binding.letterKeyboardLayout.setVisibility(View.GONE);
        //选择数字部分: 左边箭头
        int itemWidth = (int) ((getScreenWidth() - dpToPx(8) * 2) / 10f);
        // Display row: one arrow key followed by keyCount cells.
        LinearLayout chooseNumUp = new LinearLayout(activity);
        arrowKey = new KeyItemView(activity);
        arrowKey.setImage(R.drawable.core_keyboardarrow);
        chooseNumUp.addView(arrowKey);
        setViewWidth(arrowKey, itemWidth);
        //点击箭头,隐藏字母键盘区域
        arrowKey.setOnClickListener(hideClickListener);
        //车牌字符按键
        keyViews = new KeyItemView[keyCount];
        for (int i = 0; i < keyViews.length; i++) {
            keyViews[i] = new KeyItemView(activity);
            chooseNumUp.addView(keyViews[i]);
            setViewWidth(keyViews[i], itemWidth);
            keyViews[i].setText("");
            // Display cells start blank with no background and no click action; only refreshKeys
            // and setPlateNumber change them.
            keyViews[i].setOnClickListener(null);
            keyViews[i].setBg(0);
            keyViews[i].getTextView().setTextColor(Color.WHITE);
        }

        // Wrap-width, full-height, centred params, applied when rows four and five are added to
        // letterKeyboard.
        LinearLayout.LayoutParams chooseNumUpParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        chooseNumUpParams.gravity = Gravity.CENTER;
        binding.chooseNumLay.addView(chooseNumUp);

        //字母第一行
        LinearLayout letterRowOneView = new LinearLayout(activity);
        //字母第一行每个按键
        for (String s : letterRowTwo) {
            KeyItemView clickTextView = new KeyItemView(activity);
            // setItemWidth only stores the value; the actual width comes from setViewWidth.
            clickTextView.setItemWidth(itemWidth);
            letterRowOneView.addView(clickTextView);
            setViewWidth(clickTextView, itemWidth);
            clickTextView.setText(s);
            clickTextView.setOnClickListener(keyClickListener);
        }
        binding.letterKeyboard.addView(letterRowOneView);
        //字母第二行
        LinearLayout letterRowTwoView = new LinearLayout(activity);
        //字母第二行每个按键
        for (String s : letterRowOne) {
            KeyItemView clickTextView = new KeyItemView(activity);
            clickTextView.setItemWidth(itemWidth);
            letterRowTwoView.addView(clickTextView);
            setViewWidth(clickTextView, itemWidth);
            clickTextView.setText(s);
            clickTextView.setOnClickListener(keyClickListener);
        }
        binding.letterKeyboard.addView(letterRowTwoView);
        //字母第三行
        LinearLayout letterRowThreeView = new LinearLayout(activity);
        //字母第三行每个按键
        for (String s : letterRowThree) {
            KeyItemView clickTextView = new KeyItemView(activity);
            letterRowThreeView.addView(clickTextView);
            setViewWidth(clickTextView, itemWidth);
            clickTextView.setText(s);
            clickTextView.setOnClickListener(keyClickListener);
            // The "I" key gets the disabled background and is disabled, so keyClickListener never
            // receives it.
            if (s.equals("I")) {
                clickTextView.setBg(R.drawable.core_keyboard_item_disable);
                clickTextView.setEnabled(false);
            }
        }
        binding.letterKeyboard.addView(letterRowThreeView);
        //字母第四行
        LinearLayout letterRowFourView = new LinearLayout(activity);
        //字母第四行每个按键
        for (String s : letterRowFour) {
            KeyItemView clickTextView = new KeyItemView(activity);
            letterRowFourView.addView(clickTextView);
            setViewWidth(clickTextView, itemWidth);
            clickTextView.setText(s);
            clickTextView.setOnClickListener(keyClickListener);
        }

        binding.letterKeyboard.addView(letterRowFourView, chooseNumUpParams);

        LinearLayout letterRowFiveView = new LinearLayout(activity);

        //第五排第一个,不可用的向上箭头
        int width = (int) ((getScreenWidth() - digitRow.length * itemWidth - dpToPx(10) * 2) / 2f);
        {
            // Disabled up-arrow key that takes no input and fills space on the left of the digit
            // row.
            upArrowKey = new KeyItemView(activity);
            upArrowKey.setImage(R.drawable.core_keyboardupward);
            letterRowFiveView.addView(upArrowKey);
            setViewWidth(upArrowKey, width);
            upArrowKey.setOnClickListener(emptyClickListener);
            upArrowKey.setEnabled(false);
            upArrowKey.setBg(R.drawable.core_keyboard_item_disable);
        }
        //第五排,车牌的数字:0-9
        for (String s : digitRow) {
            KeyItemView clickTextView = new KeyItemView(activity);
            letterRowFiveView.addView(clickTextView);
            setViewWidth(clickTextView, itemWidth);
            clickTextView.setText(s);
            clickTextView.setOnClickListener(keyClickListener);
        }
        {
            // Delete key on the right: a tap removes one character, and a long press keeps only
            // the first.
            deleteKey = new KeyItemView(activity);
            deleteKey.setImage(R.drawable.core_keyboarddelete);
            letterRowFiveView.addView(deleteKey);
            setViewWidth(deleteKey, width);
            deleteKey.setOnClickListener(deleteClickListener);
            deleteKey.setOnLongClickListener(deleteLongClickListener);
        }
        binding.letterKeyboard.addView(letterRowFiveView, chooseNumUpParams);
    }

    /**
     * Returns early if the root is already shown. It takes focus so its OnKeyListener receives key
     * events, and it hides the system soft keyboard for the same view.
     */
    public void showKeyboard() {
        if (binding.rootLayout.isShown()) {
            return;
        }
        binding.rootLayout.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom);
        binding.rootLayout.startAnimation(anim);
        binding.keyboardLayout.setVisibility(View.VISIBLE);
        binding.rootLayout.setFocusableInTouchMode(true);
        binding.rootLayout.requestFocus();


        KeyboardUtils.hideSoftInput(activity, binding.rootLayout);
        // On the back key's ACTION_UP, a shown keyboard is hidden and the event consumed; any
        // other key returns false, so the activity still handles it. The listener is reset on each
        // show.
        binding.rootLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    Logger.debug("onKey", "KEYCODE_BACK");
                    if (binding.rootLayout.isShown()) {
                        hideKeyboard();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 通过字符串,设置每个按键
     *
     * @param plateNumber 车牌号
     */
    public void setPlateNumber(String plateNumber) {
        // Null or empty input clears all characters, hides the panel and shows only the province
        // grid.
        if (TextUtils.isEmpty(plateNumber)) {
            binding.letterKeyboardLayout.setVisibility(View.GONE);
            inputChars.clear();
            refreshKeys();
            showKeyboard();
            return;
        }
        // Each cell receives the character at its index; extra characters past keyViews.length are
        // dropped, and cells past the string are blanked. E.g. "AB1" with 8 cells fills cells 0–2,
        // leaves 3–7 empty and sets inputChars to ["A","B","1"]. Cells are written directly, so
        // backgrounds keep their previous state and valueListener is not called here.
        binding.letterKeyboardLayout.setVisibility(View.VISIBLE);
        inputChars.clear();
        int i = 0;
        for (KeyItemView keyView : keyViews) {
            keyView.setText(i < plateNumber.length() ? plateNumber.charAt(i) + "" : "");
            if (i < plateNumber.length()) {
                inputChars.add(plateNumber.charAt(i) + "");
            }
            i++;
        }
        showKeyboard();
    }


    /**
     * Handles a province tap: it shows the panel and makes value the sole entered character.
     */
    public class KeyClickListener implements View.OnClickListener {
        public String value;

        public KeyClickListener(String value) {
            this.value = value;
        }

        @Override
        public void onClick(View v) {
            showPreview();
            inputChars.clear();
            inputChars.add(value);
            refreshKeys();
        }
    }

    /**
     * 显示可选区域
     */
    public final void showPreview() {
        if (binding.letterKeyboardLayout.isShown()) {
            return;
        }
        binding.letterKeyboardLayout.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_right);
        binding.letterKeyboardLayout.startAnimation(anim);
    }

    /**
     * 刷新
     */
    public final void refreshKeys() {
        int index = 0;
        for (KeyItemView keyView : keyViews) {
            keyView.setBg(0);
            keyView.setText("");
        }
        for (String value : inputChars) {
            keyViews[index].setText(value);
            keyViews[index].setBg(R.drawable.core_keyboard_item_press);
            index++;
        }
        if (valueListener != null) {
            StringBuilder plateNumber = new StringBuilder();
            for (String value : inputChars) {
                plateNumber.append(value);
            }
            valueListener.onValueChanged(plateNumber.toString());
        }
    }


    /**
     * The view must already be added to a parent so getLayoutParams is not null, which is why each
     * addView in initKeys comes before this call.
     */
    public final void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        view.setLayoutParams(lp);
    }

    /**
     * Rounds to the nearest pixel, e.g. 8dp at density 2.75: 22.0 + 0.5 = 22.5, truncated to 22.
     */
    public final int dpToPx(float dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Uses scaledDensity, so the result follows the user's font-size setting.
     */
    public final int spToPx(float sp) {
        float density = activity.getResources()
                .getDisplayMetrics().scaledDensity;
        return (int) (sp * density + 0.5f);
    }

    public void setOnValueChangedListener(OnValueChangedListener valueChangedListener) {
        this.valueListener = valueChangedListener;
    }

    public void setOnHiddenListener(OnHiddenListener listener) {
        this.hiddenListener = listener;
    }

    /**
     * 车牌号的值发生改变监听
     */
    public interface OnValueChangedListener {
        /**
         * Receives the whole plate string after each refreshKeys; it is empty once all characters
         * are deleted.
         */
        void onValueChanged(String value);
    }

    /**
     * 车牌号键盘隐藏监听
     */
    public interface OnHiddenListener {
        /**
         * Called on each hideKeyboard call.
         */
        void onHidden();
    }
}
