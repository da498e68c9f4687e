/*
 * Stand-in for q.rorbin's VerticalTabLayout (not served by any registry): a vertical column of
 * tabs built from a TabAdapter. setupWithFragment puts one fragment per tab into a container and
 * shows the one of the selected tab.
 */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

/**
 * Each tab in this stub is a plain TextView holding only the adapter's title and background, and
 * the adapter's badges and icons are never read, unlike the library, which draws its own tab views
 * that show both.
 */
public class VerticalTabLayout extends ScrollView {

    private final LinearLayout tabs;
    private final List<ITabView.TabTitle> titles = new ArrayList<>();
    private FragmentManager fragmentManager;
    private List<Fragment> fragments = new ArrayList<>();
    private int selected;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setupWithFragment(FragmentManager manager, int containerResid, List<Fragment> fragments) {
        this.fragmentManager = manager;
        this.fragments = fragments;
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            transaction.add(containerResid, fragments.get(i));
            if (i != selected) {
                transaction.hide(fragments.get(i));
            }
        }
        transaction.commit();
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabs.removeAllViews();
        titles.clear();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            ITabView.TabTitle title = adapter.getTitle(i);
            titles.add(title);
            TextView tab = new TextView(getContext());
            tab.setText(title.getContent());
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.getTextSize());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, pad, pad, pad);
            if (adapter.getBackground(i) != 0) {
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            tab.setOnClickListener(v -> setTabSelected(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        setTabSelected(selected);
    }

    public void setTabSelected(int position) {
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(titles.get(i).getColor(i == position));
        }
        if (fragmentManager != null && position < fragments.size()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == position) {
                    transaction.show(fragments.get(i));
                } else {
                    transaction.hide(fragments.get(i));
                }
            }
            transaction.commit();
        }
    }

    public int getSelectedTabPosition() {
        return selected;
    }
}
