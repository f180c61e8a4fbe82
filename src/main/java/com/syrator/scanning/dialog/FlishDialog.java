/*
 * Shows a cancelable, centered confirm dialog whose title and two button labels are passed to the
 * constructor. Clicking dialog_tv_qd reports 1 to the registered flishCallback, and clicking
 * dialog_tv_qx reports 0. ButterKnife.bind fills the three fields, so it must run before the
 * setText calls. A callback must be registered before either button is clicked.
 */
package com.syrator.scanning.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrator.scanning.R;
import com.syrator.scanning.utils.DialogUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class FlishDialog extends Dialog {
    @BindView(R.id.dialog_tv_title)
    TextView dialogTvTitle;
    @BindView(R.id.dialog_tv_qd)
    TextView dialogTvQd;
    @BindView(R.id.dialog_tv_qx)
    TextView dialogTvQx;

    private flishCallback flishCallback;

    public FlishDialog(Context context, String title, String rightName, String leftName) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_flish);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // Binding fills dialogTvTitle, dialogTvQd and dialogTvQx; the setText calls below rely on
        // them being non-null.
        ButterKnife.bind(this);
        DialogUtil.setGravity(this, Gravity.CENTER);
        setCancelable(true);
        dialogTvTitle.setText(title);
        dialogTvQd.setText(rightName);
        dialogTvQx.setText(leftName);
    }

    @OnClick({R.id.dialog_tv_qd, R.id.dialog_tv_qx})
    public void onClick(View view) {
        // Neither case dismisses the dialog; the callback must close it if needed.
        switch (view.getId()) {
            case R.id.dialog_tv_qd:
                flishCallback.flishbt(1);
                break;
            case R.id.dialog_tv_qx:
                flishCallback.flishbt(0);
                break;
        }
    }


    public void setFlishCallback(FlishDialog.flishCallback flishCallback) {
        // A null argument is ignored, so once a callback is set it cannot be cleared this way.
        if (flishCallback != null) {
            this.flishCallback = flishCallback;
        }
    }

    public interface flishCallback {
        void flishbt(int type);
    }
}
