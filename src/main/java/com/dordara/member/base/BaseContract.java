package com.dordara.member.base;

public interface BaseContract {

    interface BaseView {
        void showLoading();

        void hideLoading();

        void showToast(String msg);

        void showShortToast(String msg);

        /**
         * The session was refused: shows msg, clears the login flag and opens the login screen.
         */
        void showTokenError(String msg);
    }

    interface BasePresenter<V extends BaseView> {
        void attachView(V view);

        void detachView();
    }
}
