// Stand-in for StackLabel's OnLabelClickListener (com.kongzue.stacklabel, not served by Maven Central): a tap on one label.
package com.kongzue.stacklabelview.interfaces;

import android.view.View;

public interface OnLabelClickListener {
    void onClick(int index, View v, String s);
}
