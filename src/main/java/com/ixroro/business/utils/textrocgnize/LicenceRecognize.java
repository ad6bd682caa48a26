/*
 * Serializable data holder whose fields are all public Strings, with no checks or defaults.
 */
package com.ixroro.business.utils.textrocgnize;

import java.io.Serializable;

/**
 * 上传图片识别反回的车牌号信息
 */
public class LicenceRecognize implements Serializable {

    public String number;
    public String color;
    public String type;
    public String score;
    public String position;
    public String msg;

}
