/*
 * Tests scanning from LaunchActivity in the lab network under stubs/lab, where four addresses
 * appear: the router, a Xiaomi device, an unknown device and the phone. The tests follow a scan
 * into ResultActivity and check the counts, the row icons and the expandable detail rows. They
 * also check how a network change during or after a scan resets the start screen. Helpers find
 * result rows by their IP text, read a row's icon resource, and force a layout pass.
 */
package com.syrator.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrator.scanning.activity.UserInfoActivity;
import com.syrator.scanning.activitychange.LaunchActivity;
import com.syrator.scanning.activitychange.ResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Scan, results, detail rows and network changes, in the lab network (stubs/lab). */
public class ScanTest extends AppTestBase {
    private static final String ROUTER = "10.77.31.1", XIAOMI = "10.77.31.23", UNKNOWN = "10.77.31.57",
            PHONE = "10.77.31.100";

    /**
     * Making the container visible and advancing the looper by 100 ms lets RecyclerView lay out
     * its children, which rows() and indexAfter read.
     */
    private static void layout(View view) {
        view.setVisibility(View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Rows of the result list by their left text (the IP), with their row views. */
    private static Map<String, View> rows(RecyclerView list) {
        // Only laid-out children are seen. Detail rows have no parent_left_text and are skipped.
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView ip = list.getChildAt(i).findViewById(R.id.parent_left_text);
            if (ip != null) rows.put(ip.getText().toString(), list.getChildAt(i));
        }
        return rows;
    }

    private static int icon(View row) {
        // Returns the resource id the row icon's drawable was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.result_iv)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void scanListsLabDevicesThenResults() {
        signIn("code-scan");
        wifi(true);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        click(launch, R.id.tv_start);
        // The start screen hides as soon as the scan begins.
        assertEquals(View.GONE, launch.findViewById(R.id.star_can_rl).getVisibility());
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        RecyclerView ips = launch.findViewById(R.id.ip_lv);
        // The IP list holds three entries, matching the count text, while the result list below
        // shows four rows; the phone's row is the one with the computer icon.
        assertEquals(3, ips.getAdapter().getItemCount());

        ResultActivity result = next(ResultActivity.class);
        assertEquals("共发现3个网路设备", ((TextView) result.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("1台可疑", ((TextView) result.findViewById(R.id.tv_number_red)).getText().toString());
        RecyclerView list = result.findViewById(R.id.lv_result);
        layout(result.findViewById(R.id.rl_result));
        Map<String, View> rows = rows(list);
        assertEquals(4, rows.size());
        assertEquals(R.mipmap.huawei, icon(rows.get(ROUTER)));
        assertEquals(R.mipmap.xiaomi, icon(rows.get(XIAOMI)));
        assertEquals(R.mipmap.icon_unknow, icon(rows.get(UNKNOWN)));
        assertEquals(R.mipmap.icon_computer, icon(rows.get(PHONE)));

        click(result, R.id.title_tv_right);
        next(UserInfoActivity.class);

        // Adding a network and broadcasting CONNECTIVITY_ACTION stands for a network change while
        // ResultActivity is open. LaunchActivity is expected to return to its start state with the
        // IP list hidden, and a click on the radar starts nothing.
        shadowOf(app().getSystemService(ConnectivityManager.class)).addNetwork(ShadowNetwork.newInstance(99), null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, launch.findViewById(R.id.star_can_rl).getVisibility());
        assertEquals(View.GONE, ips.getVisibility());
        click(launch, R.id.radarview);
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Three seconds of looper time pass before the next scan. That scan is detected by the IP
        // list receiving a new adapter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView.Adapter<?> shown = ips.getAdapter();
        click(launch, R.id.tv_start);
        waitFor(() -> ips.getAdapter() != shown);
        // A network change in the middle of a scan is expected to cancel it: after 5.5 seconds of
        // real time no result screen has been requested.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        long waited = System.currentTimeMillis() + 5500;
        waitFor(() -> System.currentTimeMillis() > waited);
        assertNull(shadowOf(app()).getNextStartedActivity());

        // A scan started after that completes and finds the same three devices.
        click(launch, R.id.tv_start);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        result = next(ResultActivity.class);
        assertEquals("共发现3个网路设备", ((TextView) result.findViewById(R.id.tv_number)).getText().toString());
    }

    @Test
    public void rowExpandsIntoDetailAndCollapses() {
        signIn("code-rows");
        wifi(true);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        click(launch, R.id.tv_start);
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        ResultActivity result = next(ResultActivity.class);
        RecyclerView list = result.findViewById(R.id.lv_result);
        layout(result.findViewById(R.id.rl_result));

        rows(list).get(XIAOMI).performClick();
        layout(list);
        // Expanding the Xiaomi row adds one detail row, so the item count goes from 4 to 5.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("name:Xiaomi Communications Co Ltd\ncomment:MA-L A44519", ((TextView) list
                .getChildAt(indexAfter(list, XIAOMI)).findViewById(R.id.child_left_text)).getText().toString());
        // Each parent row toggles its own detail. The unknown device's detail marks it as
        // suspicious instead of showing a vendor.
        rows(list).get(UNKNOWN).performClick();
        layout(list);
        assertEquals("可疑设备", ((TextView) list.getChildAt(indexAfter(list, UNKNOWN))
                .findViewById(R.id.child_left_text)).getText().toString());

        rows(list).get(XIAOMI).performClick();
        rows(list).get(UNKNOWN).performClick();
        layout(list);
        // Clicking both rows again closes both details, back to 4 items.
        assertEquals(4, list.getAdapter().getItemCount());

        // Binds every position into one holder, ending at position 3. This checks that a reused
        // view takes the icon of the last bound row, here the computer icon, instead of keeping an
        // earlier one.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) list.getAdapter();
        RecyclerView.ViewHolder recycled = adapter.createViewHolder(list, 0);
        for (int i = 0; i < 4; i++) adapter.bindViewHolder(recycled, i);
        assertEquals(R.mipmap.icon_computer, icon(recycled.itemView));
    }

    private static int indexAfter(RecyclerView list, String ip) {
        // Returns the index of the child just below the row with that IP, where its detail row
        // sits once expanded, or -1 when that row isn't laid out.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.parent_left_text);
            if (text != null && text.getText().toString().equals(ip)) return i + 1;
        }
        return -1;
    }

    @Test
    public void withoutWifiOnlyToast() {
        // With no active network, the start button only shows a toast and the start screen stays
        // visible.
        wifi(false);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        click(launch, R.id.tv_start);
        assertEquals("请链接到WiFi", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, launch.findViewById(R.id.star_can_rl).getVisibility());
    }
}
