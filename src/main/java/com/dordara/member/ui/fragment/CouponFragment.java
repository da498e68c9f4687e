/*
 * Shows one member's coupons in a vertical list. initData reads the member id stored under "mb_id"
 * in the previous screen's bundle and asks CouponPresenter for that member's coupons. The
 * presenter answers through showCouponList, which refills the list shared with the adapter and
 * redraws it. The two other CouponContract.View callbacks have empty bodies, so template lists and
 * add results have no effect on this screen.
 */
package com.dordara.member.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.dordara.member.R;
import com.dordara.member.adapter.recyclerview.CommonAdapter;
import com.dordara.member.adapter.recyclerview.base.ViewHolder;
import com.dordara.member.base.MvpFragment;
import com.dordara.member.model.bean.CouponListBean;
import com.dordara.member.model.bean.CouponTplListBean;
import com.dordara.member.presenter.CouponPresenter;
import com.dordara.member.presenter.contract.CouponContract;
import com.dordara.member.utils.ConversionUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponFragment extends MvpFragment<CouponPresenter> implements CouponContract.View {
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  CouponRecyclerAdapter adapter;
  /**
   * Rows backing the adapter. It is refilled in place and never reassigned, so the instance given
   * to the adapter in initView stays the one that gets updated.
   */
  List<CouponListBean.ListBean> list = new ArrayList<>();

  @Override
  protected CouponPresenter createPresenter() {
    return new CouponPresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_coupon;
  }

  @Override
  protected void initView() {
    // The adapter is created only here, so notifyAdapter depends on initView having run before any
    // showCouponList answer.
    adapter = new CouponRecyclerAdapter(getContext(), R.layout.item_mb_coupon, list);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
  }

  @Override
  protected void initData() {
    Log.d("liuwei_coupon", "CouponFragmentInitData");
    String mbid = getPrevIntentBundle().getString("mb_id");
    mvpPresenter.getCouponList(mbid);
  }

  @Override
  public void showCouponList(CouponListBean list) {
    Log.d("liuwei_coupon", "showCouponList" + list.getList().size());
    // Clearing first makes a repeated answer replace the rows rather than add duplicates. An empty
    // result leaves an empty list on screen.
    this.list.clear();
    this.list.addAll(list.getList());
    notifyAdapter();
  }

  @Override
  public void showCouponTplList(CouponTplListBean list) {

  }

  @Override
  public void addCouponSuccess() {

  }

  private class CouponRecyclerAdapter extends CommonAdapter<CouponListBean.ListBean> {
    public CouponRecyclerAdapter(Context context, int layoutId, List<CouponListBean.ListBean> datas) {
      super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CouponListBean.ListBean item, int position) {
      // Each row shows the coupon amount, the minimum spend it needs and its end time. Both
      // amounts go through Integer.valueOf and ConversionUtil.changeF2Y before the currency suffix
      // is added, and the end time is shown unformatted.
      holder.setText(R.id.tv_coupon_name, ConversionUtil.changeF2Y(Integer.valueOf(item.getCoupon_amt())) + "元");
      holder.setText(R.id.tv_coupon_limit, "满" + ConversionUtil.changeF2Y(Integer.valueOf(item.getLimit_amt())) + "元可用");
      holder.setText(R.id.tv_coupon_date, "有效期" + item.getEnd_time());
    }
  }

  private void notifyAdapter() {
    adapter.notifyDataSetChanged();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }


}
