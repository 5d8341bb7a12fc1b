/*
 * Lists a doctor's projects in a two-column grid, filtered by category labels. The label names and
 * their ids arrive as two parallel Intent string lists. initData first loads with an empty
 * classify id, and tapping label i reloads with the id at index i. Every load goes through
 * DoctorDetailActivity.getDoctorsDetail, and a 200 reply replaces doctor, refreshes the adapter
 * and toggles the empty view.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kongzue.stacklabelview.StackLabel;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.entity.DoctorDetailEntity;
import com.quaratra.demeanor.ui.adapter.DoctorListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.demeanor.view.ExpandableLayout;
import com.quaratra.praise.view.ProgressLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;

/** 医生的全部项目,按分类筛选 */
public class DoctorGoodListActivity extends BaseActivity {

    @BindView(R.id.stacklabel_modify_hots)
    StackLabel mStackLabel;
    @BindView(R.id.app_detail_safety_info)
    ExpandableLayout safetyInfo;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.address_manage_ll)
    LinearLayout noData;
    @BindView(R.id.ll_expand_merge)
    LinearLayout llExpand;
    private DoctorListAdapter mAdapter;
    private DoctorDetailEntity doctor;
    private String doctorId;
    /**
     * Parallel to the label list: the id for label i sits at index i, so both lists need the same
     * order and length.
     */
    private ArrayList<String> goodsclassifyId;

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_good_list;
    }

    @Override
    protected void initView() {
        setTitleText("全部项目");
        setBlackVisibility();
        doctorId = getIntent().getStringExtra("doctorId");
        // Null when the Intent lacks it; no labels are set then.
        ArrayList<String> goodsclassify = getIntent().getStringArrayListExtra("goodsclassify");
        goodsclassifyId = getIntent().getStringArrayListExtra("goodsclassifyId");
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new DoctorListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        //项目打开商品详情(第0行是下拉头,第1行是医生信息)
        mAdapter.setOnItemClickListener((view, position) ->
                IntentUtils.IntentToGoodsDetial(this, doctor.getGoods().get(position - 2).getGoods_id(), view));
        if (goodsclassify != null) {
            mStackLabel.setLabels(goodsclassify);
        }
        // With labels A and B and ids 3 and 7, tapping B (index 1) requests classify id 7.
        mStackLabel.setOnLabelClickListener((index, v, s) -> doAsyncGetGoods(goodsclassifyId.get(index)));
    }

    @Override
    protected void initData() {
        // The first load sends an empty classify id rather than any label's id.
        doAsyncGetGoods("");
    }

    private void doAsyncGetGoods(String classifyId) {
        Map<String, String> params = new HashMap<>();
        params.put("doctorId", doctorId);
        params.put("goodsclassifyId", classifyId);
        params.put("hospitalLongitude", mUtils.getLongitude());
        params.put("hospitalLatitude", mUtils.getLatitude());
        DoctorDetailActivity.getDoctorsDetail(this, params, response -> {
            // Null and non-200 replies are ignored here: no toast is shown and the progress layout
            // is left as it is.
            if (response != null && "200".equals(response.getCode())) {
                mProgressLayout.showContent();
                doctor = response.getData();
                mAdapter.setData(doctor);
                // The adapter gets the data even when the goods list is empty; only the empty
                // view's visibility depends on the size.
                noData.setVisibility(response.getData().getGoods().isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
