/*
 * A centred dialog that inflates its layout once and exposes its grid, recycler list and three
 * text views through getters. Callers fill in the data and attach click handlers themselves.
 */
package com.quaratra.demeanor.widget.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.quaratra.demeanor.R;

/** 选择参赛组别的弹窗:组别格子、所选组别的说明,取消和确定(参赛) */
public class RecommendCustomDialog extends Dialog {
    private GridView gridView;
    private RecyclerView recyclerView;
    private TextView content;
    private TextView pass;
    private TextView update;

    public RecommendCustomDialog(Context context) {
        super(context, R.style.dialog_center);
        setContentView(R.layout.dialog_recommend_custom);
        // Each lookup depends on the layout containing that id. If the id is absent, the matching
        // getter returns null.
        gridView = findViewById(R.id.dialog_grid_view);
        recyclerView = findViewById(R.id.dialog_recycler_view);
        content = findViewById(R.id.dialog_tv_content);
        pass = findViewById(R.id.dialog_tv_pass);
        update = findViewById(R.id.dialog_tv_update);
    }

    public GridView getDialogGridView() {
        return gridView;
    }

    /**
     * Returned so the caller can set its own layout manager and adapter.
     */
    public RecyclerView getDialogRy() {
        return recyclerView;
    }

    public TextView getContent() {
        return content;
    }

    public TextView getPass() {
        return pass;
    }

    public TextView getUpdate() {
        return update;
    }
}
