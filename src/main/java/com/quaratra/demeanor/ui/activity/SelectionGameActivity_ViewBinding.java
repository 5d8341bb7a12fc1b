/*
 * Binds SelectionGameActivity's view fields and click handlers from the inflated layout and clears
 * them in unbind. The constructor looks up eleven views by id and stores them on the activity.
 * Clicks on the sign-up, vote, rules and search views are all routed to onViewClicked, which
 * switches on the view id. Those four clickable views are kept in fields so unbind can detach
 * their listeners, and unbind must run at most once.
 */
package com.quaratra.demeanor.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.demeanor.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class SelectionGameActivity_ViewBinding implements Unbinder {
  private SelectionGameActivity target;

  private View signUpView;
  private View voteBtnView;
  private View myInfoFriendView;
  private View searchView;

  /**
   * The window's decor view is the lookup root, so the content view must already be inflated when
   * this runs.
   */
  public SelectionGameActivity_ViewBinding(SelectionGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectionGameActivity_ViewBinding(final SelectionGameActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field in its message, if the
    // id is missing or has the wrong view type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mineItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'mineItemImg'", RoundedImageView.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvVotesNum = Utils.findRequiredViewAsType(source, R.id.tv_votes_num, "field 'tvVotesNum'", TextView.class);
    target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'tvRankNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    // The sign-up view is bound both as the tvSignUp field and as a click source that opens the
    // match once data is loaded.
    view = Utils.findRequiredView(source, R.id.tv_sign_up, "field 'tvSignUp' and method 'onViewClicked'");
    target.tvSignUp = Utils.castView(view, R.id.tv_sign_up, "field 'tvSignUp'", TextView.class);
    signUpView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot send two votes or
    // open two screens from one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    // The participant search box uses the id search_modify_et, which the search screen also uses
    // for its own input.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.search_modify_et, "field 'etSearch'", EditText.class);
    // The vote button is both a field and a click source; its click votes for the page's own
    // participantId.
    view = Utils.findRequiredView(source, R.id.tv_vote_btn, "field 'tvVoteBtn' and method 'onViewClicked'");
    target.tvVoteBtn = Utils.castView(view, R.id.tv_vote_btn, "field 'tvVoteBtn'", TextView.class);
    voteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is only a click source: onViewClicked opens the rules dialog for it.
    view = Utils.findRequiredView(source, R.id.tv_my_info_friend, "method 'onViewClicked'");
    myInfoFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search trigger sends the text from etSearch to the participant search.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectionGameActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mineItemImg = null;
    target.tvTitleName = null;
    target.tvVotesNum = null;
    target.tvRankNum = null;
    target.tvNum = null;
    target.myRecyclerView = null;
    target.tvSignUp = null;
    target.tvDesc = null;
    target.etSearch = null;
    target.tvVoteBtn = null;

    // Detaching the listeners releases the anonymous classes that reference the activity through
    // target.
    signUpView.setOnClickListener(null);
    signUpView = null;
    voteBtnView.setOnClickListener(null);
    voteBtnView = null;
    myInfoFriendView.setOnClickListener(null);
    myInfoFriendView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
