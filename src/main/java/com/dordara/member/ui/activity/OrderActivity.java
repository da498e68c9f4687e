/*
 * Builds a tabbed screen: initView creates three fragments, serves them through a
 * FragmentPagerAdapter, and links the TabLayout to the ViewPager so the tab labels come from
 * getPageTitle. initData is empty, so nothing is loaded at the activity level.
 */
package com.dordara.member.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.dordara.member.R;
import com.dordara.member.base.BaseActivity;
import com.dordara.member.ui.fragment.ListCollectFragment;
import com.dordara.member.ui.fragment.ListRechargeFragment;
import com.dordara.member.ui.fragment.ListRetailFragment;

/**
 * Order history: collect, recharge and retail orders, one tab each.
 */
public class OrderActivity extends BaseActivity {

    /**
     * Indexed by page position, in step with the fragments array in initView. Both must keep the
     * same length and order, or a title would label the wrong tab or run past the end of this
     * array.
     */
    private static final String[] TITLES = {"收银订单", "充值订单", "零售订单"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_back).setOnClickListener(v -> defFinish());
        final Fragment[] fragments = {new ListCollectFragment(), new ListRechargeFragment(), new ListRetailFragment()};
        ViewPager vpOrder = findViewById(R.id.vp_order);
        vpOrder.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the instance created in initView for that position; position ranges from
                // 0 to getCount() minus 1, which here is 0 to 2.
                return fragments[position];
            }

            @Override
            public int getCount() {
                return fragments.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        TabLayout tlOrder = findViewById(R.id.tl_order);
        tlOrder.setupWithViewPager(vpOrder);
    }

    @Override
    protected void initData() {
    }
}
