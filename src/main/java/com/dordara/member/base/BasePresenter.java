package com.dordara.member.base;

/**
 * The view stays referenced after detachView: presenters call it from late responses without a
 * null check, and a finished screen ignores those calls.
 */
public class BasePresenter<V extends BaseContract.BaseView> implements BaseContract.BasePresenter<V> {

    protected V mvpView;

    public BasePresenter() {
    }

    @Override
    public void attachView(V view) {
        this.mvpView = view;
    }

    @Override
    public void detachView() {
    }
}
