/*
 * Base class for the Robolectric tests. Before each test it starts the replacement server with the
 * ad on and passes its address to the app through the scanning.server system property. After each
 * test it stops the server and drops the default EventBus. The helpers drive the app as the system
 * and the user would: launch from the manifest, sign in against the server, run the main looper
 * until answers from other threads arrive, start the activity the app asked for, click views, and
 * set WiFi state.
 */
package com.syrator.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.syrator.scanning.http.HttpUtils;
import com.syrator.scanning.model.UserInfo;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/** Each test gets the server replacement on loopback (ad on) and a fresh EventBus. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's debounce flag is static, and a click clears it until a posted reset runs.
        // Setting it back to true before each test keeps a click from an earlier test from
        // swallowing the first click here.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        serve(true);
    }

    /**
     * Lets a test restart the server with the other ad setting. The property is rewritten with the
     * new server's baseUrl each time.
     */
    protected void serve(boolean ad) throws Exception {
        if (server != null) server.stop();
        server = AppServer.start(ad);
        System.setProperty("scanning.server", server.baseUrl());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // Clearing EventBus's static default instance stops subscribers registered by one test's
        // activities from receiving events in the next test.
        Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the manifest's LAUNCHER activity, as the home screen would. */
    protected static Activity launchApp() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
    }

    /** A user that the server replacement knows, stored as LoginActivity stores it. */
    protected static UserInfo signIn(String code) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("code", code);
        // A one-element array lets the callback lambda store the user. waitFor then runs the
        // looper until the callback has filled it.
        UserInfo[] user = new UserInfo[1];
        HttpUtils.getInstance().POST("api/wxLogin", body,
                (ret, msg, data) -> user[0] = new Gson().fromJson(data.toString(), UserInfo.class));
        waitFor(() -> user[0] != null);
        Hawk.put("userInfo", user[0]);
        Hawk.put("islogin", "1");
        return user[0];
    }

    /** Runs the main looper until the condition holds: answers come from other threads. */
    protected static void waitFor(BooleanSupplier condition) {
        // Fails with "timed out" after 20 seconds. Between checks it drains the main looper and
        // sleeps 20 ms.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity that the app asked for last, as the system would: its intent parcelled. */
    protected static <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity also removes the intent, so each started activity is taken only
        // once; a second call for the same start finds nothing.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The round trip through a Parcel puts the extras through the same serialization as a real
        // start, so extras that don't survive parcelling fail here.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // performClick returns false when the view has no click listener, so this assertion
        // catches an unwired button.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void wifi(boolean connected) {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // A null active network stands for no connection at all.
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }
}
