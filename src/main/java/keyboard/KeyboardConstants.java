package keyboard;

/**
 * The keys of the car licence keyboard: the province abbreviations (the first character of a
 * plate), four rows of plate letters and signs, and the digits. "I" is kept in row three, where
 * the keyboard shows it disabled.
 */
public class KeyboardConstants {
    public static final String[] provinces = {
            "京", "津", "沪", "渝", "冀", "豫", "云", "辽", "黑",
            "湘", "皖", "鲁", "新", "苏", "浙", "赣", "鄂", "桂",
            "甘", "晋", "蒙", "陕", "吉", "闽", "贵", "粤", "青",
            "藏", "川", "宁", "琼", "使", "领", "警", "学", "港"};
    public static final String[] letterRowOne = {"A", "S", "D", "F", "G", "H", "J", "K", "L"};
    public static final String[] letterRowTwo = {"港", "澳", "学", "警", "领", "挂", "使", "临"};
    public static final String[] letterRowThree = {"Q", "W", "E", "R", "T", "Y", "U", "I", "O", "P"};
    public static final String[] letterRowFour = {"Z", "X", "C", "V", "B", "N", "M"};
    public static final String[] digitRow = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "0"};
}
