/*
 * Shows a list of retail orders and lets an unpaid order be cancelled. initData asks the presenter
 * for page pageNum with up to Constant.DATA_MAX_SIZE orders, and the presenter answers through
 * showRetailOrderList, which refills the shared list and redraws the adapter. Each row's cancel
 * button calls the presenter's cancelRetailOrder. The presenter then answers through
 * cancelSuccess, which sends the same list request again so the new status appears. The list field
 * is the same object handed to the adapter, so it is changed in place and never replaced.
 */
package com.dordara.member.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.dordara.member.R;
import com.dordara.member.adapter.recyclerview.CommonAdapter;
import com.dordara.member.adapter.recyclerview.base.ViewHolder;
import com.dordara.member.base.Constant;
import com.dordara.member.base.MvpFragment;
import com.dordara.member.model.bean.RetailOrderListBean;
import com.dordara.member.presenter.RetailOrderListPresenter;
import com.dordara.member.presenter.contract.RetailOrderListContract;
import com.dordara.member.utils.ConversionUtil;

import java.util.ArrayList;
import java.util.List;

public class ListRetailFragment extends MvpFragment<RetailOrderListPresenter> implements RetailOrderListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RetailOrderRecyclerAdapter adapter;
    /**
     * Rows behind the adapter. The constructor creates the list so it exists before initView
     * passes it on, and the code here only clears and refills it.
     */
    private List<RetailOrderListBean.ListBean> list;
    /**
     * Page sent with both the first load and the reload after a cancel; it starts at 1.
     */
    private int pageNum;//页号

    public ListRetailFragment() {
        this.list = new ArrayList<>();
        this.pageNum = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list_retail;
    }

    @Override
    protected void initView() {
        // The adapter is given this.list itself, which is why showRetailOrderList changes that
        // list rather than assigning a new one.
        this.adapter = new RetailOrderRecyclerAdapter(getActivity(), R.layout.item_retail_order_list, this.list);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        this.recyclerView.setAdapter(this.adapter);

    }

    @Override
    protected void initData() {
        mvpPresenter.getRetailOrderList(pageNum,Constant.DATA_MAX_SIZE);
    }

    /**
     * Needs initView to have run first, because the adapter is created there.
     */
    private void notifyAdapter() {
        this.adapter.notifyDataSetChanged();
    }

    private void cancelOrder(String orderNo) {
        mvpPresenter.cancelRetailOrder(orderNo);
    }

    @Override
    protected RetailOrderListPresenter createPresenter() {
        return new RetailOrderListPresenter(this);
    }

    @Override
    public void showRetailOrderList(RetailOrderListBean orderListBean) {
        // The previous contents are dropped, so each reply shows only its own page and is not
        // appended to the old rows.
        list.clear();
        list.addAll(orderListBean.getList());
        notifyAdapter();
    }

    @Override
    public void cancelSuccess() {
        // Reloads the same page after a successful cancel, so the cancelled order shows the status
        // the server now reports.
        mvpPresenter.getRetailOrderList(pageNum,Constant.DATA_MAX_SIZE);
    }

    private class RetailOrderRecyclerAdapter extends CommonAdapter<RetailOrderListBean.ListBean> {
        public RetailOrderRecyclerAdapter(Context context, int layoutId, List<RetailOrderListBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, final RetailOrderListBean.ListBean orderBankItem, final int position) {
            // Each amount field goes through Integer.valueOf and then ConversionUtil.changeF2Y
            // before it is shown. The same conversion is used for all four amounts in this row.
            holder.setText(R.id.tv_order_amt, "订单金额￥" + ConversionUtil.changeF2Y(Integer.valueOf(orderBankItem.getOrder_amt())));
            holder.setText(R.id.tv_order_date, orderBankItem.getCreate_time());
            holder.setText(R.id.tv_all_sale, "优惠总计:￥" + ConversionUtil.changeF2Y(Integer.valueOf(orderBankItem.getOrder_discount_amt())));
            holder.setText(R.id.tv_pay_type, getPayType(orderBankItem.getPay_type()) + "支付:￥" + ConversionUtil.changeF2Y(Integer.valueOf(orderBankItem.getPay_amt())));
            holder.setText(R.id.tv_deposit_pay, "储值支付:￥" + ConversionUtil.changeF2Y(Integer.valueOf(orderBankItem.getDeposit_amt())));
            // The status sets three things together: the label and its colour, whether the amount
            // block rl_order_amt is visible (only when paid), and whether the cancel button is
            // visible (only when unpaid).
            if (orderBankItem.getOrder_status() == Constant.ORDER_STATUS_UNPAY) {//待支付
                holder.setText(R.id.tv_order_status, "待支付");
                holder.setTextColorRes(R.id.tv_order_status, R.color.textcolor4);
                holder.setVisible(R.id.rl_order_amt, false);
                holder.setVisible(R.id.tv_cancel_order, true);
            } else if (orderBankItem.getOrder_status() == Constant.ORDER_STATUS_PAYED) {
                holder.setText(R.id.tv_order_status, "已支付");
                holder.setTextColorRes(R.id.tv_order_status, R.color.textcolor6);
                holder.setVisible(R.id.rl_order_amt, true);
                holder.setVisible(R.id.tv_cancel_order, false);
            } else if (orderBankItem.getOrder_status() == -1) {//已关闭
                holder.setText(R.id.tv_order_status, "已关闭");
                holder.setTextColorRes(R.id.tv_order_status, R.color.textcolor4);
                holder.setVisible(R.id.rl_order_amt, false);
                holder.setVisible(R.id.tv_cancel_order, false);
            } else if (orderBankItem.getOrder_status() == -2) {//已退款
                holder.setText(R.id.tv_order_status, "已退款");
                holder.setTextColorRes(R.id.tv_order_status, R.color.textcolor4);
                holder.setVisible(R.id.rl_order_amt, false);
                holder.setVisible(R.id.tv_cancel_order, false);
            }
            // The listener is set again on every bind and captures this row's item, so a recycled
            // holder cancels the order it currently shows.
            holder.setOnClickListener(R.id.tv_cancel_order, new View.OnClickListener() {
                public void onClick(View v) {
                    cancelOrder(orderBankItem.getOrder_no());
                }
            });
        }

        /**
         * Gives the label placed before the paid amount. For example, Constant.PAY_TYPE_WX yields
         * 微信, so the row reads 微信支付:￥ followed by the amount. Any value that matches none of the
         * three constants falls back to 实际.
         */
        private String getPayType(int payType) {//1现金，2微信，3支付宝，其他实际
            if (payType == Constant.PAY_TYPE_CASH) {
                return "现金";
            } else if (payType == Constant.PAY_TYPE_WX) {
                return "微信";
            } else if (payType == Constant.PAY_TYPE_ALI) {
                return "支付宝";
            } else{
                return "实际";
            }
        }
    }

}
