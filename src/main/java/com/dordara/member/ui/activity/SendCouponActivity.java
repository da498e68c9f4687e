/*
 * Shows a two-page swipeable coupon screen. initView builds a pager adapter over a CouponFragment
 * and a CouponTplFragment, each with its own tab title. It then links the TabLayout to the
 * ViewPager and posts a reflective tweak that gives every tab view a 50 dip margin on each side.
 * The presenter comes from createPresenter, but the three contract callbacks here have empty
 * bodies. ButterKnife binds the four view fields in onCreate, after super.onCreate.
 */
package com.dordara.member.ui.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dordara.member.R;
import com.dordara.member.base.MvpActivity;
import com.dordara.member.model.bean.CouponListBean;
import com.dordara.member.model.bean.CouponTplListBean;
import com.dordara.member.presenter.CouponPresenter;
import com.dordara.member.presenter.contract.CouponContract;
import com.dordara.member.ui.fragment.CouponFragment;
import com.dordara.member.ui.fragment.CouponTplFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SendCouponActivity extends MvpActivity<CouponPresenter> implements CouponContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tl_coupon)
    TabLayout tlCoupon;
    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;


    @Override
    protected void initView() {
        // The indicator tweak is posted rather than run directly. It then runs after initView
        // returns, by which time initTabLayout below has created the tab views that it resizes.
        tlCoupon.post(new Runnable() {
            @Override
            public void run() {
                setIndicator(tlCoupon, 50, 50);
            }
        });
        initTabLayout();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defFinish();
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    public void showCouponList(CouponListBean couponListBean) {

    }

    @Override
    public void showCouponTplList(CouponTplListBean couponTplListBean) {

    }

    @Override
    public void addCouponSuccess() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_coupon;
    }

    private void initTabLayout() {
        // Titles and fragments are parallel lists: index i of each belongs to the same page. A new
        // page must be added to both in the same order, or getPageTitle and getItem go out of
        // step.
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("已有劵");
        titleList.add("发新劵");
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CouponFragment());
        fragmentList.add(new CouponTplFragment());
        MyViewPageAdapter adapter = new MyViewPageAdapter(getSupportFragmentManager(), titleList, fragmentList);
        vpCoupon.setAdapter(adapter);
        tlCoupon.setupWithViewPager(vpCoupon);
        tlCoupon.setTabsFromPagerAdapter(adapter);
    }

    /**
     * Serves pages from a prebuilt fragment list. getCount is the fragment list's size, so
     * titleList must be at least that long or getPageTitle throws IndexOutOfBoundsException.
     */
    public class MyViewPageAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragmentList;
        private ArrayList<String> titleList;

        public MyViewPageAdapter(FragmentManager fm, ArrayList<String> titleList, ArrayList<Fragment> fragmentList) {
            super(fm);
            this.titleList = titleList;
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }


        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Reads TabLayout's private field mTabStrip by reflection to reach the LinearLayout holding
     * the tab views. It converts both dip values to pixels with the system display metrics. Then
     * it gives every tab zero padding, an equal weighted share of the strip's width, and the given
     * left and right margins.
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // applyDimension returns a float and the cast truncates it. For example, at density 1.5,
        // 50 dip gives 75.0, stored as 75 px; at density 2.0 it gives 100 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of 0 with weight 1 makes the tabs split the width left after margins
            // equally, so each tab ends up the same size whatever its label length.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


}
