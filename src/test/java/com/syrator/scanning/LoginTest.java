/*
 * Tests WeChat sign-in through WXEntryActivity and sign-out from the user page. weChatAnswers
 * turns a response into the intent WeChat would send and runs the entry activity on it; auth
 * builds a SendAuth response with the given error code and code-1. The tests check the Hawk keys,
 * the requests the server saw, and which activities finish or start next.
 */
package com.syrator.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.syrator.scanning.activity.LoginActivity;
import com.syrator.scanning.activity.UserInfoActivity;
import com.syrator.scanning.activitychange.LaunchActivity;
import com.syrator.scanning.model.UserInfo;
import com.syrator.scanning.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Sign in with WeChat, my page and sign-out. */
public class LoginTest extends AppTestBase {

    /** Plays WeChat: hands an entry activity a response as WeChat would. */
    static <T extends Activity> T weChatAnswers(Class<T> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The intent carries the response bundle plus extras naming the WeChat package as sender;
        // the checksum extra is computed with the SDK's own routine.
        Intent intent = new Intent(app(), entry).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 0, "com.tencent.mm"));
        return Robolectric.buildActivity(entry, intent).setup().get();
    }

    private static SendAuth.Resp auth(int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "code-1";
        return resp;
    }

    @Test
    public void signInThroughWeChat() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_wx);
        WXEntryActivity entry = weChatAnswers(WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_OK));
        // The entry finishes only after the server replies, so waiting on isFinishing waits for
        // the api/wxLogin round trip.
        waitFor(entry::isFinishing);
        assertEquals("1", Hawk.get("islogin"));
        UserInfo user = Hawk.get("userInfo");
        // This name is what the replacement server returns for code-1.
        assertEquals("微信用户1", user.getName());
        assertTrue(login.isFinishing());
        // A successful sign-in ends LoginActivity and starts LaunchActivity.
        next(LaunchActivity.class);
    }

    @Test
    public void cancelledSignInStaysSignedOut() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_wx);
        // A cancelled answer finishes the entry at once, before any request. The server's request
        // log stays empty and LoginActivity stays open.
        assertTrue(weChatAnswers(WXEntryActivity.class, auth(BaseResp.ErrCode.ERR_USER_CANCEL)).isFinishing());
        assertFalse(Hawk.contains("islogin"));
        assertTrue(server.requests().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void myPageShowsUserAndSignsOutAfterConfirm() {
        UserInfo user = signIn("code-2");
        UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals(user.getName(), ((TextView) page.findViewById(R.id.user_name)).getText().toString());
        assertEquals("未开通会员", ((TextView) page.findViewById(R.id.user_vip)).getText().toString());

        click(page, R.id.user_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // dialog_tv_qx only dismisses the dialog: islogin stays and no activity starts.
        assertTrue(dialog.findViewById(R.id.dialog_tv_qx).performClick());
        assertFalse(dialog.isShowing());
        assertEquals("1", Hawk.get("islogin"));
        assertNull(org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity());

        click(page, R.id.user_logout);
        // dialog_tv_qd removes both stored keys, returns to LoginActivity and closes the page.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_qd).performClick());
        assertFalse(Hawk.contains("islogin"));
        assertFalse(Hawk.contains("userInfo"));
        next(LoginActivity.class);
        assertTrue(page.isFinishing());
    }
}
