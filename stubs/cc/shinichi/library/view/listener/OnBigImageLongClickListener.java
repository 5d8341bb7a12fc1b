// Stand-in for BigImageViewPager's OnBigImageLongClickListener: a long press on a previewed image.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnBigImageLongClickListener {
    boolean onLongClick(View view, int position);
}
