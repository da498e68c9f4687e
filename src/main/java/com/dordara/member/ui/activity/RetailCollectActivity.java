/*
 * Hosts RetailCollectFragment. initView puts a new instance into the fl_change container and
 * commits the transaction; initData does nothing.
 */
package com.dordara.member.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dordara.member.R;
import com.dordara.member.base.BaseActivity;
import com.dordara.member.ui.fragment.RetailCollectFragment;

public class RetailCollectActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_retail_collect;
	}

	@Override
	protected void initView() {
		initFragment();
	}

	@Override
	protected void initData() {

	}

	private void initFragment() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// replace rather than add, so the container holds a single fragment after each call.
		transaction.replace(R.id.fl_change, new RetailCollectFragment());
		transaction.commit();
	}

}
