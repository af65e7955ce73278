/*
 * Hosts a top bar, a banner container and a two-page pager of subject pages, with two
 * text-and-image tab pairs taking the place of a tab strip. initViews sets the title and banner,
 * builds the pager and then marks the first tab, so the highlighted tab and the page index start
 * together at 0. A click on either view of a pair restyles the tabs through selectTab and then
 * moves the pager to the matching page. Swiping is turned off, so pages change through these
 * clicks.
 */
package com.belravio.oxunniq.snagi.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.belravio.oxunniq.snagi.ad.AdFragment;
import com.belravio.oxunniq.snagi.base.BaseFragment;
import com.finch.is.formula.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.ArrayList;
import java.util.List;

public class Main1Fragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;

    /**
     * Pages in pager order: index 0 pairs with tv1/iv1 and index 1 with tv2/iv2, matching the
     * setCurrentItem calls in onClick.
     */
    private ArrayList<BaseFragment> fragments;

    /**
     * Serves pages straight from the list it is given: getCount and getItem read the same list, so
     * position 1 is the second page added in initPager.
     */
    private class FragmentListAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragments;

        public FragmentListAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initPager() {
        fragments = new ArrayList<>();

        fragments.add(Main1SubFragment.newInstance(0));
        fragments.add(Main1SubFragment.newInstance(1));

        // The child fragment manager ties the two pages to this fragment's lifecycle rather than
        // to the activity's.
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With swiping off, the visible page can only follow the tab clicks, so the highlighted
        // tab cannot drift from the shown page.
        viewPager.setSwipeable(false);
    }

    @OnClick({R.id.tv1, R.id.tv2, R.id.iv1, R.id.iv2})
    public void onClick(View v) {
        // The image and text of each pair share a branch, so tapping either one selects the same
        // page.
        switch (v.getId()) {
            case R.id.iv1:
            case R.id.tv1:
                selectTab(tv1, iv1);
                viewPager.setCurrentItem(0);
                break;
            case R.id.iv2:
            case R.id.tv2:
                selectTab(tv2, iv2);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main1;
    }

    @Override
    protected void initViews() {
        super.initViews();
        topbar.setTitle("首页");
        loadBanner(fl);

        initPager();
        // Highlights tab 0 to match the pager's starting page 0.
        selectTab(tv1, iv1);
    }

    /**
     * First resets both pairs to the unselected style (dark grey 14sp text, hidden image), then
     * gives only the passed pair black 18sp text with its image shown. Resetting first is what
     * clears the previously selected tab. INVISIBLE rather than GONE keeps the hidden image's
     * space, so the tabs do not shift when the selection moves.
     */
    private void selectTab(TextView tv, ImageView iv) {
        tv1.setTextColor(Color.parseColor("#434343"));
        tv2.setTextColor(Color.parseColor("#434343"));

        tv1.setTextSize(14);
        tv2.setTextSize(14);

        iv1.setVisibility(View.INVISIBLE);
        iv2.setVisibility(View.INVISIBLE);


        iv.setVisibility(View.INVISIBLE);
        tv.setTextColor(Color.parseColor("#000000"));
        tv.setTextSize(18);
        iv.setVisibility(View.VISIBLE);
    }
}
