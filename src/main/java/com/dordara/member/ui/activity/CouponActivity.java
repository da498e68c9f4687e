/*
 * Lists one member's coupons and returns the tapped coupon to the screen that started this one.
 * initView connects the adapter to the list field. initData asks CouponPresenter for the coupons
 * of the mb_id passed in the starting bundle. The showCouponList callback then either shows the
 * empty notice or refills the list and refreshes the adapter. Tapping a row finishes the screen
 * with code 1004 and puts the coupon's amount and id in the result intent.
 */
package com.dordara.member.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.adapter.recyclerview.CommonAdapter;
import com.dordara.member.adapter.recyclerview.MultiItemTypeAdapter;
import com.dordara.member.adapter.recyclerview.base.ViewHolder;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.model.bean.CouponListBean;
import com.dordara.member.model.bean.CouponTplListBean;
import com.dordara.member.presenter.CouponPresenter;
import com.dordara.member.presenter.contract.CouponContract;
import com.dordara.member.utils.ConversionUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponActivity extends MvpActivity<CouponPresenter> implements CouponContract.View {

    CouponRecyclerAdapter adapter;
    /**
     * This same instance is handed to the adapter in initView, so it is changed in place with
     * clear and addAll. Assigning a new list to this field would leave the adapter drawing the old
     * one.
     */
    List<CouponListBean.ListBean> list = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_no_coupon)
    TextView tvNoCoupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }


    @Override
    protected void initView() {
        // Each row is inflated from item_mb_coupon and filled by convert below.
        adapter = new CouponRecyclerAdapter(this, R.layout.item_mb_coupon, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent();
                // position indexes list directly. This is valid because list is exactly what the
                // adapter renders.
                intent.putExtra("coupon_amt", list.get(position).getCoupon_amt()); //优惠券金额
                intent.putExtra("coupon_id", list.get(position).getCoupon_id()); //优惠券ID
                // Code 1004 is what lets the calling screen recognise a coupon selection in its
                // result handling.
                defFinishWithCode(intent, 1004);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so they do nothing special here.
                return false;
            }
        });
    }

    /**
     * Needs the starting screen to have passed a bundle with mb_id. The coupons come back through
     * showCouponList.
     */
    @Override
    protected void initData() {

        //显示优惠券列表
        mvpPresenter.getCouponList(getPrevIntentBundle().getString("mb_id"));

    }


    /**
     * notifyDataSetChanged redraws every row. This suits a full replace like the one in
     * showCouponList.
     */
    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }


    private class CouponRecyclerAdapter extends CommonAdapter<CouponListBean.ListBean> {
        public CouponRecyclerAdapter(Context context, int layoutId, List<CouponListBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CouponListBean.ListBean item, int position) {
            // Amounts arrive as strings. Integer.valueOf parses them, and a non-numeric value
            // throws NumberFormatException while the row is bound. The result goes through
            // ConversionUtil.changeF2Y, then 元 is appended.
            holder.setText(R.id.tv_coupon_name, ConversionUtil.changeF2Y(Integer.valueOf(item.getCoupon_amt())) + "元");
            // Shows the minimum spend for the coupon, in the same format as the amount, between 满
            // and 元可用.
            holder.setText(R.id.tv_coupon_limit, "满" + ConversionUtil.changeF2Y(Integer.valueOf(item.getLimit_amt())) + "元可用");
            // end_time is shown exactly as received, after the validity prefix.
            holder.setText(R.id.tv_coupon_date, "有效期" + item.getEnd_time());
        }

    }

    @OnClick({R.id.iv_back})
    public void OnClick(View v) {
        // Only iv_back is routed here, through the binding's debounced listener.
        switch (v.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
        }
    }

    @Override
    public void showCouponList(CouponListBean couponListBean) {
        // An empty result only switches visibility. Rows from an earlier non-empty result stay in
        // list, just hidden.
        if (couponListBean.getList().size() == 0) {
            showNoCouponTitle();
        } else {
            showCouponList();
            // Clearing first means repeated results replace the rows instead of adding to them.
            list.clear();
            list.addAll(couponListBean.getList());
            notifyAdapter();
        }
    }

    /**
     * Required by CouponContract.View but not used on this screen.
     */
    @Override
    public void showCouponTplList(CouponTplListBean couponTplListBean) {

    }

    @Override
    public void addCouponSuccess() {

    }


    private void showNoCouponTitle() {
        tvNoCoupon.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    private void showCouponList() {
        tvNoCoupon.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }


}
