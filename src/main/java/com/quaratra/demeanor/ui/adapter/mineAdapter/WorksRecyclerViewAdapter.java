/*
 * Shows a user's works in a RecyclerView and, for each row, handles liking the work and opening a
 * bottom-sheet comment panel. Each ViewHolder's like icon sends a like request and then plays a
 * two-step scale animation. Its comment count loads page one of that work's comments into the
 * sheet. The sheet is built once in the constructor and has a second adapter fed from the shared
 * datas list; it pages further comments on load-more and opens an InputTextMsgDialog to post
 * top-level comments or replies. videoId, commentPageNum, mIsLikeStatus and mHeartView are shared
 * by all rows, so the row touched last sets them.
 */
package com.quaratra.demeanor.ui.adapter.mineAdapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.demeanor.R;
import com.quaratra.demeanor.base.URLBuilder;
import com.quaratra.demeanor.base.baseAdapter.BaseQuickAdapter;
import com.quaratra.demeanor.entity.BaseEntity;
import com.quaratra.demeanor.entity.CommentListEntity;
import com.quaratra.demeanor.entity.CommentMoreBean;
import com.quaratra.demeanor.entity.NormalEntity;
import com.quaratra.demeanor.entity.VideoListBean;
import com.quaratra.demeanor.event.DynamicCommentEvent;
import com.quaratra.demeanor.http.HttpBeanCallback;
import com.quaratra.demeanor.http.HttpUtils;
import com.quaratra.demeanor.ui.adapter.CommentDialogMutiAdapter;
import com.quaratra.demeanor.view.mLinearLayoutManager;
import com.quaratra.demeanor.widget.controller.dialog.InputTextMsgDialog;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.listener.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorksRecyclerViewAdapter extends RecyclerView.Adapter<WorksRecyclerViewAdapter.ViewHolder> {

    /**
     * Must be an Activity: showSheetDialog reads its window, and both dialogs are created on it.
     */
    private Activity context;
    /**
     * Held by reference; setData swaps in a new list.
     */
    private List<VideoListBean> videolist;
    private static final String TAG = "RecyclerViewAdapter";
    /**
     * Handed to each ViewHolder when it is created, so holders made before setOnItemClickListener
     * keep the earlier value, possibly null.
     */
    onItemClickListener onItemClickListener;
    /**
     * Like icon of the row liked most recently; the end listener of mAnimation1 changes its image
     * and starts mAnimation2 on it.
     */
    private ImageView mHeartView;
    /***
     * 动画 执行过程：动画100%大小->缩小至50%->放大至100%
     */
    private Animation mAnimation1;
    /**
     * Second half of the like animation, from half size back to full size.
     */
    private Animation mAnimation2;

    /**
     * 点赞状态
     */
    private int mIsLikeStatus;
    /**
     * 防止一次点赞变多次
     */
    private long mLastClickTime;

    /**
     * 1-based comment page; reset to 1 when the sheet is opened or after a post, raised by
     * load-more, and lowered again when a page comes back empty.
     */
    int commentPageNum=1;

    public WorksRecyclerViewAdapter(Activity context, List<VideoListBean> videolist) {
        this.context = context;
        this.videolist = videolist;
        // Runs first, so bottomSheetAdapter and the dialog exist before any comment click can
        // reach getCommentList.
        showSheetDialog();
        LinearInterpolator interpolator = new LinearInterpolator();
        // Shrinks from full to half size around the view's centre (pivot 0.5 of its own size) in
        // 200 ms; mAnimation2 then restores it in another 200 ms, 400 ms in all.
        mAnimation1 = new ScaleAnimation(
                1.0f, 0.5f, 1.0f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        mAnimation1.setDuration(200);
        mAnimation1.setInterpolator(interpolator);
        mAnimation2 = new ScaleAnimation(
                0.5f, 1.0f, 0.5f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        mAnimation2.setDuration(200);
        mAnimation2.setInterpolator(interpolator);
        // Chains the two halves: the icon image is swapped while the view is at its smallest, then
        // the grow-back starts.
        mAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Stays null until the first like reply arrives, so nothing happens before then.
                if (mHeartView != null) {
                    if (mIsLikeStatus == 1) {//喜欢状态
                        mHeartView.setImageResource(R.mipmap.icon_like_smart);
                    } else {
                        mHeartView.setImageResource(R.mipmap.icon_no_like_smart);
                    }
                    mHeartView.startAnimation(mAnimation2);
                }
            }

        });
    }

    /**
     * Replaces the list and redraws every row without diffing.
     */
    public void setData(ArrayList<VideoListBean> videolist) {
        this.videolist = videolist;

        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Every row uses the same item_mine_work layout, whatever viewType is.
        v = LayoutInflater.from(context).inflate(R.layout.item_mine_work, parent, false);
        ViewHolder holder = new ViewHolder(v, onItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Image paths go through URLBuilder.getUrl before loading; if either image fails to load,
        // default_goods is shown instead.
        Glide.with(context).load(URLBuilder.getUrl(videolist.get(position).userHeadimg)).error(R.mipmap.default_goods).centerCrop().into(holder.ivHeader);
        Glide.with(context).load(URLBuilder.getUrl(videolist.get(position).matchItemImg)).error(R.mipmap.default_goods).centerCrop().into(holder.viewVideoPreview);
        holder.tvNickName.setText(videolist.get(position).userNickname);
        holder.tvWorksContent.setText(videolist.get(position).participantTitle);
        holder.tvWorksTime.setText(videolist.get(position).time);
        holder.tvWorksShare.setText(videolist.get(position).shareNum);
        // Fills the like icon, like count and comment count from the same bean.
        holder.setData(videolist.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Returns the list size; videolist must not be null.
        return videolist.size() == 0 ? 0 : videolist.size();
    }

    /**
     * Inner (non-static) class, so its click handlers can read and change the adapter's shared
     * like state, paging and dialog fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_header)
        RoundedImageView ivHeader;
        @BindView(R.id.tv_nick_name)
        TextView tvNickName;
        @BindView(R.id.tv_works_content)
        TextView tvWorksContent;
        @BindView(R.id.view_video_preview)
        RoundedImageView viewVideoPreview;
        @BindView(R.id.tv_works_time)
        TextView tvWorksTime;
        @BindView(R.id.tv_works_share)
        TextView tvWorksShare;
        @BindView(R.id.tv_works_pinlun)
        TextView tvWorksPinlun;
        @BindView(R.id.tv_works_zan)
        TextView tvWorksZan;
        @BindView(R.id.img_zan)
        ImageView ivZan;
        private onItemClickListener mListener;

        ViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            // Must come before the listeners below, because ivZan and tvWorksPinlun stay null
            // until ButterKnife binds them.
            ButterKnife.bind(this, itemView);
            ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long currentTime = System.currentTimeMillis();
                    // Example: accepted click at 1000 ms, next at 2200 ms gives 1200 < 1500, so it
                    // is ignored; a click at 2600 ms gives 1600 and goes through.
                    if (currentTime - mLastClickTime < 1500) {
                        return;
                    }
                    // Stored before the request, so the 1500 ms window counts from the accepted
                    // click, not from the reply.
                    mLastClickTime = currentTime;
                    if (videolist != null) {
                        // Likes the work with the participantId of the entry at
                        // getAdapterPosition() - 1; the comment id is null here, whereas the
                        // comment like further down passes a userCommentId.
                        HttpUtils.setVideoLike(String.valueOf(videolist.get(getAdapterPosition() - 1).participantId), null, new HttpBeanCallback<BaseEntity>() {
                            @Override
                            public void onSuccess(int code, String message, String data) {
                                // Code 200 counts as liked: the count goes up by one and the
                                // status becomes 1; any other code lowers the count by one and
                                // sets status 0.
                                if (code == 200) {
                                    videolist.get(getAdapterPosition() - 1).fabulousNumber++;
                                    mIsLikeStatus = 1;//设置点赞动画
                                } else {
                                    videolist.get(getAdapterPosition() - 1).fabulousNumber--;
                                    mIsLikeStatus = 0;
                                }
                                if (mAnimation1 != null) {
                                    // Pointing mHeartView at this row's icon just before starting
                                    // lets the shared end listener change the right view.
                                    mHeartView = ivZan;
                                    mHeartView.startAnimation(mAnimation1);
                                }
                                // setData draws the icon from isFabulous, which this handler
                                // leaves unchanged; the end of mAnimation1 then replaces that icon
                                // according to mIsLikeStatus.
                                setData(videolist.get(getAdapterPosition() - 1));

                            }
                        });
                    }
                }
            });
            tvWorksPinlun.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Records which work the sheet is for and resets paging, so getCommentList
                    // fetches page one for this work; the sheet only appears once the reply
                    // arrives.
                    checkposition = getAdapterPosition() - 1;
                    videoId = videolist.get(getAdapterPosition() - 1).participantId;
                    commentPageNum = 1;
                    getCommentList(null);
                }
            });
        }


        @Override
        public void onClick(View view) {
            // Passes the clicked view and holder position to the listener; does nothing if no
            // listener was present when this holder was created.
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }

        void setData(VideoListBean videoListBean) {
            // isFabulous of 1 draws the liked icon; any other value draws the unliked one.
            if (videoListBean.isFabulous == 1) {
                ivZan.setImageResource(R.mipmap.icon_like_smart);
            } else {
                ivZan.setImageResource(R.mipmap.icon_no_like_smart);
            }
            tvWorksZan.setText(String.valueOf(videoListBean.fabulousNumber));
            tvWorksPinlun.setText(videoListBean.count);
        }
    }

    public interface onItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Built once in showSheetDialog around datas; it shares that list with the load callbacks.
     */
    private CommentDialogMutiAdapter bottomSheetAdapter;
    /**
     * Flat list the sheet shows: each comment followed by up to five of its replies and, when the
     * cut-off is reached, a CommentMoreBean marker; an empty first page gives one item of type 4.
     */
    private List<MultiItemEntity> datas = new ArrayList<>();

    private BottomSheetDialog bottomSheetDialog;
    /**
     * Static, so it is shared by every adapter instance; holds the last offset from onSlide and is
     * read when the sheet starts settling.
     */
    private static float slideOffset;

    /**
     * 评论列表
     */
    private RecyclerView mRecyclerView;

    private void getCommentList(String filterId) {
        // Clears and redraws at once, so a reply that fails to parse leaves the sheet empty and
        // unshown.
        datas.clear();
        bottomSheetAdapter.notifyDataSetChanged();
        //获取用户评论列表
        HttpUtils.setVideoCommentList(String.valueOf(commentPageNum), videoId, filterId, new HttpBeanCallback<BaseEntity>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                BaseEntity<CommentListEntity> baseEntity = new Gson().fromJson(data, new TypeToken<BaseEntity<CommentListEntity>>() {
                }.getType());
                if (baseEntity == null || baseEntity.getData() == null) {
                    return;
                }
                if (baseEntity.getData().commentList.size() > 0) {
                    for (int i = 0; i < baseEntity.getData().commentList.size(); i++) {
                        datas.add(baseEntity.getData().commentList.get(i));
                        // Trace: replies j = 0..4 are added; at j = 4 (the fifth) j > 3 holds, so
                        // a marker with position i and positionCount 4 follows and the loop stops.
                        // Three replies give three items and no marker; exactly five give five
                        // items plus a marker.
                        for (int j = 0; j < baseEntity.getData().commentList.get(i).subordinate.size(); j++) {
                            // Each reply keeps its parent comment's userCommentId, which
                            // addComment sends as commentId when someone replies to that reply.
                            baseEntity.getData().commentList.get(i).subordinate.get(j).postionCountUserCommentId = baseEntity.getData().commentList.get(i).userCommentId;
                            datas.add(baseEntity.getData().commentList.get(i).subordinate.get(j));
                            if (j > 3) {
                                CommentMoreBean commentMoreBean = new CommentMoreBean();
                                commentMoreBean.setPosition(i);
                                commentMoreBean.setPositionCount(j);
                                datas.add(commentMoreBean);
                                break;
                            }
                        }
                    }
                } else {
                    // Placeholder row of type 4 when the first page has no comments.
                    datas.add(new MultiItemEntity() {
                        @Override
                        public int getItemType() {
                            return 4;
                        }
                    });
                }
                bottomSheetAdapter.setNewData(datas);
                bottomSheetAdapter.notifyDataSetChanged();
                bottomSheetDialog.show();
            }
        });
    }

    private void showSheetDialog() {
        // Guard keeps a single sheet per adapter; the constructor is the only caller.
        if (bottomSheetDialog != null) {
            return;
        }

        View view = View.inflate(context, R.layout.dialog_bottomsheet, null);
        ImageView iv_close = (ImageView) view.findViewById(R.id.dialog_bottomsheet_iv_close);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout rlComment = (RelativeLayout) view.findViewById(R.id.rl_comment);
        mLinearLayoutManager linearLayoutManager = new mLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        bottomSheetAdapter = new CommentDialogMutiAdapter(datas);
        mRecyclerView.setAdapter(bottomSheetAdapter);
        // requestLoadMoreListener is a field initializer, which runs before the constructor body,
        // so it is already set here.
        bottomSheetAdapter.setOnLoadMoreListener(requestLoadMoreListener, mRecyclerView);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Position -1 makes addComment post a top-level comment on the current work.
                initInputTextMsgDialog(null, null, -1);
            }
        });


        bottomSheetDialog = new BottomSheetDialog(context, R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        Window window = bottomSheetDialog.getWindow();


        context.getWindow().getAttributes();
        // Stops the window from resizing when the keyboard opens, so the sheet keeps its size.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        // Only valid after setContentView, which places view inside the dialog's container whose
        // parent carries the bottom-sheet behaviour.
        final BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height equals the screen height, so the collapsed sheet shows in full.
        mDialogBehavior.setPeekHeight(context.getResources().getDisplayMetrics().heightPixels);// 设置弹窗高度为屏幕高度

        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                // The clicked child's tag gives the row kind: tag 1 rows are cast to
                // CommentListBean and support reply and like, tag 2 rows support reply only, and
                // other tags are ignored.
                int position = (int) view.getTag();

                switch (position) {
                    case 1:
                        if (view.getId() == R.id.rl_group) {
                            initInputTextMsgDialog((View) view.getParent(), bottomSheetAdapter.getData().get(pos), pos);
                        } else if (view.getId() == R.id.ll_like) {//点赞
                            CommentListEntity.CommentListBean entity = (CommentListEntity.CommentListBean) bottomSheetAdapter.getData().get(pos);
                            // Local toggle before the request: fabulousCount 7 with isFabulous 0
                            // becomes 8 and 1, and a second tap returns 7 and 0. The reply is not
                            // checked, so the local change stays either way.
                            entity.fabulousCount += entity.isFabulous == 0 ? 1 : -1;
                            entity.isFabulous = entity.isFabulous == 0 ? 1 : 0;

                            bottomSheetAdapter.notifyDataSetChanged();
                            HttpUtils.setVideoLike(videoId, String.valueOf(entity.userCommentId), new HttpBeanCallback<BaseEntity>() {
                                @Override
                                public void onSuccess(int code, String message, String data) {

                                }
                            });

                        }
                        break;

                    case 2:
                        if (view.getId() == R.id.rl_group) {
                            initInputTextMsgDialog((View) view.getParent(), bottomSheetAdapter.getData().get(pos), pos);
                        }
                        break;

                    default:
                        break;

                }
                // Returns true for every child click, including ignored tags.
                return true;
            }
        });
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // A hidden sheet is put back to collapsed; closing happens through the settle
                // check below instead.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);//重置状态,始终显示
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // Example: a drag down that reports an offset of -0.30 is dismissed on
                    // release, since -0.30 <= -0.28; one at -0.20 springs back.
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                WorksRecyclerViewAdapter.slideOffset = slideOffset;
            }


        });
    }

    BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Requests the next page; getCommentLists appends to datas rather than clearing it.
            commentPageNum++;
            getCommentLists();
        }
    };

    /**
     * Loads page commentPageNum with no filter and appends to the existing rows, using the same
     * reply cut-off as getCommentList.
     */
    private void getCommentLists() {
        //获取用户评论列表
        HttpUtils.setVideoCommentList(String.valueOf(commentPageNum), videoId, null, new HttpBeanCallback<BaseEntity>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                BaseEntity<CommentListEntity> baseEntity = new Gson().fromJson(data, new TypeToken<BaseEntity<CommentListEntity>>() {
                }.getType());
                if (baseEntity == null || baseEntity.getData() == null) {
                    return;
                }
                if (baseEntity.getData().commentList.size() > 0) {
                    for (int i = 0; i < baseEntity.getData().commentList.size(); i++) {
                        datas.add(baseEntity.getData().commentList.get(i));
                        for (int j = 0; j < baseEntity.getData().commentList.get(i).subordinate.size(); j++) {
                            baseEntity.getData().commentList.get(i).subordinate.get(j).postionCountUserCommentId = baseEntity.getData().commentList.get(i).userCommentId;
                            datas.add(baseEntity.getData().commentList.get(i).subordinate.get(j));
                            if (j > 3) {
                                CommentMoreBean commentMoreBean = new CommentMoreBean();
                                commentMoreBean.setPosition(i);
                                commentMoreBean.setPositionCount(j);
                                datas.add(commentMoreBean);
                                break;
                            }
                        }
                    }
                    // Gives the adapter the same datas list again, now holding the new rows.
                    bottomSheetAdapter.setNewData(datas);
                } else {
                    // Steps the counter back so the next load-more asks for the same page, then
                    // tells the adapter no more data is coming.
                    commentPageNum--;
                    bottomSheetAdapter.loadMoreEnd(false);
                }
            }
        });
    }

    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Top of the row being replied to; the list scrolls by it when the input opens and by its
     * negative when the input closes.
     */
    private int offsetY;
    /**
     * Id sent with the post: 0 for a top-level comment, otherwise the parent comment's id.
     */
    private int commentId;
    private int checkposition;
    private String videoId;

    /**
     * 初始化InputTextMsgDialog
     *
     * @param view     被回复的条目，用于滚动定位
     * @param entity   被回复的评论
     * @param position 被回复评论的位置，-1 表示直接评论
     */
    private void initInputTextMsgDialog(View view, final MultiItemEntity entity, final int position) {
        // Drops any earlier dialog first, so the null check below passes each time and the new
        // listener captures this call's entity and position.
        dismissInputDialog();
        if (view != null) {
            // Example: a row whose top is 320 px scrolls the comment list by 320 px, and closing
            // the input scrolls it back by -320 px.
            offsetY = view.getTop();
            scrollLocation(offsetY);
        }

        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(context, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    addComment(entity, position, msg);
                }

                @Override
                public void dismiss() {
                    // Reads the field, not a captured copy; after an open with no row, offsetY
                    // still holds the value from the last row-based open.
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * 取消输入框
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {

            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }

            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    public void scrollLocation(int y) {
        try {
            // Any exception from scrolling is caught and printed, so the dialog still opens or
            // closes.
            mRecyclerView.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 添加评论信息
     *
     * @param msg
     */
    private void addComment(MultiItemEntity entity, int position, String msg) {
        // Three cases. Replying to a reply sends that reply's parent comment id as commentId and
        // the reply's own id as parentId. Replying to a top comment sends its id with no parentId.
        // Position -1 sends 0. Other entity types with position >= 0 send nothing.
        if (position >= 0) {
            if (entity instanceof CommentListEntity.CommentListBean.SubordinateBean) {
                CommentListEntity.CommentListBean.SubordinateBean entity1 = (CommentListEntity.CommentListBean.SubordinateBean) entity;
                commentId = entity1.userCommentId;
                commentPageNum = 1;
                Log.i(TAG, "addComment: "+position+"  ===   "+ msg+"==== "+commentId+" ==== "+entity1.postionCountUserCommentId);
                doAsyncVideoJudge(entity1.postionCountUserCommentId, msg, String.valueOf(commentId));
            } else if (entity instanceof CommentListEntity.CommentListBean) {
                commentId = ((CommentListEntity.CommentListBean) entity).userCommentId;
                commentPageNum = 1;
                doAsyncVideoJudge(commentId, msg, null);
            }
        } else {
            commentId = 0;
            commentPageNum = 1;
            doAsyncVideoJudge(commentId, msg, null);
        }
    }

    /**
     * Posts for the current videoId. On code 200 it shows the server message, posts a
     * DynamicCommentEvent and reloads page one, which clears the list first; any other code does
     * nothing.
     */
    public void doAsyncVideoJudge(int commentId, String msg, String parentId) {
        //提交评论/修改评语
        HttpUtils.setVCommentList(videoId, commentId, msg, parentId, new HttpBeanCallback<NormalEntity>() {
            @Override
            public void onSuccess(int code, String message, String data) {
                if (code == 200) {
                    ToastUtils.showToast(context, message);
                    EventBus.getDefault().post(new DynamicCommentEvent());
                    getCommentList(null);

                }
            }
        });
    }

    /**
     * 显示输入评论框
     **/
    private void showInputTextMsgDialog() {
        // Called only from initInputTextMsgDialog, after the dialog has been created.
        inputTextMsgDialog.show();
    }
}
