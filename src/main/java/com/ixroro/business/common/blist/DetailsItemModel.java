/*
 * Serializable holder for one row of a details screen: a name/value pair, a title with an
 * attachment, a picture list, or a table of string cells. The constructor you pick fills one group
 * of fields, and every other field keeps its default of null or false until set. Almost every
 * setter returns this, so a row can be set up in one chained expression. Flags such as showPhone,
 * showGallery or isTable are only stored here; the code that reads them decides how the row is
 * drawn.
 */
package com.ixroro.business.common.blist;

import com.ixroro.business.widget.HxFormText;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailsItemModel implements Serializable {


    /**
     * leftUrl：跳转链接
     * rightText：右侧文字
     * rightUrl：右侧点击跳转链接
     * showTitle：是否显示标题
     * showGallery：是否显示图库
     * showPhone：是否显示拨打电话
     * hint：编辑提示
     * isSearch：是否是搜索
     * showUnderline：是否显示下划线
     */
    /*非表格项*/
    public String name;
    /**
     * Filled by the title-only and title/attachment constructors, which leave name and value null.
     */
    public String title;
    /*是否是表格项*/
    public boolean isTable;
    /**
     * Set together with accessoryUrl by the three-string constructor only.
     */
    public String accessory;
    public String accessoryUrl;
    public String endText;//输入框最后的文字
    /**
     * The class is Serializable and this field is not transient, so any value stored here must
     * itself be serializable when the row is serialized; the same holds for obj.
     */
    public Object otherValues; //扩展
    /**
     * The caller's list is kept by reference, so later changes to that list show up in this row.
     */
    public List<PictureEntity> pictureList;
    /**
     * A list of rows of string cells, kept by reference as passed in.
     */
    public ArrayList<ArrayList<String>> tableHeadAndItem;
    /**
     * Set only by the four-argument constructor; there is no setter for it.
     */
    public HxFormText.OnModifyClickListener listener;
    public boolean isBorderlessTable; //表格是否无边线

    public String getEndText() {
        return endText;
    }

    /**
     * Unlike most setters here, this one returns void and cannot be chained.
     */
    public void setEndText(String endText) {
        this.endText = endText;
    }

    public Object getOtherValues() {
        return otherValues;
    }

    public DetailsItemModel setOtherValues(Object otherValues) {
        this.otherValues = otherValues;
        return this;
    }

    /**
     * Sets only name and value; isItem and every show flag stay false.
     */
    public DetailsItemModel(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public DetailsItemModel(String name, String value, String endText, HxFormText.OnModifyClickListener listener) {
        this.name = name;
        this.value = value;
        this.endText = endText;
        this.listener = listener;
    }

    /**
     * Picked over the two-string name/value constructor by argument count alone, so the order of
     * arguments decides which fields are filled.
     */
    public DetailsItemModel(String title, String accessory, String accessoryUrl) {
        this.title = title;
        this.accessory = accessory;
        this.accessoryUrl = accessoryUrl;
    }

    public DetailsItemModel(String title) {
        this.title = title;
    }

    public DetailsItemModel() {
    }

    /**
     * A bare null argument does not compile against the one-argument constructors, because the
     * String and ArrayList overloads both apply; cast it to pick one.
     */
    public DetailsItemModel(List<PictureEntity> pictureList) {
        this.pictureList = pictureList;
    }

    public DetailsItemModel(ArrayList<ArrayList<String>> tableHeadAndItem) {
        this.tableHeadAndItem = tableHeadAndItem;
    }

    /**
     * Despite the name, this writes the isItem field and returns this; read the field itself to
     * get the flag.
     */
    public DetailsItemModel isItem(boolean item) {
        isItem = item;
        return this;
    }
    /**
     * Read through isRightClick and written by setIsRightClcik.
     */
    public boolean isRightClcik;

    public boolean isRightClick() {
        return isRightClcik;
    }


    public DetailsItemModel setIsRightClcik(boolean isRightClcik) {
        this.isRightClcik = isRightClcik;
        return this;
    }

    /**
     * Each display field from here down has a fluent setter, though some are named isX instead of
     * setX.
     */
    public boolean isLine;
    public String type;
    public boolean showTitle;
    public boolean showGallery;
    public String hint;
    public boolean isSearch;
    public String id;
    public boolean showUnderline;
    public String lineType;
    public boolean showExplainTitle;
    public boolean isWhiteTittle;
    public String rightText;
    public String rightUrl;
    public String leftUrl;
    public boolean showIdCard;
    public boolean showPhone;
    public boolean showSign;
    public boolean showSave;
    public boolean showGrideButton;
    public boolean showGrideImageView;
    public boolean showMore;
    public boolean isItem = false;
    public Object obj;
    public boolean showItemSeparateLine;
    public boolean showVehicleExteriorInteriorView;
    public String level;
    public String subName;

    public DetailsItemModel setLeftUrl(String leftUrl) {
        this.leftUrl = leftUrl;
        return this;
    }

    public DetailsItemModel setLevel(String level) {
        this.level = level;
        return this;
    }

    public DetailsItemModel setShowItemSeparateLine(boolean showItemSeparateLine) {
        this.showItemSeparateLine = showItemSeparateLine;
        return this;
    }

    public DetailsItemModel setShowVehicleExteriorInteriorView(boolean showVehicleExteriorInteriorView) {
        this.showVehicleExteriorInteriorView = showVehicleExteriorInteriorView;
        return this;
    }

    public DetailsItemModel setShowSave(boolean showSave) {
        this.showSave = showSave;
        return this;
    }

    /**
     * Has no setter; only the name/value constructors or direct field access set it.
     */
    public String value;

    public DetailsItemModel setObj(Object obj) {
        this.obj = obj;
        return this;
    }

    public DetailsItemModel setShowMore(boolean showMore) {
        this.showMore = showMore;
        return this;
    }

    public DetailsItemModel setShowGrideButton(boolean showGrideButton) {
        this.showGrideButton = showGrideButton;
        return this;
    }

    public DetailsItemModel setSubName(String subName) {
        this.subName = subName;
        return this;
    }

    /**
     * Writes isTable and returns this; it does not report the flag.
     */
    public DetailsItemModel isTable(boolean table) {
        isTable = table;
        return this;
    }

    public DetailsItemModel setLine(boolean line) {
        isLine = line;
        return this;
    }

    public DetailsItemModel setType(String type) {
        this.type = type;
        return this;
    }

    public DetailsItemModel setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    /**
     * Does the same as setWhiteTittle; both write isWhiteTittle.
     */
    public DetailsItemModel isWhiteTittle(boolean isWhiteTittle) {
        this.isWhiteTittle = isWhiteTittle;
        return this;
    }

    public DetailsItemModel setWhiteTittle(boolean whiteTittle) {
        isWhiteTittle = whiteTittle;
        return this;
    }

    public DetailsItemModel setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public DetailsItemModel setRightUrl(String rightUrl) {
        this.rightUrl = rightUrl;
        return this;
    }

    public DetailsItemModel setShowIdCard(boolean showIdCard) {
        this.showIdCard = showIdCard;
        return this;
    }

    public DetailsItemModel setShowPhone(boolean showPhone) {
        this.showPhone = showPhone;
        return this;
    }

    /**
     * Writes showSign despite its name.
     */
    public DetailsItemModel isShowSign(boolean showSign) {
        this.showSign = showSign;
        return this;
    }

    public DetailsItemModel setShowGrideImageView(boolean showGrideImageView) {
        this.showGrideImageView = showGrideImageView;
        return this;
    }

    public DetailsItemModel setShowGallery(boolean showGallery) {
        this.showGallery = showGallery;
        return this;
    }

    public DetailsItemModel setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public DetailsItemModel isSearch(boolean search) {
        isSearch = search;
        return this;
    }

    public DetailsItemModel setId(String id) {
        this.id = id;
        return this;
    }

    public DetailsItemModel setShowUnderline(boolean showUnderline) {
        this.showUnderline = showUnderline;
        return this;
    }

    public DetailsItemModel setLineType(String lineType) {
        this.lineType = lineType;
        return this;
    }

    public DetailsItemModel setShowExplainTitle(boolean showExplainTitle) {
        this.showExplainTitle = showExplainTitle;
        return this;
    }

    /**
     * Writes isBorderlessTable and returns this.
     */
    public DetailsItemModel setBorderlessTable(boolean borderlessTable) {
        isBorderlessTable = borderlessTable;
        return this;
    }
}
