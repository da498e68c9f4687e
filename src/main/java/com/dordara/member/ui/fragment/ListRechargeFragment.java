/*
 * Lists orders from RechargeOrderListPresenter and opens RechargeOrderDetailActivity for a tapped
 * row. initData requests page pageNum with Constant.DATA_MAX_SIZE rows, and showRechargeOrderList
 * refills the list shared with the adapter. convert fills each row with the order's create date
 * and time, serial number, status label and colour, and note. The click listener reads the same
 * list by position to get the order id it hands over.
 */
package com.dordara.member.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.dordara.member.R;
import com.dordara.member.adapter.recyclerview.CommonAdapter;
import com.dordara.member.adapter.recyclerview.MultiItemTypeAdapter;
import com.dordara.member.adapter.recyclerview.base.ViewHolder;
import com.dordara.member.base.Constant;
import com.dordara.member.base.MvpFragment;
import com.dordara.member.model.bean.RechargeOrderListBean;
import com.dordara.member.presenter.RechargeOrderListPresenter;
import com.dordara.member.presenter.contract.RechargeOrderListContract;
import com.dordara.member.ui.activity.RechargeOrderDetailActivity;
import com.dordara.member.utils.ConversionUtil;

import java.util.ArrayList;
import java.util.List;

public class ListRechargeFragment extends MvpFragment<RechargeOrderListPresenter> implements RechargeOrderListContract.View {
  private RechargeOrderRecyclerAdapter adapter;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private List<RechargeOrderListBean.ListBean> list = new ArrayList<>();
  /**
   * Read only by initData and never changed, so only the first page is requested.
   */
  private int pageNum = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_list_recharge;
  }


  @Override
  protected void initView() {
    adapter = new RechargeOrderRecyclerAdapter(getActivity(), R.layout.item_recharge_order_list, list);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);

    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Log.d("liuwei_order", "sdsada"+list.get(position).getId());
        Bundle bundle = new Bundle();
        // The tapped order's id goes into the bundle under "recharge_order_id", and openActivity
        // starts RechargeOrderDetailActivity with it.
        bundle.putString("recharge_order_id", list.get(position).getId());
        openActivity(RechargeOrderDetailActivity.class, bundle);
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
  }

  @Override
  protected void initData() {
    mvpPresenter.getRechargeOrderList(pageNum, Constant.DATA_MAX_SIZE);
  }

  private void notifyAdapter() {
    adapter.notifyDataSetChanged();
  }

  @Override
  protected RechargeOrderListPresenter createPresenter() {
    return new RechargeOrderListPresenter(this);
  }

  @Override
  public void showRechargeOrderList(RechargeOrderListBean list) {
    // Clearing before adding replaces the rows with the latest answer instead of appending. An
    // empty answer empties the screen.
    this.list.clear();
    this.list.addAll(list.getList());
    notifyAdapter();
  }

  private class RechargeOrderRecyclerAdapter extends CommonAdapter<RechargeOrderListBean.ListBean> {
    public RechargeOrderRecyclerAdapter(Context context, int layoutId, List<RechargeOrderListBean.ListBean> datas) {
      super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RechargeOrderListBean.ListBean bean, int position) {
      // Splits create_time at spaces. The date goes before the first space and the time after it,
      // so a value without a space has no index 1.
      String[] dateTimeStr = bean.getCreate_time().split(" ");
      holder.setText(R.id.tv_recharge_date, dateTimeStr[0]);
      holder.setText(R.id.tv_recharge_time, dateTimeStr[1]);
      holder.setText(R.id.tv_order_no, "流水号" + bean.getSerial_number());
      // Uses the same four order status constants as the collect list, keyed on recharge_status. A
      // value matching none of them sets no label or colour on this view.
      switch (bean.getRecharge_status()) {
        case Constant.ORDER_STATUS_UNPAY:
          holder.setText(R.id.tv_recharge_status, "待收款");
          holder.setTextColorRes(R.id.tv_recharge_status, R.color.textcolor4);
          break;
        case Constant.ORDER_STATUS_PAYED:
          holder.setText(R.id.tv_recharge_status, "已收款");
          holder.setTextColorRes(R.id.tv_recharge_status, R.color.textcolor6);
          break;
        case Constant.ORDER_STATUS_CLOSED:
          holder.setText(R.id.tv_recharge_status, "已关闭");
          holder.setTextColorRes(R.id.tv_recharge_status, R.color.textcolor1);
          break;
        case Constant.ORDER_STATUS_REFUND:
          holder.setText(R.id.tv_recharge_status, "已撤销");
          holder.setTextColorRes(R.id.tv_recharge_status, R.color.textcolor3);
          break;
      }
      // The note is shown exactly as received, with no prefix.
      holder.setText(R.id.tv_note, bean.getNote());
    }

    private String getGift(RechargeOrderListBean.ListBean bean) {
      if (bean.getGift_amt()>0 && bean.getAdd_point()>0){
        return "送￥" + ConversionUtil.changeF2Y(Integer.valueOf(bean.getGift_amt())) + "," + bean.getAdd_point();
      }
      if (bean.getGift_amt()>0){
        return "送￥" + ConversionUtil.changeF2Y(Integer.valueOf(bean.getGift_amt()));
      }
      if (bean.getAdd_point()>0){
        return "送￥" + bean.getAdd_point();
      }
      return "";
    }


  }
}
