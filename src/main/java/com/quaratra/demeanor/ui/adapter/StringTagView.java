/*
 * A tag view that holds a string item and shows it as its label text.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;

import zhoujian.flexbox.widget.BaseTagView;

public class StringTagView extends BaseTagView<String> {

    public StringTagView(Context context) {
        this(context, null);
    }

    public StringTagView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public StringTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setItem(String item) {
        super.setItem(item);
        // Setting the text right after storing the item keeps the visible label in step with the
        // item on every set.
        textView.setText(item);
    }


}
