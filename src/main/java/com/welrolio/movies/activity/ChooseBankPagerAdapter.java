package com.welrolio.movies.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import com.welrolio.movies.fragment.ChooseBankFragment;

/**
 * Adapter for the two card-type pages. It also updates the tab highlight when the page changes.
 */
final class ChooseBankPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
    private ChooseBankActivity activity;

    public ChooseBankPagerAdapter(ChooseBankActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
        // Registering here replaces any page change listener already set on viewPager. viewPager
        // must exist before this adapter is built.
        activity.viewPager.setOnPageChangeListener(this);
    }

    @Override
    public final int getCount() {
        // The page index doubles as the card type, so only types 0 and 1 are produced.
        return 2;
    }

    @Override
    public final Fragment getItem(int index) {
        // FragmentStatePagerAdapter may call this again after a page was destroyed. The values are
        // therefore read from the activity at that moment, not at construction.
        Fragment fragment = Fragment.instantiate(activity, ChooseBankFragment.class.getName());
        ((ChooseBankFragment) fragment).setCardType(index);
        ((ChooseBankFragment) fragment).setCouponId(activity.couponId);
        ((ChooseBankFragment) fragment).setPrice(activity.price);
        ((ChooseBankFragment) fragment).setAmount(activity.amount);
        ((ChooseBankFragment) fragment).setTradeNo(activity.tradeNo);
        ((ChooseBankFragment) fragment).setPayIds(activity.payIds);
        String payTitle = activity.payTitle;
        ChooseBankFragment.usePayTitle();
        ((ChooseBankFragment) fragment).setGoodContainer(activity.goodContainer);
        String cardLabel = activity.cardLabel;
        ChooseBankFragment.useCardLabel();
        String balanceLabel = activity.balanceLabel;
        ChooseBankFragment.useBalanceLabel();
        String channelLabel = activity.channelLabel;
        ChooseBankFragment.useChannelLabel();
        ((ChooseBankFragment) fragment).setBalanceFlag(activity.balanceFlag);
        ((ChooseBankFragment) fragment).setProductName(activity.productName);
        ((ChooseBankFragment) fragment).setCategory(activity.category);
        ((ChooseBankFragment) fragment).setChannel(activity.channel);
        ((ChooseBankFragment) fragment).setPayway(activity.payway);
        ((ChooseBankFragment) fragment).payWithCard(activity.paywayChild);
        ((ChooseBankFragment) fragment).setMovieType(activity.movieType);
        ((ChooseBankFragment) fragment).setTotalAmount(activity.totalAmount);
        ((ChooseBankFragment) fragment).setFromPage(activity.fromPage);
        String titleLabel = activity.titleLabel;
        ChooseBankFragment.useTitleLabel();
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
        // Position 0 highlights the left tab and every other position highlights the right. Each
        // branch sets both tabs and both indicators, so no earlier state carries over.
        if (position == 0) {
            activity.leftTab.setChecked(true);
            activity.rightTab.setChecked(false);
            activity.leftTab.setTextColor(activity.getResources().getColor(2131165405));
            activity.rightTab.setTextColor(-7829368);
            activity.leftIndicator.setBackgroundColor(activity.getResources().getColor(2131165405));
            activity.rightIndicator.setBackgroundColor(activity.getResources().getColor(2131165406));
            return;
        }
        activity.leftTab.setChecked(false);
        activity.rightTab.setChecked(true);
        activity.leftTab.setTextColor(-7829368);
        activity.rightTab.setTextColor(activity.getResources().getColor(2131165405));
        activity.leftIndicator.setBackgroundColor(activity.getResources().getColor(2131165406));
        activity.rightIndicator.setBackgroundColor(activity.getResources().getColor(2131165405));
    }
}
