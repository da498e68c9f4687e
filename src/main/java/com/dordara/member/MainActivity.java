/*
 * Runs the screen shown after login. BaseActivity's onCreate calls initView, which wires the
 * logout, retail and more buttons and the two tab labels, then initData, which opens tab 0. Index
 * i ties TAGS[i], mTabs[i] and the fragment that showTab creates for it, and the more menu ties
 * MORE_TITLES[i] to MORE[i] the same way. Logout shows the loading dialog and waits for the server
 * call to end either way. It then clears the login flag and replaces this screen with
 * LoginActivity.
 */
package com.dordara.member;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.dordara.member.base.BaseActivity;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.LoginRepository;
import com.dordara.member.ui.activity.AboutActivity;
import com.dordara.member.ui.activity.InviteFriendActivity;
import com.dordara.member.ui.activity.LoginActivity;
import com.dordara.member.ui.activity.PrintSettingActivity;
import com.dordara.member.ui.activity.RetailActivity;
import com.dordara.member.ui.activity.StoreQrActivity;
import com.dordara.member.ui.activity.UpdateStaffPwdActivity;
import com.dordara.member.ui.fragment.MainFragment;
import com.dordara.member.ui.fragment.MemberFragment;
import com.dordara.member.utils.PreferenceManager;

/**
 * The home after login: the home and the member list, one tab each, the retail sale, the store
 * pages and settings, and the staff member's logout.
 */
public class MainActivity extends BaseActivity {

    /**
     * Fragment tags, one per tab. showTab makes a MainFragment for index 0 and a MemberFragment
     * for any other index, so a third tab needs an entry here, a label in mTabs and a case in
     * showTab.
     */
    private static final String[] TAGS = {"home", "member"};
    /**
     * Must have as many entries as MORE, because showMore reads MORE_TITLES[i] for every index of
     * MORE; a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private static final String[] MORE_TITLES = {"门店二维码", "邀请好友", "修改密码", "打印设置", "关于"};
    private static final Class<?>[] MORE = {StoreQrActivity.class, InviteFriendActivity.class,
            UpdateStaffPwdActivity.class, PrintSettingActivity.class, AboutActivity.class};
    private TextView[] mTabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_logout).setOnClickListener(v -> logout());
        findViewById(R.id.tv_retail).setOnClickListener(v -> openActivity(RetailActivity.class));
        findViewById(R.id.tv_more).setOnClickListener(this::showMore);
        // Keep the same order as TAGS, since showTab colors mTabs[i] as the label of fragment
        // TAGS[i].
        mTabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_member)};
        for (int i = 0; i < mTabs.length; i++) {
            // A copy made on each pass, because the lambda can only capture an effectively final
            // value; each listener keeps its own index.
            final int tab = i;
            mTabs[i].setOnClickListener(v -> showTab(tab));
        }
    }

    @Override
    protected void initData() {
        // Safe here because initView has already filled mTabs.
        showTab(0);
    }

    /**
     * The store pages and settings, one menu item each.
     */
    private void showMore(View anchor) {
        PopupMenu menu = new PopupMenu(this, anchor);
        for (int i = 0; i < MORE.length; i++) {
            // Item id and order are both i, so the click handler can use the id directly as an
            // index into MORE.
            menu.getMenu().add(0, i, i, MORE_TITLES[i]);
        }
        menu.setOnMenuItemClickListener(item -> {
            openActivity(MORE[item.getItemId()]);
            return true;
        });
        menu.show();
    }

    /**
     * Shows the fragment of one tab, made on its first showing and kept while others show.
     */
    private void showTab(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAGS.length; i++) {
            // Looked up by tag rather than kept in a field, so fragments the system restores after
            // recreation are found and reused instead of being added a second time.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            // Only the first showing adds the fragment; later showings just show or hide it, so
            // each tab keeps its views and state between switches.
            if (i == tab && fragment == null) {
                transaction.add(R.id.fl_main, i == 0 ? new MainFragment() : new MemberFragment(), TAGS[i]);
            } else if (i == tab) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            // The selected label gets colorPrimary and the others get textcolor2.
            mTabs[i].setTextColor(getResources().getColor(i == tab ? R.color.colorPrimary : R.color.textcolor2));
        }
        // commitNow applies the transaction before returning, so the next showTab call already
        // finds the fragment just added; a deferred commit could let two fast taps add the same
        // tab twice.
        transaction.commitNow();
    }

    /**
     * The session is closed on the server; this device is logged out whatever the answer.
     */
    private void logout() {
        showLoading();
        LoginRepository.getInstance().logout()
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> toLogin(), e -> toLogin());
    }

    private void toLogin() {
        hideLoading();
        // The flag is cleared before LoginActivity opens, and defFinish then removes this screen
        // so back from the login screen does not return here.
        PreferenceManager.setIsLogin(false);
        openActivity(LoginActivity.class);
        defFinish();
    }
}
