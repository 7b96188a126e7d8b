/*
 * Shows the details of one lottery order for the goods id in the launching Intent. onCreate binds
 * the views, shows a loading state and calls loadDetail, which asks AppApi for the data of the
 * session user. The reply arrives in onSuccess, which fills in the goods image and one row per
 * ticket number. It then shows either a "not yet drawn" notice with the draw dates or one row per
 * winner. Failures and empty replies swap the scroll view for a ProgressBarView state whose
 * buttons call loadDetail again or close the page, and both back paths set result code 50 when
 * extra_from equals "extra_from_goodsdescription".
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.entity.LotteryBean;
import com.welrolio.movies.entity.LotteryTimeBean;
import com.welrolio.movies.entity.LotteryWinInfo;
import com.welrolio.movies.entity.LotteryWinerBean;
import com.welrolio.movies.utils.ConstantValues;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖单详情
 */
public class LotteryDetailActivity extends BaseActivity implements
        View.OnClickListener, ApiRequestListener, ProgressBarViewClickListener {

    /**
     * Set to this activity in onCreate and used for resources and the tracking calls.
     */
    private Context context;
    private ImageView drawImage; // 商品图片
    /**
     * Last LotteryWinInfo received for LOTTERY_WIN_JSON; replaced by each successful reply.
     */
    private LotteryWinInfo lotteryWinInfo;
    private ProgressBarView progressBarView;
    private String[] strings = { "1111", "2222", "3333" };
    private String goodsId; // 商品id
    /**
     * These three lists start empty, but onSuccess overwrites them with the lists held by the
     * reply, so afterwards they may be null and are null-checked before use.
     */
    private List<LotteryTimeBean> timeList = new ArrayList<LotteryTimeBean>();
    private List<LotteryWinerBean> winerList = new ArrayList<LotteryWinerBean>();
    private List<LotteryBean> lotteryBeans = new ArrayList<LotteryBean>();
    private TextView lotteryHeadText;// 抽奖单详情
    private ImageView backImg;// 返回按钮
    private ImageView menuImg;// 菜单按钮
    private TextView wordText;// 帮拍文案
    private TextView numText;// 领取号码
    private TextView helper_userId;// 帮拍用户
    private TextView helper_mobile;// 帮拍手机号
    private TextView luckTime;// 抽奖时间
    private TextView helpId;
    /**
     * Holds the winner rows; it is cleared before refilling, so a repeated reply does not
     * duplicate rows.
     */
    private LinearLayout helper_Box;// 帮拍列表
    private RelativeLayout lastLayout;// 最后 一个提示
    private LinearLayout drawList;// 抽奖单号列表
    private ScrollView scrollView;// 滚动条
    /**
     * Compared with "extra_from_goodsdescription" to decide whether result code 50 is set when the
     * page closes.
     */
    private String sourceFrom;// 来源
    /**
     * One config reused for every image load; onCreate gives it the same drawable for the loading
     * and the failed state.
     */
    private BitmapDisplayConfig mDisplayConfig = new BitmapDisplayConfig();
    private PictureUtils mPictureUtils;

    // onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_detail);
        context = this;
        Intent intent = getIntent();
        // Sent with the request; a missing extra leaves it null.
        goodsId = intent.getStringExtra("goods_id");
        // 来源页面
        sourceFrom = intent.getStringExtra("extra_from");
        lotteryHeadText = (TextView) findViewById(R.id.top_tv_title);
        backImg = (ImageView) findViewById(R.id.top_iv_back);
        menuImg = (ImageView) findViewById(R.id.top_iv_menu);
        wordText = (TextView) findViewById(R.id.layout_word_text);
        numText = (TextView) findViewById(R.id.lottery_nunTv);
        helper_userId = (TextView) findViewById(R.id.lottery_layout_helpId);
        helper_mobile = (TextView) findViewById(R.id.layout_win_helpId);
        luckTime = (TextView) findViewById(R.id.layout_win_num);
        helpId = (TextView) findViewById(R.id.layout_win_mobile);
        // 最后  一个提示
        lastLayout = (RelativeLayout) findViewById(R.id.layout_shengyu);
        helper_Box = (LinearLayout) findViewById(R.id.layout_helpList);

        drawList = (LinearLayout) findViewById(R.id.layout_drawList);
        drawImage = (ImageView) findViewById(R.id.layout_drawImg);
        progressBarView = (ProgressBarView) findViewById(R.id.progress);
        scrollView = (ScrollView) findViewById(R.id.lottery_scrollview);
        
        mPictureUtils = PictureUtils.getInstance(this);
        mDisplayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.news_loading_3));
        mDisplayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.news_loading_3));

        lotteryHeadText.setText("抽奖单详情");
        lotteryHeadText.setTextColor(context.getResources().getColor(R.color.main_text_color));
        backImg.setImageResource(R.drawable.btn_back_select);
        backImg.setVisibility(View.VISIBLE);
        menuImg.setVisibility(View.VISIBLE);
        // The loading state is visible and the content hidden until onSuccess swaps them, so the
        // unfilled layout is not shown while the request runs.
        progressBarView.showLoading(getString(R.string.load_loading));
        // Registers this activity for the ProgressBarView buttons, which land in loadFailure,
        // loadFailureNoNet and loadDataEmpty below.
        progressBarView.setClickListener(this);
        progressBarView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.INVISIBLE);
        backImg.setOnClickListener(this);
        menuImg.setOnClickListener(this);
        // Called last, after every view is bound, because the reply handlers write to those views.
        loadDetail();
    }

    /**
     * 加载数据
     */
    private void loadDetail() {
        // 来源页面
        sourceFrom = getIntent().getStringExtra("extra_from");
        // sourceFrom is read from the Intent again on each call. The session user id and goodsId
        // are sent, and this activity, which implements ApiRequestListener, is passed in. The
        // reply is handled in onSuccess or onError under the LOTTERY_WIN_JSON action.
        AppApi.lotteryWin(this, this,
                mSession.getUserId(), goodsId);
    }

    /**
     * 是否有可显示的内容
     */
    private boolean hasContent(LotteryWinInfo info) {
        // Returns true when any one of image, ticket list, winners or message is present. A null
        // or empty string and a null or empty list all count as absent, so a reply carrying only a
        // message still counts and leads to the not-yet-drawn view.
        String image = info.getImage();
        String message = info.getMessage();
        return (image != null && !"".equals(image))
                || (info.getTicketlist() != null && info.getTicketlist().size() > 0)
                || (info.getWinners() != null && info.getWinners().size() > 0)
                || (message != null && !"".equals(message));
    }

    // 点击事件处理
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_iv_back:
                // 统计返回事件
                RecordUtils.onEvent(mContext, "lotterlottery_info_back");
                // Result code 50 is set only for the goods description source; any other source
                // finishes without setting a result.
                if ("extra_from_goodsdescription".equals(sourceFrom))
                    setResult(50);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(Action res, Object result) {
        switch (res) {
            case LOTTERY_WIN_JSON:
                // The progress bar is hidden and the content shown before the payload is checked;
                // the empty branch further down reverses this when there is nothing to show.
                progressBarView.setVisibility(View.INVISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                // A reply of any other type is ignored, which leaves the content visible but
                // unfilled.
                if (result instanceof LotteryWinInfo) {
                    lotteryWinInfo = (LotteryWinInfo) result;
                    if (lotteryWinInfo != null
                            && hasContent(lotteryWinInfo)) {
                        String image = lotteryWinInfo.getImage();
                        if (image != null && !"".equals(image)) {
                            // The image is loaded only for a non-empty URL; otherwise drawImage is
                            // left untouched.
                            mPictureUtils.display(drawImage, image, mDisplayConfig);
                        }
                        winerList = lotteryWinInfo.getWinners();
                        lotteryBeans = lotteryWinInfo.getTicketlist();
                        timeList = lotteryWinInfo.getLtimes();
                        if (lotteryBeans != null
                                && !"".equals(lotteryBeans)) {
                            if (lotteryBeans.size() > 0) {
                                // 列表的添加
                                drawList.removeAllViews();
                                int lotterySize = lotteryBeans.size();
                                for (int i = 0; i < lotterySize; i++) {
                                    LotteryBean lotteryBean = lotteryBeans
                                            .get(i);
                                    // Each ticket gets its own inflated row, holding the ticket
                                    // number and a result text whose color depends on
                                    // lottery_type.
                                    View draw = View.inflate(this,
                                            R.layout.layout_lottery_draw, null);
                                    TextView num = (TextView) draw
                                            .findViewById(R.id.layout_draw_text);
                                    TextView type = (TextView) draw
                                            .findViewById(R.id.layout_draw_result);
                                    num.setText(lotteryBean.getNumber());
                                    // Type 0 is green, 1 deep gray and 2 red, while 3 hides the
                                    // result text. Any other value keeps the layout's default
                                    // color. The description is set in every case, even when the
                                    // text is hidden.
                                    switch (lotteryBean.getLottery_type()) {
                                        case 0:
                                            type.setTextColor(context
                                                            .getResources()
                                                            .getColor(
                                                                    R.color.main_green));
                                            break;
                                        case 1:
                                            type.setTextColor(context
                                                            .getResources()
                                                            .getColor(
                                                                    R.color.text_deep_gray_1));
                                            break;
                                        case 2:
                                            type.setTextColor(context
                                                            .getResources()
                                                            .getColor(
                                                                    R.color.text_red));
                                            break;
                                        case 3:
                                            type.setVisibility(View.GONE);
                                            break;
                                    }
                                    type.setText(lotteryBean
                                            .getLottery_desc());
                                    drawList.addView(draw);
                                }
                            }
                        }
                        /*
                         * 尚未开奖
                         */
                        String message = lotteryWinInfo.getMessage();
                        // A non-empty message marks an undrawn order. The fixed text "本单尚未开奖" is
                        // shown instead of the message itself, together with the draw dates, and
                        // the winner list is not built.
                        if (message != null && !"".equals(message)) {
                            // 显示文字,隐藏其它控件
                            lastLayout.setVisibility(View.VISIBLE);
                            wordText.setVisibility(View.GONE);
                            numText.setVisibility(View.VISIBLE);
                            numText.setText("本单尚未开奖");
                            helper_userId.setVisibility(View.GONE);
                            helper_mobile.setVisibility(View.GONE);
                            luckTime.setVisibility(View.VISIBLE);
                            // 开奖时间列表
                            if (timeList != null && timeList.size() > 0) {
                                // Joins the draw times with "、" and leaves the separator off the
                                // last one; for times a, b and c the label reads "开奖日期：a、b、c".
                                // With a null or empty list, luckTime stays visible with its
                                // previous text.
                                int timeSize = timeList.size();
                                String time = "";
                                for (int i = 0; i < timeSize; i++) {
                                    LotteryTimeBean lotteryTimeBean = timeList
                                            .get(i);
                                    if (i == timeSize - 1)
                                        time += lotteryTimeBean.getTime();
                                    else
                                        time += lotteryTimeBean.getTime() + "、";
                                }
                                luckTime.setText("开奖日期：" + time);
                            }
                            helpId.setVisibility(View.GONE);
                        } else {
                            // 如果有帮拍就添加列表
                            if (winerList != null && winerList.size() > 0) {
                                int winerSize = winerList.size();
                                // Each winner row shows the user id, number and mobile of one
                                // LotteryWinerBean.
                                helper_Box.removeAllViews();
                                for (int i = 0; i < winerSize; i++) {
                                    LotteryWinerBean lotteryWinerBean = winerList
                                            .get(i);
                                    View winer = View.inflate(
                                            this,
                                            R.layout.layout_lottery_winner_help,
                                            null);
                                    TextView helpUser = (TextView) winer
                                            .findViewById(R.id.layout_win_helpId);
                                    TextView helpNunm = (TextView) winer
                                            .findViewById(R.id.layout_win_num);
                                    TextView helpPho = (TextView) winer
                                            .findViewById(R.id.layout_win_mobile);
                                    helpUser.setText(lotteryWinerBean.getUser_id());
                                    helpNunm.setText(lotteryWinerBean.getNumber());
                                    helpPho.setText(lotteryWinerBean.getMobile());
                                    helper_Box.addView(winer);
                                }
                            }
                        }
                    } else {
                        // Reached when the reply is null or hasContent is false. The content is
                        // hidden again and the empty state is offered, and its button calls
                        // loadDataEmpty.
                        scrollView.setVisibility(View.INVISIBLE);
                        progressBarView.setVisibility(View.VISIBLE);
                        progressBarView.showEmpty("目前没有数据哦","随便逛逛");
                    }
                }
                break;
            default:
                break;
        }
    }

    // 错误回调
    @Override
    public void onError(Action res, Object result) {
        switch (res) {
            case LOTTERY_WIN_JSON:
                // A request failure shows a retry button that leads to loadFailure, and a network
                // failure shows one that leads to loadFailureNoNet; both end in loadDetail. Other
                // actions change nothing.
                progressBarView.setVisibility(View.VISIBLE);
                progressBarView.showFailure("数据获取失败", "重新加载");
                break;
            case NETWORK_FAILED:
                progressBarView.setVisibility(View.VISIBLE);
                progressBarView.showNoNetwork(context.getString(R.string.error_network),
                        context.getString(R.string.load_refresh));
                break;
        }
    }

    // 空数据点击事件
    @Override
    public void loadDataEmpty() {
        // Stores 0 under CURJUMP in the shared ConstantValues.curJump before closing; the order
        // list page stores 1 in the same place.
        ConstantValues.curJump.put(ConstantValues.CURJUMP, 0);
        LotteryDetailActivity.this.finish();
    }

    // 加载错误点击事件
    @Override
    public void loadFailure() {
        // Repeats the same request for goodsId.
        loadDetail();
    }

    // 没有网络点击事件
    @Override
    public void loadFailureNoNet() {
        loadDetail();
    }

    // 返回键
    @Override
    public void onBackPressed() {
        // Same rule as the top back button: result 50 only for the goods description source, set
        // before super closes the activity.
        if ("extra_from_goodsdescription".equals(sourceFrom))
            setResult(50);
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume, so the same page name opens and closes each visible
        // period.
        RecordUtils.onPageEnd("llottery_info");
        RecordUtils.onPause(context);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onPageStart("llottery_info");
        RecordUtils.onResume(context);
    }
}
