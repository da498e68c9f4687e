/*
 * Lists the goods of one menu category, passed in as the "menu_bean" argument, and lets the user
 * pick a quantity for each. The add and subtract buttons change a GoodsBean's selectedCount,
 * keeping it between 0 and available_number. After each change the list is redrawn and a
 * ShopCartEvent is published on a static subject that getSubject creates on demand. In the other
 * direction, the fragment subscribes to RetailActivity's subject. A clear event resets every count
 * to 0, and any other event just redraws the list.
 */
package com.dordara.member.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.R;
import com.dordara.member.adapter.recyclerview.CommonAdapter;
import com.dordara.member.adapter.recyclerview.base.ViewHolder;
import com.dordara.member.base.BaseFragment;
import com.dordara.member.model.bean.GoodsBean;
import com.dordara.member.model.bean.MenuBean;
import com.dordara.member.model.event.ShopCartEvent;
import com.dordara.member.ui.activity.RetailActivity;
import com.dordara.member.utils.ConversionUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Null until initData finds arguments; receiveFromShopCart reads its class name for logging.
     */
    private MenuBean menuBean;


    /**
     * The adapter is built over this instance, so changes here followed by notifyAdapter show on
     * screen.
     */
    private List<GoodsBean> list = new ArrayList<>();
    MenuRecyclerAdapter adapter;
    private String mClassId;
    /**
     * Static, so it is shared by all instances of this fragment. getSubject creates it lazily and
     * onDestroyView sets it back to null.
     */
    private static PublishSubject<ShopCartEvent> subject;
    /** This view's subscription to the cart's events, ended with the view. */
    private Disposable cartEvents;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    protected void initView() {
        adapter = new MenuRecyclerAdapter(getContext(), R.layout.item_menu, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The cart's events are handled through receiveFromShopCart, and the disposable is kept so
        // onDestroyView can end the subscription.
        cartEvents = RetailActivity.getSubject().subscribe(shopCartEvent -> {
            receiveFromShopCart(shopCartEvent);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops cart events from reaching a fragment whose views are gone. Nulling the
        // subject makes the next getSubject call create a new one.
        cartEvents.dispose();
        subject = null;
    }

    @Override
    protected void initData() {

        Bundle bundle = getArguments();
        // Without arguments the list stays empty and menuBean stays null.
        if (bundle == null) {
            return;
        }

        menuBean = (MenuBean) bundle.getSerializable("menu_bean");
        list.clear();
        // addAll copies references, so a count change made through the adapter also changes the
        // bean inside menuBean.
        list.addAll(menuBean.getList());
        mClassId = menuBean.getId();

        notifyAdapter();

    }

    private void notifyAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets every item's count to 0, for example after the cart reports it was cleared.
     */
    private void clearSelected() {
        for (GoodsBean bean:list){
            bean.setSelectedCount(0);
        }
    }



    public static PublishSubject<ShopCartEvent> getSubject() {
        // Created on the first call and reused until onDestroyView clears it.
        if (subject == null) {
            subject = PublishSubject.create();
        }
        return subject;
    }

    private void postToShopCart(GoodsBean bean, boolean change) {
        // A PublishSubject hands each event only to observers subscribed at that moment. The
        // one-argument overload below passes change as false.
        getSubject().onNext(new ShopCartEvent(change, bean));
    }

    private void postToShopCart(GoodsBean bean) {
        postToShopCart(bean, false);
    }

    private void receiveFromShopCart(ShopCartEvent event) {
        // 是否是清空
        if (event.isClear()) {
            clearSelected();
            notifyAdapter();
        } else {
            notifyAdapter();
            LogUtils.i(event.getGoodsBean().getGoods_name());
        }

        LogUtils.i(list.size() + "===" + list.toString() + "===" + menuBean.getClass_name());

    }


    /**
     * Binds one GoodsBean to an item_menu row and wires its add and subtract buttons.
     */
    private class MenuRecyclerAdapter extends CommonAdapter<GoodsBean> {

        public MenuRecyclerAdapter(Context context, int layoutId, List<GoodsBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder holder, GoodsBean item, int position) {
            holder.setText(R.id.tv_goods_name, item.getGoods_name());
            holder.setText(R.id.tv_price, "￥" + ConversionUtil.changeF2Y(item.getPrice()));

            // Three states: out of stock shows only the inactive add icon, in stock with nothing
            // picked shows the active add icon, and a positive count shows the count row with its
            // number.
            if (item.getAvailable_number() <= 0) {
                holder.setVisible(R.id.iv_add_unpressed, true);
                holder.setVisible(R.id.iv_add_pressed, false);
                holder.setVisible(R.id.rl_count, false);

            } else {
                holder.setVisible(R.id.iv_add_unpressed, false);
                if (item.getSelectedCount() <= 0) {
                    holder.setVisible(R.id.iv_add_pressed, true);
                    holder.setVisible(R.id.rl_count, false);
                } else {
                    holder.setVisible(R.id.iv_add_pressed, false);
                    holder.setVisible(R.id.rl_count, true);
                    holder.setText(R.id.tv_goods_count, item.getSelectedCount() + "");
                }
            }
            holder.setOnClickListener(R.id.iv_add_pressed, view -> {

                // The count is capped at stock. For example, with available 3 and count 3 the
                // click is ignored. This button and iv_add below do the same increment.
                if (item.getSelectedCount() < item.getAvailable_number()) {

                    item.setSelectedCount(item.getSelectedCount() + 1);
                    notifyAdapter();
                    postToShopCart(item);


                    LogUtils.i("add-=-=" + item.getSelectedCount());

                }
            });

            holder.setOnClickListener(R.id.iv_add, view -> {

                if (item.getSelectedCount() < item.getAvailable_number()) {
                    item.setSelectedCount(item.getSelectedCount() + 1);
                    notifyAdapter();
                    postToShopCart(item);
                    LogUtils.i("add-=-=" + item.getSelectedCount());
                }
            });

            holder.setOnClickListener(R.id.iv_sub, view -> {

                // The count stops at 0. Reaching 0 makes the next redraw hide the count row and
                // show the add icon again.
                if (item.getSelectedCount() > 0) {
                    item.setSelectedCount(item.getSelectedCount() - 1);

                    notifyAdapter();
                    postToShopCart(item);
                    LogUtils.i("sub-=-=" + item.getSelectedCount());
                }

            });
        }
    }
}
