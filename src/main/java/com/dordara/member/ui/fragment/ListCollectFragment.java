/*
 * Lists orders from FreeOrderListPresenter and opens FreeOrderDetailActivity for a tapped row.
 * initData requests page pageNum with Constant.DATA_MAX_SIZE rows, and the answer arrives in
 * showFreeOrderList, which refills the list shared with the adapter. convert turns each order's
 * create time, serial number, amount, status and pay type into row text and colour. The click
 * listener reads the same list by position to get the id it passes on.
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
import com.dordara.member.model.bean.FreeOrderListBean;
import com.dordara.member.presenter.FreeOrderListPresenter;
import com.dordara.member.presenter.contract.FreeOrderListContract;
import com.dordara.member.ui.activity.FreeOrderDetailActivity;
import com.dordara.member.utils.ConversionUtil;

import java.util.ArrayList;
import java.util.List;

public class ListCollectFragment extends MvpFragment<FreeOrderListPresenter> implements FreeOrderListContract.View {

  private FreeOrderRecyclerAdapter adapter;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private List<FreeOrderListBean.ListBean> list = new ArrayList<>();
  /**
   * Read only by initData and never changed, so only the first page is ever requested.
   */
  private int pageNum = 1;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_list_collect;
  }


  @Override
  protected void initView() {
    adapter = new FreeOrderRecyclerAdapter(getActivity(), R.layout.item_free_order_list, list);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);

    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Log.d("liuwei_order", "sdsada"+list.get(position).getId());
        Bundle bundle = new Bundle();
        // The tapped order's id goes into the bundle under "free_order_id", and openActivity
        // starts FreeOrderDetailActivity with it.
        bundle.putString("free_order_id", list.get(position).getId());
        openActivity(FreeOrderDetailActivity.class, bundle);
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
  }

  @Override
  protected void initData() {
    mvpPresenter.getFreeOrderList(pageNum, Constant.DATA_MAX_SIZE);
  }

  private void notifyAdapter() {
    adapter.notifyDataSetChanged();
  }

  @Override
  protected FreeOrderListPresenter createPresenter() {
    return new FreeOrderListPresenter(this);
  }

  @Override
  public void showFreeOrderList(FreeOrderListBean list) {
    // The rows are replaced wholesale. Since pageNum is fixed, no further page is ever appended.
    this.list.clear();
    this.list.addAll(list.getList());
    notifyAdapter();
  }

  private class FreeOrderRecyclerAdapter extends CommonAdapter<FreeOrderListBean.ListBean> {
    public FreeOrderRecyclerAdapter(Context context, int layoutId, List<FreeOrderListBean.ListBean> datas) {
      super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FreeOrderListBean.ListBean bean, int position) {
      // Splits create_time at spaces. The part before the first space goes to the date view and
      // the next part to the time view, so the value must contain a space.
      String[] dateTimeStr = bean.getCreate_time().split(" ");
      holder.setText(R.id.tv_order_date, dateTimeStr[0]);
      holder.setText(R.id.tv_order_time, dateTimeStr[1]);
      holder.setText(R.id.tv_order_no, "流水号" + bean.getSerial_number());
      // The order amount goes through Integer.valueOf and ConversionUtil.changeF2Y and is prefixed
      // with the currency sign.
      holder.setText(R.id.tv_collect_amt, "￥" + ConversionUtil.changeF2Y(Integer.valueOf(bean.getOrder_amt())));
      // Maps each of the four order status constants to a label and a text colour. A status
      // matching no case sets neither on this view.
      switch (bean.getOrder_status()) {
        case Constant.ORDER_STATUS_UNPAY:
          holder.setText(R.id.tv_collect_status, "待收款");
          holder.setTextColorRes(R.id.tv_collect_status, R.color.textcolor4);
          break;
        case Constant.ORDER_STATUS_PAYED:
          holder.setText(R.id.tv_collect_status, "已收款");
          holder.setTextColorRes(R.id.tv_collect_status, R.color.textcolor6);
          break;
        case Constant.ORDER_STATUS_CLOSED:
          holder.setText(R.id.tv_collect_status, "已关闭");
          holder.setTextColorRes(R.id.tv_collect_status, R.color.textcolor1);
          break;
        case Constant.ORDER_STATUS_REFUND:
          holder.setText(R.id.tv_collect_status, "已撤销");
          holder.setTextColorRes(R.id.tv_collect_status, R.color.textcolor3);
          break;
      }
      // Shows the payment channel. For PAY_TYPE_CASH, PAY_TYPE_WX and PAY_TYPE_ALI it appends the
      // marker from getIsDeposit, while PAY_TYPE_NONE shows the deposit label alone. For example,
      // a PAY_TYPE_WX order with deposit_amt 500 shows "微信+储值", and with 0 it shows "微信".
      switch (bean.getPay_type()) {
        case Constant.PAY_TYPE_NONE:
          holder.setText(R.id.tv_pay_type, "储值");
          break;
        case Constant.PAY_TYPE_CASH:
          holder.setText(R.id.tv_pay_type, "现金" + getIsDeposit(bean.getDeposit_amt()));
          break;
        case Constant.PAY_TYPE_WX:
          holder.setText(R.id.tv_pay_type, "微信" + getIsDeposit(bean.getDeposit_amt()));
          break;
        case Constant.PAY_TYPE_ALI:
          holder.setText(R.id.tv_pay_type, "支付宝" + getIsDeposit(bean.getDeposit_amt()));
          break;
      }
    }

    /**
     * Gives the suffix only for a strictly positive amount. Zero or a negative amount gives an
     * empty string.
     */
    private String getIsDeposit(int depositAmt) {
      return depositAmt > 0 ? "+储值" : "";
    }


  }
}
