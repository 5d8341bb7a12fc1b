/*
 * Shows a string one character per row in a RecyclerView. getItemCount is the string length, each
 * holder inflates item_text_ and gets its text_num view through ButterKnife, and onBindViewHolder
 * writes the character at that position into it.
 */
package com.quaratra.demeanor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.demeanor.R;

public class TextViewAdapter extends RecyclerView.Adapter<TextViewAdapter.ViewHoler> {
    private Context mContext = null;
    private static final String TAG = "TextViewAdapter";
    private final String invitation_num;

    /**
     * invitation_num must be non-null, since getItemCount calls length() on it.
     */
    public TextViewAdapter(Context mContext, String invitation_num) {
        this.mContext = mContext;
        this.invitation_num = invitation_num;
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHoler(LayoutInflater.from(mContext).
                inflate(R.layout.item_text_, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHoler holer, int position) {
        Log.i(TAG, "onBindViewHolder: "+invitation_num.charAt(position));
       if (!String.valueOf(invitation_num.charAt(position)).equals("")){
           // For "4821" there are four rows and position 2 shows "2"; RecyclerView only binds
           // positions below getItemCount, so charAt stays in range.
           holer.textNum.setText(String.valueOf(invitation_num.charAt(position)));
       }
    }

    @Override
    public int getItemCount() {
        return invitation_num.length();
    }

    class ViewHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.text_num)
        TextView textNum;
        public ViewHoler(View view) {
            super(view);
            // Fills textNum from the row before any onBindViewHolder call reads it.
            ButterKnife.bind(this, view);
        }

    }

}
