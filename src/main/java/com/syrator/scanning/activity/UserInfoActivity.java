/*
 * Shows the user's name and membership end date from the Hawk "userInfo" entry, and handles the
 * back, open-membership and logout taps in one onClick that switches on the view id. Logout asks
 * for confirmation in a FlishDialog. Only the confirming answer clears the stored login and
 * returns to LoginActivity. The three text fields are assigned by UserInfoActivity_ViewBinding.
 */
package com.syrator.scanning.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.hawk.Hawk;
import com.syrator.scanning.R;
import com.syrator.scanning.base.BaseActivity;
import com.syrator.scanning.dialog.FlishDialog;
import com.syrator.scanning.model.UserInfo;
import com.syrator.scanning.view.TextviewTepy;

/**
 * 我的：用户名、会员到期时间、开通会员、退出登录
 */
public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextviewTepy titleTv;
    @BindView(R.id.user_name)
    TextviewTepy userName;
    @BindView(R.id.user_vip)
    TextviewTepy userVip;

    @Override
    public int initLayout() {
        return R.layout.activity_userinfo;
    }

    @Override
    public int StatusBar() {
        return 0;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        titleTv.setText("我的");
        // Expects a UserInfo stored under "userInfo" by LoginActivity's login callback, because
        // the name lookup on the next line needs it to be non-null.
        UserInfo userInfo = Hawk.get("userInfo");
        userName.setText(userInfo.getName());
        // A null vipTimer is shown as no membership; any other value is appended unchanged after
        // the expiry label.
        userVip.setText(userInfo.getVipTimer() == null ? "未开通会员" : "会员到期：" + userInfo.getVipTimer());
    }

    @OnClick({R.id.back_iv, R.id.back_ll, R.id.user_open_vip, R.id.user_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.back_ll:
                finish();
                break;
            case R.id.user_open_vip:
                startActivity(new Intent(UserInfoActivity.this, OpeningVipActivity.class));
                break;
            case R.id.user_logout:
                FlishDialog dialog = new FlishDialog(this, "确定退出登录吗?", "确定", "取消");
                dialog.show();
                dialog.setFlishCallback(new FlishDialog.flishCallback() {
                    @Override
                    public void flishbt(int type) {
                        dialog.dismiss();
                        // Type 1 from the dialog is taken as the confirm answer; any other type
                        // only closes the dialog.
                        if (type == 1) {
                            Hawk.delete("islogin");
                            Hawk.delete("userInfo");
                            startActivity(new Intent(UserInfoActivity.this, LoginActivity.class));
                            finish();
                        }
                    }
                });
                break;
        }
    }
}
