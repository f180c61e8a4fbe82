/*
 * Binds a device row in the expandable list. It shows the IP and MAC, picks an icon by searching
 * the bean's comment and manufacturer for a fixed sequence of keywords, and sets the expand arrow
 * to match the bean's expand flag. A tap calls the adapter's listener to add or remove the detail
 * row, then flips the flag and animates the arrow between 0 and 90 degrees. The expand flag lives
 * on the bean, so it survives view recycling, and the arrow is redrawn from it on every bind.
 */
package com.syrator.scanning.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrator.scanning.R;
import com.syrator.scanning.model.sxt.TerminalBean;
import com.syrator.scanning.view.TextviewTepy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds only views and context; the state it shows comes from the bean passed to bindView.
 */
public class ParentViewHolder extends BaseViewHolder {
    private RelativeLayout containerLayout;
    private TextviewTepy parentLeftView, parentRightView;
    private ImageView expand;
    private View parentDashedView;
    private Context mContext;
    private View view;
    private ImageView result_iv;

    public ParentViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
        this.view = itemView;

    }

    /**
     * Views are looked up on each bind. The icon and arrow rotation are set on every path, which
     * matters because a recycled holder would otherwise keep the previous device's state.
     */
    public void bindView(final TerminalBean dataBean, int position,
                         final ItemClickListener listener) {
        containerLayout = view.findViewById(R.id.container);
        parentLeftView = view.findViewById(R.id.parent_left_text);
        parentRightView = view.findViewById(R.id.parent_right_text);
        expand = view.findViewById(R.id.expend);
        parentDashedView = view.findViewById(R.id.parent_dashed_view);
        result_iv = view.findViewById(R.id.result_iv);

        expand.setLayoutParams(expand.getLayoutParams());
        parentLeftView.setText(dataBean.getIp());
        parentRightView.setText(dataBean.getMac());

        // A flagged device gets the unknown icon and skips keyword matching entirely.
        if (dataBean.isIscolor()){
            result_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_unknow));
        }else{

           // Pattern.quote makes the keyword literal and CASE_INSENSITIVE ignores case; find
           // succeeds on a match anywhere in comment plus manufacturer. If either getter returns
           // null, string concatenation inserts the four letters null instead of throwing.
           Pattern pat_apple = Pattern.compile(Pattern.quote("apple"), Pattern.CASE_INSENSITIVE);
            // Because the two fields are joined with no separator, a keyword split across the end
            // of the comment and the start of the manufacturer also matches.
            Matcher mat_apple = pat_apple.matcher(dataBean.getComment()+dataBean.getManuf());
            boolean rs_apple = mat_apple.find();
            if (rs_apple) {
                result_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.pingguo));
            }else {

                // Checks run in a fixed order and the first hit decides the icon, so a device
                // whose text contains two keywords gets the icon of the one tested earlier.
                Pattern pat_iphone = Pattern.compile(Pattern.quote("iphone"), Pattern.CASE_INSENSITIVE);
                Matcher mat_iphone = pat_iphone.matcher(dataBean.getComment()+dataBean.getManuf());
                boolean rs_iphone = mat_iphone.find();
                if (rs_iphone) {
                    result_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.pingguo));
                }else {

                    Pattern pat_huawei = Pattern.compile(Pattern.quote("huawei"), Pattern.CASE_INSENSITIVE);
                    Matcher mat_huawei = pat_huawei.matcher(dataBean.getComment()+dataBean.getManuf());
                    boolean rs_huawei = mat_huawei.find();
                    if (rs_huawei) {
                        result_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.huawei));
                    }else {

                        Pattern pat_zte = Pattern.compile(Pattern.quote("zte"), Pattern.CASE_INSENSITIVE);
                        Matcher mat_zte = pat_zte.matcher(dataBean.getComment()+dataBean.getManuf());
                        boolean rs_zte = mat_zte.find();
                        if (rs_zte) {
                            result_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.zhongxing));
                        }else {

                            Pattern pat_honor = Pattern.compile(Pattern.quote("honor"), Pattern.CASE_INSENSITIVE);
                            Matcher mat_honor = pat_honor.matcher(dataBean.getComment()+dataBean.getManuf());
                            boolean rs_honor = mat_honor.find();
                            if (rs_honor) {
                                // Reuses the drawable of the third check, so both branches show
                                // the same icon.
                                result_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.huawei));
                            }else {

                                Pattern pat_samsung = Pattern.compile(Pattern.quote("samsung"), Pattern.CASE_INSENSITIVE);
                                Matcher mat_samsung = pat_samsung.matcher(dataBean.getComment()+dataBean.getManuf());
                                boolean rs_samsung = mat_samsung.find();
                                if (rs_samsung) {
                                    result_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.sanxing));
                                }else {

                                    Pattern pat_vivo = Pattern.compile(Pattern.quote("vivo"), Pattern.CASE_INSENSITIVE);
                                    Matcher mat_vivo = pat_vivo.matcher(dataBean.getComment()+dataBean.getManuf());
                                    boolean rs_vivo = mat_vivo.find();
                                    if (rs_vivo) {
                                        result_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.vivo));
                                    }else {

                                        Pattern pat_oppo = Pattern.compile(Pattern.quote("oppo"), Pattern.CASE_INSENSITIVE);
                                        Matcher mat_oppo = pat_oppo.matcher(dataBean.getComment()+dataBean.getManuf());
                                        boolean rs_oppo = mat_oppo.find();
                                        if (rs_oppo) {
                                            result_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.oppo));
                                        }else {

                                            // This check comes before the last three, so any text
                                            // containing it stops the search here and gets the
                                            // launcher icon.
                                            Pattern pat_android = Pattern.compile(Pattern.quote("android"), Pattern.CASE_INSENSITIVE);
                                            Matcher mat_android = pat_android.matcher(dataBean.getComment()+dataBean.getManuf());
                                            boolean rs_android = mat_android.find();
                                            if (rs_android) {
                                                result_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.ic_launcher));
                                            }else {

                                                Pattern pat_meizu = Pattern.compile(Pattern.quote("meizu"), Pattern.CASE_INSENSITIVE);
                                                Matcher mat_meizu = pat_meizu.matcher(dataBean.getComment()+dataBean.getManuf());
                                                boolean rs_meizu = mat_meizu.find();
                                                if (rs_meizu) {
                                                    result_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.meizu));
                                                }else {

                                                    Pattern pat_xiaomi = Pattern.compile(Pattern.quote("xiaomi"), Pattern.CASE_INSENSITIVE);
                                                    Matcher mat_xiaomi = pat_xiaomi.matcher(dataBean.getComment()+dataBean.getManuf());
                                                    boolean rs_xiaomi = mat_xiaomi.find();
                                                    if (rs_xiaomi) {
                                                        result_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xiaomi));
                                                    }else {

                                                        Pattern pat_xiaoai = Pattern.compile(Pattern.quote("xiaoai"), Pattern.CASE_INSENSITIVE);
                                                        Matcher mat_xiaoai = pat_xiaoai.matcher(dataBean.getComment()+dataBean.getManuf());
                                                        boolean rs_xiaoai = mat_xiaoai.find();
                                                        if (rs_xiaoai) {
                                                            // xiaoai shares the Xiaomi icon. When no keyword
                                                            // matches, the row gets the computer icon.
                                                            result_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.xiaomi));
                                                        }else {
                                                            result_iv.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.icon_computer));
                                                        }

                                                    }

                                                }

                                            }

                                        }

                                    }

                                }

                            }

                        }
                    }
                }
            }
        }

        // Restores the arrow from the stored flag without animation: 90 degrees when expanded, 0
        // when collapsed.
        if (dataBean.isExpand()) {
            expand.setRotation(90);
        } else {
            expand.setRotation(0);
        }

        // A new listener replaces the previous one on each bind, so it always closes over the bean
        // currently shown.
        containerLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Nothing happens when no listener was passed, and the flag and arrow stay as
                    // they are. Otherwise the list is changed first, then the flag is flipped and
                    // the arrow animated from its current angle to the new one.
                    if (dataBean.isExpand()) {
                        listener.onHideChildren(dataBean);
                        dataBean.setExpand(false);
                        rotationExpandIcon(90, 0);
                    } else {
                        listener.onExpandChildren(dataBean);
                        dataBean.setExpand(true);
                        rotationExpandIcon(0, 90);
                    }
                }
            }
        });
    }


    //旋转动画
    private void rotationExpandIcon(float from, float to) {
        // Below HONEYCOMB no animation runs, and the arrow keeps its old angle until the row is
        // bound again and bindView sets it from the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Animates from the given angle to the target over 500 ms, slowing near the end. For
            // example, 0 to 90 ends with the arrow at 90 degrees, the same angle bindView sets for
            // an expanded row.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(from, to);
            valueAnimator.setDuration(500);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Each frame writes the current value straight to the arrow's rotation;
                    // getAnimatedValue returns a boxed Float for an ofFloat animator, hence the
                    // cast.
                    float value = (float) animation.getAnimatedValue();
                    expand.setRotation(value);
                }

            });
            valueAnimator.start();
        }
    }

}
