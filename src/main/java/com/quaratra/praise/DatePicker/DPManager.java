/*
 * A lazily created singleton that maps a year-month-day key to one DPInfo. It creates and stores
 * an entry the first time a day is requested.
 */
package com.quaratra.praise.DatePicker;

import java.util.HashMap;
import java.util.Map;

/** 日历数据:每一天一个DPInfo,由日历视图读取 */
public class DPManager {
    private static DPManager sManager;
    private final Map<String, DPInfo> infos = new HashMap<>();

    public static DPManager getInstance() {
        if (sManager == null) {
            sManager = new DPManager();
        }
        return sManager;
    }

    public DPInfo obtainDPInfo(int year, int month, int day) {
        String key = year + "-" + month + "-" + day;
        DPInfo info = infos.get(key);
        if (info == null) {
            info = new DPInfo();
            // Stored so that later lookups return the same object a caller may have filled in.
            infos.put(key, info);
        }
        return info;
    }
}
