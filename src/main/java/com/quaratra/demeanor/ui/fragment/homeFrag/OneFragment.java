/*
 * Inflates the goods list layout, binds its list with ButterKnife and sets it up as a two-column
 * staggered grid that does not scroll vertically by itself. If a CustomViewpager was set through
 * setmViewpage before the view is created, the new view is registered with it for position 0. A
 * tap opens the goods detail screen for the goods id at the tapped position in news, so news must
 * line up with the shown rows.
 */
package com.quaratra.demeanor.ui.fragment.homeFrag;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.entity.HomeListBean;
import com.quaratra.demeanor.ui.adapter.homeListAdapter.HomeGoodListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.view.CustomViewpager;

import java.util.ArrayList;
import java.util.List;

public class OneFragment extends Fragment {

    RecyclerView mRecyclerView;
    private static final String TAG = "HomeGoodsFragment";
    private HomeGoodListAdapter itemAdapter;
    private List<HomeListBean> news = new ArrayList<>();
    private static OneFragment oneFragment;
    private CustomViewpager mViewpage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "HomeGoodsFragment===== onCreateView");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_home_good_list, null);
        // Binding must come before initView, which uses mRecyclerView.
        ButterKnife.bind(this, view);
        if (mViewpage!=null) {
            mViewpage.setObjectForPosition(view,0);
        }
        initView();
        return view;
    }

    public void initView() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(),10),AuthorUtils.dip2px(getContext(),7),0));
        mRecyclerView.setLayoutManager(layoutManager);
       itemAdapter.setOnItemClickListener(new HomeGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes news directly, so news must hold at least position + 1 entries.
                IntentUtils.IntentToGoodsDetial(getContext(),news.get(position).getGoods_id(),view);
            }
        });

    }

    public void setData(List<HomeListBean> news) {
        // Swaps in the new list and refreshes only when an adapter is present.
        this.news=news;
        if (itemAdapter!=null){
            itemAdapter.notifyDataSetChanged();
        }

    }
    public void setmViewpage(CustomViewpager viewpager) {
        mViewpage = viewpager;

    }

    /**
     * Returns a new instance on each call; the static oneFragment field is not set here.
     */
    public static Fragment instant() {
        return new OneFragment();
    }
}
