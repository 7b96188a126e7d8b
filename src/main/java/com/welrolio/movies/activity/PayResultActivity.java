/*
 * Shows the outcome of a payment identified by the trade_no, fr and bid intent extras. It asks the
 * server for the payment status at start, then every 10 seconds from a background scheduler until
 * coupon codes arrive or the screen is destroyed. Each status reply updates the tips and code list
 * and rebinds the action button to a retry, refresh or coupon-list listener. The first reply with
 * status "2" marks the payment successful and, when the session uid is not "0", fetches the code
 * list, whose newest entry is merged into the session's cached "codeList".
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.ScrollListView;
import com.welrolio.movies.R;
import com.welrolio.movies.adapter.PayResultCodeAdapter;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.entity.CodeBean;
import com.welrolio.movies.entity.CodeItem;
import com.welrolio.movies.entity.CodeList;
import com.welrolio.movies.entity.PayStatus;
import com.welrolio.movies.utils.ActivitiesManager;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.views.ProgressBarView;
import com.welrolio.movies.vo.updatedata.NormalGoods;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 支付结果
 **/
public class PayResultActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        ApiRequestListener, ProgressBarView.ProgressBarViewClickListener {
    private PayStatus payStatus;
    TextView waitTextView;
    private ImageView waitImage;
    LinearLayout loadingLayout;
    private TextView successTip;
    private TextView retryTip;
    private TextView tipView;
    private Button actionButton;
    private Button homeButton;
    private TextView closeView;
    private TextView productView;
    private ScrollListView codeListView;
    private LinearLayout waitLayout;
    private String tradeNo;
    private String source;
    private String bizId;
    int pollCount = 0;// 次数

    /**
     * Set by the first reply with status "2"; afterwards the success/failure block is skipped, so
     * the code list is fetched and the success event logged at most once.
     */
    private boolean paySuccess = false;
    private boolean firstRun = true;

    private Handler handler = new PayResultHandler(this);
    /**
     * Runs PayResultPollTask every 10 seconds after an initial 10-second delay; once stopPolling
     * shuts it down, no further runs are scheduled.
     */
    private ScheduledExecutorService statusPoller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        loadingLayout = (LinearLayout) findViewById(R.id.pay_loading_layout);
        successTip = (TextView) findViewById(R.id.tv_pay_result_success_tip);
        retryTip = (TextView) findViewById(R.id.tv_pay_result_retry_tip);
        tipView = (TextView) findViewById(R.id.prompt_tip_content);
        actionButton = (Button) findViewById(R.id.action_button);

        homeButton = (Button) findViewById(R.id.bulk_to_home_button);
        closeView = (TextView) findViewById(R.id.close);
        productView = (TextView) findViewById(R.id.create_time_tv);
        codeListView = (ScrollListView) findViewById(R.id.code_list_view);
        waitLayout = (LinearLayout) findViewById(R.id.prompt_wait_layout);
        waitTextView = (TextView) findViewById(R.id.prompt_wait_content);
        waitImage = (ImageView) findViewById(R.id.prompt_wait_img);

        actionButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        closeView.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null) {
            tradeNo = intent.getStringExtra("trade_no");
            source = intent.getStringExtra("fr");
            bizId = intent.getStringExtra("bid");
        }

        // The handler gets message 0 and the first status request goes out at once; only then is
        // the periodic task scheduled, so the first answer does not wait the initial 10 seconds.
        startPolling();
        requestPayStatus();

        statusPoller = Executors.newSingleThreadScheduledExecutor();
        statusPoller.scheduleAtFixedRate(new PayResultPollTask(this),
                10, 10, TimeUnit.SECONDS);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here keeps the scheduler from firing after the activity is gone. It may follow
        // an earlier stop made when codes arrived, which resends message 1 and repeats a shutdown
        // that has no further effect.
        stopPolling();
    }

    final void startPolling() {
        Message msg = handler.obtainMessage();
        msg.what = 0;
        handler.sendMessage(msg);
    }

    private void stopPolling() {
        // Does nothing until onCreate has created the scheduler. Otherwise message 1 goes to the
        // handler and the scheduler is shut down, letting a run already in progress finish.
        if (statusPoller != null) {
            Message msg = handler.obtainMessage();
            msg.what = 1;
            handler.sendMessage(msg);
            statusPoller.shutdown();
        }
    }

    final void requestPayStatus() {
        AppApi.getPayStatus(PayResultActivity.this, this,
                tradeNo, source, bizId);
    }

    /**
     * 关闭券相关页面并打开券列表
     */
    void showTicketList() {
        // The ticket-related activities are removed from the ActivitiesManager stack before a new
        // ticket list opens, so the user lands on one fresh list while this screen closes.
        ActivitiesManager.getInstance().popSpecialActivity(TicketListActivity.class);
        ActivitiesManager.getInstance().popSpecialActivity(TicketDetailActivity.class);
        ActivitiesManager.getInstance().popSpecialActivity(TicketNumPwdListActivity.class);
        startActivity(new Intent(PayResultActivity.this, TicketListActivity.class));
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Adapter items are expected to be NormalGoods; a null item is ignored instead of opening
        // the detail screen.
        NormalGoods ng = (NormalGoods) parent.getAdapter()
                .getItem(position);
        if (ng == null) {
            return;
        }
        Intent intent = new Intent(PayResultActivity.this, GoodsDetailActivity.class);
        intent.putExtra("myGoods", ng);
        startActivity(intent);
    }

    @Override
    public void onSuccess(AppApi.Action action, Object transport) {
        if (firstRun) {
            firstRun = false;
        }
        switch (action) {
            case PAY_STATUS_JSON: {
                // The transport is cast without a check, so this branch requires the API to
                // deliver a PayStatus for this action.
                payStatus = (PayStatus) transport;
                final PayStatus payStatus = this.payStatus;
                // 加载完成，取消加载动画
                loadingLayout.setVisibility(View.GONE);
                productView.setText(payStatus.getProduct());
                LogUtils.logDebug("返回信息   payStatus ==" + payStatus.toString());

                List<CodeBean> codes = payStatus.getCodes();

                // Any returned code ends polling, shows the code list and binds the button to the
                // coupon list. Without codes, the wait layout stays and the button gets the retry
                // listener, so a later poll or tap can bring the codes.
                if (codes != null && codes.size() > 0) {
                    //不再轮询
                    stopPolling();
                    actionButton.setText("查看拉手券");
                    //显示拉手券列表
                    waitLayout.setVisibility(View.GONE);
                    codeListView.setVisibility(View.VISIBLE);
                    tipView.setVisibility(View.VISIBLE);
                    tipView.setText("无需短信,直接出示拉手券就能直接消费哦");
                    PayResultCodeAdapter adapter = new PayResultCodeAdapter(
                            PayResultActivity.this, codes);
                    codeListView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    codeListView.setVisibility(View.VISIBLE);

                    actionButton.setOnClickListener(new BulkCouponsClickListener(PayResultActivity.this));
                } else {
                    actionButton.setText("刷新取票码");
                    RecordUtils.onEvent(PayResultActivity.this, "M_Pay_Result_Bulk_Waiting");
                    tipView.setVisibility(View.GONE);
                    waitLayout.setVisibility(View.VISIBLE);
                    waitImage.setVisibility(View.GONE);
                    actionButton.setOnClickListener(new PayResultRetryClickListener(this));
                }

                // This block runs after the bindings above, so for a status other than "2" the
                // button ends up with PayResultClickListener and the refresh text, replacing
                // whichever listener was just set.
                if (!paySuccess) {
                    // 如果支付成功
                    if ("2".equals(payStatus.getStatus())) {

                        if (!mSession.getUid().equals("0")) {
                            AppApi.getCodeList(PayResultActivity.this,
                                    this, mSession.getUserToken(), "0",
                                    "20");
                        }

                        paySuccess = true;
                        successTip.setVisibility(View.VISIBLE);
                        retryTip.setVisibility(View.GONE);
                        RecordUtils.onEvent(PayResultActivity.this, "M_Pay_Result_Bulk_Success");

                        // 如果支付失败
                    } else {
                        successTip.setVisibility(View.GONE);
                        retryTip.setVisibility(View.VISIBLE);
                        actionButton.setText("刷新支付结果");
                        tipView.setText("" + payStatus.getMsg());
                        actionButton.setOnClickListener(new PayResultClickListener(
                                PayResultActivity.this));
                    }
                }
            }
            break;
            case GET_CODELIST_JSON:
                {
                    CodeList codeList = (CodeList) transport;
                    List<CodeItem> codes = codeList.getCodelist();

                    // Only the first returned code is merged: it goes to the head of the cached
                    // list when that list is non-empty and its first item differs by equals. When
                    // no cached list exists, an empty one is stored, and an empty cached list
                    // stays empty.
                    if (codes != null && codes.size() > 0) {
                        CodeList myCodeList = (CodeList) mSession.getObject("codeList");
                        if (myCodeList == null) {
                            myCodeList = new CodeList();
                        }
                        List<CodeItem> myCodes = myCodeList.getCodelist();
                        if (myCodes == null) {
                            myCodes = new ArrayList<CodeItem>();
                        } else if (!myCodes.isEmpty()) {
                            // 判断接口返回的第一个数据是否在本地缓存的第一条
                            CodeItem myfirst = myCodes.get(0);
                            CodeItem first = codes.get(0);
                            if (!myfirst.equals(first)) {
                                myCodes.add(0, first);
                            }

                        }
                        myCodeList.setCodelist(myCodes);
                        mSession.putObject("codeList", myCodeList);
                    }
                }
            break;
        }
    }

    @Override
    public void onError(AppApi.Action action, Object transport) {
        // Errors for both actions are ignored here, so the screen keeps its current state.
        switch (action) {
            case PAY_STATUS_JSON:

                break;
            case GET_CODELIST_JSON:

                break;
        }
    }

    @Override
    public void loadDataEmpty() {
    }

    @Override
    public void loadFailure() {
        // A load failure re-requests the status at once, apart from the 10-second schedule.
        requestPayStatus();
    }

    @Override
    public void loadFailureNoNet() {
        ShowMessage.showToast(PayResultActivity.this, getString(R.string.network_not_available));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bulk_to_home_button:
                // Going home pops the same ticket activities as showTicketList but opens
                // MainActivity and leaves this screen open.
                RecordUtils.onEvent(PayResultActivity.this, "M_Pay_Result_Bulk_Gohome");
                ActivitiesManager.getInstance().popSpecialActivity(TicketListActivity.class);
                ActivitiesManager.getInstance().popSpecialActivity(TicketDetailActivity.class);
                ActivitiesManager.getInstance().popSpecialActivity(TicketNumPwdListActivity.class);
                Intent toHome = new Intent(PayResultActivity.this, MainActivity.class);
                PayResultActivity.this.startActivity(toHome);
                break;
            case R.id.close:
                // The close case falls through into back_btn, so the keyboard is hidden and then
                // the screen finishes.
                AppUtils.hideSoftInput(PayResultActivity.this);
            case R.id.back_btn:
                PayResultActivity.this.finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RecordUtils.onEvent(PayResultActivity.this, "M_Pay_Result_Bulk");
        RecordUtils.onPageStartAndResume(PayResultActivity.this, "M_Pay_Result_Bulk");
    }

    @Override
    public void onPause() {
        super.onPause();
        RecordUtils.onPageEndAndPause(PayResultActivity.this);
    }


}
