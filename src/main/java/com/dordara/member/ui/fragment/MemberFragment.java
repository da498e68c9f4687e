/*
 * Shows a paged, filterable list of members and opens a member's detail screen from a row tap or
 * from a card or QR lookup. Page 1 is requested through the presenter's getRefreshMemberList, and
 * later pages through getLoadMemberList; both send the search text and the current filter fields.
 * The presenter answers through refreshMemberListSuccess, which replaces the shared list, or
 * loadMemberListSuccess, which appends to it; either way the pull-to-refresh spinners are stopped.
 * The footer's switchtype flag records that the last page was reached, and refreshList and
 * loadMemberListSuccess maintain it. Three dialogs set the filter fields and each one triggers a
 * fresh page 1.
 */
package com.dordara.member.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.R;
import com.dordara.member.adapter.recyclerview.CommonAdapter;
import com.dordara.member.adapter.recyclerview.MultiItemTypeAdapter;
import com.dordara.member.adapter.recyclerview.base.ViewHolder;
import com.dordara.member.base.BaseDialog;
import com.dordara.member.base.Constant;
import com.dordara.member.base.MvpFragment;
import com.dordara.member.model.bean.MemberBean;
import com.dordara.member.model.bean.SearchMbInfoBean;
import com.dordara.member.presenter.MemberPresenter;
import com.dordara.member.presenter.contract.MemberContract;
import com.dordara.member.ui.activity.MemberDetailActivity;
import com.dordara.member.ui.activity.ReadCardActivity;
import com.dordara.member.ui.activity.ScanActivity;
import com.dordara.member.ui.dialog.MemberLevelDialog;
import com.dordara.member.ui.dialog.MemberResourceDialog;
import com.dordara.member.ui.dialog.MemberTimeDialog;
import com.dordara.member.ui.widget.LoadMoreView;
import com.dordara.member.utils.CommonUtil;
import com.dordara.member.utils.ConversionUtil;
import com.dordara.member.utils.GlideUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MemberFragment extends MvpFragment<MemberPresenter> implements
        MemberContract.View {


    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    PullToRefreshLayout refreshLayout;

    /**
     * Page sent with the next request. refreshList resets it to 1, and loadList increments it
     * before asking for the following page.
     */
    private int pageNum = 1;

    /**
     * 0 means no source filter. getRegFrom sends only the values 1, 2, 3, 4 and 6.
     */
    private int regFrom;
    /**
     * Null or empty means no filter; the getters below turn either into "" before a request.
     */
    private String startBirthday;
    private String endBirthday;
    private String startLastTradeTime;
    private String endLastTradeTime;
    private String cardLevel;

    /**
     * The adapter is built over this same instance, so clearing or adding here and then calling
     * notifyAdapter updates the rows, and row clicks index straight into it.
     */
    List<MemberBean.ListBean> list = new ArrayList<>();
    MemberRecyclerAdapter adapter;
    private LoadMoreView loadMoreView;

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    protected void initView() {
        adapter = new MemberRecyclerAdapter(getContext(), R.layout.item_member, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The detail screen receives the member id under the key "mb_id", the same key
                // showMbInfo uses.
                bundle.putString("mb_id", list.get(position).getMb_id());
                openActivity(MemberDetailActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // loadMoreView is created here, and refreshList and resetList dereference it, so this has
        // to run before either is called.
        initRefreshLayout();
    }

    @Override
    protected void initData() {
        // The first request carries whatever filters are set, initially none.
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    private void initRefreshLayout() {
        loadMoreView = new LoadMoreView(getContext());
        refreshLayout.setCanRefresh(true);
        refreshLayout.setCanLoadMore(true);
        refreshLayout.setFooterView(loadMoreView);
        // Pull-down clears the search text and every filter before requesting page 1; pull-up asks
        // for the next page.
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

    private String getEdit() {
        return mEtInput.getText().toString();
    }


    /**
     * Turns regFrom into the request value, for example 3 gives "3", while 0 or 5 falls through
     * and gives "", which means unfiltered.
     */
    private String getRegFrom() {
        String reg_from = "";
        switch (regFrom) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
                reg_from = "" + regFrom;
                break;
        }

        return reg_from;
    }

    /**
     * This getter and the four below it never return null, so the request always carries a string
     * for each filter slot.
     */
    private String getStartBirthday() {
        return TextUtils.isEmpty(startBirthday) ? "" : startBirthday;
    }

    private String getEndBirthday() {
        return TextUtils.isEmpty(endBirthday) ? "" : endBirthday;
    }

    private String getStartLastTradeTime() {
        return TextUtils.isEmpty(startLastTradeTime) ? "" : startLastTradeTime;
    }

    private String getEndLastTradeTime() {
        return TextUtils.isEmpty(endLastTradeTime) ? "" : endLastTradeTime;
    }

    private String getCardLevel() {
        return TextUtils.isEmpty(cardLevel) ? "" : cardLevel;
    }

    /**
     * List requests always send an empty card number; card lookups go through the presenter's
     * search methods instead.
     */
    private String getCardNo() {
        return "";
    }

    /**
     * Only clears state and does not request anything; the pull-down listener calls refreshList
     * right after.
     */
    private void resetList() {

        loadMoreView.setSwitchtype(false);
        mEtInput.setText("");
        regFrom = 0;
        startBirthday = "";
        endBirthday = "";
        startLastTradeTime = "";
        endLastTradeTime = "";
        cardLevel = "";
    }


    /**
     * A new page 1 sets switchtype back to false so its page 2 can load.
     */
    private void refreshList() {
        pageNum = 1;
        loadMoreView.setSwitchtype(false);
        // Arguments are positional: page, page size (DATA_MAX_SIZE), an empty slot, search text,
        // card number, trade-time range, birthday range, another empty slot, source and card
        // level.
        mvpPresenter.getRefreshMemberList(pageNum + "", Constant.DATA_MAX_SIZE + "", "", getEdit(), getCardNo(), getStartLastTradeTime(), getEndLastTradeTime(),
                getStartBirthday(), getEndBirthday(), "", getRegFrom(), getCardLevel());

    }

    private void loadList() {

        // Once switchtype is true the last page has arrived, so no request is sent and only the
        // footer spinner is stopped.
        if (!loadMoreView.switchtype) {
            pageNum++;
            mvpPresenter.getLoadMemberList(pageNum + "", Constant.DATA_MAX_SIZE + "", "", getEdit(), getCardNo(), getStartLastTradeTime(), getEndLastTradeTime(),
                    getStartBirthday(), getEndBirthday(), "", getRegFrom(), getCardLevel());
        } else {
            refreshLayout.finishLoadMore();
        }


    }

    /**
     * Redraws every row, because the list may have been replaced as a whole.
     */
    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void openMemberResource() {
        MemberResourceDialog memberResourceDialog = new MemberResourceDialog();
//  设置监听事件
        memberResourceDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onBackMsg(String msg) {

            }

            @Override
            public void onBackBundle(Bundle bundle) {
                // The selected source arrives as an int under "select_member_resource_type". The
                // other filters are kept, and page 1 is reloaded.
                regFrom = bundle.getInt("select_member_resource_type");
                LogUtils.i(regFrom);
                refreshList();
            }
        });
        memberResourceDialog.show(getActivity().getFragmentManager(), "MemberResourceDialog");
    }

    private void openMemberTime() {
        MemberTimeDialog memberTimeDialog = new MemberTimeDialog();
//  设置监听事件
        memberTimeDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onBackMsg(String msg) {

            }

            @Override
            public void onBackBundle(Bundle bundle) {
                // A key missing from the bundle gives null, which the getters then send as "".
                startBirthday = bundle.getString("select_member_start_birthday");
                endBirthday = bundle.getString("select_member_end_birthday");
                startLastTradeTime = bundle.getString("select_member_start_last_trade_time");
                startBirthday = bundle.getString("select_member_start_birthday");
                endLastTradeTime = bundle.getString("select_member_end_last_trade_time");

                refreshList();
            }

        });
        memberTimeDialog.show(getActivity().getFragmentManager(), "MemberTimeDialog");
    }

    private void openMemberLevel() {
        MemberLevelDialog memberLevelDialog = new MemberLevelDialog();
//  设置监听事件
        memberLevelDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            // The level dialog returns its choice as a message string, not a bundle, so only
            // onBackMsg updates the filter.
            @Override
            public void onBackMsg(String msg) {
                cardLevel = msg;
                refreshList();
            }

            @Override
            public void onBackBundle(Bundle bundle) {

            }

        });
        memberLevelDialog.show(getActivity().getFragmentManager(), "MemberLevelDialog");
    }

    @Override
    public void showMbInfo(SearchMbInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("mb_id", bean.getMb_id());
        openActivity(MemberDetailActivity.class, bundle);
    }

    @Override
    public void refreshMemberListSuccess(MemberBean bean) {

        // Replaces the rows rather than appending, since the reply is a fresh page 1. Both
        // spinners are finished because the request could have come from a pull or a filter
        // change.
        list.clear();
        list.addAll(bean.getList());
        notifyAdapter();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void loadMemberListSuccess(MemberBean bean) {
        list.addAll(bean.getList());
        notifyAdapter();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A page shorter than DATA_MAX_SIZE means there is nothing after it. For example, with a
        // page size of 20, a reply of 7 sets switchtype and loadList stops requesting. An empty
        // page also counts as short and shows the other toast.
        if (bean.getList().size() < Constant.DATA_MAX_SIZE) {
            loadMoreView.setSwitchtype(true);
        }
        if (bean.getList().size() == 0) {
            showToast("没有更多数据");
        } else {
            showToast("加载成功");
        }
    }

    @OnClick({R.id.iv_search, R.id.ll_card, R.id.ll_scan, R.id.rl_resource, R.id.rl_time, R.id.rl_loyalty})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                CommonUtil.hideKeyboard(getActivity());
                refreshList();
                break;
            case R.id.ll_card:
                // The card reader is started with request code 1007. The scanner gets 1001 and is
                // also told its scan type in the bundle.
                openActivityForResult(ReadCardActivity.class, 1007);
                break;
            case R.id.ll_scan:
                Bundle bundle = new Bundle();
                bundle.putInt("scan_type_code", 1001);
                openActivityForResult(ScanActivity.class, bundle, 1001);
                break;
            case R.id.rl_resource:
                openMemberResource();
                break;
            case R.id.rl_time:
                openMemberTime();
                break;
            case R.id.rl_loyalty:
                openMemberLevel();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code set by the started activity. 1001 carries a QR result looked
        // up as an e-card number, and 1005 carries a card number looked up through
        // searchMbByCardNoExt.
        switch (resultCode) {
            case 1001:
                String result = data.getStringExtra("qr_result");
                mvpPresenter.searchMbByEcardNo(result);
                break;
            case 1005:
                String card = data.getStringExtra("card_no");
                Log.d("jdoe_readcard", "onActivityResult" + card);
                mvpPresenter.searchMbByCardNoExt(card);
                break;
            default:
        }
    }

    /**
     * Binds one member to an item_member row: name, last trade time, deposit, points, level badge
     * and portrait.
     */
    private class MemberRecyclerAdapter extends CommonAdapter<MemberBean.ListBean> {

        public MemberRecyclerAdapter(Context context, int layoutId, List<MemberBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, MemberBean.ListBean item, int position) {
            holder.setText(R.id.tv_name, item.getMb_name());
            holder.setText(R.id.tv_last_trade_time, item.getLast_trade_time());
            // The deposit is formatted through ConversionUtil.changeF2Y before display.
            holder.setText(R.id.tv_deposit, ConversionUtil.changeF2Y(item.getDeposit()));
            holder.setText(R.id.tv_point, item.getPoint() + "");

            // Levels 0 to 5 each set their own badge drawable and label; any other value changes
            // neither.
            switch (item.getRank_level()) {
                case 0:
                    holder.setBackgroundRes(R.id.tv_mb_level, R.drawable.icon_level_0);
                    holder.setText(R.id.tv_mb_level, "普通会员");
                    break;
                case 1:
                    holder.setBackgroundRes(R.id.tv_mb_level, R.drawable.icon_level_1);
                    holder.setText(R.id.tv_mb_level, "青铜会员");
                    break;
                case 2:
                    holder.setBackgroundRes(R.id.tv_mb_level, R.drawable.icon_level_2);
                    holder.setText(R.id.tv_mb_level, "白银会员");
                    break;
                case 3:
                    holder.setBackgroundRes(R.id.tv_mb_level, R.drawable.icon_level_3);
                    holder.setText(R.id.tv_mb_level, "黄金会员");
                    break;
                case 4:
                    holder.setBackgroundRes(R.id.tv_mb_level, R.drawable.icon_level_4);
                    holder.setText(R.id.tv_mb_level, "白金会员");
                    break;
                case 5:
                    holder.setBackgroundRes(R.id.tv_mb_level, R.drawable.icon_level_5);
                    holder.setText(R.id.tv_mb_level, "至尊会员");
                    break;
            }

            // The portrait is loaded into iv_portrait through GlideUtil, using the fragment's
            // context.
            GlideUtil.loadImage(getContext(), item.getPortrait(), holder.getView(R.id.iv_portrait));

        }
    }
}
