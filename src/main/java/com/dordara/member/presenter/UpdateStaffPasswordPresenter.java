/*
 * Lets a signed-in staff member change their own password through a single request to the
 * MemberRepository singleton. The view sees loading, then either its success callback with a
 * confirmation toast on code 200, or the server message or an unknown-error toast.
 */
package com.dordara.member.presenter;

import com.blankj.utilcode.util.LogUtils;
import com.dordara.member.base.BasePresenter;
import com.dordara.member.net.RxSchedulers;
import com.dordara.member.net.repository.MemberRepository;
import com.dordara.member.presenter.contract.UpdateStaffPasswordContract;

public class UpdateStaffPasswordPresenter extends BasePresenter<UpdateStaffPasswordContract.View>
        implements UpdateStaffPasswordContract.Model {

    public UpdateStaffPasswordPresenter(UpdateStaffPasswordContract.View mvpView) {
        attachView(mvpView);
    }

    @Override
    public void updateStaffPassword(String password, String newPassword) {
        mvpView.showLoading();
        MemberRepository.getInstance()
                .updateStaffPassword(password, newPassword)
                .compose(RxSchedulers.io_main())
                .subscribe(resp -> {
                    mvpView.hideLoading();
                    if (resp.getCode() == 200) {
                        mvpView.upDteStaffPasswordSuccess();
                        mvpView.showToast("密码修改成功");
                    } else {
                        mvpView.showToast(resp.getMsg());
                    }
                }, e -> {
                    mvpView.hideLoading();
                    LogUtils.d(e.getMessage());
                    mvpView.showToast("未知错误");
                });
    }
}
