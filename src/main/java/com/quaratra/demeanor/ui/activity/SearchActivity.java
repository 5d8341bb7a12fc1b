/*
 * Runs a search screen: it lists hot matches loaded through HttpUtils.getSearchHot, shows past
 * queries as tappable labels, and sends each query to HomeSearchListActivity. initData loads the
 * hot list and the history, wires the list, and listens for the keyboard search action, which
 * saves the query and then opens the results. History is kept as one stored string in which every
 * entry is followed by "#,". doSaveHistory, resetHistory and delLocalHostory each split and
 * rewrite that string. The isDel flag, switched by the clean-history button, decides whether
 * tapping a label opens its results or deletes it.
 */
package com.quaratra.demeanor.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.SearchHotData;
import com.quaratra.demeanor.http.HttpListBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.ui.adapter.MatchListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.praise.common_util.KeyBoardUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    EditText etContent;
    ImageView ivClean;
    RecyclerView mRecyclerView;
    StackLabel hintHistory;
    RelativeLayout rlClean;
    private static final String TAG = "SearchActivity";
    private double longitude;
    private double latitude;
    /**
     * Rows filled by getSearchHot and shown by the adapter; item clicks index into this list to
     * find the matchId to open.
     */
    private List<SearchHotData> data = new ArrayList<SearchHotData>();
    private MatchListAdapter ma;
    /**
     * The last query read from the edit text; doSaveHistory reads it from this field instead of
     * taking a parameter.
     */
    private String searchTag = "";
    /**
     * True means a label tap opens results for that label; false means the delete buttons are
     * showing and a tap removes that entry.
     */
    private boolean isDel = true;

    @Override
    protected int getContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        etContent.setHint(" 请输入搜索内容");
    }

    @Override
    protected void initData() {
        getSearchHot();
        resetHistory();
        //搜索内容列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ma = new MatchListAdapter(SearchActivity.this, data);
        mRecyclerView.setAdapter(ma);
        ma.setOnItemClickListener(new MatchListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View v, int position) {
                // The adapter's position indexes straight into data, so rows and list must stay in
                // the same order.
                IntentUtils.IntentToGame(SearchActivity.this, data.get(position).matchId);
            }
        });
        etContent.addTextChangedListener(new EditChangedListener());

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //这里判断是否是软键盘的回车键
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    LogUtils.i("ActionID的值" + actionId);
                    LogUtils.i("IMEACTIONSEARCH的值" + EditorInfo.IME_ACTION_SEARCH);

                    searchTag = etContent.getText().toString();
                    KeyBoardUtils.hintKb(SearchActivity.this);
                    // Empty queries are not stored in history, but the results screen is still
                    // opened below with the empty tag.
                    if (!searchTag.equals("")) {
                        doSaveHistory();
                    }
                    intentToResult(searchTag);
                    // Returning true consumes the action, so no further editor handling runs for
                    // it.
                    return true;
                }
                return false;
            }
        });
    }

    private void intentToResult(String searchTag) {
        Intent intent = new Intent(SearchActivity.this, HomeSearchListActivity.class);
        intent.putExtra("searchTag", searchTag);
        intent.putExtra("titlColor","yes");
        startActivity(intent);
    }


    @Override
    public void initListener() {
        super.initListener();
        hintHistory.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View labelView, String history) {
                // In delete mode a tap removes that label from storage; otherwise it reruns the
                // search without saving it to history again.
                if (!isDel) {
                    delLocalHostory(history);
                    Log.i(TAG, "onClick: " + history);
                } else {
                    intentToResult(history);

                }
            }
        });

    }

    /**
     * Drops every entry equal to history, walking backwards so remaining holds the newest first,
     * then writes it back oldest first so the stored order is kept. Example: stored "a#,b#,c#,"
     * and deleting "b" gives remaining [c, a], saves "a#,c#," and shows labels c, a.
     */
    private void delLocalHostory(String history) {
        List<String> remaining = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        LogUtils.i("history的值" + mUtils.getSearchHistory());
        if (!TextUtils.isEmpty(mUtils.getSearchHistory())) {
            String[] result = mUtils.getSearchHistory().split("#,");
            if (result != null && result.length > 0) {
                LogUtils.i("result的长度" + result.length);
                for (int i = result.length - 1; i >= 0; i--) {
                    if (!result[i].equals(history)) {
                        remaining.add(result[i]);
                    }
                }
                // Deleting the last entry stores an empty string and hides the clean-history row.
                if (remaining.size() == 0) {
                    mUtils.saveSearchHistory("");
                    rlClean.setVisibility(View.GONE);
                } else {
                    for (int i = remaining.size() - 1; i >= 0; i--) {
                        // Each pass saves the growing prefix; the final call, holding every
                        // remaining entry, is what stays stored.
                        mUtils.saveSearchHistory(builder.append(remaining.get(i) + "#,").toString());
                    }
                    rlClean.setVisibility(View.VISIBLE);
                }


                hintHistory.setLabels(remaining);

            } else {
                rlClean.setVisibility(View.GONE);
            }
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_modify_clean:
                etContent.setText("");
                break;
            case R.id.search_modify_cancel:
                onBackPressed();
                break;
            case R.id.search_rl_back:
                onBackPressed();
                break;
            case R.id.search_modify_clean_history:
                // Both branches pass the current flag and then flip it: the first press shows the
                // delete buttons and enters delete mode, and the next press hides them and
                // restores navigation.
                if (isDel){
                    hintHistory.setDeleteButton(isDel);
                    isDel = !isDel;
                }else {
                    hintHistory.setDeleteButton(isDel);
                    isDel = !isDel;
                }
                break;

        }
    }


    private class EditChangedListener implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtils.i("我onTextChange了" + s);
            // The clear icon is visible only while the field has text.
            if (!"".equals(s.toString())) {
                ivClean.setVisibility(View.VISIBLE);
            } else {
                ivClean.setVisibility(View.GONE);
            }
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Rebuilds the labels from storage, newest first. Example: "a#,b#," splits into [a, b],
     * because String.split drops the trailing empty piece, and the labels show b, a. Missing or
     * empty history hides the clean-history row.
     */
    private void resetHistory() {
        List<String> dataHistory;
        String[] result = null;
        dataHistory = new ArrayList<>();
        LogUtils.i("history的值" + mUtils.getSearchHistory());
        if (!TextUtils.isEmpty(mUtils.getSearchHistory())) {
            result = mUtils.getSearchHistory().split("#,");
        }

        if (result != null && result.length > 0) {
            LogUtils.i("result的长度" + result.length);
            for (int i = result.length - 1; i >= 0; i--) {
                LogUtils.i("result的值" + result[i]);
                dataHistory.add(result[i]);
            }
            LogUtils.i("history的长度" + dataHistory.size());

            rlClean.setVisibility(View.VISIBLE);

            hintHistory.setLabels(dataHistory);
        } else {
            rlClean.setVisibility(View.GONE);
        }
    }

    /**
     * Moves searchTag to the end of the stored history so it becomes the newest label. Example:
     * "a#,b#," searched with "a" becomes "b#,a#,". When the tag is not found anywhere in the
     * string, the old string is kept whole before appending. The labels are rebuilt afterwards.
     */
    private void doSaveHistory() {
        LogUtils.i("searchTag的值" + searchTag);
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(mUtils.getSearchHistory())) {
            // This is a substring test on the whole string, so a tag inside a longer entry also
            // triggers the rebuild, which then drops only exact matches.
            if (mUtils.getSearchHistory().contains(searchTag)) {
                LogUtils.i("我有这条件,删了重新添加");
                for (String item : mUtils.getSearchHistory().split("#,")) {
                    if (!item.equals(searchTag)) {
                        builder.append(item + "#,");
                    }
                }
            } else {
                builder.append(mUtils.getSearchHistory());
            }
        }

        mUtils.saveSearchHistory(builder.append(searchTag + "#,").toString());

        resetHistory();
    }

    private void getSearchHot() {
        HttpUtils.getSearchHot(new HttpListBeanCallback() {
            @Override
            public void onSuccess(String code, String msg, String body) {
                BaseListEntity<SearchHotData> listShow = new Gson().fromJson(body, new TypeToken<BaseListEntity<SearchHotData>>() {
                }.getType());
                // Results are appended to the existing rows rather than replacing them, and the
                // adapter is then told to redraw.
                data.addAll(listShow.getData());
                ma.notifyDataSetChanged();
            }
        });
    }

}
