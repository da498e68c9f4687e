/*
 * Offers a grid of member card levels fetched from the member repository, plus an unlimited
 * choice, and reports the pick to the dialog listener before dismissing. The request starts when
 * the view is built, and its result is handled on the main thread. If the code is 200 and the
 * dialog is visible, the result fills the list and only then is the adapter created and attached.
 */
package com.dordara.member.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.R;
import com.dordara.member.adapter.recyclerview.CommonAdapter;
import com.dordara.member.adapter.recyclerview.MultiItemTypeAdapter;
import com.dordara.member.adapter.recyclerview.base.ViewHolder;
import com.dordara.member.base.BaseDialog;
import com.dordara.member.model.bean.CardLevelBean;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 会员等级选择
 */

public class MemberLevelDialog extends BaseDialog {


    /**
     * Shared with the adapter, which reads it directly; it grows only from a successful response.
     */
    List<CardLevelBean.ListBean> list=new ArrayList<>();
    MemberLevelRecyclerAdapter adapter;

    RecyclerView recyclerView;
    /** The level request, ended with the view so that no answer reaches a closed dialog. */
    private Disposable levelRequest;

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_member_level, null);
        RelativeLayout rl_unlimited= view.findViewById(R.id.rl_unlimited);
        recyclerView= view.findViewById(R.id.recyclerView);
        // Three level cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        initData();

        // The unlimited row reports an empty string instead of a level id.
        rl_unlimited.setOnClickListener(v -> {
            onDialogListener.onBackMsg("");
            dismiss();
        });

        return view;
    }


    private void initAdapter(){
        // The adapter is built only after data arrives, so the grid stays empty until then and
        // every tapped position indexes a filled list.
        adapter = new MemberLevelRecyclerAdapter(getActivity(), R.layout.item_card_level, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the same list the adapter shows, so the id belongs to the
                // tapped cell.
                onDialogListener.onBackMsg(list.get(position).getId());
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {

                return false;
            }
        });
    }


    private void initData() {
        levelRequest = MemberRepository.getInstance().getCardLevelList()
                .compose(RxSchedulers.io_main())
                .subscribe(cardLevelResp -> {
                    // Non-200 codes show the server's message; the list stays empty and no adapter
                    // is set.
                    if (cardLevelResp.getCode()==200){
                        // A response that arrives while the dialog is not visible is dropped,
                        // leaving the grid empty.
                        if(!isVisible()){
                            return;
                        }
                        list.addAll(cardLevelResp.getValues().getList());
                        initAdapter();
                    }else {
                        showToast(cardLevelResp.getMsg());
                    }

                },throwable -> {
                    // A failed request logs its message and shows a generic error toast; the grid
                    // stays empty.
                    LogUtils.d(throwable.getMessage());
                    showToast("未知错误");
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        levelRequest.dispose();
    }

    private class MemberLevelRecyclerAdapter extends CommonAdapter<CardLevelBean.ListBean> {

        public MemberLevelRecyclerAdapter(Context context, int layoutId, List<CardLevelBean.ListBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, CardLevelBean.ListBean cardLevelBean, int position) {
            // Each cell shows only the level's rank name.
            holder.setText(R.id.tv_card_level_name,cardLevelBean.getRank_name());
        }


    }



}
