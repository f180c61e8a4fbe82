package com.syrator.scanning.activitychange;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.syrator.scanning.R;
import com.syrator.scanning.activity.LoginActivity;
import com.syrator.scanning.activity.UserInfoActivity;
import com.syrator.scanning.adapter.HelpCenterAdapter;
import com.syrator.scanning.base.BaseActivity;
import com.syrator.scanning.config.AdvertisementExample;
import com.syrator.scanning.config.TTAdManagerHolder;
import com.syrator.scanning.dialog.Vipdialog;
import com.syrator.scanning.http.HttpUtils;
import com.syrator.scanning.model.UserInfo;
import com.syrator.scanning.model.sxt.TerminalBean;
import com.syrator.scanning.utils.DateUtil;
import com.syrator.scanning.utils.LogUtil;
import com.syrator.scanning.utils.ToastUtils;
import com.syrator.scanning.utils.sxt.DateCompareUtil;
import com.syrator.scanning.utils.sxt.ScanDeviceUtile;
import com.syrator.scanning.view.TextviewTepy;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_ll)
    LinearLayout backLl;
    @BindView(R.id.title_tv)
    TextviewTepy titleTv;
    @BindView(R.id.title_iv)
    ImageView titleIv;
    @BindView(R.id.title_tv_right)
    TextviewTepy titleTvRight;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_number_red)
    TextView tvNumberRed;
    @BindView(R.id.tv_see)
    TextView tvSee;
    @BindView(R.id.lv_result)
    RecyclerView lvResult;
    @BindView(R.id.rl_result)
    RelativeLayout rlResult;
    /**
     * Scan results from the Intent plus one appended entry for this device; the same list object
     * is later passed to HelpCenterAdapter, so its size is the row count.
     */
    private List<TerminalBean> listbean = new ArrayList<>();
    private HelpCenterAdapter mAdapter;
    private TTAdNative mTTAdNative;
    /**
     * Set when a rewarded video finishes loading and cleared right after it is shown, so ShowVedio
     * shows each loaded ad at most once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Null when Hawk held no user at start; Openingvip replaces it with the server copy on each
     * successful fetch.
     */
    private UserInfo userInfo;
    /**
     * Counted once in initData before the own-device entry is appended, so that entry never adds
     * to it.
     */
    private int number = 0;
    private Dialog dialog;
    private boolean isvip=true;
    /**
     * Set on the first onDownloadActive callback and reset by onIdle, so later active callbacks in
     * the same download skip its branch.
     */
    private boolean mHasShowDownloadActive = false;
    private boolean mIsExpress = false;
    private boolean mIsLoaded = false;
    @Override
    public void initData() {
        Intent intent = getIntent();
        EventBus.getDefault().register(this);
        // Without a cached user the login screen is started, but this activity carries on with
        // userInfo null; Openingvip checks for that before any server call.
        if (Hawk.contains("userInfo")) {

            userInfo= Hawk.get("userInfo");
        }else {
            startActivity(new Intent(ResultActivity.this, LoginActivity.class));
        }
        // The launching Intent must carry this extra as a List of TerminalBean, because the count
        // lines below read its size directly.
        listbean = (List<TerminalBean>) intent.getSerializableExtra("data");
        // The total covers only scanned devices because the own-device entry is appended
        // afterwards; for example 5 scanned beans with 2 flagged show 5 and 2 here, while the list
        // ends with 6 rows.
        tvNumber.setText("共发现" + listbean.size() + "个网路设备");
        for (int i = 0; i < listbean.size(); i++) {
            if (listbean.get(i).isIscolor()) {
                number++;
            }
        }
        tvNumberRed.setText(number + "台可疑");
        titleTv.setText("查看结果");
        // Adding this device after both counts keeps it out of the totals but makes it the last
        // row.
        TerminalBean bean = new TerminalBean();
        bean.setMac(ScanDeviceUtile.getMacAddressFromIp(ResultActivity.this));//本机MAC地址
        bean.setIp(ScanDeviceUtile.getHostIP());//本机IP地址
        listbean.add(bean);
    }

    @Override
    public void initView() {

        titleTvRight.setText("我的");
        titleTvRight.setVisibility(View.VISIBLE);
        Init();
        // Gives each entry its zero-based position as a string ID; setData runs only on the last
        // pass, so the adapter is built once after every ID is set, and it would not run at all
        // for an empty list.
        for (int i = 0; i < listbean.size(); i++) {
            listbean.get(i).setID(i + "");
            if (i == listbean.size() - 1) {
                setData();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through ResultActivity_ViewBinding;
        // views read before this line would still be null.
        ButterKnife.bind(this);
    }

    @Override
    public int StatusBar() {
        return 0;
    }

    @Override
    public int initLayout() {
        return R.layout.activity_result;
    }

    @OnClick({R.id.back_iv, R.id.back_ll, R.id.title_tv_right, R.id.tv_number_red, R.id.tv_see})
    public void onClick(View view) {
        // Both back views finish the activity, while the see link and the suspicious count both go
        // through the VIP check.
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.back_ll:
                finish();
                break;
            case R.id.title_tv_right:
                startActivity(new Intent(ResultActivity.this, UserInfoActivity.class));
                break;
            case R.id.tv_see:
            case R.id.tv_number_red:
                Openingvip();
                break;

        }
    }

    /**
     * Fetches fresh user info rather than trusting the cache, and overwrites the Hawk copy. Without
     * a user the login screen opens instead. A non-200 code does nothing, and parse errors show a
     * toast.
     */
    private void Openingvip() {////判断是不是会员
        if (userInfo == null) {
            startActivity(new Intent(ResultActivity.this, LoginActivity.class));
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", userInfo.getUserId());
        HttpUtils.getInstance().POST("api/getUserInfo", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String message, Object data) {
                if (code == 200) {
                    try {
                        JSONObject jo = new JSONObject(data.toString());
                        Gson gson = new Gson();
                        userInfo = gson.fromJson(jo.toString(), UserInfo.class);
                        Hawk.put("userInfo",userInfo);
                        // Results unlock only when a VIP date exists and DateCompare accepts it
                        // against today's date formatted as yyyy-MM-dd; a null date goes straight
                        // to the dialog.
                        if (userInfo.getVipTimer()!=null&&DateCompareUtil.DateCompare(userInfo.getVipTimer(),DateUtil.getDateToString(DateUtil.getCurTimeLong(),"yyyy-MM-dd"))){
                           setUi();

                        }else {
                            Vipdialog vipdialog = new Vipdialog(ResultActivity.this);
                            vipdialog.show();
                            vipdialog.setmListener(new Vipdialog.VipdialogListener() {
                                @Override
                                public void vipdialog(int type) {
                                    vipdialog.dismiss();
                                    // Only type 1 acts, and any other choice just closes the
                                    // dialog; a cached isad of "0" picks the interstitial, while
                                    // any other value, including a missing key, picks the rewarded
                                    // video.
                                    if (type==1){
                                        if ("0".equals(Hawk.get("isad"))){
                                            AdvertisementExample.getInstance().loadInsertAd("YOUR_INSERT_AD_CODE_ID",ResultActivity.this);
                                        }else {
                                            loadAd("YOUR_REWARD_AD_CODE_ID",1);//1：竖屏2：横屏
                                        }
                                    }

                                }
                            });
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        ToastUtils.showCenter("个人信息获取错误");
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showCenter("个人信息获取错误");
                    }
                }
            }
        });

    }


    /**
     * Reveals the result panel and hides the see link; calling it again changes nothing, so the
     * VIP check, the reward callback and the event may each call it freely.
     */
    private void setUi() {
        tvSee.setVisibility(View.GONE);
        rlResult.setVisibility(View.VISIBLE);
    }

    private void Init() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        // Permissions are requested only when isad is "1", but the ad loader below is created in
        // every case, so loadAd can use it whatever the flag.
        if ("1".equals(Hawk.get("isad"))) {
            TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        }
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());


    }

    // 展示广告
    public void ShowVedio() {
        // Posts to the UI thread because showing the ad and the toasts touch views; clearing the
        // field after showing means a second call only reports that nothing is loaded.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mttRewardVideoAd != null) {
                    ToastUtils.showCenter("加载成功显示");
                    mttRewardVideoAd.showRewardVideoAd(ResultActivity.this);
                    ToastUtils.showCenter("显示调用完成");
                    mttRewardVideoAd = null;
                } else {
                    ToastUtils.showCenter("请先加载广告");

                }


            }
        });


    }

    private void loadAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("查看结果") //奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID("user123")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(orientation) //期望视频的播放方向
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure only logs and toasts the SDK message, so the results stay hidden.
                Log.e("LZ----错误信息：", message);
                ToastUtils.showCenter(message);
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {

            }

            //视频广告的素材加载完毕后的回调，加载后立即展示
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                mIsLoaded = false;
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.d("广告", "Callback --> rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d("TAG", "Callback --> rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d("TAG", "Callback --> rewardVideoAd close");
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Log.d("TAG", "Callback --> rewardVideoAd complete");
                    }

                    //视频播放出错回调
                    @Override
                    public void onVideoError() {
                        Log.e("TAG", "Callback --> rewardVideoAd error");
                    }

                    //奖励验证回调，验证通过后显示结果
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errCode, String errMsg) {
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + errMsg;
                        Log.e("TAG", "Callback --> " + logString);
                        // Results are revealed only on a verified reward; skipping or closing the
                        // video leaves them hidden.
                        if (rewardVerify) {
                            setUi();
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("TAG", "Callback --> rewardVideoAd has onSkippedVideo");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;

                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
                // Both listeners are attached before this call, so the reward and download
                // callbacks are in place before any playback starts.
                ShowVedio();

            }
        });

    }

    private void setData() {
        // The adapter's scroll callback moves this RecyclerView to the position it reports,
        // keeping the list in step with the adapter.
        lvResult.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new HelpCenterAdapter(this, listbean);
        lvResult.setAdapter(mAdapter);
        //连动实现
        mAdapter.setOnScrollListener(new HelpCenterAdapter.OnScrollListener() {
            @Override
            public void scrollTo(int position) {
                lvResult.scrollToPosition(position);
            }
        });
    }

    /**
     * Caches the four views of one item_result row so binding does not look them up again.
     */
    class resultViewHolder extends RecyclerView.ViewHolder {

        private TextView resultIP, resultMac, result;
        private ImageView imageView;


        public resultViewHolder(@NonNull View itemView) {
            super(itemView);
            result=itemView.findViewById(R.id.result);
            resultIP = itemView.findViewById(R.id.result_ip);
            resultMac = itemView.findViewById(R.id.result_mac);
            imageView=itemView.findViewById(R.id.result_iv);
        }
    }

    /**
     * Binds each TerminalBean to an item_result row showing IP, MAC, a label and an icon, reading
     * from the list it is given.
     */
    class ResultAdapter extends RecyclerView.Adapter<resultViewHolder> {

        private List<TerminalBean> list;

        public ResultAdapter(List<TerminalBean> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public resultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The inflated row is passed through ScreenAdapterTools so its sizes are scaled for
            // the screen before the holder is built.
            View view = LayoutInflater.from(ResultActivity.this).inflate(R.layout.item_result, parent, false);
            ScreenAdapterTools.getInstance().loadView(view);
            return new resultViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull resultViewHolder holder, int position) {

            holder.resultIP.setText(list.get(position).getIp());
            holder.resultMac.setText(list.get(position).getMac());
            holder.result.setText(list.get(position).getName());
            if (list.get(position).isIscolor()){
                holder.imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_unknow));
                holder.result.setText("可疑设备");
            }else {
                holder.imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_computer));
            }
            // Vendor matching is a case-sensitive substring test on the name, and a null name
            // skips every vendor check.
            if (list.get(position).getName()!=null&&list.get(position).getName().contains("HUAWEI")){
                holder.imageView.setImageDrawable(getResources().getDrawable(R.mipmap.huawei));
            }
            if (list.get(position).getName()!=null&&list.get(position).getName().contains("zte")){
                holder.imageView.setImageDrawable(getResources().getDrawable(R.mipmap.zhongxing));
            }
            if (list.get(position).getName()!=null&&list.get(position).getName().contains("Xiaomi")){
                holder.imageView.setImageDrawable(getResources().getDrawable(R.mipmap.xiaomi));
            }
            if (list.get(position).getName()!=null&&list.get(position).getName().contains("vivo")){
                holder.imageView.setImageDrawable(getResources().getDrawable(R.mipmap.vivo));
            }
            if (list.get(position).getName()!=null&&list.get(position).getName().contains("Samsung")){
                holder.imageView.setImageDrawable(getResources().getDrawable(R.mipmap.sanxing));
            }
            if (list.get(position).getName()!=null&&list.get(position).getName().contains("OPPO")){
                holder.imageView.setImageDrawable(getResources().getDrawable(R.mipmap.oppo));
            }
            if (list.get(position).getIp()!=null&&list.get(position).getIp().endsWith(".1")){
                holder.imageView.setImageDrawable(getResources().getDrawable(R.mipmap.luyouqi));
                holder.result.setText("我的路由");

            }
            if (list.get(position).getIp()!=null&&list.get(position).getIp().equals(ScanDeviceUtile.getHostIP())){
                holder.imageView.setImageDrawable(getResources().getDrawable(R.mipmap.phone));
                holder.result.setText("我的手机");
            }
            LogUtil.e("1"+list.get(position).getIp());
            LogUtil.e("2"+ScanDeviceUtile.getHostIP());

        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Delivered on the main thread; any string other than adovercp is ignored, and nothing arrives
     * after onDestroy unregisters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(String event) {
        if ("adovercp".equals(event)) {

            setUi();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
