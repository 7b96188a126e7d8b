/*
 * Shows the outcome of a draw from a GoodsLottery passed as a serializable extra: one row per
 * ticket number, the message and the goods name. When extra_from equals
 * "extra_from_goodsdescription", the back key and the confirm button return result code 50 with
 * the launching Intent as data, while the top back button sets 50 without data.
 */
package com.welrolio.movies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolio.movies.R;
import com.welrolio.movies.entity.GoodsLottery;

import java.util.ArrayList;

/**
 * 抽奖成功--跳转
 */
public class LotterySucceedlActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText; // 标题
    private ImageView backButton; // 返回按钮
    private ImageView menuButton; // 菜单按钮
    private TextView messageText; // 提示
    private TextView nameText; // 商品名称
    private Button confirmButton;
    private String sourceFrom; // 来源
    private LinearLayout ticketContainer; // 抽奖号码列表
    private ArrayList<String> ticketNumbers = null;

    private GoodsLottery goodsLottery;// 跳转进来抽奖

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_succeed);
        titleText = (TextView) findViewById(R.id.top_tv_title);
        backButton = (ImageView) findViewById(R.id.top_iv_back);
        menuButton = (ImageView) findViewById(R.id.top_iv_menu);
        messageText = (TextView) findViewById(R.id.top_tv_lottery_status);
        nameText = (TextView) findViewById(R.id.top_tv_lottery_goodsname);
        confirmButton = (Button) findViewById(R.id.top_bt_lottery_go);
        ticketContainer = (LinearLayout) findViewById(R.id.top_layout_lottery_container);

        titleText.setText("抽奖成功");
        backButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        Intent intent = getIntent();
        // If the extra is missing, every text stays as the layout defines it and no ticket rows
        // are added.
        goodsLottery = (GoodsLottery) intent.getSerializableExtra("goodsLottery");
        if (goodsLottery != null) {
            // The ticket list is cast to ArrayList, so the getter must return that type or a
            // ClassCastException is thrown.
            ticketNumbers = (ArrayList<String>) goodsLottery.getTicketlist();
            if (ticketNumbers != null && ticketNumbers.size() > 0) {
                for (int i = 0, listSize = ticketNumbers.size(); i < listSize; i++) {
                    View inflate = View
                            .inflate(this,
                                    R.layout.layout_lottery_draw, null);
                    TextView num = (TextView) inflate
                            .findViewById(R.id.layout_draw_text);
                    TextView isOpen = (TextView) inflate
                            .findViewById(R.id.layout_draw_result);

                    num.setText(ticketNumbers.get(i));
                    // Each ticket reuses the draw row layout with its result text hidden, so only
                    // the number shows.
                    isOpen.setVisibility(View.GONE);
                    ticketContainer.addView(inflate);
                }
            }
            String desc = goodsLottery.getMessage();
            messageText.setText(desc);
            nameText.setText(goodsLottery.getName());
        }
        // 来源页面
        sourceFrom = intent.getStringExtra("extra_from");
    }

    /**
     * 点击事件处理
     * 
     * @param v
     */
    @Override
    public void onClick(View v) {
        // The menu button has a listener but no case here, so its clicks do nothing.
        switch (v.getId()) {
            case R.id.top_iv_back:

                if ("extra_from_goodsdescription".equals(sourceFrom)) {
                    setResult(50);// 设置启动页面的返回值
                }
                finish();
                break;
            case R.id.top_bt_lottery_go:
                if ("extra_from_goodsdescription".equals(sourceFrom)) {
                    // Unlike the top back button, this passes getIntent() as the result data, so
                    // the caller receives the extras this page was started with, including
                    // goodsLottery.
                    setResult(50, getIntent());
                }
                finish();
                break;
        }
    }

    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        if ("extra_from_goodsdescription".equals(sourceFrom)) {
            // Matches the confirm button, so the system back key also hands the launching Intent
            // back with code 50.
            setResult(50, getIntent());// 设置启动页面的返回值
        }
        super.onBackPressed();
    }
}
