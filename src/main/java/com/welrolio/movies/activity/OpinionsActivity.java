/*
 * Lets the user type feedback and contact details and send them, or open the feedback reply chat.
 * onCreate binds the views and reuses the shared title bar, setting its title, back icon and a red
 * "send" label. onClick then does one of three things: it closes the screen, opens the chat, or
 * trims both inputs and calls AppApi.saveFeedReply with this activity as listener. The reply comes
 * back through onSuccess or onError, and only a successful save shows a toast and closes the
 * screen.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.utils.ShowMessage;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;

/**
 * 意见反馈
 */
public class OpinionsActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {

    /** 标题 */
    private TextView titleView;
    /** 返回按钮 */
    private ImageView backButton;
    /** 发送按钮 */
    private TextView sendButton;

    /** 背景图 */
    private RelativeLayout rootLayout;


    /** 意见框 */
    private EditText contentInput;
    /** 联系方式 */
    private EditText contactInput;


    /** 上下文本 */
    private Context context;

    public OpinionsActivity() {
        new StringBuilder();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back:
            finish();
            break;
        case R.id.layout_feedback:
            startActivity(new Intent(context, FeedReplyChatActivity.class));
            break;

        case R.id.tv_right:
            // An empty box, or one holding only spaces, is rejected.
            if (!contentInput.getText().toString().trim().equals("")) {
                // Only the content is checked, so an empty contact box is still sent as an empty
                // trimmed string.
                AppApi.saveFeedReply(context, this, contentInput.getText().toString().trim(), contactInput.getText()
                        .toString().trim(), 0);
            } else {
                ShowMessage.show(context, "内容不能为空！");
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // Kept as a field so that the click handler and the API callbacks can use the activity as
        // their Context.
        context = this;

        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
        sendButton = (TextView) findViewById(R.id.tv_right);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_login);
        findViewById(R.id.rl_no_network);
        // The feedback row, back and send views are the only ones given this click handler, and
        // their ids are the cases handled in onClick.
        findViewById(R.id.layout_feedback).setOnClickListener(this);
        contentInput = (EditText) findViewById(R.id.et_content);
        contactInput = (EditText) findViewById(R.id.et_contact);

        // The title bar's right-hand text view serves as the send button; it is relabelled,
        // coloured and made visible here.
        sendButton.setText("发送");
        sendButton.setTextColor(context.getResources().getColor(R.color.red));
        rootLayout.setBackgroundResource(R.color.c9);
        titleView.setText("意见反馈");
        backButton.setImageResource(R.drawable.icon_back);
        backButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.VISIBLE);

        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onError(Action mAction, Object mResult) {
        // A failed save shows nothing and leaves the screen open with the typed text in place.
        switch (mAction) {
        case SAVE_FEED_REPLY_JSON:
            break;
        }
    }

    @Override
    public void onSuccess(Action mAction, Object mResult) {
        switch (mAction) {
        // Closing happens only after the server confirms the save.
        case SAVE_FEED_REPLY_JSON:
            ShowMessage.show(context, "发送成功！");
            finish();
            break;
        }
    }
}
