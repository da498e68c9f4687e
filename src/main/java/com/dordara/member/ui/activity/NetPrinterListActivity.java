/*
 * initData asks the presenter for the printer list, and printerListSuccess replaces the shared
 * list contents and refreshes the adapter. A tap on a row's bind text calls printerSet with that
 * printer's id and the opposite state. printerSetSuccess then reloads the whole list, so every
 * row's label comes from the server's new answer rather than being toggled locally.
 */
package com.dordara.member.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dordara.member.R;
import com.dordara.member.adapter.recyclerview.CommonAdapter;
import com.dordara.member.adapter.recyclerview.base.ViewHolder;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.model.bean.NetPrinterListBean;
import com.dordara.member.presenter.NetPrinterListPresenter;
import com.dordara.member.presenter.contract.NetPrinterListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's network printers; a tap binds a printer to this POS or unbinds it.
 */
public class NetPrinterListActivity extends MvpActivity<NetPrinterListPresenter> implements NetPrinterListContract.View {

    /**
     * This is the same list instance the adapter was given, so it is changed in place and never
     * reassigned; a new list would leave the adapter showing the old rows.
     */
    private final List<NetPrinterListBean.NetPrintBean> list = new ArrayList<>();
    private PrinterAdapter adapter;

    @Override
    protected NetPrinterListPresenter createPresenter() {
        return new NetPrinterListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_printer_list;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> defFinish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new PrinterAdapter(this, R.layout.item_net_printer, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mvpPresenter.printerList();
    }

    @Override
    public void printerListSuccess(NetPrinterListBean printerList) {
        // Clearing before addAll replaces the rows rather than appending, so the reload after
        // printerSet does not duplicate printers.
        list.clear();
        list.addAll(printerList.getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void printerSetSuccess() {
        mvpPresenter.printerList();
    }

    private class PrinterAdapter extends CommonAdapter<NetPrinterListBean.NetPrintBean> {

        PrinterAdapter(Context context, int layoutId, List<NetPrinterListBean.NetPrintBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, NetPrinterListBean.NetPrintBean item, int position) {
            // Only isbind equal to 1 counts as bound; 0 or any other value is treated as unbound.
            // For example, isbind 1 shows the unbind label and a tap sends "0", while isbind 0
            // shows the bind label and sends "1".
            boolean bound = item.getIsbind() == 1;
            holder.setText(R.id.tv_printer_name, item.getPrinter_name());
            holder.setText(R.id.tv_printer_sn, item.getPrinter_sn());
            holder.setText(R.id.tv_printer_bind, bound ? "解除绑定" : "绑定");
            // bound is captured when the row is bound, so the flag sent always matches the label
            // the user saw, until the next reload rebinds the row.
            holder.setOnClickListener(R.id.tv_printer_bind,
                    v -> mvpPresenter.printerSet(item.getPrinter_id(), bound ? "0" : "1"));
        }
    }
}
