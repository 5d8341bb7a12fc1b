/*
 * Shows a three-level region picker as a row of tabs above one list. The tabs list and current
 * always point at the last tab, since tabs are only added or removed at the end. Picking an item
 * writes its name into the current tab and, below the third level, appends a new tab whose id is
 * the picked item's id. The list is then cleared, and the item listener is expected to load that
 * tab's children through setCities. Tapping an earlier tab drops every later tab, clears the list
 * and fires onTabSelected so the caller can reload it.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 省/市/区三级地区选择:上方为标签(已选的名称或"请选择"),下方为当前标签的列表
 */
public class AddressSelector extends LinearLayout {
    /**
     * Fixed depth of three levels; only tabs 0 and 1 can spawn a next tab.
     */
    private static final int TAB_COUNT = 3;
    private final LinearLayout tabLayout;
    private final ListView listView;
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * Items behind the current list, kept in step with the adapter rows so a row index maps
     * straight to a city.
     */
    private List<? extends CityInterface> cities = new ArrayList<>();
    /**
     * Index of the tab whose list is showing; it always equals tabs.size() - 1.
     */
    private int current;
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int index, long id) {
                CityInterface city = cities.get(index);
                // The index is captured before addTab moves current forward, so the listener gets
                // the tab that was clicked, not the new empty one.
                int position = current;
                tabs.get(position).text.setText(city.getCityName());
                // On the last tab the picked name just replaces the tab text and the list stays,
                // so later picks overwrite it.
                if (position < TAB_COUNT - 1) {
                    addTab(city.getCityId());
                }
                if (onItemClickListener != null) {
                    onItemClickListener.itemClick(AddressSelector.this, city, position, index);
                }
            }
        });
        // The first tab has a null id because it lists the top level.
        addTab(null);
    }

    private void addTab(String tabId) {
        // tabs.size() is used as the index, which matches the tab's position because removals only
        // happen at the end.
        final Tab tab = new Tab(tabs.size(), tabId, new TextView(getContext()));
        tab.text.setText("请选择");
        tab.text.setPadding(20, 20, 20, 20);
        tab.text.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab);
            }
        });
        tabs.add(tab);
        tabLayout.addView(tab.text);
        current = tab.index;
        // The list is emptied so rows from the parent level can't be tapped under the new tab
        // before the caller fills it.
        setCities(new ArrayList<CityInterface>());
    }

    private void selectTab(Tab tab) {
        // Tapping the tab already in use leaves all tabs and the list untouched and only reports a
        // reselect.
        if (tab.index == current) {
            if (onTabSelectedListener != null) onTabSelectedListener.onTabReselected(this, tab);
            return;
        }
        // Removes later tabs from both the list and the tab row; with tab index 0 and three tabs,
        // tabs 2 and 1 go, in that order.
        while (tabs.size() > tab.index + 1) {
            tabLayout.removeView(tabs.remove(tabs.size() - 1).text);
        }
        tab.text.setText("请选择");
        current = tab.index;
        setCities(new ArrayList<CityInterface>());
        if (onTabSelectedListener != null) onTabSelectedListener.onTabSelected(this, tab);
    }

    /** 当前标签的列表 */
    public void setCities(ArrayList<? extends CityInterface> cities) {
        // The list is stored as given, not copied, and rebuilt into a fresh adapter of names on
        // each call.
        this.cities = cities;
        List<String> names = new ArrayList<>();
        for (CityInterface city : cities) {
            names.add(city.getCityName());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    /** 标签:序号、其列表所属的上级id(第一个为空)、显示的文字 */
    public static class Tab {
        private final int index;
        private final String tabId;
        private final TextView text;

        Tab(int index, String tabId, TextView text) {
            this.index = index;
            this.tabId = tabId;
            this.text = text;
        }

        public int getIndex() {
            return index;
        }

        public String getTabId() {
            return tabId;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }
}
