/*
 * Pager adapter for the two-page bank choice screen that also serves as its page-change listener.
 * Each page is a new ChooseBankFragment. Its card type is the page index, and its order, price and
 * payment values are copied from fields of the activity. Those fields must therefore be set before
 * the pager asks for pages. When a page is selected, the listener swaps the two tabs' checked
 * state, text colour and indicator colour to mark the current page.
 */
package com.welrolio.movies.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.welrolio.movies.R;
import com.welrolio.movies.fragment.ChooseBankFragment;

final class ChooseBankPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    private ChooseBankActivity activity;

    public ChooseBankPagerAdapter(ChooseBankActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
        // The constructor reads activity.viewPager, so the view pager must exist before this
        // adapter is built. setOnPageChangeListener keeps a single listener, so this replaces any
        // listener set earlier.
        activity.viewPager.setOnPageChangeListener(this);
    }

    @Override
    public final int getCount() {
        // The count is fixed at two pages, so getItem and onPageSelected only receive positions 0
        // and 1.
        return 2;
    }

    @Override
    public final Fragment getItem(int index) {
        // The fragment is created by class name and then filled through setters, not an arguments
        // bundle. The activity fields are read when each page is created, not when the adapter is
        // built.
        Fragment fragment = Fragment.instantiate(activity, ChooseBankFragment.class.getName());
        ((ChooseBankFragment) fragment).setCardType(index);
        ((ChooseBankFragment) fragment).setCouponId(activity.couponId);
        ((ChooseBankFragment) fragment).setPrice(activity.productPrice);
        ((ChooseBankFragment) fragment).setAmount(activity.totalPayable);
        ((ChooseBankFragment) fragment).setTradeNo(activity.tradeNo);
        ((ChooseBankFragment) fragment).setPayIds(activity.goodsId);
        String payTitle = activity.spName;
        ChooseBankFragment.doNothing();
        ((ChooseBankFragment) fragment).setGoodContainer(activity.subGoods);
        String cardLabel = activity.sendTime;
        ChooseBankFragment.noOp();
        String balanceLabel = activity.amount;
        ChooseBankFragment.emptyAction();
        String channelLabel = activity.addressId;
        ChooseBankFragment.emptyHook();
        ((ChooseBankFragment) fragment).setBalanceFlag(activity.isBalance);
        ((ChooseBankFragment) fragment).setProductName(activity.productName);
        ((ChooseBankFragment) fragment).setCategory(activity.productCategory);
        ((ChooseBankFragment) fragment).setChannel(activity.businessId);
        ((ChooseBankFragment) fragment).setPayway(activity.payway);
        ((ChooseBankFragment) fragment).setQuantity(activity.productQuantity);
        ((ChooseBankFragment) fragment).setMovieType(activity.movieType);
        ((ChooseBankFragment) fragment).setTotalAmount(activity.sendFee);
        ((ChooseBankFragment) fragment).setFromPage(activity.fromSource);
        String titleLabel = activity.fdId;
        ChooseBankFragment.stub();
        return fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Position 0 marks the first tab as current. Any other position marks the second, and the
        // early return keeps the two branches from both running.
        if (position == 0) {
            activity.firstTab.setChecked(true);
            activity.secondTab.setChecked(false);
            activity.firstTab.setTextColor(activity.getResources().getColor(R.color.choose_bank_tab_selected));
            activity.secondTab.setTextColor(-7829368);
            activity.firstIndicator.setBackgroundColor(activity.getResources().getColor(R.color.choose_bank_tab_selected));
            activity.secondIndicator.setBackgroundColor(activity.getResources().getColor(R.color.choose_bank_indicator_normal));
            return;
        }
        activity.firstTab.setChecked(false);
        activity.secondTab.setChecked(true);
        activity.firstTab.setTextColor(-7829368);
        activity.secondTab.setTextColor(activity.getResources().getColor(R.color.choose_bank_tab_selected));
        activity.firstIndicator.setBackgroundColor(activity.getResources().getColor(R.color.choose_bank_indicator_normal));
        activity.secondIndicator.setBackgroundColor(activity.getResources().getColor(R.color.choose_bank_tab_selected));
    }
}
