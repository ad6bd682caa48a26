/*
 * Wraps the material date and time picker dialogs behind chained calls: a create method builds the
 * dialog, the range setters bound it, and show opens it. Picked values become zero-padded strings
 * such as "yyyy-MM-dd", "HH:mm" or "yyyy-MM-dd HH:mm" and go to the one registered listener. In
 * the combined pickers, the date callback saves the year, month and day to fields and opens a time
 * dialog, whose callback later reads those fields back. A create method must run before any range
 * setter, show or datePickerDialog, because dpd is lateinit.
 */
package com.ixroro.business.widget

import android.app.Activity
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentActivity
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Description:智能构造器
 *
 */

class HxDateTimePicker {

    private var mHxDateTimePicker: HxDateTimePicker? = null
    private var mListener: OnDateTimePickerClickListener? = null
    /**
     * Returns a new instance rather than this, so the calls chained after it configure that
     * instance, whose fields all start at their defaults.
     */
    fun builder(): HxDateTimePicker {
        mHxDateTimePicker = HxDateTimePicker()
        return mHxDateTimePicker!!
    }

    interface OnDateTimePickerClickListener {
        fun onDateTimePickerClick(DateTime: String)
    }

    /**
     * Only createSingleTimePicker and the date callbacks of the dated createPicker overloads
     * assign this; while it is null, showTimePicker does nothing.
     */
    private var tpd: TimePickerDialog? = null
        get() = field
    /**
     * These three fields hold the last picked date as text, with month and day padded to two
     * digits; the time listeners build their result from them.
     */
    private var mYear: String = ""
    private var mMonth: String = ""
    private var mDay: String = ""
    private lateinit var dpd: DatePickerDialog
    private lateinit var mActivity: Activity
    /**
     * Captured once when the instance is built, so default selections and the day or year ranges
     * are measured from that moment, not from when the dialog opens.
     */
    private var now: Calendar = Calendar.getInstance()
    /**
     * A value of -1 means no bound was set through this class.
     */
    private var mMaxDate = -1L
    val datePickerDialog: DatePickerDialog
        get() = dpd
    private var mMinDate = -1L
    val timePickerDialog: TimePickerDialog?
        get() = tpd

    /**
     * The no-argument Handler binds to the constructing thread's Looper and throws if that thread
     * has none, so the picker has to be built on a thread with a Looper.
     */
    private val handler = Handler()

    /**
     * While a show task is still pending, this flag makes further show calls return at once.
     */
    private var isShowing = false

    fun setOnDateTimePickerClickListener(listener: OnDateTimePickerClickListener): HxDateTimePicker {
        mListener = listener
        return this
    }

    fun createPicker(mActivity: Activity): HxDateTimePicker {
        this.mActivity = mActivity
        // Uses mListener!!, so a listener must be set before the user confirms a time.
        val tpd = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute, second ->
            val hour: String
            val minuteText: String
            hour = if (hourOfDay < 10) "0$hourOfDay" else hourOfDay.toString()
            minuteText = if (minute < 10) "0$minute" else minute.toString()
            mListener!!.onDateTimePickerClick("$mYear-$mMonth-$mDay $hour:$minuteText")
        }
        dpd = DatePickerDialog.newInstance(
            { view, year, monthOfYear, dayOfMonth ->
                var tpd = TimePickerDialog.newInstance(
                    tpd,
                    now.get(Calendar.HOUR_OF_DAY),
                    now.get(Calendar.MINUTE),
                    true
                )

                // The time dialog is only posted here, so the date fields below are filled in
                // before the user can confirm a time.
                show(mActivity, tpd)
                mYear = year.toString()
                // monthOfYear is zero-based: for example, 8 becomes 9 and is padded to "09", while
                // 11 becomes "12".
                mMonth = if (monthOfYear + 1 < 10) "0" + (monthOfYear + 1) else (monthOfYear + 1).toString()
                mDay = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()

            },
            now.get(Calendar.YEAR),
            now.get(Calendar.MONTH),
            now.get(Calendar.DAY_OF_MONTH)
        )
        return this
    }

    //单个日历选择
    fun createSingleDatePicker(mActivity: Activity): HxDateTimePicker {
        this.mActivity = mActivity
        dpd = DatePickerDialog.newInstance(
            { view, year, monthOfYear, dayOfMonth ->
                mYear = year.toString()
                mMonth = if (monthOfYear + 1 < 10) "0" + (monthOfYear + 1) else (monthOfYear + 1).toString()
                mDay = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
                if (mListener != null) {
                    mListener!!.onDateTimePickerClick("$mYear-$mMonth-$mDay")
                }
            },
            now.get(Calendar.YEAR),
            now.get(Calendar.MONTH),
            now.get(Calendar.DAY_OF_MONTH)
        )
        return this
    }

    //单个时间选择
    fun createSingleTimePicker(mActivity: Activity): HxDateTimePicker {
        this.mActivity = mActivity
        tpd = TimePickerDialog.newInstance( { view, hourOfDay, minute, second ->
                    val hour: String
                    val minuteText: String
                    hour = if (hourOfDay < 10) "0$hourOfDay" else hourOfDay.toString()
                    minuteText = if (minute < 10) "0$minute" else minute.toString()
                    mListener?.onDateTimePickerClick("$hour:$minuteText")
                },
             now.get(Calendar.HOUR_OF_DAY),
             now.get(Calendar.MINUTE),
            true
        )
        return this
    }

    //设置最大日期
    fun setMaxDate(date: String): HxDateTimePicker {
        // Takes yyyy-MM-dd and appends 23:59 so the whole last day stays selectable. If parsing
        // fails, the current limit is kept.
        val parsed = date2TimeStamp("$date 23:59")
        if (parsed == -1L) return this
        mMaxDate = parsed
        val longDay = Calendar.getInstance()
        longDay.timeInMillis = mMaxDate
        dpd.setMaxDate(longDay)
        return this
    }

    //设置最小日期
    fun setMinDate(date: String): HxDateTimePicker {
        // Parses the date at 00:00 so the whole first day stays selectable; if parsing fails, the
        // current limit is kept.
        val parsed = date2TimeStamp("$date 00:00")
        if (parsed == -1L) return this
        mMinDate = parsed
        val longDay = Calendar.getInstance()
        longDay.timeInMillis = mMinDate
        dpd.setMinDate(longDay)
        return this
    }

    /**
     * Takes epoch milliseconds and applies them without any check.
     */
    fun setMaxDate(maxDate: Long): HxDateTimePicker {
        this.mMaxDate = maxDate
        val longDay = Calendar.getInstance()
        longDay.timeInMillis = mMaxDate
        dpd.setMaxDate(longDay)
        return this
    }

    fun setMinDate(minDate: Long): HxDateTimePicker {
        this.mMinDate = minDate
        val longDay = Calendar.getInstance()
        longDay.timeInMillis = mMinDate
        dpd.setMinDate(longDay)
        return this
    }

    fun setRangeForDays(days: Int): HxDateTimePicker {
        val minCalender = Calendar.getInstance()
        val cal = now.timeInMillis / 1000
        // The value is worked out in seconds and turned back into milliseconds; for example, days
        // = 7 moves the minimum back by 604800 seconds, and the maximum becomes now.
        minCalender.timeInMillis = (cal - 24 * 60 * 60 * days) * 1000
        dpd.setMinDate(minCalender)
        dpd.setMaxDate(now)
        return this
    }

    fun setRangeForYears(years: Int): HxDateTimePicker {
        val minCalender = Calendar.getInstance()
        val cal = now.timeInMillis / 1000
        // Each year counts as 365 days, with no leap days; years = 2 moves the minimum back by
        // 63072000 seconds.
        minCalender.timeInMillis = (cal - 24L * 60 * 60 * 365 * years) * 1000
        dpd.setMinDate(minCalender)
        dpd.setMaxDate(now)
        return this
    }

    fun showTimePicker() {
        if(tpd != null){
            show(mActivity, tpd!!)
        }

    }

    /**
     * Throws if no create method has assigned dpd yet.
     */
    fun show() {
        show(mActivity, dpd)
    }

    fun createSingleDatePicker(mActivity: Activity, year: Int, month: Int, day: Int): HxDateTimePicker {
        this.mActivity = mActivity

        // The month argument here is one-based and gets month - 1, so passing 3 opens the dialog
        // on March.
        dpd = DatePickerDialog.newInstance({ view, year, monthOfYear, dayOfMonth ->
            mYear = year.toString()
            mMonth = if (monthOfYear + 1 < 10) "0" + (monthOfYear + 1) else (monthOfYear + 1).toString()
            mDay = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()

            if (mListener != null) {
                mListener!!.onDateTimePickerClick("$mYear-$mMonth-$mDay")
            }
        },        year, month - 1, day)

        return this
    }

    fun createPicker(mActivity: Activity, year: Int, month: Int, day: Int): HxDateTimePicker {
        this.mActivity = mActivity
        val tpd = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute, second ->
            val hour: String
            val minuteText: String
            hour = if (hourOfDay < 10) "0$hourOfDay" else hourOfDay.toString()
            minuteText = if (minute < 10) "0$minute" else minute.toString()
            mListener!!.onDateTimePickerClick("$mYear-$mMonth-$mDay $hour:$minuteText")
        }
        // The local listener named tpd hides the field, so the field is written as this.tpd, which
        // lets showTimePicker reopen the same dialog later.
        dpd = DatePickerDialog.newInstance({ view, year, monthOfYear, dayOfMonth ->
            this.tpd = TimePickerDialog.newInstance(tpd, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true)
            show(mActivity, this.tpd!!)
            mYear = year.toString()
            mMonth = if (monthOfYear + 1 < 10) "0" + (monthOfYear + 1) else (monthOfYear + 1).toString()
            mDay = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
        },                                        year, month - 1, day)
        return this
    }

    fun createSingleDatePicker(mActivity: Activity, calendar: Calendar): HxDateTimePicker {
        this.mActivity = mActivity

        dpd = DatePickerDialog.newInstance({ view, year, monthOfYear, dayOfMonth ->
            mYear = year.toString()
            mMonth = if (monthOfYear + 1 < 10) "0" + (monthOfYear + 1) else (monthOfYear + 1).toString()
            mDay = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()

            if (mListener != null) {
                mListener!!.onDateTimePickerClick("$mYear-$mMonth-$mDay")
            }
        },
                                        calendar.get(Calendar.YEAR),
                                        calendar.get(Calendar.MONTH),
                                        calendar.get(Calendar.DAY_OF_MONTH)
        )
        return this
    }

    //创建时间选择器
    fun createPicker(
            mActivity: Activity, year: Int, month: Int, day: Int, hour: Int, miniute: Int, isAmPm: Boolean): HxDateTimePicker {
        this.mActivity = mActivity
        val tpd = TimePickerDialog.OnTimeSetListener { view, hourOfDay, minute, second ->
            val hour: String
            val minuteText: String
            hour = if (hourOfDay < 10) "0$hourOfDay" else hourOfDay.toString()
            minuteText = if (minute < 10) "0$minute" else minute.toString()
            mListener!!.onDateTimePickerClick("$mYear-$mMonth-$mDay $hour:$minuteText")
        }
        dpd = DatePickerDialog.newInstance({ view, year, monthOfYear, dayOfMonth ->
            this.tpd = TimePickerDialog.newInstance(tpd, hour, miniute, isAmPm)
            show(mActivity, this.tpd!!)
            mYear = year.toString()
            mMonth = if (monthOfYear + 1 < 10) "0" + (monthOfYear + 1) else (monthOfYear + 1).toString()
            mDay = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
        },                                        year, month - 1, day)
        return this
    }

    /**
     * Treats a null or finishing activity as not running, so no dialog is shown for it.
     */
    private fun isActivityRun(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing
    }

    // 时间转时间戳
    private fun date2TimeStamp(dateStr: String): Long {
        try {
            // Parses with the default locale and time zone; any failure, including a malformed
            // string, is printed and returns -1.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            return sdf.parse(dateStr).time
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return -1L
    }

    private fun show(activity: Activity, fragment: AppCompatDialogFragment) {
        if (isShowing) return

        isShowing = true

        // Even with a delay of 0, the task runs on a later turn of the handler's Looper, after the
        // calling code has returned.
        handler.postDelayed({
            //Activity状态已经被保存,执行提交事务操作很有可能出现异常所以这里进行了判断
            val stateSave = if (activity is FragmentActivity) {
                val manager = (activity as FragmentActivity).supportFragmentManager
                manager.isStateSaved
            } else {
                false
            }

            // Shows nothing if the activity is finishing, the fragment is already added, visible
            // or being removed, or the state has been saved.
            if (isActivityRun(activity)
                    && !fragment.isAdded
                    && !fragment.isVisible
                    && !fragment.isRemoving
                    && !stateSave) {
                if (activity is AppCompatActivity) {
                    // The same tag is used for every dialog.
                    fragment.show(activity.supportFragmentManager, "tag")
                } else {
                    // A FragmentActivity that is not an AppCompatActivity passes the checks above
                    // but only gets this log line, and no dialog appears.
                    Log.e(HxDateTimePicker::class.java.toString(), "the Activity must be AppCompatActivity")
                }
            }
            // The flag is cleared whether or not the dialog was shown, so a later show call can
            // try again.
            isShowing = false
        },                    0L)
    }
}
