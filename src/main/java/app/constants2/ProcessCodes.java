/*
 * Holds integer codes zero through thirteen as public constants, each constant's value equal to
 * the number in its name; the class has no methods or state beyond these fields.
 */
package app.constants2;

public class ProcessCodes {


    public static final int CODE_ZERO=0;
    public static final int CODE_ONE=1;
    public static final int CODE_TWO =2;
    public static final int CODE_THREE =3;
    public static final int CODE_FOUR =4;
    public static final int CODE_FIVE=5;
    public static final int CODE_SIX =6;
    public static final int CODE_SEVEN =7;
    public static final int CODE_EIGHT =8;
    public static final int CODE_NINE =9;
    public static final int CODE_TEN =10;
    public static final int CODE_ELEVEN=11;
    public static final int CODE_TWELVE=12;
    public static final int CODE_THIRTEEN =13;

}
