/*
 * NumberPicker that shows a list of strings. The indices 0..n-1 are its values and the strings are
 * their labels, and getSelectedItem maps the current value back to its string.
 */
package com.quaratra.praise.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/** 滚轮选择器:从若干项中选一项 */
public class WheelView extends NumberPicker {
    private List<String> items;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 设置可选项,index为默认选中的位置 */
    public void setItems(List<String> items, int index) {
        this.items = items;
        // Labels are cleared before the range changes, because NumberPicker checks the old labels
        // against a new, larger max.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(items.size() - 1);
        setDisplayedValues(items.toArray(new String[0]));
        // Clamped at the top: index 7 with 5 items selects item 4.
        setValue(Math.min(index, items.size() - 1));
    }

    public String getSelectedItem() {
        return items.get(getValue());
    }
}
