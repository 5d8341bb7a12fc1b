// Stand-in for Kongzue StackLabel 1.1.x (com.kongzue.stacklabel, not served by Maven Central): text labels laid out in rows that wrap, each one tappable.
package com.kongzue.stacklabelview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;

import java.util.ArrayList;
import java.util.List;

public class StackLabel extends ViewGroup {
    private final int mItemMargin;
    private List<String> mLabels = new ArrayList<>();
    private OnLabelClickListener mOnLabelClickListener;
    private boolean mDeleteButton = false;

    public StackLabel(Context context) {
        this(context, null);
    }

    public StackLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet reaches only ViewGroup in this stub, so the label margin, text size,
     * colours, padding and background are fixed in code; the library reads these from its own XML
     * attributes.
     */
    public StackLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mItemMargin = dp(5);
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public StackLabel setLabels(List<String> labels) {
        mLabels = labels == null ? new ArrayList<String>() : new ArrayList<>(labels);
        showLabels();
        return this;
    }

    // 删除模式: 每个标签后面带个 ×, 点击照样回调标签文字
    public StackLabel setDeleteButton(boolean deleteButton) {
        mDeleteButton = deleteButton;
        showLabels();
        return this;
    }

    private void showLabels() {
        removeAllViews();
        for (int i = 0; i < mLabels.size(); i++) {
            final int index = i;
            final TextView label = new TextView(getContext());
            label.setText(mDeleteButton ? mLabels.get(i) + "  ×" : mLabels.get(i));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(0xFF333333);
            label.setPadding(dp(12), dp(5), dp(12), dp(5));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFF2F2F2);
            bg.setCornerRadius(dp(15));
            label.setBackground(bg);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnLabelClickListener != null) {
                        mOnLabelClickListener.onClick(index, label, mLabels.get(index));
                    }
                }
            });
            addView(label);
        }
    }

    public StackLabel setOnLabelClickListener(OnLabelClickListener listener) {
        mOnLabelClickListener = listener;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int childSpec = MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth - getPaddingLeft() - getPaddingRight()),
                maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        int[] size = placeChildren(maxWidth, false);
        setMeasuredDimension(resolveSize(size[0], widthMeasureSpec), resolveSize(size[1], heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeChildren(r - l, true);
    }

    // 一行排满就换行; 返回用到的宽和高
    private int[] placeChildren(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w + getPaddingRight() > width) {
                x = getPaddingLeft();
                y += rowHeight + mItemMargin;
                rowHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            usedWidth = Math.max(usedWidth, x + w);
            x += w + mItemMargin;
            rowHeight = Math.max(rowHeight, h);
        }
        return new int[]{usedWidth + getPaddingRight(), y + rowHeight + getPaddingBottom()};
    }
}
