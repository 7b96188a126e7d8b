/*
 * Hosts the paid-order lists as three swipeable pages titled all, unused and refund, switched
 * through a top tab indicator. onCreate connects the ViewPager to a PaidOrderPagerAdapter built
 * from this activity and the support fragment manager, and gives the indicator the tab titles.
 * Tapping a tab moves the pager to the same index. A result with request code 0 and result code 1
 * sets the public resultChanged flag. onResume and onPause bracket the page analytics under one
 * page name.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodex.widget.TopIndicator;
import com.melnodex.widget.TopIndicator.OnTopIndicatorListener;
import com.welrolio.movies.R;
import com.welrolio.movies.fragment.PaidOrderAllFragment;
import com.welrolio.movies.fragment.PaidOrderBackPayFragment;
import com.welrolio.movies.fragment.PaidOrderUnusedFragment;
import com.welrolio.movies.utils.RecordUtils;

public class PaidOrderPagerActivity extends FragmentActivity implements View.OnClickListener, OnTopIndicatorListener {
    /** 标题 */
    private TextView titleView;
    /** 返回按钮 */
    private ImageView backButton;
    /** 右侧按钮 */
    private ImageView rightButton;

    ViewPager viewPager;
    private FragmentManager fragmentManager;
    private PaidOrderPagerAdapter pagerAdapter;

    
    /** 顶部指示器 */
    TopIndicator topIndicator;
    
    PaidOrderAllFragment allFragment; 
    PaidOrderUnusedFragment unusedFragment;
    PaidOrderBackPayFragment backPayFragment;
    
    /**
     * Starts false and is only ever set to true in this class, never back to false.
     */
    public boolean resultChanged = false;

    /** 当前选中的页 */
    static int currentPage;

    /**
     * Static and package-private, so code in this package can record the page without holding an
     * instance, and every instance shares the value.
     */
    static void setCurrentPage(int page) {
        currentPage = page;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paid_order_pager);
        
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
        rightButton = (ImageView) findViewById(R.id.iv_right);
        viewPager = (ViewPager) findViewById(R.id.vp_order);
        
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new PaidOrderPagerAdapter(this, fragmentManager);
        
        topIndicator = (TopIndicator) findViewById(R.id.topindicator);
        topIndicator.setOnTopIndicatorListener(this);
        
        // tabTitles is declared further down, but as an instance field initializer it is already
        // set by the time onCreate runs.
        topIndicator.setTabTitles(tabTitles);
        
        titleView.setText("已付款订单");
        titleView.setTextColor(getResources().getColor(R.color.red));
        backButton.setVisibility(View.VISIBLE);
        rightButton.setVisibility(View.GONE);
        backButton.setImageResource(R.drawable.icon_back);
        
        viewPager.setAdapter(pagerAdapter);
        viewPager.invalidate();
        
        pagerAdapter.notifyDataSetChanged();
        
        backButton.setOnClickListener(this);
    }
    
    @Override
    public final void onIndicatorSelected(int index) {
        // The tab index is used directly as the page index, so the order of tabTitles (all,
        // unused, refund) must match the adapter's page order.
        viewPager.setCurrentItem(index);
    }
    
    CharSequence[] tabTitles = { "全部", "未消费" , "退款单"};
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with result code 1 counts; any other result, including a cancel,
        // leaves the flag unchanged.
        if (requestCode == 0 && resultCode == 1) {
            resultChanged = true;
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back:
            finish();
            break;
        }
    }
    
    @Override
    protected void onResume() {
        // 页面统计
        RecordUtils.onPageStart("M_My_Payment_List");
        RecordUtils.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Uses the same page name as onResume so that the start and end events pair up.
        RecordUtils.onPageEnd("M_My_Payment_List");
        RecordUtils.onPause(this);
        super.onPause();
    }
}
