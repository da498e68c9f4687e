/*
 * Stand-in for com.jwenfeng pulltorefresh's FooterView: the footer shown while more is loading.
 */
package com.jwenfeng.library.pulltorefresh.view;

import android.view.View;

public interface FooterView {
    void begin();

    void progress(float progress, float all);

    void finishing(float progress, float all);

    void loading();

    void normal();

    View getView();
}
