/*
 * Binds the detail row shown beneath a device row. The row's bean carries its parent bean as child
 * bean. After logging the whole bean as JSON, bindView shows either a fixed label, when that
 * parent is flagged, or the parent's manufacturer and comment.
 */
package com.syrator.scanning.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.utils.Log;
import com.syrator.scanning.R;
import com.syrator.scanning.model.sxt.TerminalBean;
import com.syrator.scanning.utils.ToastUtils;
import com.syrator.scanning.view.TextviewTepy;

public class ChildViewHolder extends BaseViewHolder {

    private TextviewTepy childLeftText;
    private TextviewTepy childLeftTextbt;
    private Context mContext;
    private View view;

    public ChildViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;
    }

    /**
     * Looks the views up again on every bind rather than caching them, so it relies only on the
     * itemView passed to the constructor.
     */
    public void bindView(TerminalBean dataBean, int position) {
        childLeftText = view.findViewById(R.id.child_left_text);
        childLeftTextbt = view.findViewById(R.id.child_left_text_bt);

        Log.e("单挑值",new Gson().toJson(dataBean));

        // The label is filled only when a MAC is present. Otherwise it is cleared, so a recycled
        // view drops the text it last showed.
        if (dataBean.getMac() != null && !dataBean.getMac().equals("")){
            // The flag read here belongs to the parent bean, not this row's own bean; when it is
            // false, the manufacturer and comment go on separate lines.
            childLeftText.setText( (dataBean.getChildBean().isIscolor()? "可疑设备" : "name:" + dataBean.getChildBean().getManuf() + "\n" +
                    "comment:" + dataBean.getChildBean().getComment()));
            childLeftTextbt.setVisibility(View.GONE);
            childLeftTextbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtils.showCenter("点击查看详情");
                }
            });
        }else {
            childLeftText.setText("");
        }


    }
}
