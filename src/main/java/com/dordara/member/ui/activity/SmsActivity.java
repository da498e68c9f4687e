/*
 * Shows the page-by-page list of messages for the member id passed in the launching bundle and
 * lets the user send a new one. initView reads the bundle and attaches an adapter over the shared
 * list, and initData wires pull-to-refresh and asks the presenter for page 1. The presenter
 * answers through the contract callbacks: a first-page result replaces the list, a load-more
 * result appends to it, and both stop the refresh indicators. The footer's switchtype flag marks
 * the last page; a short page sets it, and every pull-to-refresh or successful send clears it.
 */
package com.dordara.member.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.adapter.recyclerview.CommonAdapter;
import com.dordara.member.adapter.recyclerview.base.ViewHolder;
import com.dordara.member.base.App;
import com.dordara.member.base.Constant;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.model.bean.SmsListBean;
import com.dordara.member.presenter.SmsPresenter;
import com.dordara.member.presenter.contract.SmsContract;
import com.dordara.member.ui.widget.LoadMoreView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SmsActivity extends MvpActivity<SmsPresenter> implements SmsContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    @BindView(R.id.et_sms_content)
    EditText etSmsContent;
    @BindView(R.id.tv_send_sms)
    TextView tvSendSms;

    /**
     * Read from the launching bundle in initView and sent with every list request and every send.
     */
    private String mbId;
    private String mbName;
    private LoadMoreView loadMoreView;
    private SmsListRecyclerAdapter adapter;
    /**
     * Handed to the adapter when it is built; the success callbacks change it in place and then
     * call notifyDataSetChanged so the rows follow.
     */
    List<SmsListBean.SmsBean> list = new ArrayList<>();

    /**
     * Last page requested: refreshList puts it back to 1 and loadList raises it before each
     * request, so a refresh followed by two load-mores asks for pages 1, 2 and 3.
     */
    private int pageNum = 1;


    @Override
    protected void initView() {
        mbId = getPrevIntentBundle().getString("mb_id");
        mbName = getPrevIntentBundle().getString("mb_name");
        // The adapter must exist before any success callback runs notifyAdapter.
        adapter = new SmsListRecyclerAdapter(this, R.layout.item_sms_list, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void initData() {
        initRefreshLayout();
        refreshList();
    }

    private void initRefreshLayout() {
        loadMoreView = new LoadMoreView(App.getContext());
        refreshLayout.setCanRefresh(true);
        refreshLayout.setCanLoadMore(true);
        refreshLayout.setFooterView(loadMoreView);
        // Pull-down clears the last-page flag and reloads page 1; pull-up goes through loadList,
        // which checks that flag.
        refreshLayout.setRefreshListener(new BaseRefreshListener() {

            @Override
            public void refresh() {
                resetList();
                refreshList();
            }

            @Override
            public void loadMore() {
                loadList();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms;
    }

    @Override
    protected SmsPresenter createPresenter() {
        return new SmsPresenter(this);
    }


    @Override
    public void sendCustomSmsSuccess() {
        // After a successful send the input is emptied and the list reloads from page 1 with the
        // last-page flag cleared.
        etSmsContent.setText("");
        resetList();
        refreshList();
    }


    @Override
    public void getSmsSendListSuccess(SmsListBean bean) {
        Log.d("dev_servicelog", "" + bean.getList());
        // Replaces rather than appends, so a reload never keeps old rows; both indicators are
        // stopped whichever one is showing.
        list.clear();
        list.addAll(bean.getList());
        notifyAdapter();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void loadMoreSmsSendListSuccess(SmsListBean bean) {
        list.addAll(bean.getList());
        notifyAdapter();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page with fewer rows than Constant.DATA_MAX_SIZE is taken as the last one, and
        // loadList stops asking for pages until a refresh clears the flag.
        if (bean.getList().size() < Constant.DATA_MAX_SIZE) {
            loadMoreView.setSwitchtype(true);
        }
        if (bean.getList().size() == 0) {
            showToast("没有更多数据");
        } else {
            showToast("加载成功");
        }

    }

    private void resetList() {
        loadMoreView.setSwitchtype(false);
    }

    private void loadList() {
        // While the flag is clear, a pull-up asks for the next page; once it is set, a pull-up
        // only closes the footer so the loading indicator does not hang.
        if (!loadMoreView.switchtype) {
            pageNum++;
            mvpPresenter.getLoadMoreSmsSendList("" + mbId, pageNum, Constant.DATA_MAX_SIZE);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void refreshList() {
        pageNum = 1;
        mvpPresenter.getSmsSendList(mbId, 1, Constant.DATA_MAX_SIZE);
    }

    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }


    private class SmsListRecyclerAdapter extends CommonAdapter<SmsListBean.SmsBean> {

        public SmsListRecyclerAdapter(Context context, int layoutId, List<SmsListBean.SmsBean> items) {
            super(context, layoutId, items);
        }

        @Override
        protected void convert(ViewHolder holder, SmsListBean.SmsBean list, int position) {
            Log.d("dev_sms", "list" + list);
            holder.setText(R.id.tv_send_date, list.getCreate_time());
            holder.setText(R.id.tv_sms_content, list.getContent());
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_send_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.tv_send_sms:
                String content = etSmsContent.getText().toString();
                // An empty input gives a toast and returns before the presenter is called.
                if (TextUtils.isEmpty(content)) {
                    showShortToast("信息内容为空");
                    return;
                }
                mvpPresenter.sendCustomSms(mbId, content);
                break;
        }
    }
}
