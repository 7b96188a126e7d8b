/*
 * Shows the account screen in one of two states: a logged-in panel with balance, user id, level
 * badge and count badges, or a logged-out panel that leads to login. On each resume or visibility
 * change, updateLoginState reads the session token. When a token is present it sends the profile,
 * letter and user-count requests, whose answers return through onSuccess or onError and fill the
 * views found in onViewCreated. Clicks go through onClick: most entries open their screen when
 * loggedIn is true and the login screen otherwise. A profile error with code 1006 clears the
 * stored session and opens login at most once per fragment instance.
 */
package com.welrolio.movies.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.activity.CouponListActivity;
import com.welrolio.movies.activity.LoginActivity;
import com.welrolio.movies.activity.LotteryOrderListActivity;
import com.welrolio.movies.activity.MessageCenterActivity;
import com.welrolio.movies.activity.MyAccountActivity;
import com.welrolio.movies.activity.MyCollectionListActivity;
import com.welrolio.movies.activity.PaidOrderPagerActivity;
import com.welrolio.movies.activity.QRCodeScanActivity;
import com.welrolio.movies.activity.RecentViewActivity;
import com.welrolio.movies.activity.SettingActivity;
import com.welrolio.movies.activity.TicketListActivity;
import com.welrolio.movies.activity.TodayRecommendActivity;
import com.welrolio.movies.activity.UnpaiedOrderListActivity;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.entity.ExtendProfile;
import com.welrolio.movies.entity.Profile;
import com.welrolio.movies.entity.UserCountEntity;
import com.welrolio.movies.utils.RecordUtils;

import java.text.DecimalFormat;

/**
 * Serves both as the click listener for every wired row and as the callback for AppApi requests,
 * so each network answer started here comes back to onSuccess or onError on this same instance.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener,
        ApiRequestListener {
    private RelativeLayout personalCenterLayout;
    private TextView userIdText;
    private TextView moneyText;
    private ProgressBar progressBar;
    private LinearLayout profileLayout;
    
    private RelativeLayout loginLayout;
    private Button loginButton;
    private TextView ticketText;
    private TextView codeCountText;
    private TextView couponText;
    private TextView ticketCountText;

    private RelativeLayout unpaidLayout;
    private TextView unpaidCountText;
    private RelativeLayout paidLayout;
    private TextView commentCountText;
    
    private TextView lotteryText;
    private RelativeLayout settingsLayout;
    /**
     * Tracks whether the session holds a non-empty token; updateLoginState and onActivityResult
     * set it, and error 1006 clears it. Every gated click reads it, so it must be refreshed before
     * clicks are handled.
     */
    private boolean loggedIn;
    private ImageView levelImage;
    //上次登陆请求的返回数据
    private Profile profile;
    /**
     * Wrapper returned by GET_PROFILE_JSON; profile is taken from it and is also cached in the
     * session.
     */
    private ExtendProfile extendProfile;
    
    /**
     * Starts true and is cleared on the first 1006 redirect; nothing here sets it back, so later
     * 1006 errors on this instance clear the session without opening login again.
     */
    private boolean loginRedirected = true;

    @Override
    public final String getLogTag() {
        // Also used as the page name for RecordUtils.onPageStart and onPageEnd.
        return "M_My";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Continues a navigation that first needed a login. The gate is the loggedIn flag, not
        // resultCode. The result arrives before onResume, so the flag is first refreshed from
        // the stored session token.
        if (session == null) {
            session = Session.getInstance(getActivity());
        }
        loggedIn = !TextUtils.isEmpty(session.getSessionToken());
        // Each code matches a startActivityForResult call to the login screen. If the user backs
        // out without logging in, the token stays empty, loggedIn stays false and nothing opens.
        switch (requestCode) {
            case 10001:
                if (loggedIn) {
                    startActivity(new Intent(getActivity(), QRCodeScanActivity.class));
                }
                break;
            case 10002:
                if (loggedIn) {
                    startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        // Login-gated entries fall back to the login screen. The login button and the logged-out
        // header always open login, while settings, today's recommendations and recent views open
        // whatever the login state.
        switch (v.getId()) {
            case R.id.btn_login:
            	RecordUtils.onEvent(getActivity(),"M_My_Login");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.profile_layout:
            	RecordUtils.onEvent(getActivity(),"M_My_Personal_Center"); //个人中心
                if (loggedIn) {
                    Intent intent = new Intent(getActivity(), MyAccountActivity.class);
                    // profile is null until a profile request has succeeded, so the account screen
                    // can receive a null extra right after login.
                    intent.putExtra("profile", profile);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rl_not_login_personal_layout: //我的账户
            	RecordUtils.onEvent(getActivity(), "my_msg_click");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.layout_unpaid_orders:          //我的订单未付款
            	RecordUtils.onEvent(getActivity(),"M_My_Unpay");
                startActivity(loggedIn ? new Intent(getActivity(), UnpaiedOrderListActivity.class) : new Intent(
                        getActivity(), LoginActivity.class));
                break;
            case R.id.layout_paid_orders:
            	RecordUtils.onEvent(getActivity(),"M_My_Payment ");
                startActivity(loggedIn ? new Intent(getActivity(), PaidOrderPagerActivity.class) : new Intent(
                        getActivity(), LoginActivity.class));
                break;
            case R.id.text_ticket:  //我的影票
            	RecordUtils.onEvent(getActivity(),"M_My_Code");
            	startActivity(loggedIn ? new Intent(getActivity(), TicketListActivity.class) : new Intent(
                        getActivity(), LoginActivity.class));
                break;
            case R.id.tv_coupon:  //我的电子券
            	RecordUtils.onEvent(getActivity(),"M_My_Coupons");
                startActivity(loggedIn ? new Intent(getActivity(), CouponListActivity.class) : new Intent(
                        getActivity(), LoginActivity.class));
                break;
            case R.id.rl_setting:     //设置
            	RecordUtils.onEvent(getActivity(),"M_My_Settings");
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.rl_not_login_message_layout:
            	RecordUtils.onEvent(getActivity(),"my_msg_click");
                if (loggedIn) {
                    startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                } else {
                    // 登录后在 onActivityResult 中进入消息中心
                    startActivityForResult(new Intent(getActivity(), LoginActivity.class), 10002);
                }
                break;
            case R.id.btn_coupon_and_welrolio://代金券看这里
            	RecordUtils.onEvent(getActivity(),"M_My_Coupons");
            	startActivity(loggedIn ? new Intent(getActivity(), CouponListActivity.class) : new Intent(
                        getActivity(), LoginActivity.class));
            	break;
            case R.id.ll_lottery://中奖记录
            	RecordUtils.onEvent(getActivity(),"my_lottery_click");
            	startActivity(loggedIn ? new Intent(getActivity(),LotteryOrderListActivity.class) : new Intent(getActivity(), LoginActivity.class));
            	break;
            case R.id.tv_tuijian://今日推荐
            	startActivity(new Intent(getActivity(), TodayRecommendActivity.class));
            	break;
            case R.id.tv_collect://我的收藏
            	startActivity(loggedIn ? new Intent(getActivity(), MyCollectionListActivity.class) : new Intent(getActivity(), LoginActivity.class));
            	break;
            case R.id.tv_recent_view://最近浏览
            	startActivity(new Intent(getActivity(), RecentViewActivity.class));
            	break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated without attaching; the child views are looked up later, in onViewCreated.
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    

    @Override
    public void onError(Action requestCode, Object errorMsg) {
        // An answer can arrive after the fragment has left its activity; a null activity means
        // there is no screen to update, so the answer is dropped.
        if (getActivity() != null) {
            // Makes the profile row clickable again on every outcome, before the action is
            // examined.
            personalCenterLayout.setClickable(true);
            switch (requestCode) {
                // Only a ResponseErrorMessage is handled; any other error object just hides the
                // spinner.
                case GET_PROFILE_JSON:
                    progressBar.setVisibility(View.GONE);
                    if (errorMsg instanceof ResponseErrorMessage) {
                        ResponseErrorMessage errorMessage = (ResponseErrorMessage) errorMsg; 
                        if (errorMessage != null) {
                            errorMessage.getJson();
                            ShowMessage.showToast((Context) getActivity(), errorMessage.getMessage());
                        }
                        // Code 1006 empties the token, user name and access key and sets the login
                        // flag to "0", so the next updateLoginState shows the logged-out panel.
                        if (errorMessage.getCode() == 1006) {
                            session.setSessionToken("");
                            session.setUserName("");
                            session.setLoginFlag("0");
                            session.setAccessKey("");
                            loggedIn = false;
                            LogUtils.logInfo("M_My进入登陆页面标记=="+loginRedirected);
                            // Opens login only on the first 1006 for this instance, so repeated
                            // failing refreshes do not stack login screens.
                            if(loginRedirected){
                            	loginRedirected = false;
                            	startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                            
                        }
                    }
                    break;
                // A failed count request only logs, so the badges keep whatever they showed
                // before.
                case GET_USER_COUNT_JSON:
                    LogUtils.logInfo("onError");
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs both when the fragment is hidden and when it is shown, so for a logged-in user
        // every visibility change sends the three requests again.
        updateLoginState();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same tag.
        RecordUtils.onPageEnd(getLogTag());
    }

    @Override
    public void onResume() {
        super.onResume();
        // updateLoginState runs after onPageStart so the panel and loggedIn match the stored token
        // each time the screen returns, for example after the login screen closes.
        RecordUtils.onPageStart(getLogTag());
        updateLoginState();
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(Action requestCode, Object resultObject) {
        if (getActivity() != null) {
            personalCenterLayout.setClickable(true);
            switch (requestCode) {
                case GET_PROFILE_JSON:
                    // A null or differently typed result falls through without touching the views.
                    if(resultObject instanceof ExtendProfile){
                        progressBar.setVisibility(View.GONE);
                        extendProfile =(ExtendProfile) resultObject;
                        if(extendProfile != null && !"".equals(extendProfile)){
                            profile = extendProfile.getProfile();
                            if(profile != null && !"".equals(profile)){
                                //缓存为了使用
                                session.saveObject("pref.welrolio.user_profile", profile);
                                if (!TextUtils.isEmpty(profile.getMoney())) {
                                    // A numeric money string is reformatted with the
                                    // default-locale DecimalFormat, which groups digits and keeps
                                    // up to three decimals; in an English locale "12345.5" shows
                                    // as "12,345.5". A string that does not parse is shown
                                    // unchanged.
                                    try {
                                        double money = Double.parseDouble(profile.getMoney());
                                        moneyText.setText("" + new DecimalFormat().format(money));
                                    } catch (Exception e) {
                                        moneyText.setText("" + profile.getMoney());
                                    }
                                } else {
                                    // An empty string shows as empty and a null shows as "null",
                                    // because concatenating null with "" gives that text.
                                    moneyText.setText("" + profile.getMoney());
                                }
                                // The user id is stored as text in the session and shown in the
                                // header.
                                session.setUserId(""+profile.getUser_id());
                                userIdText.setText(profile.getUser_id()+"");
                                // Level defaults to 0 when the level string is null; otherwise it
                                // is parsed as an integer.
                                int userLevel = 0;
                                if (profile != null && profile.getLevel_info().getLevel() != null) {
                                    userLevel = Integer.valueOf(profile.getLevel_info().getLevel());
                                }
                                // Levels 0 to 6 each pick a badge; any other level leaves the
                                // badge that was set before.
                                switch (userLevel) {
                                    case 0:
                                        levelImage.setBackgroundResource(R.drawable.label_common_user);
                                        break;
                                    case 1:
                                        levelImage.setBackgroundResource(R.drawable.label_lv1);
                                        break;
                                    case 2:
                                        levelImage.setBackgroundResource(R.drawable.label_lv2);
                                        break;
                                    case 3:
                                        levelImage.setBackgroundResource(R.drawable.label_lv3);
                                        break;
                                    case 4:
                                        levelImage.setBackgroundResource(R.drawable.label_lv4);
                                        break;
                                    case 5:
                                        levelImage.setBackgroundResource(R.drawable.label_lv5);
                                        break;
                                    case 6:
                                        levelImage.setBackgroundResource(R.drawable.label_lv6);
                                        break;
                                }
                                profileLayout.setVisibility(View.VISIBLE);
                                // profile is non-null inside this branch, so this always resolves
                                // to GONE.
                                progressBar.setVisibility(profile == null ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                    break;
                case GET_USER_COUNT_JSON:
                    if (resultObject instanceof UserCountEntity) {
                        UserCountEntity userCountEntity = (UserCountEntity) resultObject;
                        LogUtils.logInfo("获取到订单、抵用券、星河券数量！！！！！！！！！！！！！！！！！！！！"+userCountEntity.getTicket_num());
                        if (userCountEntity != null && !"".equals(userCountEntity)) {
                            // Badges share one rule: zero or negative hides the badge, and above
                            // 99 caps the text. For example, 120 unpaid orders show "99+" and 5
                            // show "5".
                            int count = userCountEntity.getNotpay_num();
                            // 未支付的订单
                            if (count > 0) {
                                unpaidCountText.setText(count>99? "99+":count+"");
                                unpaidCountText.setVisibility(View.VISIBLE);
                            } else {
                                unpaidCountText.setVisibility(View.GONE);
                            }
                            count = userCountEntity.getNotcomment_num();
                            // 待评价数量
                            if (count > 0) {
                                // The pending-review count carries a text suffix, and the 99+ cap
                                // applies before the suffix is added.
                                commentCountText.setText(count > 99 ? "99+条待评价":count+"条待评价");
                                commentCountText.setVisibility(View.VISIBLE);
                            } else {
                                commentCountText.setVisibility(View.GONE);
                            }
                            // 影票数量
                            final int ticketCount = userCountEntity.getTicket_num();
                            if (ticketCount > 0) {
                            	ticketCountText.setText(ticketCount > 99 ? "99+" : ticketCount+"");
                            	ticketCountText.setVisibility(View.VISIBLE);
                            } else {
                            	ticketCountText.setVisibility(View.GONE);
                            }
                            // 电子券数量
                            final int couponCount = userCountEntity.getCode_num();
                            
                            // The code count drives codeCountText, the badge next to the coupon
                            // entry.
                            if (couponCount > 0) {
                            	codeCountText.setText(couponCount > 99 ? "99+":couponCount+"");
                            	codeCountText.setVisibility(View.VISIBLE);
                            } else {
                            	codeCountText.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Lookups search the whole activity hierarchy, not the inflated view, so these ids must be
        // unique among all views in the activity.
        personalCenterLayout = (RelativeLayout) getActivity().findViewById(R.id.profile_layout);
        userIdText = (TextView) getActivity().findViewById(R.id.user_id_text);
        moneyText = (TextView) getActivity().findViewById(R.id.money_text);
        progressBar = (ProgressBar) getActivity().findViewById(R.id.progress);
        profileLayout = (LinearLayout) getActivity().findViewById(R.id.ll_profile_layout);
        levelImage = (ImageView) getActivity().findViewById(R.id.imgv_level_label);
        
        loginLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_not_login_personal_layout);
        loginButton = (Button) getActivity().findViewById(R.id.btn_login);
        ticketText = (TextView) getActivity().findViewById(R.id.text_ticket);
        ticketCountText = (TextView) getActivity().findViewById(R.id.text_ticket_count);
        codeCountText = (TextView) getActivity().findViewById(R.id.text_code_count);
        couponText = (TextView) getActivity().findViewById(R.id.tv_coupon);
        // Today's recommendations and the lottery row are wired as they are found; they keep no
        // field.
        getActivity().findViewById(R.id.tv_tuijian).setOnClickListener(this);
        unpaidLayout = (RelativeLayout) getActivity().findViewById(R.id.layout_unpaid_orders);
        unpaidCountText = (TextView) getActivity().findViewById(R.id.text_unpaid_orders_count);
        
        paidLayout = (RelativeLayout) getActivity().findViewById(R.id.layout_paid_orders);
        commentCountText = (TextView) getActivity().findViewById(R.id.text_paid_orders_count);
        
        lotteryText = (TextView) getActivity().findViewById(R.id.tv_lottery);
        getActivity().findViewById(R.id.ll_lottery).setOnClickListener(this);
        getActivity().findViewById(R.id.tv_lottery_count);
        settingsLayout = (RelativeLayout) getActivity().findViewById(R.id.rl_setting);
        
        // These views are wired to onClick here.
        loginButton.setOnClickListener(this);
        personalCenterLayout.setOnClickListener(this);
        unpaidLayout.setOnClickListener(this);
        paidLayout.setOnClickListener(this);
        ticketText.setOnClickListener(this);
        couponText.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        settingsLayout.setOnClickListener(this);
        getActivity().findViewById(R.id.rl_not_login_message_layout).setOnClickListener(this);
        getActivity().findViewById(R.id.btn_coupon_and_welrolio).setOnClickListener(this);
        getActivity().findViewById(R.id.tv_collect).setOnClickListener(this);
        getActivity().findViewById(R.id.tv_recent_view).setOnClickListener(this);
    }

    /**
     * Switches between the two panels based on the stored token. For a logged-in user it also
     * sends the profile, letter and count requests; their answers land in onSuccess and onError.
     * Request order does not matter, because each answer updates its own views.
     */
    private void updateLoginState() {
    	LogUtils.logDebug("进入我的");
    	// onActivityResult can run before this, so both lazily fetch the session the same way.
    	if(session == null){
            session = Session.getInstance(getActivity());
        }

        if(TextUtils.isEmpty(session.getSessionToken())){
            LogUtils.logDebug("没有登录");
            loggedIn = false;
            // In the logged-out state the entry labels are reset and every count badge is hidden,
            // so values from a previous account do not remain.
            personalCenterLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            ticketText.setText("我的票券");
            couponText.setText("抵用券");
            
            unpaidCountText.setVisibility(View.GONE);
            commentCountText.setVisibility(View.GONE);
            lotteryText.setVisibility(View.GONE);
            ticketCountText.setVisibility(View.GONE);
            codeCountText.setVisibility(View.GONE);
        }else {
        	LogUtils.logDebug("登录状态");
            loggedIn = true;
            // All three requests use the access key; onSuccess handles only the profile and count
            // actions, so the letter answer reaches the default branch.
            AppApi.getProfile(getActivity(), MyFragment.this, session.getAccessKey());
            AppApi.getLetterNew(getActivity(), MyFragment.this, session.getAccessKey());
            AppApi.getUserCount(getActivity(), MyFragment.this, session.getAccessKey());
            
            personalCenterLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            if(!TextUtils.isEmpty(session.getUserName())){
                session.getUserName();
            }
            // The spinner shows until a profile with a money value is held. After one load, later
            // refreshes keep it hidden while the new request is in flight.
            progressBar.setVisibility(profile == null||profile.getMoney() == null ? View.VISIBLE : View.GONE);
        }
    }
}
