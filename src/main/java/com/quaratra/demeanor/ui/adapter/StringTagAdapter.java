/*
 * Adapts a list of strings to a flexbox tag layout, creating one padded, centered text tag per
 * string. It can also carry an optional set of already-selected strings. A tag matches an item
 * when their texts are equal. Empty or null strings count as null items.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;

import zhoujian.flexbox.adapter.TagAdapter;

public class StringTagAdapter extends TagAdapter<StringTagView, String> {

    StringTagAdapter(Context context, List<String> dataSet) {
        // Package-private shortcut that passes no preselected strings.
        this(context, dataSet, null);
    }

    public StringTagAdapter(Context context, List<String> dataSet, List<String> seledtedSet) {
        super(context, dataSet, seledtedSet);
    }

    @Override
    protected boolean checkIsItemSame(StringTagView tagView, String s) {
        return TextUtils.equals(tagView.getItem(), s);
    }

    @Override
    protected boolean checkIsItemNull(String s) {
        return TextUtils.isEmpty(s);
    }

    @Override
    protected StringTagView addTag(String s) {
        StringTagView tagView = new StringTagView(getContext());
        // Padding is in raw pixels while the text size is in dip, so the padding does not scale
        // with screen density.
        tagView.setPadding(25, 8, 25, 8);
        TextView textView = tagView.getTextView();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        textView.setGravity(Gravity.CENTER);
        // Drawables and colors come from fields of the base adapter, so each new tag uses whatever
        // values those fields hold at the moment it is created.
        tagView.setItemDefaultDrawable(itemDefaultDrawable);
        tagView.setItemSelectDrawable(itemSelectDrawable);
        tagView.setItemDefaultTextColor(itemDefaultTextColor);
        tagView.setItemSelectTextColor(itemSelectTextColor);
        tagView.setItem(s);
        return tagView;
    }


}
