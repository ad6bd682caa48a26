/*
 * Password field built on HxFormEditText whose right-hand eye icon toggles between masked and
 * plain text. passwordHidden tracks the current state and starts true, matching the closed-eye
 * icon set in init. Each tap flips the flag, the icon and the transformation method together, then
 * puts the cursor back at the end of the text.
 */
package com.ixroro.business.usercontrol.ui.views;

import android.content.Context;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;

import com.ixroro.business.core.R;
import com.ixroro.business.widget.HxFormEditText;

import org.jetbrains.annotations.Nullable;

public class EyesEditText extends HxFormEditText {

    public Context context;
    /**
     * Must stay in step with the icon: true pairs with core_close_eye and the password mask, false
     * with core_open_eye and plain text.
     */
    public boolean passwordHidden = true;

    public EyesEditText(@Nullable Context context) {
        this(context, null);
    }

    public EyesEditText(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        notEmpty(true);
        setRightIcon(R.drawable.core_close_eye);
        getRightIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (passwordHidden) {
                    passwordHidden = false;
                    setRightIcon(R.drawable.core_open_eye);
                    getEditView().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    passwordHidden = true;
                    setRightIcon(R.drawable.core_close_eye);
                    getEditView().setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moving the selection to the text length keeps the cursor after the last
                // character once the mask has changed.
                getEditView().setSelection(getEditView().getText().toString().length());
            }
        });
    }

    /**
     * The field ends up masked, since the password transformation is applied last. passwordHidden
     * and the icon are left unchanged.
     */
    public void applyPasswordMask() {
        getEditView().setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        getEditView().setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
