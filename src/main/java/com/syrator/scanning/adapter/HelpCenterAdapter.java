/*
 * Drives a one-level expandable device list held in a single flat list, the same list object the
 * caller passed in, where parent rows have type 0 and detail rows type 1. Tapping a parent makes
 * its holder call the shared listener, which either inserts a synthesized detail bean right after
 * the parent or removes the row after it. Each change is reported to RecyclerView per item so it
 * animates. An optional scroll listener is told which position to bring into view.
 */
package com.syrator.scanning.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.syrator.scanning.R;
import com.syrator.scanning.model.sxt.TerminalBean;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class HelpCenterAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    //数据源
    private List<TerminalBean> dataBeanList;
    private LayoutInflater mInflater;
    private OnScrollListener mOnScrollListener;


    /**
     * One instance is handed to every parent row; it finds the parent by ID, so positions are
     * recomputed on each tap instead of stored.
     */
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onExpandChildren(TerminalBean expendableBean) {
            //根据ID获取展开二级列表数据在数据源中的位置
            int position = getCurrentPosition(expendableBean.getID());
            //获取展开列表的实体，可根据实际情况构造一个与下面不一样的展开列表实体，
            //该实体映射展开布局ChildViewHolder中所需的数据
            TerminalBean childDataBean = getChildDataBean(expendableBean);
            if (childDataBean == null) {
                return;
            }
            //添加二级列表数据到数据源
            add(childDataBean, position + 1);

            //RecyclerView的自动滚动功能：scrollTo(position)或者scrollBy(dx,dy)
            //自动滚动，使得展开的列表视图都能完全显示到可见的界面，（若列表自身已经在屏幕最底部的话，则无法再向上滚动）
            if (position == dataBeanList.size() - 2) {
                if (mOnScrollListener != null) {
                    mOnScrollListener.scrollTo(position + 1);
                }
            }
        }

        @Override
        public void onHideChildren(TerminalBean expendableBean) {
            int position = getCurrentPosition(expendableBean.getID());
            expendableBean.getChildBean();
            // Takes the row right after the parent to be its detail row; the holder flips the
            // parent's expand flag in step with this add and remove.
            if (dataBeanList.get(position + 1) == null) {
                return;
            }
            //从数据源中移除对应的二级列表
            remove(position + 1);
            if (mOnScrollListener != null) {
                mOnScrollListener.scrollTo(position);
            }
        }
    };


    public HelpCenterAdapter(Context context, List<TerminalBean> list) {
        this.context = context;
        this.dataBeanList = list;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        View view;
        // Unknown types fall back to the parent layout, but onBindViewHolder has no branch for
        // them, so such rows stay unbound.
        switch (viewType) {
            case 0:
                view = mInflater.inflate(R.layout.recycleview_item_parent, parent, false);
                ScreenAdapterTools.getInstance().loadView(view);
                holder = new ParentViewHolder(context, view);
                break;
            case 1:
                view = mInflater.inflate(R.layout.recycleview_item_child, parent, false);
                ScreenAdapterTools.getInstance().loadView(view);
                holder = new ChildViewHolder(context, view);
                break;
            default:
                view = mInflater.inflate(R.layout.recycleview_item_parent, parent, false);
                ScreenAdapterTools.getInstance().loadView(view);
                holder = new ParentViewHolder(context, view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@SuppressLint("RecyclerView") @NonNull BaseViewHolder holder,
                                 final int position) {
        int type = getItemViewType(position);
        // The casts depend on getItemViewType returning the same bean type that onCreateViewHolder
        // used to pick the holder class.
        switch (type) {
            case 0:
                ((ParentViewHolder) holder).bindView(dataBeanList.get(position), position,
                        itemClickListener);
                break;
            case 1:
                ((ChildViewHolder) holder).bindView(dataBeanList.get(position), position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataBeanList.get(position).getType();
    }


    //添加展开的子列表数据到数据源，并刷洗列表（实现列表的展开动画）
    public void add(TerminalBean child, int position) {
        // Per-item notify keeps existing holders and animates only the inserted row; the list must
        // change before the notify so the item count matches.
        dataBeanList.add(position, child);
        notifyItemInserted(position);
    }


    //从数据源中移除对应的收缩的子列表数据，并刷洗列表（实现列表的收缩动画）
    protected void remove(int position) {
        dataBeanList.remove(position);
        notifyItemRemoved(position);
    }

    //获得当前位置，主要是为了之后判定是否滑动到最后完全显示item
    protected int getCurrentPosition(String ID) {
        // Linear scan with case-insensitive ID comparison; the first match wins and -1 means no
        // row has that ID.
        for (int i = 0; i < dataBeanList.size(); i++) {
            if (ID.equalsIgnoreCase(dataBeanList.get(i).getID())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 你可以根据自己的实际需求修改该方法中的值
     */
    private TerminalBean getChildDataBean(TerminalBean expendableBean) {
        TerminalBean childDataBean = new TerminalBean();
        // Type 1 routes the row to ChildViewHolder. Copying the MAC lets that holder's MAC check
        // pass, and the parent itself is kept as child bean for the name, comment and flag it
        // shows.
        childDataBean.setType(1);//展开列表显示
        childDataBean.setIp(expendableBean.getIp());
        childDataBean.setMac(expendableBean.getMac());
        childDataBean.setChildBean(expendableBean);
        return childDataBean;
    }


    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    public interface OnScrollListener {
        public void scrollTo(int toPosition);
    }

}
