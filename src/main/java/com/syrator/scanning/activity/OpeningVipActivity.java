/*
 * Shows three membership price plans fetched from the server, lets the user pick one, and starts a
 * WeChat payment for it. initData registers for events and loads the cached UserInfo, and initView
 * sets the title and calls getData, which fills the three price rows and stores the parsed plans
 * in list. A tap on one, two or three copies the matching entry of list into vipBean. The kaitong
 * tap needs both vipBean and userInfo before WxPayUnifiedOrder posts the plan id, builds a PayReq
 * from the reply and hands it to the WeChat SDK. The screen closes when a "wechat_pay_succeed"
 * string event arrives on the main thread.
 */
package com.syrator.scanning.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.syrator.scanning.R;
import com.syrator.scanning.base.BaseActivity;
import com.syrator.scanning.http.HttpUtils;
import com.syrator.scanning.model.UserInfo;
import com.syrator.scanning.model.sxt.VipBean;
import com.syrator.scanning.utils.ToastUtils;
import com.syrator.scanning.view.TextviewTepy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpeningVipActivity extends BaseActivity {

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
    @BindView(R.id.vip_head)
    CircleImageView vipHead;
    @BindView(R.id.vip_phone)
    TextviewTepy vipPhone;
    @BindView(R.id.vip_item_jg_yi)
    TextviewTepy vipItemJgYi;
    @BindView(R.id.vip_item_lx_yi)
    TextviewTepy vipItemLxYi;
    @BindView(R.id.one)
    LinearLayout one;
    @BindView(R.id.vip_item_jg_er)
    TextviewTepy vipItemJgEr;
    @BindView(R.id.vip_item_lx_er)
    TextviewTepy vipItemLxEr;
    @BindView(R.id.two)
    LinearLayout two;
    @BindView(R.id.vip_item_jg_san)
    TextviewTepy vipItemJgSan;
    @BindView(R.id.vip_item_le_san)
    TextviewTepy vipItemLeSan;
    @BindView(R.id.three)
    LinearLayout three;
    @BindView(R.id.Price_ll)
    LinearLayout PriceLl;
    @BindView(R.id.ck_weixin)
    CheckBox ckWeixin;
    @BindView(R.id.ck_zhifubao)
    CheckBox ckZhifubao;
    @BindView(R.id.yixuan)
    TextviewTepy yixuan;
    @BindView(R.id.kaitong)
    TextviewTepy kaitong;

    /**
     * Read from Hawk once in initData. It is only checked for null before paying, and none of its
     * fields are used in this class.
     */
    private UserInfo userInfo;

    @Override
    public int initLayout() {
        return R.layout.activity_openingvip;
    }

    @Override
    public void initData() {
        // Paired with unregister in onDestroy, so String events reach receiveMsg
        // only while this screen exists.
        EventBus.getDefault().register(this);
        userInfo = Hawk.get("userInfo");
    }

    @Override
    public void initView() {
        titleTv.setText("开通会员");
        getData();
    }

    /**
     * Requests the plan list with no query parameters. On ret 200 the data is mapped by Gson into
     * VipBean objects, and entries 0, 1 and 2 fill the first, second and third price rows. Any
     * other ret shows msg as a toast and leaves list as it was; while list is null, a plan tap
     * calls this method again instead of selecting.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        HttpUtils.getInstance().GET("api/platform/price", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int ret, String msg, Object data) {
                if (ret == 200) {
                    try {
                        // data is turned into a string and parsed first, so a reply that is not a
                        // JSON array throws JSONException. The exception is printed and list is
                        // left unchanged.
                        JSONArray jsonArray = new JSONArray(data.toString());
                        GsonBuilder builder = new GsonBuilder();
                        Gson gson = builder.create();
                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // builds VipBean objects rather than untyped maps.
                        list = gson.fromJson(jsonArray.toString(), new TypeToken<List<VipBean>>() {
                        }.getType());
                        // The price is prefixed with the yuan sign, so a price of 30 reads ￥30;
                        // the plan name goes in the paired label.
                        vipItemJgYi.setText("￥" + list.get(0).getPrice());
                        vipItemLxYi.setText(list.get(0).getName());
                        vipItemJgEr.setText("￥" + list.get(1).getPrice());
                        vipItemLxEr.setText(list.get(1).getName());
                        vipItemJgSan.setText("￥" + list.get(2).getPrice());
                        vipItemLeSan.setText(list.get(2).getName());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showCenter(msg);
                }
            }
        });
    }

    /**
     * Holds the plans from the latest successful getData. It is null until then, which makes plan
     * taps refetch instead of selecting.
     */
    private List<VipBean> list;
    /**
     * The plan last tapped. It stays null until a tap lands after list is loaded, and kaitong
     * refuses to pay while it is null.
     */
    private VipBean vipBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field and attaches onClick. OpeningVipActivity_ViewBinding
        // throws if any listed id is missing from the window's views.
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all six clickable views; the ids in the annotation decide which views get
     * it.
     */
    @OnClick({R.id.back_iv, R.id.back_ll, R.id.one, R.id.two, R.id.three, R.id.kaitong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
            case R.id.back_ll:
                finish();
                break;
            // Each plan tap selects the same index that getData showed in that row, and shows the
            // choice as the name, then ￥ and the price. For example, a plan named Month at 30
            // reads Month￥30.
            case R.id.one:
                if (list != null) {
                    vipBean = list.get(0);
                    yixuan.setText(vipBean.getName()+"￥"+vipBean.getPrice());
                } else {
                    getData();
                }
                break;
            case R.id.two:
                if (list != null) {
                    vipBean = list.get(1);
                    yixuan.setText(vipBean.getName()+"￥"+vipBean.getPrice());
                } else {
                    getData();
                }
                break;
            case R.id.three:
                if (list != null) {
                    vipBean = list.get(2);
                    yixuan.setText(vipBean.getName()+"￥"+vipBean.getPrice());
                } else {
                    getData();
                }
                break;
            // Checks run in order: with no plan chosen one toast shows, with no cached user
            // another shows. The order request goes out only when both are present.
            case R.id.kaitong:
                if (vipBean == null) {
                    ToastUtils.showCenter("请选择套餐");
                    return;
                }
                if (userInfo == null) {
                    ToastUtils.showCenter("个人信息获取错误");
                    return;
                }
                WxPayUnifiedOrder();
                break;
        }
    }

    /***
     * 拉起微信支付
     */
    private void WxPayUnifiedOrder() {
        // Only the chosen plan's id is sent, as typeId; the server reply supplies every payment
        // field.
        HashMap<String, Object> map = new HashMap<>();
        map.put("typeId", vipBean.getId());
        HttpUtils.getInstance().POST("api/wxPay/unifiedOrder", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int ret, String msg, Object data) {
                if (ret == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(data.toString());
                        //仅校验字段存在
                        jsonObject.getString("package");
                        String appid = jsonObject.getString("appid");
                        String sign = jsonObject.getString("sign");
                        //商户号
                        String partnerid = jsonObject.getString("partnerid");
                        //预付款ID
                        String prepayid = jsonObject.getString("prepayid");
                        //随机字符串
                        String noncestr = jsonObject.getString("noncestr");
                        String timestamp = jsonObject.getString("timestamp");
                        // The app id comes from the server reply, and the API is registered with
                        // it before sendReq. Every field except packageValue is copied as
                        // received, since the server's sign was computed over them.
                        IWXAPI api = WXAPIFactory.createWXAPI(OpeningVipActivity.this, appid, false);
                        api.registerApp(appid);
                        PayReq req = new PayReq();
                        //你收到的微信 appid
                        req.appId = appid;
                        //随机串
                        req.nonceStr = noncestr;
                        //固定值
                        req.packageValue = "Sign=WXPay";
                        //商家ID
                        req.partnerId = partnerid;
                        //预支付订单
                        req.prepayId = prepayid;
                        //时间戳
                        req.timeStamp = timestamp;
                        //签名
                        req.sign = sign;
                        // This callback ends here. Success is acted on only when a
                        // wechat_pay_succeed event reaches receiveMsg.
                        api.sendReq(req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.showCenter(msg);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMsg(String event) {
        // Other string events are ignored, and the println is only a log line.
        if ("wechat_pay_succeed".equals(event)) {
            System.out.println("微信支付成功");
            finish();
        }
    }

    /**
     * Value read by BaseActivity; StartActivity returns 1 here.
     */
    @Override
    public int StatusBar() {
        return 0;
    }
}
