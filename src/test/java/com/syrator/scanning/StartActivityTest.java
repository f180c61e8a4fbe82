/*
 * Tests the launcher path: the application setup from the manifest, the first-run agreement
 * dialog, and the config request whose answer decides whether a splash ad shows. It also checks
 * whether LoginActivity or LaunchActivity follows, depending on the stored "one" and "islogin"
 * keys. agreement() launches the app, returns the showing AgreementDialog, and keeps the launched
 * activity in start for later checks.
 */
package com.syrator.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.orhanobut.hawk.Hawk;
import com.syrator.scanning.activity.LoginActivity;
import com.syrator.scanning.activity.WebActivity;
import com.syrator.scanning.activitychange.LaunchActivity;
import com.syrator.scanning.application.Content;
import com.syrator.scanning.application.MyApplication;
import com.syrator.scanning.dialog.AgreementDialog;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Start-up, the agreement, its documents and the splash ad. */
public class StartActivityTest extends AppTestBase {

    private Activity start;

    private Dialog agreement() throws Exception {
        start = launchApp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AgreementDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Dialog version of click, because views inside a dialog are not found through the activity.
     */
    private static void click(Dialog dialog, int id) {
        assertTrue(dialog.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applicationStartsFromTheManifest() {
        assertTrue(app() instanceof MyApplication);
        assertSame(app(), Utils.getApp());
        assertTrue(Hawk.isBuilt());
        assertNotNull(ScreenAdapterTools.getInstance());
        assertNotNull(MyApplication.iwxapi);
        // Repeated getProxy calls on the same context return the same instance.
        assertSame(MyApplication.getProxy(app()), MyApplication.getProxy(app()));
    }

    @Test
    public void agreeWithAdShowsSplashThenLogin() throws Exception {
        click(agreement(), R.id.tongyi);
        // Agreeing stores "one" as "1", the key that later tests preset to skip the first-run
        // path.
        assertEquals("1", Hawk.get("one"));
        // The config answer arrives on another thread. isad becomes "1" because the server was
        // started with the ad on.
        waitFor(() -> "1".equals(Hawk.get("isad")));
        // Exactly one request, the config, is made before the splash.
        assertEquals("[api/platform/config]", server.requests().toString());
        FrameLayout splash = start.findViewById(R.id.splash_container);
        assertEquals("广告", ((TextView) splash.getChildAt(0)).getText().toString());
        // Nothing starts while the splash shows. LoginActivity follows only after AD_TIME_OUT plus
        // 100 ms of looper time.
        assertNull(shadowOf(app()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Content.AD_TIME_OUT + 100));
        next(LoginActivity.class);
    }

    @Test
    public void agreeWithoutAdOpensLogin() throws Exception {
        serve(false);
        click(agreement(), R.id.tongyi);
        waitFor(() -> "0".equals(Hawk.get("isad")));
        next(LoginActivity.class);
    }

    @Test
    public void declineOpensLoginWithoutConfig() throws Exception {
        // Declining still leads to LoginActivity, but the config request is never made.
        click(agreement(), R.id.butongyi);
        next(LoginActivity.class);
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void signedInUserReachesLaunch() throws Exception {
        serve(false);
        Hawk.put("one", "1");
        Hawk.put("islogin", "1");
        launchApp();
        waitFor(() -> "0".equals(Hawk.get("isad")));
        next(LaunchActivity.class);

        // A second launch with the server stopped still reaches LaunchActivity once the failed
        // request has settled.
        server.stop();
        launchApp();
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        next(LaunchActivity.class);
    }

    @Test
    public void returningUserNotSignedInOpensLoginOnce() throws Exception {
        serve(false);
        Hawk.put("one", "1");
        launchApp();
        // LoginActivity starts at once, before the config answer, and nothing else starts after
        // isad arrives.
        next(LoginActivity.class);
        waitFor(() -> "0".equals(Hawk.get("isad")));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenDocuments() throws Exception {
        Dialog dialog = agreement();
        // Each link opens WebActivity with its own title and URL, and the agreement dialog stays
        // showing underneath.
        click(dialog, R.id.yonghuxieyi);
        WebActivity web = next(WebActivity.class);
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("http://www.scanapp.example/user.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(dialog, R.id.yinsizhengce);
        web = next(WebActivity.class);
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.title_tv)).getText().toString());
        assertEquals("http://www.scanapp.example/private.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(dialog.isShowing());
    }
}
