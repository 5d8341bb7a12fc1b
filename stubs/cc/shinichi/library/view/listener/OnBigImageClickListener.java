// Stand-in for BigImageViewPager's OnBigImageClickListener: a tap on a previewed image.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnBigImageClickListener {
    void onClick(View view, int position);
}
