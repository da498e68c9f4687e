/*
 * Lets the user pick a coupon template and send it to the member whose id and name arrive under
 * "mb_id" and "mb_name" in the previous screen's bundle. initView builds the highlighted title and
 * the list, and initData asks CouponPresenter for templates. showCouponTplList refills the list
 * shared with the adapter. Tapping a row only moves the adapter's selection. The add button then
 * sends the selected template's id with the stored member id, and addCouponSuccess reloads the
 * templates. showCouponList is empty because member coupons are not shown here.
 */
package com.dordara.member.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dordara.member.R;
import com.dordara.member.adapter.recyclerview.CommonAdapter;
import com.dordara.member.adapter.recyclerview.MultiItemTypeAdapter;
import com.dordara.member.adapter.recyclerview.base.ViewHolder;
import com.dordara.member.base.MvpFragment;
import com.dordara.member.model.bean.CouponListBean;
import com.dordara.member.model.bean.CouponTplBean;
import com.dordara.member.model.bean.CouponTplListBean;
import com.dordara.member.presenter.CouponPresenter;
import com.dordara.member.presenter.contract.CouponContract;
import com.dordara.member.utils.CommonUtil;
import com.dordara.member.utils.ConversionUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponTplFragment extends MvpFragment<CouponPresenter> implements CouponContract.View {
  @BindView(R.id.tv_add_coupon_title)
  TextView tvAddCouponTitle;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  CouponTplRecyclerAdapter adapter;
  List<CouponTplBean> list = new ArrayList<>();

  /**
   * Kept from initView so onViewClicked can send the coupon without reading the bundle again.
   */
  private String mbId;

  @Override
  protected CouponPresenter createPresenter() {
    return new CouponPresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_coupontpl;
  }

  @Override
  protected void initView() {
    mbId = getPrevIntentBundle().getString("mb_id");
    String mbName = getPrevIntentBundle().getString("mb_name");
    // The member name is wrapped in a font tag so Html.fromHtml renders it in the accent colour
    // inside the prompt.
    String title1 = "给<font color='#FF7700'>"+mbName+"</font>发送优惠劵，请选择～";
    tvAddCouponTitle.setText(Html.fromHtml(title1));
    adapter = new CouponTplRecyclerAdapter(getContext(), R.layout.item_mb_coupon, list);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // A tap only changes the highlighted row. Nothing is sent until the add button is pressed.
        adapter.setSelectedIndex(position);
      }

      @Override
      public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
      }
    });
  }

  @Override
  protected void initData() {
    Log.d("liuwei_coupon", "CouponTplFragmentInitData");
    mvpPresenter.getCouponTplList();
  }

  @Override
  public void showCouponList(CouponListBean list) {

  }

  @Override
  public void showCouponTplList(CouponTplListBean list) {
    Log.d("liuwei_coupon", "showCouponTplList");
    this.list.clear();
    // Replacing rather than appending keeps the reload after addCouponSuccess from duplicating
    // rows. selectedIndex is not reset here, so the same position stays selected even if the new
    // list differs.
    this.list.addAll(list.getList());
    notifyAdapter();
  }

  @Override
  public void addCouponSuccess() {
    // After a successful add the templates are fetched again, and the answer comes back through
    // showCouponTplList.
    mvpPresenter.getCouponTplList();
  }

  @OnClick(R.id.btn_add_coupon)
  public void onViewClicked() {
    Log.d("liuwei_coupon", "pos:"+adapter.getSelectedIndex());
    // This sends the template at the selected position. selectedIndex starts at 0, so with no tap
    // the first template is sent. With no template at that position, nothing is sent.
    if (adapter.getSelectedIndex() >= list.size()) return;
    CouponTplBean item = list.get(adapter.getSelectedIndex());
    // Sends the chosen template id together with the mbId stored in initView.
    mvpPresenter.addCoupon(mbId, item.getId());
  }

  private class CouponTplRecyclerAdapter extends CommonAdapter<CouponTplBean> {
    /**
     * Redraws every row so convert can move the highlight from the old position to the new one.
     * Without notifyDataSetChanged, the earlier row would keep its selected background.
     */
    public void setSelectedIndex(int selectedIndex) {
      this.selectedIndex = selectedIndex;
      notifyDataSetChanged();
    }

    public int getSelectedIndex() {
      return selectedIndex;
    }

    /**
     * Position of the highlighted template. As an int field it starts at 0, so the first row is
     * highlighted before any tap.
     */
    private int selectedIndex;

    public CouponTplRecyclerAdapter(Context context, int layoutId, List<CouponTplBean> datas) {
      super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, CouponTplBean item, int position) {
      // Both branches set a background, because reused row views would otherwise keep the
      // highlight from an earlier position.
      if (selectedIndex == position){
        holder.setBackgroundRes(R.id.rl_coupon_item, R.drawable.bg_radius_select);
      }else {
        holder.setBackgroundRes(R.id.rl_coupon_item, R.drawable.bg_radius_white);
      }
      holder.setText(R.id.tv_coupon_name, ConversionUtil.changeF2Y(Integer.valueOf(item.getCoupon_amt())) + "元");
      holder.setText(R.id.tv_coupon_limit, "满" + ConversionUtil.changeF2Y(Integer.valueOf(item.getLimit_amt())) + "元可用");
      // Unlike the member coupon list, this list passes the end time through CommonUtil.getTime
      // before display.
      holder.setText(R.id.tv_coupon_date, "有效期" + CommonUtil.getTime(item.getEnd_time()));
    }
  }

  private void notifyAdapter() {
    adapter.notifyDataSetChanged();
  }


}
