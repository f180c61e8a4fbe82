/*
 * Shows a cancelable, centered dialog with three clickable entries and one plain label. tv_vip
 * starts OpeningVipActivity and then dismisses the dialog. tv_gg reports 1 and tv_fx reports 2 to
 * the listener, if one is set. The constructor binds views and then calls getAD, which reads the
 * Hawk key "isad" and hides tv_22 and tv_vip when the stored value is the string "0".
 */
package com.syrator.scanning.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.syrator.scanning.R;
import com.syrator.scanning.activity.OpeningVipActivity;
import com.syrator.scanning.utils.DialogUtil;
import com.syrator.scanning.view.TextviewTepy;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class Vipdialog extends Dialog {
    @BindView(R.id.tv_vip)
    TextviewTepy tvVip;
    @BindView(R.id.tv_gg)
    TextviewTepy tvGg;
    @BindView(R.id.tv_fx)
    TextviewTepy tvFx;
    @BindView(R.id.tv_22)
    TextviewTepy tv22;
    private Context mContext;
    public VipdialogListener mListener;

    public Vipdialog(Context context) {
        // No style is passed, so this dialog uses the default dialog theme rather than
        // CommonDialogStyle.
        super(context);
        setContentView(R.layout.dialog_vip);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        ButterKnife.bind(this);
        DialogUtil.setGravity(this, Gravity.CENTER);
        setCancelable(true);
        // The context is kept so onClick can start an activity from it later.
        this.mContext = context;
        getAD();
    }

    private void getAD() {
        // Calling equals on the literal tolerates a null stored value: "0" hides both views, while
        // any other value or an absent key leaves them visible.
        if ("0".equals(Hawk.get("isad"))) {
            tv22.setVisibility(View.GONE);
            tvVip.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_vip, R.id.tv_gg, R.id.tv_fx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_vip:
                mContext.startActivity(new Intent(mContext, OpeningVipActivity.class));
                // Only this entry dismisses the dialog; the other two leave it open for the
                // listener to handle.
                dismiss();

                break;
            case R.id.tv_gg:
                // Without a listener, clicks on tv_gg and tv_fx do nothing.
                if (mListener != null) {
                    mListener.vipdialog(1);
                }
                break;
            case R.id.tv_fx:
                if (mListener != null) {
                    mListener.vipdialog(2);
                }
                break;
        }
    }

    public interface VipdialogListener {

        void vipdialog(int type);
    }

    /**
     * mListener is also public, so it can be assigned directly as well as through this setter.
     */
    public void setmListener(Vipdialog.VipdialogListener mListener) {
        this.mListener = mListener;
    }
}
