/*
 * Dispatches a verification code to the matching VerifyUtils check. Most checks test the input's
 * right text, while the password and positive-number checks receive the whole input.
 */
package com.ixroro.business.widget.edittext.verify;

import com.ixroro.business.widget.HxFormEditText;
import com.ixroro.business.widget.edittext.VerifyType;

import util.VerifyUtils;

public class CommonVerifyTypeFactory {
    public static boolean verify(@VerifyType.VerifyTypeAnnotion int verifyTypeCode, HxFormEditText editText) {
        switch (verifyTypeCode) {
            case VerifyType.ID:
                return VerifyUtils.IdCard.isIdNumber(editText.getRightText());
            case VerifyType.PHONE:
                return VerifyUtils.isPhone(editText.getRightText());
            case VerifyType.LICENSE:
                return VerifyUtils.isLicense(editText.getRightText());
            case VerifyType.VIN:
                return VerifyUtils.isVin(editText.getRightText());
            case VerifyType.PASSWORD:
                return VerifyUtils.isPassword(editText);
            case VerifyType.POSITIVE_NUMBER:
                return VerifyUtils.isPositiveNumber(editText);

        }
        // DEFAULT and any unrecognised code pass.
        return true;
    }
}
