/*
 * Shows a form row with a title and either one start date or a start-to-end date pair, and opens a
 * single-date picker dialog when a date text is tapped. Construction reads styled attributes,
 * inflates one of two layouts by style type and wires the click handlers; public setters later
 * change texts, listeners and the allowed range. Dates move around as yyyy-MM-dd strings and
 * become epoch milliseconds by appending a time and parsing, with -1 meaning no bound. Picking a
 * start date raises the end dialog's lower bound and pulls an earlier end date forward, then the
 * per-field listener and the pair listener are told.
 */
package com.ixroro.business.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class HxFormDatePicker : LinearLayout {


    private var titleText: String = ""
    private var titleTextColor: Int = Color.WHITE
    /**
     * Zero means keep the layout's own title size, because initView applies this only when it is
     * nonzero.
     */
    private var titleTextSize: Float = 0.0f
    private var dateStartText: String = ""
    private var dateEndText: String = ""
    private var dateTextSize: Float = 14F
    private var dateTextColor: Int = Color.WHITE
    private var lineColor: Int = Color.WHITE
    private var arrowIcon: Drawable? = null
    /**
     * Style 3 uses the alternate layout with arrow drawables, style 1 hides the end half, and any
     * other value shows both dates with colored underlines.
     */
    private var styleType = 1

    private var mEndListener: OnDateClickListener? = null
    private var mStartListener: OnDateClickListener? = null
    /**
     * For all three bounds -1 means unset; mMinDate bounds the start dialog and is a fallback for
     * the end dialog, mMinEndDate is taken from the chosen start, and mMaxDate caps both dialogs.
     */
    private var mMinDate: Long = -1L
    private var mMinEndDate: Long = -1L
    private var mMaxDate: Long = -1L
    private lateinit var title_text: TextView
    private lateinit var date_start: TextView
    private lateinit var date_end: TextView
    /**
     * These hold the last picked or set values and are what the pair listener receives; edits made
     * directly on the text views do not reach them.
     */
    private var startDate = ""
    private var endDate = ""

    /**
     * Parses with the default time zone and locale and returns -1 on any failure, so an
     * unparseable string looks exactly like an unset bound to the callers.
     */
    private fun date2TimeStamp(ob_time: String): Long {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            return sdf.parse(ob_time).time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return -1
    }

    private fun initView(attrs: AttributeSet?) {

        // Every attribute is read before recycle, since the TypedArray cannot be used after it.
        val a = context.obtainStyledAttributes(attrs, R.styleable.HxFormDatePicker)
        styleType = a.getInt(R.styleable.HxFormDatePicker_style_type, 1)
        if (a.getString(R.styleable.HxFormDatePicker_title_text) != null) {
            titleText = a.getString(R.styleable.HxFormDatePicker_title_text)!!
        }
        titleTextSize = a.getDimension(R.styleable.HxFormDatePicker_title_size, 0f)
        titleTextColor = a.getColor(R.styleable.HxFormDatePicker_title_color, ContextCompat.getColor(context, R.color.widget_font_black_title))
        // The 14sp default is converted to pixels because the text size is later applied with
        // COMPLEX_UNIT_PX, which is also the unit getDimension returns; at a density scale of 2
        // this gives 28px.
        dateTextSize = a.getDimension(R.styleable.HxFormDatePicker_date_size, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics))
        dateTextColor = a.getColor(R.styleable.HxFormDatePicker_date_color, ContextCompat.getColor(context, R.color.widget_divider))
        lineColor = a.getColor(R.styleable.HxFormDatePicker_line_color, ContextCompat.getColor(context, R.color.widget_divider))
        arrowIcon = a.getDrawable(R.styleable.HxFormDatePicker_arrow_icon)
        a.recycle()
        if (styleType == 3) {
            // Passing this as root attaches the inflated children to this LinearLayout, so the
            // lateinit views can be found right after.
            view = LayoutInflater.from(context).inflate(R.layout.widget_form_date_picker_, this)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.widget_form_date_picker, this)
        }
        title_text = findViewById(R.id.title_text)
        date_start = findViewById(R.id.date_start)
        date_end = findViewById(R.id.date_end)

        if (styleType == 3) {
            if (arrowIcon != null) {
                // setCompoundDrawables draws nothing without bounds, so they are set to the
                // drawable's minimum size; one Drawable instance is shared by both texts.
                arrowIcon!!.setBounds(0, 0, arrowIcon!!.minimumWidth, arrowIcon!!.minimumHeight)
                date_start.setCompoundDrawables(null, null, arrowIcon, null)
                date_end.setCompoundDrawables(null, null, arrowIcon, null)
            }
        } else {
            if (styleType == 1) {
                findViewById<RelativeLayout>(R.id.rl_end).visibility = View.GONE
                findViewById<TextView>(R.id.tv_center).visibility = View.GONE
            }
            // Only the non-3 layouts have these underline views.
            view!!.findViewById<View>(R.id.start_line).setBackgroundColor(lineColor)
            view!!.findViewById<View>(R.id.end_line).setBackgroundColor(lineColor)
        }
        title_text.text = titleText
        title_text.setTextColor(titleTextColor)
        if (titleTextSize != 0f) {
            title_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        }
        date_start.text = dateStartText
        date_start.setTextColor(dateTextColor)
        date_start.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize)
        date_end.text = dateEndText
        date_end.setTextColor(dateTextColor)
        date_end.setTextSize(TypedValue.COMPLEX_UNIT_PX, dateTextSize)
        // The text is disabled before the dialog opens, and each show method re-enables it after
        // calling show.
        date_start.setOnClickListener {
            date_start.isEnabled = false
            showStartDatePickerDialog(mStartListener)
        }
        date_end.setOnClickListener {
            date_end.isEnabled = false
            showEndDatePickerDialog(mEndListener)
        }
    }

    private var view: View? = null
    private var datePickerListener: OnDatePickerClickListener? = null

    /**
     * This constructor has no attributes, so initView uses only the defaults.
     */
    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    /**
     * 判断日期是否合法
     */
    private fun isValidDate(dateTime: String): Boolean {
        var bool: Boolean
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        try {
            simpleDateFormat.isLenient = false
            simpleDateFormat.parse(dateTime)
            bool = true
        } catch (e: ParseException) {
            bool = false
        }

        return bool
    }

    private fun showEndDatePickerDialog(listener: OnDateClickListener?) {
        val max: Long
        var min: Long
        val curDate = Calendar.getInstance()
        //设置初始日期
        if (isValidDate(date_end.text.toString())) {
            curDate.timeInMillis = date2TimeStamp("${date_end.text} 00:00")
        }
        // Lower bound priority: mMinEndDate, then the current start date at midnight, then
        // mMinDate, then one year before today.
        min = mMinEndDate

        // With no start-derived bound, the current start text is used; non-empty text that fails
        // to parse yields -1, which skips mMinDate and lands on the one-year default below.
        if (min == -1L) {
            if (date_start.text.toString() != "") {
                min = date2TimeStamp("${date_start.text} 00:00")
            } else {
                min = mMinDate
            }
            if (min == -1L) {
                // Same day and time of day as now, one year earlier.
                min = Calendar.getInstance().apply {
                    set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) - 1)
                }.timeInMillis
            }
        }
        // With no max set, the limit is now plus one year.
        max = if (mMaxDate == -1L) {
            Calendar.getInstance().apply {
                set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) + 1)
            }.timeInMillis
        } else {
            mMaxDate
        }
        // The cast throws ClassCastException when the view was created with a context that is not
        // an Activity.
        HxDateTimePicker().builder().createSingleDatePicker(context as Activity, curDate)
                .setMaxDate(max)
                .setMinDate(min)
                .setOnDateTimePickerClickListener(object : HxDateTimePicker.OnDateTimePickerClickListener {
                    override fun onDateTimePickerClick(date: String) {
                        date_end.text = date
                        if (listener != null) {
                            // The pair listener then gets startDate, which is still empty if no
                            // start was ever picked or set.
                            listener.onDateClick(this@HxFormDatePicker, date)
                        }
                        endDate = date

                        if (datePickerListener != null) {
                            datePickerListener!!.onDatePickerClick(startDate, endDate)
                        }
                    }

                })
                .show()
        date_end.isEnabled = true
    }

    private fun showStartDatePickerDialog(listener: OnDateClickListener?) {
        var min: Long
        var max: Long
        val curDate = Calendar.getInstance()
        //设置初始日期
        if (isValidDate(date_start.text.toString())) {
            curDate.timeInMillis = date2TimeStamp("${date_start.text} 00:00")
        }

        // The start dialog ignores the current end date, so a later start is allowed and corrected
        // in the callback.
        min = if (mMinDate == -1L) {
            Calendar.getInstance().apply {
                set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) - 1)
            }.timeInMillis
        } else {
            mMinDate
        }

        max = if (mMaxDate == -1L) {
            Calendar.getInstance().apply {
                set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR) + 1)
            }.timeInMillis
        } else {
            mMaxDate
        }
        HxDateTimePicker().builder().createSingleDatePicker(context as Activity, curDate)
                .setMaxDate(max)
                .setMinDate(min)
                .setOnDateTimePickerClickListener(object : HxDateTimePicker.OnDateTimePickerClickListener {
                    override fun onDateTimePickerClick(date: String) {
                        date_start.text = date
                        // From now on the end dialog's lower bound is midnight of this start,
                        // taking priority over mMinDate.
                        mMinEndDate = date2TimeStamp("$date 00:00")
                        startDate = date
                        // Dates are compared as parsed timestamps; a start on day 12 with an end
                        // on day 9 of the same month sets the end to day 12.
                        if (endDate != "") {
                            val startDateTimestamp = date2TimeStamp("$startDate 00:00")
                            val endDateTimestamp = date2TimeStamp("$endDate 00:00")
                            if (startDateTimestamp > endDateTimestamp) {
                                endDate = startDate
                                date_end.text = endDate
                            }
                        }
                        // The end listener is not called for that end adjustment, only the start
                        // listener and the pair listener.
                        if (listener != null) {
                            listener.onDateClick(this@HxFormDatePicker, startDate)
                        }
                        if (datePickerListener != null) {
                            datePickerListener!!.onDatePickerClick(startDate, endDate)
                        }
                    }

                })
                .show()
        date_start.isEnabled = true
    }

    /**
     * @param date 设置结束时间
     */
    fun setEndDate(date: String) {
        // Setters update the text and the stored value without validating and without calling any
        // listener.
        date_end.text = date
        endDate = date
    }

    /**
     * @param date 设置开始时间
     */
    fun setStartDate(date: String) {
        date_start.text = date
        startDate = date
    }

    fun getEndDate(): String {
        // Reads the displayed text, not the stored endDate field.
        return date_end.text.toString()
    }

    /**
     * Text set directly on the returned view does not update endDate.
     */
    fun getEndTextView(): TextView {
        return date_end
    }

    fun getStartDate(): String {
        return date_start.text.toString()
    }

    fun getStartTextView(): TextView {
        return date_start
    }

    fun hideTitle() {
        title_text.visibility = View.GONE
    }

    fun setMaxDate(date: String) {
        // Using 23:59 keeps the whole last day selectable, while setMinDate starts at 00:00 of its
        // day.
        mMaxDate = date2TimeStamp("$date 23:59")
    }

    fun setMinDate(date: String) {
        mMinDate = date2TimeStamp("$date 00:00")
    }

    fun setOnDatePickerClickListener(listener: OnDatePickerClickListener) {
        datePickerListener = listener
    }

    fun setOnEndDateClickListener(listener: OnDateClickListener) {
        mEndListener = listener
    }

    fun setOnStartDateClickListener(listener: OnDateClickListener) {
        mStartListener = listener
    }

    fun setTitle(title: String) {
        title_text.text = title
    }

    interface OnDateClickListener {
        fun onDateClick(picker: HxFormDatePicker, date: String)
    }

    /**
     * Receives both stored values after either field is picked.
     */
    interface OnDatePickerClickListener {
        fun onDatePickerClick(startDate: String, endDate: String)
    }
}
