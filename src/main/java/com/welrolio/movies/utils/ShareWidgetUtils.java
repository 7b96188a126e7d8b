/*
 * Shows a share popup anchored at the bottom of showAsView and turns a tap on one of its entries
 * into an Intent built from the stored share data. Each of the four open methods first normalizes
 * its arguments into the shared fields, then inflates one of three layouts through an init method,
 * binds the listeners and shows a new PopwindowWidget. The channel listeners read those fields at
 * click time and record an event through RecordUtils. They then start an activity, log the channel
 * through share, and dismiss the popup. With a null activity or anchor, the open methods store
 * only the tag and show nothing.
 */
package com.welrolio.movies.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.utils.LogUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.widget.PopwindowWidget;
import com.melnodex.widget.shareWidget.ShareToTenXunWeibo;
import com.welrolio.movies.R;

import java.util.HashMap;

/**
 * @Description 分享视图
 */
public class ShareWidgetUtils {
    /**
     * Channel names that share puts under "name" in the tag event; each channel listener passes
     * exactly one of them.
     */
    private final static String SHARE_TYPE_WEIXIN = "weixin";
    private final static String SHARE_TYPE_WEIXINPY = "weixinpy";
    private final static String SHARE_TYPE_TENGXUN = "tengxun";
    private final static String SHARE_TYPE_WEIBO = "weibo";
    private final static String SHARE_TYPE_DUANXIN = "duanxin";
    private final static String SHARE_TYPE_QITA = "qita";

    /**
     * Context for inflating, starting every Intent and recording events; the listeners dereference
     * it without a null check, but they are only bound when it is non-null.
     */
    Activity mActivity;
    /**
     * A new instance is created on each open call and this field then points to it, so
     * dismissShare and dismissOnClickListener act on the most recent popup only.
     */
    PopwindowWidget mPopWindow;
    /**
     * Root of the layout inflated by the last init method; the open methods hand it to
     * PopwindowWidget right after the init call.
     */
    private View contentView;
    /**
     * Left null when the activity is null, but every init method checks mActivity first, so it is
     * never used while null.
     */
    private LayoutInflater inflater;
    /**
     * These view references are reassigned by each init call; initPrivateView sets only four of
     * them, so the others keep views from an earlier layout, with no listener rebound.
     */
    private LinearLayout mActivityShareEmpty;
    private LinearLayout cancelShareLayout;
    private TextView mSinaShareTv;
    private TextView mTenxunShareTv;
    private TextView mWeixinShareTv;
    private TextView mWeixinFriendShareTv;
    private TextView mMoreShare;
    private TextView mShortMessageShare;
    /**
     * openShareForType assigns this and the other open methods reset it. The empty default matches
     * neither "1" nor "2", so the handlers fall back to plain mShareContent.
     */
    String mShareType = "";
    /**
     * Filled by the open methods before the popup is shown and read by the listeners only when
     * tapped, so a click always uses the values from the last open call.
     */
    String mShareTitle;
    /**
     * Set only by openShareForType and read only when mShareType is "1", which only that method
     * can produce.
     */
    String mShareNotitleContent;
    String mShareContent;
    /**
     * Null means no image: every open method turns an empty string into null here.
     */
    String mShareImageUrl;
    /**
     * Passed as the link extra; for type "1" it is also appended directly to the text with no
     * separator.
     */
    String mShareWebUrl;
    /**
     * Null or empty turns off the per-channel statistics event in share.
     */
    private String mShareTag;

    /**
     * Anchor for showAtLocation; null makes every open method skip building the popup.
     */
    private View showAsView;

    public ShareWidgetUtils(Activity mActivity, View showAsView) {
        this.mActivity = mActivity;
        this.showAsView = showAsView;
        // Guards against a null activity; the open methods repeat this check before any init
        // method uses the inflater.
        if (null != this.mActivity) {
            inflater = LayoutInflater.from(this.mActivity);
        }
    }

    /**
     * 关闭分享
     */
    final void dismissShare() {
        // A failure in dismiss is only logged, so a listener that called this has already started
        // its Intent and is not affected.
        try {
            if (null != mPopWindow) {
                mPopWindow.dismiss();
            }
        } catch (Exception e) {
            LogUtils.logError("ShareWidgetUtils dismissShare:" + e.getMessage());
        }
    }

    /**
     * 构建私有信件分享视图
     */
    private void initPrivateView() {
        // Builds the two-entry layout (one chat-style share and SMS), plus an empty area and a
        // cancel row, both of which close the popup.
        try {
            if (mActivity != null && showAsView != null) {
                contentView = inflater.inflate(R.layout.dialog_private_letters_share, null);
                mWeixinShareTv = (TextView) contentView.findViewById(R.id.weixin_share_tv);
                mShortMessageShare = (TextView) contentView.findViewById(R.id.short_message_share);
                mActivityShareEmpty = (LinearLayout) contentView.findViewById(R.id.activity_share_empty);
                cancelShareLayout = (LinearLayout) contentView.findViewById(R.id.close_share_layout);

                // Only these four views get listeners here; the more, sina, tencent and
                // friend-circle fields are not touched.
                mShortMessageShare.setOnClickListener(shortMessageOnClickListener);

                mWeixinShareTv.setOnClickListener(weixinOnClickListener);
                mActivityShareEmpty.setOnClickListener(dismissOnClickListener);
                cancelShareLayout.setOnClickListener(dismissOnClickListener);
            }
        } catch (Exception e) {
            LogUtils.logError("ShareWidgetUtils initPrivateView:" + e.getMessage());
        }
    }


    /**
     * 构建带短信的分享视图
     */
    private void initSortMsgView() {
        // Same bindings as initView plus the short-message entry; a failure is logged here instead
        // of reaching the caller.
        try {
            if (mActivity != null && showAsView != null) {
                contentView = inflater.inflate(R.layout.dialog_share_sort_msg, null);
                mSinaShareTv = (TextView) contentView.findViewById(R.id.sina_share_tv);
                mTenxunShareTv = (TextView) contentView.findViewById(R.id.tenxun_share_tv);
                mWeixinShareTv = (TextView) contentView.findViewById(R.id.weixin_share_tv);
                mWeixinFriendShareTv = (TextView) contentView.findViewById(R.id.weixin_friend_share_tv);
                mShortMessageShare = (TextView) contentView.findViewById(R.id.short_message_share);
                mMoreShare = (TextView) contentView.findViewById(R.id.more_share);
                mActivityShareEmpty = (LinearLayout) contentView.findViewById(R.id.activity_share_empty);
                cancelShareLayout = (LinearLayout) contentView.findViewById(R.id.close_share_layout);

                mSinaShareTv.setOnClickListener(sinaOnClickListener);
                mTenxunShareTv.setOnClickListener(tenxunWeiboOnClickListener);
                mWeixinShareTv.setOnClickListener(weixinOnClickListener);
                mWeixinFriendShareTv.setOnClickListener(weixinPengyouOnClickListener);
                mShortMessageShare.setOnClickListener(shortMessageOnClickListener);
                mMoreShare.setOnClickListener(tootherOnClickListener);
                mActivityShareEmpty.setOnClickListener(dismissOnClickListener);
                cancelShareLayout.setOnClickListener(dismissOnClickListener);
            }
        } catch (Exception e) {
            LogUtils.logError("ShareWidgetUtils initSortMsgView:" + e.getMessage());
        }
    }

    /**
     * 构建分享视图
     */
    private void initView() {
        // Unlike the other init methods this has no catch, so a failure here propagates to the try
        // block of openShare or openShareForType and is logged there.
        if (mActivity != null && showAsView != null) {
            contentView = inflater.inflate(R.layout.dialog_share, null);
            mSinaShareTv = (TextView) contentView.findViewById(R.id.sina_share_tv);
            mTenxunShareTv = (TextView) contentView.findViewById(R.id.tenxun_share_tv);
            mWeixinShareTv = (TextView) contentView.findViewById(R.id.weixin_share_tv);
            mWeixinFriendShareTv = (TextView) contentView.findViewById(R.id.weixin_friend_share_tv);
            mMoreShare = (TextView) contentView.findViewById(R.id.more_share);

            mActivityShareEmpty = (LinearLayout) contentView.findViewById(R.id.activity_share_empty);
            cancelShareLayout = (LinearLayout) contentView.findViewById(R.id.close_share_layout);

            mSinaShareTv.setOnClickListener(sinaOnClickListener);
            mTenxunShareTv.setOnClickListener(tenxunWeiboOnClickListener);
            mWeixinShareTv.setOnClickListener(weixinOnClickListener);
            mWeixinFriendShareTv.setOnClickListener(weixinPengyouOnClickListener);
            mMoreShare.setOnClickListener(tootherOnClickListener);
            mActivityShareEmpty.setOnClickListener(dismissOnClickListener);
            cancelShareLayout.setOnClickListener(dismissOnClickListener);
        }
    }

    /**
     * 新浪微博
     */
    View.OnClickListener sinaOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The event is recorded before anything else, so it is counted even if starting the
            // activity fails.
            RecordUtils.onEvent(mActivity, "share_sina");
            ShowMessage.show(mActivity, "正在分享..");
            Intent shareIntent = new Intent();
            shareIntent.setClass(mActivity, ShareToSina.class);

            // Type "1" wraps content and URL with a fixed prefix, e.g. content "A" and URL "u"
            // give prefix+"Au"; type "2" uses another prefix and drops the URL; any other type
            // sends content alone.
            String content = mShareContent;
            if ("1".equals(mShareType)) {
                content = "#影迷之家#推荐电影:" + mShareContent + mShareWebUrl;
            } else if ("2".equals(mShareType)) {
                content = "#影迷之家#影票推荐:" + mShareContent;
            }
            shareIntent.putExtra("text", content);
            shareIntent.putExtra("picUrl", mShareImageUrl);
            mActivity.startActivity(shareIntent);

            // share and dismissShare run only after startActivity returns, so an exception there
            // skips both.
            share(SHARE_TYPE_WEIBO);
            dismissShare();
        }
    };

    /**
     * 微信分享
     */
    View.OnClickListener weixinOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            RecordUtils.onEvent(mActivity, "share_weixin");
            ShowMessage.show(mActivity, "正在分享..");
            Intent shareIntent = new Intent();
            // Same target class as the friend-circle listener; only the SceneId value
            // distinguishes the two.
            shareIntent.setClass(mActivity, ShareToWeiXin.class);
            // 0: 微信会话
            shareIntent.putExtra("SceneId", 0);
            shareIntent.putExtra("title", mShareTitle);

            // For type "1" the text is mShareNotitleContent, because the title is already sent
            // separately; every other type sends mShareContent.
            String content;
            if ("1".equals(mShareType)) {
                content = mShareNotitleContent;
            } else {
                content = mShareContent;
            }

            shareIntent.putExtra("text", content);
            shareIntent.putExtra("picUrl", mShareImageUrl);
            shareIntent.putExtra("webUrl", mShareWebUrl);
            mActivity.startActivity(shareIntent);

            share(SHARE_TYPE_WEIXIN);
            dismissShare();
        }
    };

    /**
     * 腾讯微博
     */
    View.OnClickListener tenxunWeiboOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            RecordUtils.onEvent(mActivity, "share_tenxunweibo");
            ShowMessage.show(mActivity, "正在分享..");
            Intent shareIntent = new Intent();
            // Builds its text exactly like sinaOnClickListener, including the two typed prefixes.
            shareIntent.setClass(mActivity, ShareToTenXunWeibo.class);

            String content = mShareContent;
            if ("1".equals(mShareType)) {
                content = "#影迷之家#推荐电影:" + mShareContent + mShareWebUrl;
            } else if ("2".equals(mShareType)) {
                content = "#影迷之家#影票推荐:" + mShareContent;
            }

            shareIntent.putExtra("text", content);
            shareIntent.putExtra("picUrl", mShareImageUrl);
            mActivity.startActivity(shareIntent);

            share(SHARE_TYPE_TENGXUN);
            dismissShare();
        }
    };

    /**
     * 微信朋友圈
     */
    View.OnClickListener weixinPengyouOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Unlike the other channels this shows no progress message, and it ignores mShareType.
            RecordUtils.onEvent(mActivity, "share_weixinpengyou");
            Intent shareIntent = new Intent();
            shareIntent.setClass(mActivity, ShareToWeiXin.class);
            // 1: 微信朋友圈
            shareIntent.putExtra("SceneId", 1);
            // The text extra is empty and mShareContent goes into the title extra instead, so
            // mShareTitle is not used for this scene.
            shareIntent.putExtra("text", "");
            shareIntent.putExtra("title", mShareContent);
            shareIntent.putExtra("picUrl", mShareImageUrl);
            shareIntent.putExtra("webUrl", mShareWebUrl);
            mActivity.startActivity(shareIntent);

            share(SHARE_TYPE_WEIXINPY);
            dismissShare();
        }
    };

    /**
     * 短信
     */
    View.OnClickListener shortMessageOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            RecordUtils.onEvent(mActivity, "share_shortmsg");
            ShowMessage.show(mActivity, "正在分享..");
            // An smsto URI with no recipient lets the user pick one in the composer; the body is
            // mShareContent regardless of type.
            Uri smsToUri = Uri.parse("smsto:");
            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            intent.putExtra("sms_body", mShareContent);
            mActivity.startActivity(intent);

            share(SHARE_TYPE_DUANXIN);
            dismissShare();
        }
    };

    /**
     * 第三方
     */
    View.OnClickListener tootherOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            RecordUtils.onEvent(mActivity, "share_toOther");
            // The chooser is started inside shareToOthers; then the same statistics and dismiss
            // steps follow as for the other channels.
            shareToOthers();
            share(SHARE_TYPE_QITA);
            dismissShare();
        }
    };

    /**
     * 取消分享
     */
    View.OnClickListener dismissOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Shared by the empty area and the cancel row of every layout; it records no event and
            // does not call share.
            mPopWindow.dismiss();
        }
    };

    /**
     * @param type 分享类型
     *             分享统计
     */
    final void share(String type) {
        // Only a non-empty tag records an event: the tag is the event id and the map has one
        // entry, e.g. name=weibo.
        if (!TextUtils.isEmpty(mShareTag)) {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("name", type);
            RecordUtils.onEvent(mActivity, mShareTag, hashMap);
        }
    }

    /**
     * 分享到其他应用
     */
    final void shareToOthers() {
        // Plain-text send wrapped in a system chooser; for type "1" the URL is appended directly
        // after the content, e.g. "A" + "u" gives "Au".
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");

        String content = mShareContent;
        if ("1".equals(mShareType)) {
            content += mShareWebUrl;
        }
        intent.putExtra(Intent.EXTRA_TEXT, content);
        intent.setType("text/plain");
        mActivity.startActivity(Intent.createChooser(intent, "分享到这里"));
    }

    /**
     * 显示信件分享
     *
     * @param content 分享的主要信息（链接中所包含信息）
     * @param imgurl  图片地址
     */
    public void openPrivateShare(String content, String imgurl
            , String shareTag) {
        // The tag is stored even when the guard below fails, so share uses it on the next click
        // from an older popup.
        try {
            this.mShareTag = shareTag;
            if (mActivity != null && showAsView != null) {
                // This entry clears mShareTitle and mShareWebUrl. Its
                // layout offers only WeChat and SMS.
                if (content == null) {
                    content = "";
                }

                // An empty image URL is converted to null; null stays null, so later code only has
                // to check for null.
                if ("".equals(imgurl)) {
                    imgurl = null;
                }

                // Resetting the type makes every handler fall back to plain mShareContent; the
                // title and link are cleared for the same layout.
                mShareType = "";
                mShareContent = content;
                mShareImageUrl = imgurl;
                mShareTitle = "";
                mShareWebUrl = "";

                // Must run before the popup is built, because PopwindowWidget receives the
                // contentView that this call inflates.
                initPrivateView();
                mPopWindow = new PopwindowWidget(contentView);
                mPopWindow.showAtLocation(showAsView, Gravity.BOTTOM, 0, 0);
            }
        } catch (Exception e) {
            LogUtils.logError("ShareWidgetUtils openPrivateShare:" + e.getMessage());
        }
    }

    /**
     * @param title      分享标题
     * @param content    分享的主要信息（链接中所包含信息）
     * @param imgurl     图片地址
     * @param weixinLink 微信分享的链接地址
     * @param shareTag   分享标记
     */
    public void openShare(String title, String content, String imgurl, String weixinLink
            , String shareTag) {
        // Nulls become empty strings except the image, where an empty string becomes null; the
        // guard and the fields work as in openPrivateShare.
        try {
            this.mShareTag = shareTag;
            if (mActivity != null && showAsView != null) {
                if (weixinLink == null) {
                    weixinLink = "";
                }

                if (content == null) {
                    content = "";
                }

                if ("".equals(imgurl)) {
                    imgurl = null;
                }

                if (title == null) {
                    title = "";
                }

                // Clears any type left by openShareForType, so the listeners use the untyped text
                // paths.
                mShareType = "";
                mShareTitle = title;
                mShareContent = content;
                mShareImageUrl = imgurl;
                mShareWebUrl = weixinLink;

                // Inflates the layout without the SMS entry, then shows it at the bottom with no
                // offset.
                initView();
                mPopWindow = new PopwindowWidget(contentView);
                mPopWindow.showAtLocation(showAsView, Gravity.BOTTOM, 0, 0);
            }
        } catch (Exception e) {
            LogUtils.logError("ShareWidgetUtils openShare:" + e.getMessage());
        }
    }

    /**
     * @param title               分享标题
     * @param content             分享的主要信息（链接中所包含信息）
     * @param contentWithoutTitle 分享的主要信息（非链接中所包含信息）
     * @param imgurl              图片地址
     * @param weixinLink          微信分享的链接地址
     * @param shareType           分享类型(特定)
     * @param shareTag            分享标记
     */
    public void openShareForType(String title, String content, String contentWithoutTitle,
                                 String imgurl, String weixinLink, String shareType, String shareTag) {
        try {
            this.mShareTag = shareTag;
            // Unlike the other open methods, the type is stored before the guard, so it changes
            // even when no popup is shown; a null type matches neither "1" nor "2".
            this.mShareType = shareType;
            if (mActivity != null && showAsView != null) {

                if (weixinLink == null) {
                    weixinLink = "";
                }
                if (content == null) {
                    content = "";
                }
                if ("".equals(imgurl)) {
                    imgurl = null;
                }
                if (title == null) {
                    title = "";
                }
                if (contentWithoutTitle == null) {
                    contentWithoutTitle = "";
                }

                // Normalized to "" like the other strings, so the chat listener never sends a null
                // text for type "1".
                mShareNotitleContent = contentWithoutTitle;
                mShareTitle = title;
                mShareContent = content;
                mShareImageUrl = imgurl;
                mShareWebUrl = weixinLink;

                // Uses the same layout as openShare; only the stored type and the title-less text
                // differ.
                initView();
                mPopWindow = new PopwindowWidget(contentView);
                mPopWindow.showAtLocation(showAsView, Gravity.BOTTOM, 0, 0);
            }
        } catch (Exception e) {
            LogUtils.logError("ShareWidgetUtils openShare:" + e.getMessage());
        }
    }

    /**
     * @param title      分享标题
     * @param sms_body   短信内容
     * @param weixinLink 微信分享的链接地址
     * @param imgurl     图片地址
     */
    public void openSmsShare(String title, String sms_body, String imgurl, String weixinLink
            , String shareTag) {

        // The tag is stored before the guard, as in the other open methods.
        try {
            this.mShareTag = shareTag;
            if (mActivity != null && showAsView != null) {
                if (weixinLink == null) {
                    weixinLink = "";
                }

                if (sms_body == null) {
                    sms_body = "";
                }

                if (title == null) {
                    title = "";
                }

                if ("".equals(imgurl)) {
                    imgurl = null;
                }

                mShareType = "";
                mShareTitle = title;
                // sms_body becomes the shared content, so every channel in this layout sends it,
                // not only SMS.
                mShareContent = sms_body;
                mShareImageUrl = imgurl;
                mShareWebUrl = weixinLink;

                // The only path that inflates the layout with both the SMS and the more entries.
                initSortMsgView();
                mPopWindow = new PopwindowWidget(contentView);
                mPopWindow.showAtLocation(showAsView, Gravity.BOTTOM, 0, 0);
            }
        } catch (Exception e) {
            LogUtils.logError("ShareWidgetUtils openSmsShare:" + e.getMessage());
        }
    }
}
