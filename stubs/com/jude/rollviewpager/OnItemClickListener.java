// Stand-in for RollViewPager's OnItemClickListener (com.jude:rollviewpager, not served by Maven Central): a tap on the current page.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
