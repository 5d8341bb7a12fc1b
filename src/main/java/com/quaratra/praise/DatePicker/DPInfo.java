/*
 * A mutable holder for one day's label text; while null, nothing is drawn.
 */
package com.quaratra.praise.DatePicker;

/** 日历上某一天的信息:isPic 当天显示的标记文字(为空不显示) */
public class DPInfo {
    public String isPic;
}
