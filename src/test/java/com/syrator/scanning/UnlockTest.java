/*
 * Tests how ResultActivity reveals its list and how membership is bought. A member whose VIP date
 * hasn't passed sees the list after a user-info request. Other users get a Vipdialog offering
 * membership or an ad: a reward video when isad is "1", an insert ad otherwise. A missing user is
 * sent to LoginActivity. It also tests OpeningVipActivity's prices, plan selection and the WeChat
 * pay result through WXPayEntryActivity. result() signs in, sets the server's VIP date for that
 * user when given one, and opens ResultActivity with an empty device list.
 */
package com.syrator.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.syrator.scanning.activity.LoginActivity;
import com.syrator.scanning.activity.OpeningVipActivity;
import com.syrator.scanning.activitychange.ResultActivity;
import com.syrator.scanning.dialog.Vipdialog;
import com.syrator.scanning.model.UserInfo;
import com.syrator.scanning.utils.sxt.DateCompareUtil;
import com.syrator.scanning.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;

/** Unlock the result through membership or an ad, and buy membership. */
public class UnlockTest extends AppTestBase {

    private ResultActivity result(String vipTimer) {
        UserInfo user = signIn("code-vip");
        if (vipTimer != null) server.setVipTimer(user.getUserId(), vipTimer);
        Intent intent = new Intent(app(), ResultActivity.class).putExtra("data", new ArrayList<>());
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static boolean revealed(ResultActivity activity) {
        // Counts as revealed when the list container is visible and the see button is gone.
        return activity.findViewById(R.id.rl_result).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.tv_see).getVisibility() == View.GONE;
    }

    private static Dialog vipDialog(ResultActivity activity, int id) {
        click(activity, id);
        // The dialog appears only after the user-info answer, and until then the list stays
        // hidden.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof Vipdialog);
        assertFalse(revealed(activity));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(OpeningVipActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void membershipDateHoldsThroughItsLastDay() {
        // Returns true when the first date is on or after the second: one day earlier gives false,
        // the same day gives true.
        assertFalse(DateCompareUtil.DateCompare("2026-12-16", "2026-12-17"));
        assertTrue(DateCompareUtil.DateCompare("2026-12-17", "2026-12-17"));
        assertTrue(DateCompareUtil.DateCompare("2027-01-01", "2026-12-17"));
    }

    @Test
    public void withoutUserSeeOpensLogin() {
        Intent intent = new Intent(app(), ResultActivity.class).putExtra("data", new ArrayList<>());
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // Without a user, LoginActivity opens at once and again on tapping see, and no request
        // reaches the server.
        next(LoginActivity.class);
        click(activity, R.id.tv_see);
        next(LoginActivity.class);
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void validMembershipReveals() {
        // A VIP date of today still counts as valid.
        ResultActivity activity = result(LocalDate.now().toString());
        click(activity, R.id.tv_see);
        waitFor(() -> revealed(activity));
        assertTrue(server.requests().contains("api/getUserInfo"));
    }

    @Test
    public void expiredMembershipOffersToBuy() {
        // Yesterday's date has expired. Tapping the red count also opens the dialog.
        ResultActivity activity = result(LocalDate.now().minusDays(1).toString());
        Dialog dialog = vipDialog(activity, R.id.tv_number_red);
        assertTrue(dialog.findViewById(R.id.tv_vip).performClick());
        next(OpeningVipActivity.class);
    }

    @Test
    public void rewardVideoReveals() {
        Hawk.put("isad", "1");
        ResultActivity activity = result(null);
        assertTrue(vipDialog(activity, R.id.tv_see).findViewById(R.id.tv_gg).performClick());
        // Three seconds of looper time let the ad finish, and its callback then reveals the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(revealed(activity));
    }

    @Test
    public void insertAdReveals() {
        Hawk.put("isad", "0");
        ResultActivity activity = result(null);
        Dialog dialog = vipDialog(activity, R.id.tv_see);
        // With isad "0", the dialog hides the membership option.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_vip).getVisibility());
        assertTrue(dialog.findViewById(R.id.tv_gg).performClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(revealed(activity));
    }

    @Test
    public void buyMembership() throws Exception {
        // With the server stopped, the price request fails at start and its error toast contains
        // "refused" from the connection error.
        server.stop();
        OpeningVipActivity activity = Robolectric.buildActivity(OpeningVipActivity.class).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("refused"));
        serve(true);
        // Tapping a plan loads the prices, and only that single request is made.
        click(activity, R.id.one);
        waitFor(() -> text(activity, R.id.vip_item_le_san).equals("年度会员"));
        assertEquals("[api/platform/price]", server.requests().toString());
        assertEquals("￥30", text(activity, R.id.vip_item_jg_yi));
        click(activity, R.id.kaitong);
        // Paying with no plan chosen shows a toast. With a plan chosen but no stored user, a
        // different toast follows.
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.two);
        assertEquals("季度会员￥78", text(activity, R.id.yixuan));
        click(activity, R.id.kaitong);
        assertEquals("个人信息获取错误", ShadowToast.getTextOfLatestToast());

        signIn("code-pay");
        OpeningVipActivity signedIn = Robolectric.buildActivity(OpeningVipActivity.class).setup().get();
        waitFor(() -> text(signedIn, R.id.vip_item_lx_yi).equals("月度会员"));
        click(signedIn, R.id.three);
        click(signedIn, R.id.kaitong);
        waitFor(() -> server.requests().contains("api/wxPay/unifiedOrder"));

        PayResp failed = new PayResp();
        // -2 is the SDK's user-cancel code, so nothing is posted and the page stays open.
        failed.errCode = -2;
        assertTrue(LoginTest.weChatAnswers(WXPayEntryActivity.class, failed).isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(signedIn.isFinishing());
        // A new PayResp has errCode 0 (ERR_OK), so the entry posts the success event and
        // OpeningVipActivity closes.
        assertTrue(LoginTest.weChatAnswers(WXPayEntryActivity.class, new PayResp()).isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(signedIn.isFinishing());
    }
}
