/*
 * Home screen showing the store logo, name and last login time, the order totals for each payment
 * channel with their sum, and entry points to the retail, recharge, order and member-creation
 * screens. initData fetches the home data through the presenter and subscribes this fragment to
 * the default EventBus; the presenter replies through showInfo. The refresh icon and the
 * payment-success or recharge-success events all run the same fetch again. onDestroyView ends the
 * EventBus subscription that initData began.
 */
package com.dordara.member.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.base.MvpFragment;
import com.dordara.member.model.bean.HomeBean;
import com.dordara.member.presenter.MainPresenter;
import com.dordara.member.presenter.contract.MainContract;
import com.dordara.member.ui.activity.CollectActivity;
import com.dordara.member.ui.activity.CreateMemberActivity;
import com.dordara.member.ui.activity.OrderActivity;
import com.dordara.member.ui.activity.RechargeActivity;
import com.dordara.member.ui.widget.CircleImageView;
import com.dordara.member.utils.ConversionUtil;
import com.dordara.member.utils.GlideUtil;
import com.dordara.member.utils.PreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends MvpFragment<MainPresenter> implements MainContract.View {

    @BindView(R.id.iv_portrait)
    CircleImageView mIvPortrait;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_last_time)
    TextView mTvLastTime;
    @BindView(R.id.tv_all_money)
    TextView mTvAllMoney;
    @BindView(R.id.tv_wx_money)
    TextView mTvWx;
    @BindView(R.id.tv_ali_money)
    TextView mTvAli;
    @BindView(R.id.tv_cash_money)
    TextView mTvCash;
    @BindView(R.id.tv_bank_money)
    TextView mTvBank;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        mvpPresenter.getHomeInfo();
        // This registration is paired with the unregister in onDestroyView. refreshInfo is the
        // subscriber method EventBus finds on this object.
        EventBus.getDefault().register(this);

    }


    @OnClick({R.id.rl_retail, R.id.rl_recharge, R.id.rl_order, R.id.rl_create_member, R.id.iv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            // Refresh only sends the request again; the screen changes when showInfo receives the
            // reply.
            case R.id.iv_refresh:
                mvpPresenter.getHomeInfo();
                break;
            case R.id.rl_retail:
                openActivity(CollectActivity.class);
                break;
            case R.id.rl_recharge:
                openActivity(RechargeActivity.class);
                break;
            case R.id.rl_order:
                openActivity(OrderActivity.class);
                break;
            case R.id.rl_create_member:
                openActivity(CreateMemberActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void showInfo(HomeBean homeBean) {
        // Each channel total is read from the same nested path,
        // totalOrder.payOrder.<channel>.total_pay. Their sum becomes the grand total shown below.
        int ali = homeBean.getTotalOrder().getPayOrder().getAlipay().getTotal_pay();
        int bank = homeBean.getTotalOrder().getPayOrder().getBankpay().getTotal_pay();
        int cash = homeBean.getTotalOrder().getPayOrder().getCash().getTotal_pay();
        int weChat = homeBean.getTotalOrder().getPayOrder().getWechat().getTotal_pay();
        // The logo URL, store name and last login time come from PreferenceManager, not from
        // homeBean.
        GlideUtil.loadImage(getActivity(), PreferenceManager.getLogoUrl(), this.mIvPortrait);
        Log.d("demo_login", "---" + PreferenceManager.getStoreName());
        this.mTvName.setText(PreferenceManager.getStoreName());
        this.mTvLastTime.setText("上次登录时间 " + PreferenceManager.getLastLoginTime());
        // For example, ali 1000, weChat 2500, cash 500 and bank 0 add up to 4000. changeF2Y then
        // formats that sum just like each single channel value.
        this.mTvAllMoney.setText(ConversionUtil.changeF2Y(Integer.valueOf(ali + weChat + cash + bank)));
        this.mTvWx.setText(ConversionUtil.changeF2Y(Integer.valueOf(weChat)));
        this.mTvAli.setText(ConversionUtil.changeF2Y(Integer.valueOf(ali)));
        this.mTvCash.setText(ConversionUtil.changeF2Y(Integer.valueOf(cash)));
        this.mTvBank.setText(ConversionUtil.changeF2Y(Integer.valueOf(bank)));

    }

    /**
     * EventBus delivers this on the main thread, where the fragment's views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshInfo(String msg) {
        // Only these two exact strings start a new fetch; any other String posted on the bus is
        // ignored.
        if (msg.equals("支付成功")) {
            mvpPresenter.getHomeInfo();

        } else if (msg.equals("充值成功")) {
            mvpPresenter.getHomeInfo();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
