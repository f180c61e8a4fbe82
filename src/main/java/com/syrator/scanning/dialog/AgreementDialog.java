/*
 * Shows a centered agreement dialog with four clickable labels. The two choice labels report 0
 * (butongyi) or 1 (tongyi) to an AgreementCallBack. The two link labels open WebActivity with a
 * page address and a title. ButterKnife fills the label fields inside the constructor. The
 * callback must be set through setAgreementCallBack before either choice label is clicked, because
 * onClick calls it directly.
 */
package com.syrator.scanning.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrator.scanning.R;
import com.syrator.scanning.activity.WebActivity;
import com.syrator.scanning.utils.DialogUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class AgreementDialog extends Dialog {


    @BindView(R.id.yonghuxieyi)
    TextView yonghuxieyi;
    @BindView(R.id.yinsizhengce)
    TextView yinsizhengce;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.butongyi)
    TextView butongyi;
    AgreementCallBack agreementCallBack;

    public AgreementDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        // The layout must be inflated first, because the screen adaptation pass and
        // ButterKnife.bind both walk the views under the decor view.
        setContentView(R.layout.dialog_agreement);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        ButterKnife.bind(this);
        DialogUtil.setGravity(this, Gravity.CENTER);

    }

    @OnClick({R.id.butongyi, R.id.tongyi, R.id.yinsizhengce, R.id.yonghuxieyi})
    public void onClick(View view) {
        // The choice cases do not dismiss the dialog, so the callback decides whether it closes.
        switch (view.getId()) {
            case R.id.butongyi:
                agreementCallBack.tongyi(0);
                break;
            case R.id.tongyi:
                agreementCallBack.tongyi(1);
                break;
            case R.id.yinsizhengce:
                // Each link case passes "url" and "title" extras to WebActivity and leaves this
                // dialog showing underneath.
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", "http://www.scanapp.example/private.html");
                intent.putExtra("title", "隐私政策");
                getContext().startActivity(intent);
                break;
            case R.id.yonghuxieyi:
                Intent intent1 = new Intent(getContext(), WebActivity.class);
                intent1.putExtra("url", "http://www.scanapp.example/user.html");
                intent1.putExtra("title", "用户协议");
                getContext().startActivity(intent1);
                break;

        }
    }


    /**
     * Replaces any earlier callback; a null argument is stored as given.
     */
    public void setAgreementCallBack(AgreementCallBack agreementCallBack) {
        this.agreementCallBack = agreementCallBack;
    }

    public interface AgreementCallBack {
        void tongyi(int type);
    }

}
