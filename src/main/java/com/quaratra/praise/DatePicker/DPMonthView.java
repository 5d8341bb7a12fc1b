/*
 * Draws one month as a seven-column grid, Sunday first, whose height is six sevenths of its width,
 * taking each day's label from DPManager. A tap on a day selects it in red and reports it as
 * year-month-day text. A horizontal drag longer than a quarter of the width moves to the next or
 * previous month and clears the selection. openCalendar resets the view to the current month.
 */
package com.quaratra.praise.DatePicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

/**
 * 月视图日历:7列6行显示一个月,点击某天回传"yyyy-MM-dd",左右滑动切换月份
 */
public class DPMonthView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar mCalendar = Calendar.getInstance();
    private OnDatePickerClickListener mListener;
    private float downX;
    /**
     * The day of the month drawn in red; 0 means no day is selected.
     */
    private int selectedDay;

    public DPMonthView(Context context) {
        this(context, null);
    }

    public DPMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnDatePickClickListener(OnDatePickerClickListener listener) {
        mListener = listener;
    }

    /** 打开日历:显示今天所在的月 */
    public void openCalendar() {
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        selectedDay = 0;
        if (mListener != null) {
            mListener.onMonthChanged(year(), month());
            mListener.onCurrentDate(format(mCalendar.get(Calendar.DAY_OF_MONTH)));
        }
        invalidate();
    }

    private int year() {
        return mCalendar.get(Calendar.YEAR);
    }

    private int month() {
        // Calendar months are 0-based, so 1 is added. Both format and the DPManager keys use 1 to
        // 12.
        return mCalendar.get(Calendar.MONTH) + 1;
    }

    private String format(int day) {
        return String.format(Locale.CHINA, "%d-%02d-%02d", year(), month(), day);
    }

    /** 本月1号前空出的格数(周日为第一列) */
    private int offset() {
        Calendar first = (Calendar) mCalendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on a Wednesday (4) gets an offset of 3.
        return first.get(Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Six rows of square cells: a width of 700 gives a height of 600 and cells of 100.
        setMeasuredDimension(width, width * 6 / 7);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 7f;
        mPaint.setTextSize(cell / 3);
        int days = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int day = 1; day <= days; day++) {
            // Example: with offset 3, day 10 has index 12, which is column 5, row 1, so it is
            // drawn at 5.5 and 1.5 cells.
            int index = offset() + day - 1;
            float x = (index % 7 + 0.5f) * cell;
            float y = (index / 7 + 0.5f) * cell;
            mPaint.setColor(day == selectedDay ? Color.RED : Color.BLACK);
            canvas.drawText(String.valueOf(day), x, y, mPaint);
            // obtainDPInfo stores an empty entry for each day drawn that had none.
            String pic = DPManager.getInstance().obtainDPInfo(year(), month(), day).isPic;
            if (pic != null) {
                mPaint.setColor(Color.GRAY);
                canvas.drawText(pic, x, y + cell / 3, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Returning true for DOWN is what delivers the matching UP to this view.
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > getWidth() / 4f) {
                    //左滑下个月,右滑上个月
                    mCalendar.add(Calendar.MONTH, dx < 0 ? 1 : -1);
                    // Cleared because the old day number would otherwise mark a day in the new
                    // month.
                    selectedDay = 0;
                    if (mListener != null) {
                        mListener.onMonthChanged(year(), month());
                    }
                } else {
                    float cell = getWidth() / 7f;
                    // Reverses onDraw's layout. With cell 100 and offset 3, a tap at x 550, y 150
                    // gives row 1, column 5, so day 7 + 5 - 3 + 1 = 10.
                    int day = (int) (event.getY() / cell) * 7 + (int) (event.getX() / cell) - offset() + 1;
                    // Taps on the blank cells before day 1 or after the last day fall outside
                    // 1..max and are ignored.
                    if (day >= 1 && day <= mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                        selectedDay = day;
                        if (mListener != null) {
                            mListener.onDatePick(format(day));
                        }
                    }
                }
                invalidate();
                return true;
        }
        // Other actions, such as MOVE, get the default handling.
        return super.onTouchEvent(event);
    }

    public interface OnDatePickerClickListener {
        void onDatePick(String date);

        void onCurrentDate(String date);

        void onMonthChanged(int year, int month);
    }
}
