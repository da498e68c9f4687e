/*
 * Shows a paged service-log list for one member, whose id arrives as "mb_id" in the incoming
 * bundle. Pull-to-refresh re-enables paging and requests page 1, and refreshServiceLogListSuccess
 * replaces the list. Load-more increments pageNum, and loadMoreServiceLogListSuccess appends the
 * results. A page shorter than Constant.DATA_MAX_SIZE sets the footer's switchtype flag, after
 * which load-more only closes its spinner. Adding a log through the dialog goes to the presenter,
 * and addSuccess reloads from page 1.
 */
package com.dordara.member.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.adapter.recyclerview.CommonAdapter;
import com.dordara.member.adapter.recyclerview.base.ViewHolder;
import com.dordara.member.base.App;
import com.dordara.member.base.Constant;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.model.bean.ServiceLogBean;
import com.dordara.member.model.bean.ServiceLogListBean;
import com.dordara.member.presenter.ServiceLogPresenter;
import com.dordara.member.presenter.contract.ServiceLogContract;
import com.dordara.member.ui.dialog.ServiceLogDialog;
import com.dordara.member.ui.widget.LoadMoreView;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceLogActivity extends MvpActivity<ServiceLogPresenter> implements ServiceLogContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;
    private ServiceLogRecyclerAdapter adapter;
    private LoadMoreView loadMoreView;
    /**
     * Backs the adapter; the two success callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    List<ServiceLogBean> list = new ArrayList<>();
    private String mbId;
    /**
     * 1-based page index: refreshList sets it to 1, and loadList increments it before each
     * request, so the first load-more asks for page 2.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getPrevIntentBundle() == null) return;
    }

    @Override
    protected ServiceLogPresenter createPresenter() {
        return new ServiceLogPresenter(this);
    }

    @Override
    protected void initView() {
        adapter = new ServiceLogRecyclerAdapter(this, R.layout.item_service_log, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        initRefreshLayout();
    }

    @Override
    protected void initData() {
        mbId = getPrevIntentBundle().getString("mb_id");
        refreshList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_log;
    }

    @Override
    public void addSuccess() {
        resetList();
        refreshList();
    }

    @Override
    public void refreshServiceLogListSuccess(ServiceLogListBean serviceLogListBean) {
        Log.d("demo_servicelog", serviceLogListBean.getList() + "");
        // The list is replaced rather than appended because a refresh always asks for page 1. Both
        // finish calls run so that whichever indicator, refresh or load-more, is showing gets
        // closed.
        list.clear();
        list.addAll(serviceLogListBean.getList());
        notifyAdapter();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void loadMoreServiceLogListSuccess(ServiceLogListBean serviceLogListBean) {
        list.addAll(serviceLogListBean.getList());
        notifyAdapter();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A short page means no further pages, so switchtype is set and loadList stops requesting.
        // For example, if DATA_MAX_SIZE is 10, a page of 7 ends paging. A full page of 10 allows
        // another request, which may come back empty and show the no-more-data toast.
        if (serviceLogListBean.getList().size() < Constant.DATA_MAX_SIZE)
            loadMoreView.setSwitchtype(true);
        if (serviceLogListBean.getList().size() == 0) showToast("没有更多数据");
        else showToast("加载成功");
    }


    private void initRefreshLayout() {
        loadMoreView = new LoadMoreView(App.getContext());
        refreshLayout.setCanRefresh(true);//true 可以刷新,false 不可以刷新
        refreshLayout.setCanLoadMore(true);//true 可以加载,false 不可以加载
        refreshLayout.setFooterView(loadMoreView);//添加底部加载更多的View
        refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                //刷新结束后记得要finishRefresh()来结束刚才的刷新!
                resetList();
                refreshList();
            }

            @Override
            public void loadMore() {
                //加载更多结束后要finishLoadMore()来结束刚才的刷新
                loadList();
            }
        });
    }

    /**
     * Clearing switchtype re-enables load-more. It runs before each full reload so that a short
     * page seen earlier does not block paging through fresh data.
     */
    private void resetList() {
        loadMoreView.setSwitchtype(false);
    }

    private void loadList() {
        // While switchtype is false, the next page is requested. Otherwise finishLoadMore just
        // ends the gesture so the footer does not keep spinning.
        if (loadMoreView.switchtype == false) {
            //加载更多
            pageNum++;
            mvpPresenter.getLoadMoreServiceLogList(mbId + "", pageNum, Constant.DATA_MAX_SIZE);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void refreshList() {
        pageNum = 1;
        mvpPresenter.getServiceLogList(mbId, 1, Constant.DATA_MAX_SIZE);
    }

    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.rl_add_service_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.rl_add_service_log:
                //弹出对话框
                ServiceLogDialog dialog = ServiceLogDialog.getAddServiceLogDialog();
                // The dialog passes its text and type straight to the presenter for this member.
                // The list changes only when addSuccess later triggers a reload from page 1.
                dialog.setmListener(new ServiceLogDialog.OnAddServiceLogDialogListener() {
                    @Override
                    public void send(String str, int type) {
                        mvpPresenter.addSerivceLog(mbId, str, type);
                    }
                });
                dialog.show(getFragmentManager(), "NoticeDialog");
                break;
        }
    }

    private class ServiceLogRecyclerAdapter extends CommonAdapter<ServiceLogBean> {

        public ServiceLogRecyclerAdapter(Context context, int layoutId, List<ServiceLogBean> list) {
            super(context, layoutId, list);
        }


        @Override
        protected void convert(ViewHolder holder, ServiceLogBean serviceLogBean, int position) {
            String servicetype = "";
            // Types 1, 2 and 3 map to three fixed labels; any other value leaves servicetype as it
            // was initialised, so tv_type shows no text.
            switch (serviceLogBean.getType()) {
                case 1:
                    servicetype = "电话";
                    break;
                case 2:
                    servicetype = "微信";
                    break;
                case 3:
                    servicetype = "面聊";
                    break;
            }
            holder.setText(R.id.tv_operator_name, serviceLogBean.getStaff_name());
            holder.setText(R.id.tv_time, serviceLogBean.getCreate_time());
            holder.setText(R.id.tv_content, serviceLogBean.getContent());
            holder.setText(R.id.tv_type, servicetype);
        }
    }
}
