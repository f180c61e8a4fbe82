/*
 * Scans the device's WiFi network, shows each found device on a radar view and in an
 * auto-scrolling looping list, then opens ResultActivity with the collected entries. A tap on the
 * start controls checks WiFi and calls Starcan, which resets the radar and list and starts an
 * IpScanner. Its callback walks the result map on a new background thread, building one
 * TerminalBean per entry and posting UI updates to a main-looper Handler. After the walk it fills
 * the list and radar, waits five seconds and launches the result screen. A "Net" EventBus message
 * resets the flags, radar and list; testing, testingover, progress and listbean are shared by the
 * background thread, the callbacks and the main thread.
 */
package com.syrator.scanning.activitychange;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liys.view.WaterWaveProView;
import com.stealthcopter.networktools.subnet.Device;
import com.syrator.scanning.R;
import com.syrator.scanning.application.MyApplication;
import com.syrator.scanning.base.BaseActivity;
import com.syrator.scanning.broadcastreceiver.NetBroadcastReceiver;
import com.syrator.scanning.http.HttpUtils;
import com.syrator.scanning.model.sxt.TerminalBean;
import com.syrator.scanning.utils.LooperLayoutManager;
import com.syrator.scanning.utils.ToastUtils;
import com.syrator.scanning.utils.sxt.IpScanner;
import com.syrator.scanning.utils.sxt.ScanDeviceUtile;
import com.syrator.scanning.view.TextviewTepy;
import com.syrator.scanning.view.sxt.AutoScrollRecyclerView;
import com.syrator.scanning.view.sxt.RadarView;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 扫描设备页面
 */

public class LaunchActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these fields through LaunchActivity_ViewBinding, which
     * also routes taps on radarview, ipLv, tvStart, starCanRl and lll to onClick.
     */
    @BindView(R.id.radarview)
    RadarView radarview;

    @BindView(R.id.ip_lv)
    AutoScrollRecyclerView ipLv;

    @BindView(R.id.tv_start)
    TextviewTepy tvStart;

    @BindView(R.id.star_can_rl)
    RelativeLayout starCanRl;

    @BindView(R.id.lll)
    RelativeLayout lll;

    /**
     * Wave progress view whose maximum is set to the scan's entry count and whose progress
     * advances once per entry; it is hidden once the list is filled.
     */
    @BindView(R.id.av)
    WaterWaveProView av;

    /**
     * Count of processed entries, reset to 0 in Starcan. The posted lambdas read the field when
     * they run, not when they are posted.
     */
    private int progress=0;
    private Handler mHandler;
    private NetBroadcastReceiver netWorkStateReceiver;

    /**
     * True while a non-empty scan result is being processed; setUI uses it to pick which controls
     * to show, and the delayed result launch checks it again.
     */
    private boolean testing=false;
    /**
     * Set only just before ResultActivity opens from a scan; after that, taps on the radar, list
     * or lll reopen the results. The Net message clears it.
     */
    private  boolean testingover=false;
    /**
     * One TerminalBean per scanned entry. The same list object goes to IpAdapter, the radar and
     * the Intent, so it is cleared in place rather than replaced. The Serializable cast holds
     * because it is an ArrayList.
     */
    private  List<TerminalBean> listbean=new ArrayList<>();

    private ScanDeviceUtile scanDeviceUtile;

    @Override
    public int StatusBar() {
        return 1;
    }

    @Override
    public void initData() {

        // Handler on the main looper so the scan thread can post view updates.
        mHandler = new Handler(Looper.getMainLooper());

    }

    @Override
    public void initView() {

        // EventBus delivers "Net" messages to receiveMsg. Because that subscription is sticky, the
        // last sticky String posted before registering is delivered at once.
        EventBus.getDefault().register(this); // 注册消息广播

        scanDeviceUtile=new ScanDeviceUtile();

        // The null check keeps a single receiver instance; it listens for CONNECTIVITY_ACTION and
        // is unregistered in onDestroy.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetBroadcastReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        registerReceiver(netWorkStateReceiver, filter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind(this) looks views up in the window's decor view, so the layout must be in place by
        // the time super.onCreate returns.
        ButterKnife.bind(this);

    }


    /**
     * The radar, the list and lll only open results after a finished scan. The start text and its
     * layout begin a new scan, but only on WiFi.
     */
    @OnClick({R.id.radarview, R.id.ip_lv, R.id.tv_start,R.id.star_can_rl,R.id.lll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radarview:
            case R.id.ip_lv:
            case R.id.lll:

                if(testingover){
                    Intent intent=new Intent(LaunchActivity.this,ResultActivity.class);
                    intent.putExtra("data",(Serializable) listbean);
                    startActivity(intent);

                }

                break;

            case R.id.tv_start:
            case R.id.star_can_rl:

                if(scanDeviceUtile.isWifiConnected(this)){
                    Starcan();
                }else {
                    ToastUtils.showCenter("请链接到WiFi");
                }

                break;
        }
    }

    /**
     * Clears the radar's points and the shared list, shows the list in place of the start layout,
     * and starts an IpScanner. Everything else runs from the scanner's callback.
     */
    private void Starcan() {
        radarview.rmPoint();
        radarview.setmPointCount(0);
        radarview.demPointArray();

        progress=0;
        listbean.clear();
        starCanRl.setVisibility(View.GONE);
        ipLv.setVisibility(View.VISIBLE);
        radarview.setSearching(true);

        IpScanner mIpScanner = new IpScanner();

        mIpScanner.startScan();
        mIpScanner.setOnScanListener(new IpScanner.OnScanListener() {
            @Override
            public void scan(Map<String, Object> resultMap, final int type) {


                // Maximum equals the entry count, so one step per entry fills the wave.
                av.setMaxProgress(resultMap.size());

                new Thread(new Runnable() {
                    @Override
                    public void run() {


                        // A null or empty map makes setUI bring the start controls back, and the
                        // thread ends without building a list.
                        if(resultMap==null||resultMap.size()==0){
                            testing=false;
                            mHandler.post(() -> setUI());
                            return;
                        }

                        testing=true;
                        mHandler.post(() -> setUI());

                        for (Map.Entry<String, Object> entry : resultMap.entrySet()) {

                            // progress starts at 0, so with 3 entries it becomes 1, 2 and 3, and
                            // the guard holds at each step.
                            if(progress<=resultMap.size()){
                                progress++;
                                mHandler.post(() -> av.setProgress(progress));

                            }

                            switch (type){
                                case 1:
                                    // For type 1, the bean is built inside the HTTP callback. Code
                                    // 0 marks it Iscolor with only IP and MAC set. Any other code
                                    // parses Body as JSON; getString throws on a missing key
                                    // before listbean.add, so such an entry is left out.
                                    HttpUtils.getInstance().GETMAC(entry.getValue().toString(), new HttpUtils.CallBack() {
                                        @Override
                                        public void onCallback(int code, String message, Object Body) {

                                            try {

                                                TerminalBean mbean=new TerminalBean();
                                                mbean.setMac(entry.getValue().toString());
                                                mbean.setIp(entry.getKey());

                                                if(code==0){
                                                    mbean.setIscolor(true);
                                                }else {
                                                    mbean.setIscolor(false);
                                                    JSONObject jon =new JSONObject(Body.toString());
                                                    mbean.setManuf(jon.getString("manuf"));
                                                    mbean.setComment(jon.getString("comment"));
                                                    mbean.setVendorinfo(jon.getString("vendorinfo"));

                                                }

                                                mbean.setChildBean(mbean);
                                                listbean.add(mbean);



                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }

                                    });

                                    break;

                                case 2:
                                    TerminalBean mbean=new TerminalBean();
                                    mbean.setIp(entry.getKey());
                                    // For type 2, the hostname fills the MAC, name and
                                    // manufacturer fields, and Iscolor is true only when the
                                    // hostname is the same text as the IP.
                                    Device device = (Device)entry.getValue();
                                    mbean.setMac(device.hostname);
                                    mbean.setName(device.hostname);
                                    mbean.setManuf(device.hostname);
                                    mbean.setComment(device.toString());

                                    if(mbean.getIp()!=null&&mbean.getMac()!=null&&mbean.getIp().equals(mbean.getMac())){
                                        mbean.setIscolor(true);
                                    }else {
                                        mbean.setIscolor(false);
                                    }

                                    mbean.setChildBean(mbean);

                                    listbean.add(mbean);


                                    break;

                            }


                            try {
                                // A 300 ms pause per entry: with 10 entries, at least 3 seconds
                                // pass before the list is shown.
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                        }

                        // After a full walk, progress equals the entry count (3 entries give 3 >=
                        // 3), so the list and result steps run.
                        if(progress>=resultMap.size()){


                            // On the main thread, the adapter wraps the shared list, a looping
                            // layout manager makes the scroll wrap around, auto-scroll starts, the
                            // radar gets its points and the wave hides.
                            mHandler.post(() -> {

                                IpAdapter adapter=new IpAdapter(listbean,type);
                                ipLv.setAdapter(adapter);

                                LooperLayoutManager layoutManager=new LooperLayoutManager();
                                layoutManager.setLooperEnable(true);
                                ipLv.setLayoutManager(layoutManager);
                                ipLv.start();
                                huadian(listbean,type);
                                av.setVisibility(View.GONE);

                            });

                            try {
                                // Sleeps on the scan thread, not the main thread, so the list and
                                // radar stay visible for five seconds before the result screen
                                // opens.
                                Thread.sleep(5000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            mHandler.post(() -> {
                                // Nothing opens if a network change reset the scan or the screen
                                // was destroyed during the wait.
                                if (!testing || isDestroyed()) {
                                    return;
                                }
                                testingover=true;
                                Intent intent=new Intent(LaunchActivity.this,ResultActivity.class);
                                intent.putExtra("data",(Serializable) listbean);
                                startActivity(intent);

                            });

                        }

                    }
                }).start();


            }
        });


    }

    /**
     * Calls addPoint once per list element, each time passing the whole list; for example, 4
     * entries give 4 calls.
     */
    private void huadian(List<TerminalBean> listbean,int type) {

        for (int i = 0; i < listbean.size(); i++) {

            radarview.addPoint(listbean);
        }

    }

    /**
     * Touches views, so every caller is on the main thread or posts through mHandler. testing
     * decides between the scanning layout and the start layout.
     */
    private  void setUI(){
        if(testing){
            starCanRl.setVisibility(View.GONE);
            ipLv.setVisibility(View.VISIBLE);
            radarview.setSearching(true);
        }else {
            starCanRl.setVisibility(View.VISIBLE);
            ipLv.setVisibility(View.GONE);
            radarview.setSearching(false);
        }

    }

    /**
     * Shows each bean's IP and, when present, its MAC. It keeps the passed list reference, not a
     * copy.
     */
    class IpAdapter extends RecyclerView.Adapter<IpViewHolder>{

        private  List<TerminalBean> list;

        private int mType;

        public IpAdapter(List<TerminalBean> list,int type) {
            this.list = list;
            this.mType=type;
        }


        @Override
        public IpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(LaunchActivity.this).inflate( R.layout.item_ipmac,parent, false);
            // Each inflated row goes through ScreenAdapterTools.loadView before it is wrapped.
            ScreenAdapterTools.getInstance().loadView(view);
            return new IpViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull IpViewHolder holder, int position) {

            holder.textView.setText(list.get(position).getIp());

            // tv_mac is set only when the bean has a MAC.
            if(list.get(position).getMac()!=null){
                holder.textView1.setText(list.get(position).getMac());

            }

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

    }

    class IpViewHolder extends RecyclerView.ViewHolder{

        private TextviewTepy textView;
        private TextviewTepy textView1;
        public IpViewHolder(View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.tv_ip);
            textView1=itemView.findViewById(R.id.tv_mac);

        }
    }

    /**
     * Runs on the main thread. On "Net", it re-runs the application's third-party setup and clears
     * the flags, the radar points and the list. Because testing is now false, a pending
     * five-second launch opens nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void receiveMsg(String msg) {

        if("Net".equals(msg)){

            MyApplication.getInstance().ThreePartyInitialization();
            System.out.println("网络状态发生变化");

            testing=false;
            testingover=false;
            radarview.setSearching(false);
            radarview.rmPoint();
            listbean.clear();
            setUI();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in initView.
        unregisterReceiver(netWorkStateReceiver);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int initLayout() {
        return R.layout.activity_launch;
    }


}
