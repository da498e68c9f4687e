/*
 * Runs the retail ordering screen. The presenter's goods list arrives through showGoodsList and
 * becomes one MenuFragment per category behind a vertical tab bar; it is also flattened into
 * allGoodsList so the search sheet can filter it. Cart state lives in shopCartList and in each
 * GoodsBean's selected count, which the adapters here change in place, so every list holding the
 * same bean shows the change after notifyAdapter. This screen keeps in step with the category
 * fragments by listening to MenuFragment's subject and posting ShopCartEvents on its own static
 * one. Checkout packs the cart totals and a JSON line list into a Bundle for
 * RetailCollectActivity.
 */
package com.dordara.member.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.dordara.member.R;
import com.dordara.member.adapter.recyclerview.CommonAdapter;
import com.dordara.member.adapter.recyclerview.base.ViewHolder;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.model.bean.GoodsBean;
import com.dordara.member.model.bean.GoodsDetailRequestBean;
import com.dordara.member.model.bean.GoodsListBean;
import com.dordara.member.model.bean.MenuBean;
import com.dordara.member.model.event.ShopCartEvent;
import com.dordara.member.presenter.RetailPresenter;
import com.dordara.member.presenter.contract.RetailContract;
import com.dordara.member.ui.fragment.MenuFragment;
import com.dordara.member.utils.ConversionUtil;
import com.dordara.member.utils.GsonUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * 零售界面
 */
public class RetailActivity extends MvpActivity<RetailPresenter> implements RetailContract.View {
    /**
     * Static and created lazily by getSubject, so it can be obtained before this activity exists.
     * onDestroy drops it, so the next getSubject call starts a fresh subject with no earlier
     * subscribers.
     */
    private static PublishSubject<ShopCartEvent> subject;
    @BindView(R.id.v_tab)
    VerticalTabLayout vTab;
    @BindView(R.id.bottomSheetLayout)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.tv_goods_count_icon)
    TextView mTvGoodsCountIcon;
    @BindView(R.id.tv_goods_count)
    TextView mTvGoodsCount;

    /**
     * Tab titles in category order. Index i must match the fragment at index i in mFragments,
     * because VTabAdapter reads titles by position.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private VTabAdapter vTabAdapter;

    /**
     * Both sheet views are inflated once in initView and reused each time a sheet is shown, so
     * their adapters keep pointing at the same backing lists.
     */
    private View shopCartView;
    private View searchView;

    MenuRecyclerAdapter searchGoodsAdapter;
    ShopCartRecyclerAdapter shopCartAdapter;

    /**
     * Cart lines, one entry per GoodsBean. The quantity lives on the bean's selected count, so
     * size() counts distinct goods, not units.
     */
    private List<GoodsBean> shopCartList = new ArrayList<>();

    /**
     * Every category's goods in one list, filled in initFragment and read only by searchGoods.
     */
    private List<GoodsBean> allGoodsList = new ArrayList<>();

    /**
     * This is the backing list handed to searchGoodsAdapter, so searchGoods refills it in place;
     * assigning a new list would not reach the adapter.
     */
    private List<GoodsBean> searchGoodsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retail;
    }

    @Override
    protected RetailPresenter createPresenter() {
        return new RetailPresenter(this);
    }

    @Override
    protected void initView() {
        // Subscribed before initData requests goods and any fragment is created. A PublishSubject
        // does not replay, so an event from a fragment could only be missed by a later
        // subscription.
        MenuFragment.getSubject().subscribe(menuEvent -> receiveFromMenu(menuEvent));
        shopCartView = createShopCartView();
        searchView = createSearchView();

        // Shows zero goods and a zero total until the first cart change.
        updateBottomShopCartUI();
    }

    @Override
    protected void initData() {
        // The presenter answers through showGoodsList, which builds the tabs.
        mvpPresenter.getGoodsList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subject = null;
    }

    /**
     * The scan entry only closes whichever sheet is open. The search icon filters goods and opens
     * the search sheet. The cart bar toggles the cart sheet.
     */
    @OnClick({R.id.ll_scan, R.id.iv_search, R.id.rl_shop_cart, R.id.tv_to_order, R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                defFinish();
                break;
            case R.id.ll_scan:
                cancelSearch();
                break;
            case R.id.iv_search:
                searchGoods();
                break;
            case R.id.rl_shop_cart:
                showBottomSheet();
                break;
            case R.id.tv_to_order:
                // Checkout is refused with a toast when the cart has no lines.
                if (shopCartList.size() == 0) {
                    showShortToast("请选择商品");
                    return;
                }

                // order_price is the sale total. mb_order_price is the sale total minus the member
                // total, never below zero. goods_detail is the JSON line list from getGoodsDetail.
                Bundle bundle = new Bundle();
                bundle.putInt("order_price", getAllPrice());
                bundle.putInt("mb_order_price", getMbAllPrice());
                bundle.putString("goods_detail", getGoodsDetail());
                openActivity(RetailCollectActivity.class, bundle);
                break;
        }
    }

    /**
     * Appends every category's goods to allGoodsList, then creates one fragment per category. Each
     * fragment gets its whole MenuBean under "menu_bean", and titles and fragments are added at
     * matching indexes.
     */
    private void initFragment(List<MenuBean> menuBeanList) {

        for (MenuBean goods : menuBeanList) {
            allGoodsList.addAll(goods.getList());
        }

        for (int i = 0; i < menuBeanList.size(); i++) {
            mTitles.add(menuBeanList.get(i).getClass_name());
            MenuFragment fragment = new MenuFragment();
            Bundle args = new Bundle();
            args.putSerializable("menu_bean", menuBeanList.get(i));
            fragment.setArguments(args);
            mFragments.add(fragment);
        }
        vTabAdapter = new VTabAdapter();
        // By this point mTitles is fully filled, so the adapter's count equals the number of
        // fragments handed to the tab layout.
        vTab.setupWithFragment(getSupportFragmentManager(), R.id.fragment_container, mFragments);

        vTab.setTabAdapter(vTabAdapter);

    }

    /**
     * vertical tabLayout 适配器
     */
    private class VTabAdapter implements TabAdapter {

        /**
         * Builds each tab label from the title at the same position as its fragment, with a fixed
         * 12sp text size.
         */
        @Override
        public ITabView.TabTitle getTitle(int position) {
            return new ITabView.TabTitle.Builder()
                    .setContent(mTitles.get(position))
                    .setTextColor(0xFFFF7700, 0xFF666666)
                    .setTextSize(12)  //设置tab的文字大小 sp为单位
                    .build();
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            return null;
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            //如果只需要显示文字可以直接return null的
            return null;
        }

        @Override
        public int getBackground(int position) {
            return R.drawable.selector_vertical_tab;//设置tab的背景,0代表透明
        }

        @Override
        public int getCount() {
            return mTitles.size();
        }


    }


    /**
     * 底部购物车
     */
    private View createShopCartView() {
        // The adapter wraps shopCartList itself, so later adds and removes appear after
        // notifyDataSetChanged without rebinding.
        shopCartAdapter = new ShopCartRecyclerAdapter(this, R.layout.item_shop_cart, shopCartList);

        // The decor view supplies layout parameters only (attachToRoot false). BottomSheetLayout
        // adds the view when showWithSheetView is called.
        View fe = LayoutInflater.from(this).inflate(R.layout.dialog_shopping_cart,
                (ViewGroup) getWindow().getDecorView(), false);
        RecyclerView recyclerView = fe.findViewById(R.id.shopCartRecyclerView);
        TextView tvClear = fe.findViewById(R.id.tv_clear);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(shopCartAdapter);
        tvClear.setOnClickListener(v -> clearShopCart());
        return fe;
    }

    /**
     * 搜索结果视图
     */
    private View createSearchView() {
        // Search rows use the item_menu layout with add and subtract controls, so goods can go
        // into the cart straight from the results.
        searchGoodsAdapter = new MenuRecyclerAdapter(this, R.layout.item_menu, searchGoodsList);
        View fe = LayoutInflater.from(this).inflate(R.layout.dialog_search_goods,
                (ViewGroup) getWindow().getDecorView(), false);
        RecyclerView recyclerView = fe.findViewById(R.id.searchRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(searchGoodsAdapter);
        return fe;
    }

    /**
     * 更新底部购物车UI
     */
    private void updateBottomShopCartUI() {
        // Example: one bean with 3 selected at price 250 and one with 1 at price 100 show "2种商品"
        // and badge 2. The total is getAllPrice, 850, formatted by ConversionUtil.changeF2Y.
        int count = shopCartList.size();
        mTvGoodsCount.setText(count + "种商品");
        mTvGoodsCountIcon.setText(count + "");
        mTvTotalPrice.setText(ConversionUtil.changeF2Y(getAllPrice()));
    }

    /**
     * 清空购物车
     */
    private void clearShopCart() {
        // Only the list is emptied. A clear event (null goods, isClear true) then goes out on the
        // static subject, the sheet closes and the bar drops to zero.
        shopCartList.clear();
        postToMenu(null, true);
        bottomSheetLayout.dismissSheet();
        updateBottomShopCartUI();
    }

    /**
     * 购物车列表
     */
    private void showBottomSheet() {

        // Nothing opens for an empty cart.
        if (shopCartList.size() <= 0) {
            return;
        }

        bottomSheetLayout.setShouldDimContentView(false);
        // Tapping the cart bar again closes an open sheet. Otherwise the rows are refreshed first,
        // so quantities changed from the menu or search are current.
        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            notifyAdapter();
            bottomSheetLayout.showWithSheetView(shopCartView);
        }

    }

    /**
     * 购物车适配器
     */
    private class ShopCartRecyclerAdapter extends CommonAdapter<GoodsBean> {

        public ShopCartRecyclerAdapter(Context context, int layoutId, List<GoodsBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, GoodsBean item, int position) {
            viewHolder.setText(R.id.tv_goods_name, item.getGoods_name());
            // Line subtotal is unit price times selected count, e.g. 250 × 3 gives 750 before
            // formatting.
            viewHolder.setText(R.id.tv_price, "￥" + ConversionUtil.changeF2Y(item.getPrice() * item.getSelectedCount()));
            viewHolder.setText(R.id.tv_goods_count, item.getSelectedCount() + "");

            viewHolder.setOnClickListener(R.id.iv_add, v -> {
                // Adding stops at available_number, so the selection never exceeds stock.
                if (item.getSelectedCount() < item.getAvailable_number()) {
                    item.setSelectedCount(item.getSelectedCount() + 1);
                    notifyAdapter();
                    postToMenu(item);
                    updateBottomShopCartUI();
                }

            });

            viewHolder.setOnClickListener(R.id.iv_sub, v -> {
                if (item.getSelectedCount() > 0) {
                    item.setSelectedCount(item.getSelectedCount() - 1);
                    notifyAdapter();
                    postToMenu(item);
                    // The event with count 0 goes out before the bean leaves the list. The bottom
                    // bar is refreshed after the removal, so the goods count drops.
                    if (item.getSelectedCount() == 0) {
                        shopCartList.remove(item);
                        // An empty cart has no open sheet.
                        if (shopCartList.isEmpty()) bottomSheetLayout.dismissSheet();
                    }
                    updateBottomShopCartUI();
                }

            });
        }
    }

    /**
     * 全部商品列表适配器
     */
    private class MenuRecyclerAdapter extends CommonAdapter<GoodsBean> {

        public MenuRecyclerAdapter(Context context, int layoutId, List<GoodsBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder viewHolder, GoodsBean item, int position) {
            viewHolder.setText(R.id.tv_goods_name, item.getGoods_name());
            viewHolder.setText(R.id.tv_price, "￥" + ConversionUtil.changeF2Y(item.getPrice()));

            if (item.getAvailable_number() <= 0) {//没货啦···
                viewHolder.setVisible(R.id.iv_add_unpressed, true);
                viewHolder.setVisible(R.id.iv_add_pressed, false);
                viewHolder.setVisible(R.id.rl_count, false);

            } else {//有货·····
                viewHolder.setVisible(R.id.iv_add_unpressed, false);
                if (item.getSelectedCount() <= 0) {
                    viewHolder.setVisible(R.id.iv_add_pressed, true);
                    viewHolder.setVisible(R.id.rl_count, false);
                } else {
                    viewHolder.setVisible(R.id.iv_add_pressed, false);
                    viewHolder.setVisible(R.id.rl_count, true);
                    viewHolder.setText(R.id.tv_goods_count, item.getSelectedCount() + "");
                }
            }

            // The first add and the + in the counter run the same steps in the same order. The
            // count is capped at stock and incremented, both lists are refreshed,
            // addGoodsBeanToShopCart adds the bean if it is new and updates the bar, and then the
            // event goes out.
            viewHolder.setOnClickListener(R.id.iv_add_pressed, v -> {
                if (item.getSelectedCount() < item.getAvailable_number()) {
                    item.setSelectedCount(item.getSelectedCount() + 1);
                    notifyAdapter();
                    addGoodsBeanToShopCart(item);
                    postToMenu(item);
                }

            });

            viewHolder.setOnClickListener(R.id.iv_add, v -> {
                if (item.getSelectedCount() < item.getAvailable_number()) {
                    item.setSelectedCount(item.getSelectedCount() + 1);
                    notifyAdapter();
                    addGoodsBeanToShopCart(item);
                    postToMenu(item);
                }
            });

            // Subtract also goes through addGoodsBeanToShopCart: when the count reaches 0 that
            // call removes the bean from the cart.
            viewHolder.setOnClickListener(R.id.iv_sub, v -> {
                if (item.getSelectedCount() > 0) {
                    item.setSelectedCount(item.getSelectedCount() - 1);
                    notifyAdapter();
                    addGoodsBeanToShopCart(item);
                    postToMenu(item);
                }
            });

        }
    }


    /**
     * 适配器更新
     */
    private void notifyAdapter() {
        // Both adapters are refreshed together because one bean can appear in the cart and in the
        // search results at once.
        shopCartAdapter.notifyDataSetChanged();
        searchGoodsAdapter.notifyDataSetChanged();
    }

    private String getSearchKey() {
        return mEtSearch.getText().toString();
    }

    /**
     * 搜索商品
     */
    private void searchGoods() {
        // Uses a case-sensitive substring match on the goods name over allGoodsList. An empty
        // search box matches every goods, since String.contains with an empty argument is true.
        searchGoodsList.clear();
        for (GoodsBean goods : allGoodsList) {
            if (goods.getGoods_name().contains(getSearchKey())) {
                searchGoodsList.add(goods);
            }
        }

        notifyAdapter();
        showSearch();

    }

    /**
     * 获取购物车里商品的总价（售价）
     */
    private int getAllPrice() {
        // Sums sale price times selected count over the cart lines, in the unit getPrice uses. For
        // 3 × 250 and 1 × 100 the result is 850.
        int allPrice = 0;
        for (int i = 0; i < shopCartList.size(); i++) {
            allPrice = allPrice + shopCartList.get(i).getSelectedCount() * shopCartList.get(i).getPrice();
        }
        return allPrice;
    }

    /**
     * 获取购物车里商品售价总价与会员价总价之差，不大于0时为0
     */
    private int getMbAllPrice() {
        int allPrice = 0;
        int allMbPrice = 0;
        for (int i = 0; i < shopCartList.size(); i++) {
            allMbPrice = allMbPrice + shopCartList.get(i).getSelectedCount() * shopCartList.get(i).getM_price();
        }
        // With the cart above and member prices 200 and 100, the member total is 700, so the
        // result is 850 − 700 = 150. A member total at or above the sale total gives 0.
        if ((getAllPrice() - allMbPrice) > 0) {
            allPrice = getAllPrice() - allMbPrice;
        }
        return allPrice;
    }


    /**
     * 展示搜索视图
     */
    private void showSearch() {
        bottomSheetLayout.setShouldDimContentView(false);
        notifyAdapter();
        bottomSheetLayout.showWithSheetView(searchView);
    }

    /**
     * 取消搜索
     */
    private void cancelSearch() {
        // Closes whichever sheet is open, cart or search.
        bottomSheetLayout.dismissSheet();
    }

    private String getGoodsDetail() {
        // Builds one request entry per cart line with id, sale price, member price and selected
        // count. GsonUtils serializes the entries to a JSON array.
        List<GoodsDetailRequestBean> goodsDetailBeanList = new ArrayList<>();
        for (GoodsBean goods : shopCartList) {
            GoodsDetailRequestBean goodsDetailRequestBean = new GoodsDetailRequestBean();
            goodsDetailRequestBean.setId(goods.getId());
            goodsDetailRequestBean.setPrice(goods.getPrice());
            goodsDetailRequestBean.setM_price(goods.getM_price());
            goodsDetailRequestBean.setCount(goods.getSelectedCount());

            goodsDetailBeanList.add(goodsDetailRequestBean);
        }
        return GsonUtils.toJson(goodsDetailBeanList);
    }

    /**
     * 获取商品列表设置到tab选项
     */
    @Override
    public void showGoodsList(GoodsListBean goodsListBean) {
        // Called by the presenter after getGoodsList; the category list becomes the tabs and the
        // search source.
        initFragment(goodsListBean.getList());
    }

    public static PublishSubject<ShopCartEvent> getSubject() {
        if (subject == null) {
            subject = PublishSubject.create();
        }
        return subject;
    }

    /**
     * 发送数据至联动
     */
    private void postToMenu(GoodsBean goodsBean, boolean isClear) {
        // Requires subject to exist. Only getSubject creates it, so getSubject must have been
        // called before the first post.
        subject.onNext(new ShopCartEvent(isClear, goodsBean));
    }

    /**
     * 发送数据至联动
     */
    private void postToMenu(GoodsBean goodsBean) {
        postToMenu(goodsBean, false);
    }

    /**
     * 接收联动
     */
    private void receiveFromMenu(ShopCartEvent shopCartEvent) {

        // Clear events are ignored here. Any other event carries a bean whose count the fragment
        // has already changed, and the cart add or remove follows from that count.
        if (!shopCartEvent.isClear()) {
            addGoodsBeanToShopCart(shopCartEvent.getGoodsBean());
        }

    }

    private void addGoodsBeanToShopCart(GoodsBean goodsBean) {
        // Membership uses GoodsBean.equals. A new bean is added whatever its count. A bean already
        // in the cart is removed once its count is 0 and otherwise stays, its count already
        // updated on the object.
        if (!shopCartList.contains(goodsBean)) {
            shopCartList.add(goodsBean);
        } else {
            if (goodsBean.getSelectedCount() == 0) {
                shopCartList.remove(goodsBean);
            }
        }
        updateBottomShopCartUI();
        LogUtils.i(goodsBean.getSelectedCount() + "===");
    }


    private void initAllGoodsList() {
    }


}
