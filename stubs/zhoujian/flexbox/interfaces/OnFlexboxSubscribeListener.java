// Stand-in for FlexboxUtils' OnFlexboxSubscribeListener (the app's renamed copy of Kaka252/FlexboxUtils, not published): told the selected items after a tap.
package zhoujian.flexbox.interfaces;

import java.util.List;

public interface OnFlexboxSubscribeListener<T> {
    void onSubscribe(List<T> selectedItem);
}
