/*
 * Shows one contest entry's vote details and a list of fellow participants, and lets the user
 * vote, search participants, read the rules or open the match. initData reads participantId and
 * groupingId from the intent, sets up the list, and calls getVote. getVote's response fills the
 * data field that searching, signing up and the rules dialog depend on. A successful vote shows a
 * confirmation dialog and calls getVote again so counts and list refresh. List rows and the main
 * vote button both go through btnVote, each with a different participant id.
 */
package com.quaratra.demeanor.ui.activity;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.BaseActivity;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.BaseListEntity;
import com.quaratra.demeanor.entity.ParticipantsBean;
import com.quaratra.demeanor.entity.VoteDataEntity;
import com.quaratra.demeanor.glide.ImgLoader;
import com.quaratra.demeanor.http.HttpBeanCallback;
import com.quaratra.demeanor.http.HttpListBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.ui.adapter.TextViewListAdapter;
import com.quaratra.demeanor.utils.IntentUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.CustomDialog;
import com.quaratra.praise.dialog.ReserSucDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SelectionGameActivity extends BaseActivity {

    TextView titleTv;
    RoundedImageView mineItemImg;
    TextView tvTitleName;
    TextView tvVotesNum;
    TextView tvRankNum;
    TextView tvNum;
    RecyclerView myRecyclerView;
    TextView tvSignUp;
    TextView tvDesc;
    EditText etSearch;
    TextView tvVoteBtn;
    /**
     * getVote and searchVote clear and refill this list in place and then notify the adapter,
     * rather than assigning a new list.
     */
    List<ParticipantsBean> mRuleList = new ArrayList<ParticipantsBean>();
    private TextViewListAdapter adapter;
    /**
     * Null until the first successful getVote; each click path that reads it checks for null
     * first.
     */
    private VoteDataEntity data;
    private static final String TAG = "SelectionGameActivity";
    ReserSucDialog reserSucDialog;
    CustomDialog customDialog;
    private String groupingId;
    /**
     * The entry this screen shows and the one the main vote button votes for; groupingId is passed
     * along only to the participant search.
     */
    private String participantId;


    @Override
    protected int getContentView() {
        return R.layout.activity_selection_game;
    }

    @Override
    protected void initView() {
        hideTitle();
    }

    @Override
    protected void initData() {
        participantId = getIntent().getStringExtra("participantId");
        groupingId = getIntent().getStringExtra("groupingId");
        Log.i(TAG, "initData: " + groupingId + " ========== participantId : " + participantId);

        myRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TextViewListAdapter(this, mRuleList);
        myRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TextViewListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View v, int position) {
                // A row's vote uses that row's participantId, not the page's.
                btnVote(mRuleList.get(position).participantId);
            }
        });
        getVote();
    }

    private void getVote() {
        HttpUtils.getVote(participantId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                if (code == 200) {
                    BaseEntity<VoteDataEntity> data = new Gson().fromJson(body, new TypeToken<BaseEntity<VoteDataEntity>>() {
                    }.getType());
                    // The local variable shadows the field, so the field is set through the
                    // qualified name.
                    SelectionGameActivity.this.data = data.getData();
                    setData(data);
                } else if (code == 400) {
                    // A 400 code shows the not-found toast after a 500 ms delay on a Handler bound
                    // to the calling thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ToastUtils.showToast(SelectionGameActivity.this, "作品不存在");
                        }
                    }, 500);
                }
            }
        });
    }


    /**
     * Null name or nickname keeps the earlier text, and a null or empty description hides that
     * view; the participant list is then replaced with the response's entries.
     */
    private void setData(BaseEntity<VoteDataEntity> data) {
        if (data.getData().matchName != null) {
            titleTv.setText(data.getData().matchName);
        }
        if (data.getData().userNickname != null) {
            tvTitleName.setText(data.getData().userNickname);
        }
        ImgLoader.display(data.getData().userHeadimg, mineItemImg);
        if (data.getData().participantDesc != null && !data.getData().participantDesc.equals("")) {
            tvDesc.setText(data.getData().participantDesc);
            tvDesc.setVisibility(View.VISIBLE);
        } else {
            tvDesc.setVisibility(View.GONE);
        }
        tvNum.setText(data.getData().participantId);
        tvVotesNum.setText(data.getData().voteNum);
        tvRankNum.setText(data.getData().rank);
        mRuleList.clear();
        mRuleList.addAll(data.getData().participants);
        adapter.notifyDataSetChanged();

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                String t = etSearch.getText().toString();
                Log.i(TAG, "onViewClicked: " + (data != null ? data.matchId : null) + "==============" + t);
                // The typed text is passed as the search term; nothing happens until data has
                // loaded.
                searchVote(t);
                break;
            case R.id.tv_my_info_friend:
                showCustomDialog();
                break;
            case R.id.tv_sign_up:
                // Opens the match only once getVote has loaded data with a matchId.
                if (data != null && data.matchId != null) {
                    IntentUtils.IntentToGame(this, data.matchId);
                }
                break;
            case R.id.tv_vote_btn:
                btnVote(participantId);
                break;
        }
    }

    /**
     * The parameter named matchName carries the user's search text, and data.matchId picks the
     * match. Response codes arrive as strings here, unlike the int codes in getVote. A 200
     * response replaces the participant list, and a 400 shows the server message.
     */
    private void searchVote(String matchName) {
        if (data != null) {
            HttpUtils.SearchVoteList(data.matchId, matchName, groupingId, new HttpListBeanCallback() {
                @Override
                public void onSuccess(String code, String msg, String body) {
                    if (code.equals("200")) {
                        BaseListEntity<ParticipantsBean> listShow = new Gson().fromJson(body, new TypeToken<BaseListEntity<ParticipantsBean>>() {
                        }.getType());
                        mRuleList.clear();
                        mRuleList.addAll(listShow.getData());
                        adapter.notifyDataSetChanged();
                    } else if (code.equals("400")) {
                        ToastUtils.showToast(SelectionGameActivity.this,msg);
                    }
                }
            });
        }
    }


    private void btnVote(String participantId) {
        HttpUtils.setOtherVote(participantId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                if (code == 200) {
                    showVoteDialog();
                    // Fetches again so the vote count, rank and list reflect the new vote.
                    getVote();
                } else if (code == 400) {
                    ToastUtils.showToast(SelectionGameActivity.this, msg);
                }
            }
        });
    }

    /**
     * The dialog is created once and reused; the confirm button's listener is set again on every
     * call and just dismisses it.
     */
    private void showVoteDialog() {
        if (reserSucDialog == null) {
            reserSucDialog = new ReserSucDialog(this);
        }
        if (!reserSucDialog.isShowing()) {
            reserSucDialog.show();
        }
        reserSucDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reserSucDialog.dismiss();
            }
        });


    }

    private void showCustomDialog() {

        if (customDialog == null) {
            customDialog = new CustomDialog(this);
        }
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
        // The dialog is shown first, and its text is filled only when the rules have loaded.
        if (data != null && data.matchRule != null) {
            // Each backslash followed by n in the rule text becomes a real line break, so text
            // holding those two characters between "Rule 1" and "Rule 2" shows on two lines.
            customDialog.getDesc().setText(data.matchRule.replace("\\n","\n"));
        }
        customDialog.getPass().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        customDialog.getUpdate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }
}
