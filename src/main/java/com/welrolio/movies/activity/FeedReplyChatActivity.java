/*
 * Shows a paged thread of feedback messages and lets the user send a new one. Pages are requested
 * at nextOffset, and each reply page is appended to feedList. nextOffset is then taken from the
 * response; once it reaches the reported count, further pull-downs only show a notice. Sending
 * disables the send button, posts a delayed message to the handler and calls AppApi.saveFeedReply.
 * Both API callbacks re-enable the button, and a "{}" save response adds the typed text to the
 * list locally through handleSendResult.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshBase;
import com.melnodex.widget.pulltorefresh.library.PullToRefreshListView;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.entity.FeedInfo;
import com.welrolio.movies.entity.FeedResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** 申请反馈回复界面
 */
public class FeedReplyChatActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener<ListView>, ApiRequestListener {
    /**
     * Inner list of refreshListView; a fixed header text view sits above the adapter rows.
     */
    private ListView listView;

    /** 申请反馈数据 */
    private FeedResult feedResult;
    /**
     * Recreated for each non-empty page; handleSendResult adds to whichever instance is current.
     */
    private FeedChatAdapter adapter;

    /** 下拉刷新的 ListView */
    PullToRefreshListView refreshListView;

    private ImageView backButton;

    private Button sendButton;

    private EditText contentEdit;

    /** 回复集合 */
    private List<FeedInfo> feedList = new ArrayList<FeedInfo>();

    /** 下次偏移量 */
    private int nextOffset = 0;

    /** 是否有更多数据	*/
    private boolean noMoreData = false;

    private TextView titleView;

    /** 请求申请反馈回复,参数nextOffset:	每次返回值里会返回,代表下次请求的偏移量 */
    private void loadFeedReplies() {
        // The session user id is parsed with Integer.valueOf, so a non-numeric id throws
        // NumberFormatException here.
        AppApi.getFeedReply(this, this, Integer.valueOf(mSession.getUserId()).intValue(), nextOffset);
    }

    /**
     * Created at construction with this activity; every message this class posts to it uses what =
     * 0.
     */
    private Handler handler = new FeedReplyChatHandler(this);

    @Override
    public final void onRefresh() {
        // 下拉加载:检查是否有更多的数据
        if (noMoreData) {
            // No request is made on this path, so onSuccess and onError never run for it; the
            // handler message is the only follow-up.
            ShowMessage.show((Context) this, "没有更多可加载的消息！");
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessage(msg);
        } else {
            loadFeedReplies();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.but_back:
                finish();
                break;
            case R.id.btn_send:
                if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
                    ShowMessage.show((Context) this, "请输入发送内容");
                    contentEdit.setText("");
                    return;
                } else {
                    // The button stays disabled until onSuccess or onError for any action
                    // re-enables it. Offline sends get no callback, so only the delayed handler
                    // message follows.
                    sendButton.setClickable(false);
                    Message msg = Message.obtain();
                    msg.what = 0;
                    // Posted 2000 ms later whatever the send outcome.
                    handler.sendMessageDelayed(msg, 2000);
                    String content = contentEdit.getText().toString();
                    if (!content.equals("")) {
                        if (!AppUtils.isNetworkAvailable(FeedReplyChatActivity.this)) {
                            handleSendResult(true);
                            return;
                        }

                        // The trimmed text is what gets sent; the local copy added by
                        // handleSendResult uses the untrimmed field text.
                        String trimmedContent = contentEdit.getText().toString().trim();
                        mSession.getDeviceToken();
                        // An empty feedback id is passed on every send.
                        String feedBackId = "";
                        AppApi.saveFeedReply(FeedReplyChatActivity.this, this, trimmedContent, feedBackId, Integer.valueOf(mSession.getUserId()).intValue());
                    } else {
                        ShowMessage.show((Context) this, "内容不能为空！");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_page);
        refreshListView = (PullToRefreshListView) findViewById(R.id.list_feed_chat);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.but_back);
        findViewById(R.id.refreshbar);
        sendButton = (Button) findViewById(R.id.btn_send);
        contentEdit = (EditText) findViewById(R.id.et_content);
        titleView.setText("意见反馈");
        backButton.setImageResource(R.drawable.but_back);
        backButton.setVisibility(View.VISIBLE);
        // Only pull from the start is enabled, and load-more is turned off below, so the top pull
        // is the only way to load further pages.
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        // 用于显示固定文字
        listView = refreshListView.getRefreshableView();
        TextView mTextView = new TextView(this);
        mTextView.setText("请描述您在客户端使用过程中遇到的问题，我们很期待您的意见和建议");
        // setPadding takes pixel values.
        mTextView.setPadding(17, 0, 15, 0);

        listView.addHeaderView(mTextView);
        adapter = new FeedChatAdapter(this, feedList);
        listView.setAdapter(adapter);

        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        refreshListView.setOnRefreshListener(this);
        refreshListView.setOnRefreshListener(this);//设置刷新
        refreshListView.setLoadMoreEnabled(false);
        // First page request at offset 0; the reply arrives in onSuccess as GET_FEED_REPLY_JSON.
        loadFeedReplies();
    }

    @Override
    public void onError(Action action, Object result) {
        // Any error re-enables sending; only a failed page request also ends the refresh
        // animation.
        sendButton.setClickable(true);
        switch (action) {
            case GET_FEED_REPLY_JSON:
                refreshListView.onRefreshComplete();// 刷新结束
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Action action, Object result) {
        sendButton.setClickable(true);
        switch (action) {
            case GET_FEED_REPLY_JSON:
                refreshListView.onRefreshComplete();// 刷新结束
                if (result instanceof FeedResult) {
                    feedResult = (FeedResult) result;
                    try {
                        // Example: count 30 with next offset 20 leaves more to load. A reply with
                        // next offset 30 sets noMoreData, so the next pull only shows the notice.
                        if (feedResult.getNextoffset() >= feedResult.getCount()) {
                            noMoreData = true;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    nextOffset = Integer.valueOf(feedResult.getNextoffset());
                    List<FeedInfo> feedinfo = feedResult.getFeedinfo();
                    if (feedinfo == null) {
                        feedinfo = new ArrayList<FeedInfo>();
                    }
                    // Each non-empty page is added to the accumulated list; an empty page
                    // keeps the current list.
                    if (feedinfo != null && feedinfo.size() > 0) {
                        feedList.addAll(feedinfo);
                        adapter = new FeedChatAdapter(this, feedList);
                        listView.setAdapter(adapter);
                        // Scrolls to the last index of feedList after the page is appended.
                        listView.setSelection(feedList.size() - 1);
                    }
                }
                break;
            case SAVE_FEED_REPLY_JSON:
                if (result instanceof String) {
                    String json = (String) result;
                    // Only the exact reply "{}" counts as success; any other string shows nothing,
                    // though the button was already re-enabled above.
                    if ("{}".equals(json)) {
                        handleSendResult(false);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * true shows the failure message only. false also appends the current edit text as a local
     * entry of type "0", stamped with month-day hour:minute, then clears the field.
     */
    private void handleSendResult(boolean isFaiser) {
        if (isFaiser) {
            ShowMessage.show((Context) this, "发送失败");
        } else {
            ShowMessage.show((Context) this, "发送成功");
            // Nothing is appended if the field is empty after trimming when the reply arrives.
            if (!TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
                FeedInfo info = new FeedInfo();
                info.setTime(new SimpleDateFormat("MM-dd HH:mm").format(new Date()));
                info.setContent(contentEdit.getText().toString());
                info.setType("0");
                info.setFailer(isFaiser);
                adapter.addFeed(info);
                adapter.notifyDataSetChanged();
                // addFeed and notifyDataSetChanged update the current adapter in place, unlike
                // page loads, which create a new one.
                listView.setSelection(adapter.getCount());
                contentEdit.setText("");
            }
        }
    }
}
