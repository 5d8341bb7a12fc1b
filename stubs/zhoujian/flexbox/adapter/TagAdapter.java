// Stand-in for FlexboxUtils' TagAdapter (the app's renamed copy of Kaka252/FlexboxUtils, not published): makes one tag per item for a TagFlowLayout, single selection.
package zhoujian.flexbox.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import zhoujian.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhoujian.flexbox.widget.BaseTagView;

public abstract class TagAdapter<V extends BaseTagView<T>, T> {
    // 0 表示没给背景资源, 标签用默认的圆角框
    protected int itemDefaultDrawable = 0;
    protected int itemSelectDrawable = 0;
    protected int itemDefaultTextColor = 0xFF666666;
    protected int itemSelectTextColor = 0xFFFFFFFF;

    private final Context mContext;
    private final List<T> mDataList;
    private final List<T> mSelectDataList;
    private final List<V> mTagViews = new ArrayList<>();
    private OnFlexboxSubscribeListener<T> mOnSubscribeListener;

    public TagAdapter(Context context, List<T> data, List<T> selectItems) {
        mContext = context;
        mDataList = data == null ? new ArrayList<T>() : data;
        mSelectDataList = selectItems == null ? new ArrayList<T>() : selectItems;
    }

    protected abstract boolean checkIsItemSame(V view, T item);

    protected abstract boolean checkIsItemNull(T item);

    protected abstract V addTag(T item);

    public Context getContext() {
        return mContext;
    }

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<T> onSubscribeListener) {
        mOnSubscribeListener = onSubscribeListener;
    }

    // 只选中这一项 (不回调)
    public void singleSelectMode(T item) {
        for (V view : mTagViews) {
            view.setItemSelected(checkIsItemSame(view, item));
        }
    }

    // TagFlowLayout.setAdapter 调用: 每项一个标签放进 layout
    public void addTags(ViewGroup layout) {
        mTagViews.clear();
        for (final T item : mDataList) {
            if (checkIsItemNull(item)) {
                continue;
            }
            final V view = addTag(item);
            boolean selected = false;
            for (T select : mSelectDataList) {
                selected |= !checkIsItemNull(select) && checkIsItemSame(view, select);
            }
            view.setItemSelected(selected);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    singleSelectMode(item);
                    if (mOnSubscribeListener != null) {
                        mOnSubscribeListener.onSubscribe(getSelectedItems());
                    }
                }
            });
            mTagViews.add(view);
            layout.addView(view);
        }
    }

    private List<T> getSelectedItems() {
        List<T> selected = new ArrayList<>();
        for (V view : mTagViews) {
            if (view.isItemSelected()) {
                selected.add(view.getItem());
            }
        }
        return selected;
    }
}
