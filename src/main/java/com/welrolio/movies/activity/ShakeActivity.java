/*
 * Runs a shake-to-win screen for the advert id passed in the intent. onCreate wires the views and
 * a ShakeListener, then calls requestAdvert to load the campaign page, and requestShake sends the
 * shake itself. Every AppApi reply comes back through onSuccess or onError, keyed by action, and
 * sets the page state, the dialogs and whether shake detection runs. The advert reply fills
 * shakePage, and updateShareInfo joins it with shareBody from the latest shake reply to build the
 * share text. A Sina share reports back through onActivityResult and a WeChat share through
 * onWxResponse, and each then calls requestChance with its own type.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnodex.bitmap.BitmapDisplayConfig;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.melnodex.widget.PopwindowWidget;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.core.Session;
import com.welrolio.movies.listener.ShakeListener;
import com.welrolio.movies.utils.PictureUtils;
import com.welrolio.movies.utils.RecordUtils;
import com.welrolio.movies.utils.ShareToSina;
import com.welrolio.movies.utils.ShareToWeiXin;
import com.welrolio.movies.views.AutoScrollView;
import com.welrolio.movies.views.WelrolioNoticeDialogExt;
import com.welrolio.movies.views.WelrolioShakeDialogExt;
import com.welrolio.movies.views.WelrolioShareDialog;
import com.welrolio.movies.views.WelrolioShareDialogExt;
import com.welrolio.movies.vo.Shake;
import com.welrolio.movies.vo.ShakeAcUser;
import com.welrolio.movies.vo.ShakePage;
import com.welrolio.movies.vo.ShakeShareResult;

import java.util.List;

public class ShakeActivity extends BaseActivity implements View.OnClickListener,   ApiRequestListener, Session.WxResponseListener {

	/**
	 * Frame animations for the two shake images: the left one is read from the view background and
	 * the right one from its image drawable, so the layout must put AnimationDrawables in those
	 * slots or the casts in onCreate fail.
	 */
	private AnimationDrawable leftShakeAnimation;
	private AnimationDrawable rightShakeAnimation;
	/**
	 * Can be null if MediaPlayer.create fails, and it is released and nulled in onDestroy, so
	 * every use checks for null first.
	 */
	private MediaPlayer shakeSound;
	private Vibrator vibrator;
	ShakeListener shakeListener = null;
	private RelativeLayout shakeLayout;
	private RelativeLayout emptyLayout;
	RelativeLayout backgroundLayout;
	
	PopwindowWidget popupWidget;
	private View popupAnchor;
	private ImageView backButton;
	private ImageView shareButton;
	private View popupView;
	private LayoutInflater layoutInflater;
	private TextView sinaShareButton;
	private TextView weixinShareButton;
	private LinearLayout weixinChannelLayout;
	private LinearLayout momentsShareLayout;
	
	/**
	 * Empty until updateShareInfo runs; onClick keeps the share menu closed while shareText is
	 * empty.
	 */
	String shareText = "";
	String shareImageUrl = "";
	String shareWebUrl = "";
	/**
	 * Body from the latest shake reply; while it is empty, the share text uses the page's own
	 * share body instead.
	 */
	private String shareBody = "";
	
	/**
	 * advertRequesting and shakeRequesting are set when their request is sent and cleared in its
	 * callbacks; shakeAfterRequest makes a successful advert load send one requestShake.
	 */
	boolean advertLoaded = false;
	boolean advertRequesting = false;
	boolean shakeRequesting = false;
	boolean shakeAfterRequest = false;
	
	private ImageView leftShakeView;
	private ImageView rightShakeView;
	private ImageView shakeHintImage;
	private RelativeLayout winnerLayout;
	private RelativeLayout regularLayout;
	private TextView regularText;
	private TextView joinCountText;
	private TextView winnerMessagesText;
	private TextView winnerNamesText;
	
	private String advertId;
	private String joinCount;
	private String winnerNames;
	private String winnerMessages;
	private String regularRule;
	private String chanceType;
	
	private ShakePage shakePage;
	private AutoScrollView winnerScrollView;
    private PictureUtils pictureUtils;
    
    Context context;
    
    /**
     * Latest shake reply, replaced on each successful SHAKE_REQUEST_JSON.
     */
    Shake shakeResult;
    
    /** 摇一摇的结果提示 */
	WelrolioShakeDialogExt winDialog;
	/** 用于未摇摇成功的提示 */
	WelrolioNoticeDialogExt noticeDialog;
	/** 用于分享赠送抽奖机会以及未获得机会的提示 */
	WelrolioShareDialogExt shareDialog;
	/** 用于增加抽奖机会 */
	WelrolioShareDialog addChanceDialog;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shake);
		context = this;
		pictureUtils = PictureUtils.getInstance(this);
	    
		winnerScrollView = (AutoScrollView)findViewById(R.id.container);
		shakeLayout = (RelativeLayout)findViewById(R.id.shake_page);
		emptyLayout = (RelativeLayout)findViewById(R.id.empty_message_layout);

		findViewById(R.id.head_title_mid);
		backButton = (ImageView)findViewById(R.id.head_title_back);
		shareButton = (ImageView)findViewById(R.id.head_title_re);
		// Sharing stays disabled until a page with share info arrives and updateShareInfo enables
		// it.
		shareButton.setEnabled(false);
		leftShakeView = (ImageView)findViewById(R.id.shake_left);
		leftShakeAnimation = (AnimationDrawable)leftShakeView.getBackground();
		rightShakeView = (ImageView)findViewById(R.id.shake_right);
		rightShakeAnimation = (AnimationDrawable)rightShakeView.getDrawable();
		shakeSound = MediaPlayer.create(this, R.raw.shake);
		vibrator = (Vibrator)getApplication().getSystemService(VIBRATOR_SERVICE);
		popupAnchor = (RelativeLayout)findViewById(R.id.shake_main_page);
		winnerNamesText = (TextView)findViewById(R.id.shake_winner_names);
		winnerMessagesText = (TextView)findViewById(R.id.shake_winner_messages);
		joinCountText = (TextView)findViewById(R.id.shake_sign_join_count_text);
		regularText = (TextView)findViewById(R.id.shake_regular_text);

		winnerLayout = (RelativeLayout)findViewById(R.id.shake_result_winner_layout);
		regularLayout = (RelativeLayout)findViewById(R.id.shake_result_regular_layout);
		shakeHintImage = (ImageView)findViewById(R.id.shake_hint_image);

		findViewById(R.id.shake_result_reguar_message_content_layout);

		backgroundLayout = (RelativeLayout)findViewById(R.id.shake_content_layout);

		// The listener is only created here; onResume or a reply starts it, and pause, the empty
		// state and destroy stop it.
		shakeListener = new ShakeListener(this);
		shakeListener.setOnShakeListener(new ShakeEventListener(this));

		// 初始化菜单界面
		layoutInflater = LayoutInflater.from(this);
		popupView = layoutInflater.inflate(R.layout.share_popup_window, null);
		sinaShareButton = (TextView)popupView.findViewById(R.id.share_to_sina_weibo);
		weixinShareButton = (TextView)popupView.findViewById(R.id.share_to_weixin_moments);
		momentsShareLayout = (LinearLayout)popupView.findViewById(R.id.share_to_weixin_moments_layout);
		weixinChannelLayout = (LinearLayout)popupView.findViewById(R.id.share_to_weixin_layout);

		// The Moments layout, the WeChat layout and the Moments button all use the same listener
		// class; Sina has its own.
		sinaShareButton.setOnClickListener(sinaShareListener);
		weixinShareButton.setOnClickListener(weixinShareListener);
		momentsShareLayout.setOnClickListener(popupShareListener);
		weixinChannelLayout.setOnClickListener(popupShareListener);

		Intent intent = getIntent();

		// A missing advert_id becomes an empty string and the page still loads. The id "0"
		// switches to the empty state, wires the header buttons and returns before the animations
		// start and before any request.
		if (intent.getStringExtra("advert_id") != null) {
			advertId = intent.getStringExtra("advert_id");
		}if (advertId == null) {
			advertId = "";
		} else {
			if ("0".equals(advertId)) {
				showEmptyState();
				backButton.setOnClickListener(this);
				shareButton.setOnClickListener(this);
				return;
			}
		}

		leftShakeAnimation.start();
		rightShakeAnimation.start();

		// Looping is off so each playShakeSound call plays the sound once. requestAdvert then
		// shows a progress dialog, and its reply starts shake detection.
		if (shakeSound != null) {
			shakeSound.setLooping(false);
		} requestAdvert();
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}
	
	private void showEmptyState() {
		// shakeLayout becomes GONE, so onResume will not restart the listener once this state is
		// shown.
		shakeListener.stop();
		shakeLayout.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
	}
	
    /**
     * 设置分享内容
     */
    private void updateShareInfo() {
    	// The text is a fixed hashtag prefix, then the title in brackets, then the shake body or
    	// the page body. For example, title "Spring" with body "Win now" gives the prefix, then
    	// 【Spring】, then " Win now". Both the advert reply and the shake reply call this, so the
    	// later call overwrites the text.
    	if (shakePage == null || shakePage.getShare_info() == null) {
    		return;
    	}
    	shareButton.setEnabled(true);
    	shareText = "#示例商城#【" + shakePage.getShare_info().getTitle() + "】 ";
    	
    	if (TextUtils.isEmpty(shareBody)) {
        	shareText += shakePage.getShare_info().getBody();
        } else {
        	shareText += shareBody;
        }
    	shareImageUrl = shakePage.getShare_info().getImg_url();
    	shareWebUrl = shakePage.getShare_info().getUrl();
    }
    

	/**
	 * Field initializers run when the activity is constructed, before onCreate, so these listeners
	 * already exist when onCreate attaches them.
	 */
	private View.OnClickListener popupShareListener = new ShakePopupShareClickListener(this);

	private View.OnClickListener weixinShareListener = new ShakePopupShareClickListener(this);
	
	private View.OnClickListener sinaShareListener = new ShakeSinaShareClickListener(this);

	/** 分享到新浪微博 */
	void shareToSina() {
		RecordUtils.onEvent(this, "share_sina");
		ShowMessage.show(this, "正在分享..");
		Intent intent = new Intent();
		intent.setClass(this, ShareToSina.class);
		// The web URL is appended to the text because this intent has no separate link extra.
		// Request code 100002 is the value onActivityResult checks before granting a chance.
		intent.putExtra("text", shareText + " " + shareWebUrl);
		intent.putExtra("picUrl", shareImageUrl);
		mSession.setWxResponseListener(this);
		startActivityForResult(intent, 100002);
	}

	/** 分享到微信朋友圈 */
	void shareToWeixinMoments() {
		RecordUtils.onEvent(this, "share_weixinpengyou");
		Intent intent = new Intent();
		intent.setClass(this, ShareToWeiXin.class);
		// SceneId 1 is the same value ShareEntryActivity sends for its Moments button. The result
		// of this share comes through onWxResponse, not onActivityResult.
		intent.putExtra("SceneId", 1);
		intent.putExtra("text", shareText);
		intent.putExtra("picUrl", shareImageUrl);
		intent.putExtra("webUrl", shareWebUrl);
		mSession.setWxResponseListener(this);
		startActivityForResult(intent, 100001);
	}

	/** 关闭分享菜单 */
	void dismissShareWindow() {
		// Any exception thrown by dismiss is caught and ignored.
		try {
			if (popupWidget != null) {
				popupWidget.dismiss();
			}
		} catch (Exception e) {}
	}

	public final void onWxResponse(boolean romp) {
		// Only a true response grants a chance, with type "2"; a false one does nothing.
		if (!romp) {
			return;
		} requestChance("2");
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the Sina share started with request code 100002 and returning result code 200001
		// adds a chance, with type "3".
		if (requestCode == 100002 && resultCode == 200001) {
			requestChance("3");
		}
	}
	
	private void requestChance(String type) {
		// The reply arrives as SHAKE_ADVERT_ADDCHANCE_JSON in onSuccess. No progress dialog is
		// shown for this request.
		AppApi.addShakeChance(this, 
				this, 
				mSession.getUid(), 
				advertId, 
				type);
	}
    
    
	
	/**
	 * chanceType is "1" only when the city id is non-null and equals the located city's; otherwise
	 * it is "2". An empty shop id is sent as "0". shakeRequesting and the progress dialog are
	 * cleared in both SHAKE_REQUEST_JSON callbacks.
	 */
	public final void requestShake() {
		try {
    		if (null != mSession.getCityId() && mSession.getCityId().equals(mSession.getLocationCityId())) {
                chanceType = "1";
            } else {
                chanceType = "2";
            }
    		
    		shakeRequesting = true;
			ShowProgressDialog.show(context, "请稍候");
    		AppApi.shakeRequest(this, 
    				this, 
    				mSession.getUid(), 
    				advertId, 
    				TextUtils.isEmpty(mSession.getShopId())?"0":mSession.getShopId(), 
    				chanceType, 
    				mSession.getLocationLng(),
    				mSession.getLocationLat());
		} catch (Exception e) { }
	}

	public final void requestAdvert() {
		try {
			// advertId may be an empty string here when the intent had none; the reply is handled
			// under SHAKE_ADVERT_REQUEST_JSON.
			advertRequesting = true;
			ShowProgressDialog.show(context, "请稍候");
			AppApi.requestShakeAdvert(this, this, advertId);
		} catch (Exception e) {
			
		}
	}

	public final void vibrate() {
		// Android reads this pattern as a 500 ms wait, 200 ms on, 500 ms off, 200 ms on. A repeat
		// index of -1 plays it once.
		long[] pattern = { 500, 200, 500, 200 };
		vibrator.vibrate(pattern, -1);
	}

	public final void playShakeSound() {
		if (shakeSound != null) {
			shakeSound.start();
		}
	} 
	
	protected void onStart() {
		super.onStart();
	}

	protected void onResume() {
		super.onResume();
		RecordUtils.onPageStart("shake");
		//统计时长
        RecordUtils.onResume(this);
        // Detection resumes only while the shake page is shown, so the empty state stays inert.
        if (shakeLayout.getVisibility() == View.VISIBLE) {
        	shakeListener.start();
        }
	}

	protected void onPause() {
		super.onPause();
		RecordUtils.onPageEnd("shake");
		//统计时长
        RecordUtils.onPause(this);
		shakeListener.stop();
	}
	
	public void onBackPressed() {
		super.onBackPressed();
	}

	protected void onDestroy() {
		super.onDestroy();
		if (shakeListener != null) {
			shakeListener.stop();
		}
		// Stops the winner list's auto-scroll if it is still running, then detaches this activity
		// from the session's WeChat callbacks so a late response cannot reach it.
		if (!winnerScrollView.isStopped()) {
			winnerScrollView.setScrolling(false);
		} mSession.setWxResponseListener(null);
		if (shakeSound != null) {
			shakeSound.release();
			// Nulling the player makes playShakeSound skip it after release.
			shakeSound = null;
		}
	}
    
    public void onClick(View v) {
    	int id = v.getId();
    	
    	switch (id) {
		case R.id.head_title_back:
			RecordUtils.onEvent(context, "lotterlottery_info_back");
			finish();
			break;
		case R.id.head_title_re:
			if (!TextUtils.isEmpty(shareText)) {
				// The popup is built once from popupView and reused on later taps.
				if (popupWidget == null) {
					popupWidget = new PopwindowWidget(popupView);
				}
				// The menu opens only once shareText has been built by updateShareInfo.
				popupWidget.showAtLocation(popupAnchor, Gravity.BOTTOM, 0, 0);
			}
			
			break;
		}
    }

	public void onSuccess(AppApi.Action m, Object obj) {
		// Any exception while handling a reply is caught and ignored, so a failure part-way skips
		// the steps after it, including restarting the listener.
		try {
			switch(m) {
			case SHAKE_REQUEST_JSON: {
				// The flag and progress dialog are cleared first, so they are reset even when the
				// reply cannot be used.
				shakeRequesting = false;
				ShowProgressDialog.dismiss();
				// A reply that is not a Shake switches to the empty state, which also keeps the
				// listener stopped. Otherwise the reply's share body, or an empty string, replaces
				// shareBody before updateShareInfo rebuilds the text.
				if (!(obj instanceof Shake)) {
					showEmptyState();
					return;
				} if ((shakeResult = (Shake)obj) == null) {
					showEmptyState();
					return;
				} if (!TextUtils.isEmpty(shakeResult.getSbody())) {
					shareBody = shakeResult.getSbody();
				} else {
					shareBody = "";
				}

				// 更新分享信息
				updateShareInfo();
				
				// 中奖
				if ("1".equals(shakeResult.getIs_win())) {
					
					// Win type "1" shows the prize value under a fixed label with the winfo
					// action. Type "2" shows the reply content with a goods-detail action. Any
					// other type shows no dialog.
					if ("1".equals(shakeResult.getWinfo().getType())) {
						winDialog = new WelrolioShakeDialogExt(this,  shakeResult.getTitle(), shakeResult.getWinfo().getValue(), "抵用券", shakeResult.getBtname(), getString(R.string.shake_thanks_join),  new ShakeWinfoDialogClickListener(this), new ShakeDismissResultClickListener(this));
						winDialog.show();
					} else if ("2".equals(shakeResult.getWinfo().getType())) {
						winDialog = new WelrolioShakeDialogExt(this,  shakeResult.getTitle(), shakeResult.getContent(), shakeResult.getBtname(), getString(R.string.shake_thanks_join),new ShakeGoodsDetailClickListener(this), new ShakeDismissCancelListener(this));
						winDialog.show();
					}
				} // 未中奖  是否显示浮窗
				else if ("0".equals(shakeResult.getIs_show())){
					// A loss with is_show "0" shows a timed notice, and is_show "1" offers the
					// share-for-chance dialog; any other value shows nothing. Every path that
					// reaches the end of this case restarts the listener for the next shake.
					noticeDialog = new WelrolioNoticeDialogExt(this, shakeResult.getTitle(), shakeResult.getContent());
					noticeDialog.setCancelable(false);
					noticeDialog.setCanceledOnTouchOutside(true);
					noticeDialog.showTimed();
				} else if ("1".equals(shakeResult.getIs_show())){
					shareDialog = new WelrolioShareDialogExt(this, getString(R.string.get_shake_title), getString(R.string.get_shake_content), new ShakeDismissAdvertClickListener(this), new ShakeRefreshAdvertClickListener(this));
					shareDialog.show();
				} shakeListener.start();
			} break;
				// 更新摇一摇信息
			case SHAKE_ADVERT_REQUEST_JSON: {
				// Cleared in both callbacks for this action, so a failed load also dismisses the
				// dialog.
				advertRequesting = false;
				ShowProgressDialog.dismiss();
				if (obj instanceof ShakePage) {
					
					shakePage = (ShakePage)obj;
					// The winner strings are reset before the loop so a repeated load does not
					// append to old text.
					winnerNames = "";
					winnerMessages = "";
					
					if (shakePage != null) {
						
						// 更新分享信息
						updateShareInfo();
						
						advertLoaded = true;
						joinCount = shakePage.getJoin_count();
						// The count is hidden when it is empty or is zero after trimming, such as
						// " 0 "; otherwise it is formatted into the shake_join_count string.
						if (!TextUtils.isEmpty(joinCount) && !"0".equals(joinCount.trim())) {
							/** 设置参与人数的数目 **/
							joinCountText.setText(getResources().getString(R.string.shake_join_count, joinCount));
							joinCountText.setVisibility(View.VISIBLE);
						} else {
							joinCountText.setVisibility(View.GONE);
						} BitmapDisplayConfig config = new BitmapDisplayConfig();
						config.setLoadingDrawable((Drawable) null);
						config.setLoadFailedDrawable(null);
						
						// 异步加载摇一摇提示图片
						if (!TextUtils.isEmpty(shakePage.getImg_shake())) {
							// Each image is requested only when its URL is non-empty; the
							// background load also passes ShakeBitmapLoadCallback.
							pictureUtils.display(shakeHintImage, shakePage.getImg_shake(), config);
						}
						
						// 异步加载摇一摇背景图片
						if (!TextUtils.isEmpty(shakePage.getImg_back())) {
							pictureUtils.display(backgroundLayout, shakePage.getImg_back(), config, new ShakeBitmapLoadCallback(this));
						}
						// 摇一摇规则说明
						regularRule = shakePage.getRegular();
						// The rule text and its layout are hidden together when the page has no
						// rule.
						if (TextUtils.isEmpty(regularRule)) {
							regularText.setVisibility(View.GONE);
							regularLayout.setVisibility(View.GONE);
						} else {
							
							regularText.setText(regularRule);
							regularText.setVisibility(View.VISIBLE);
							regularLayout.setVisibility(View.VISIBLE);
						} List<ShakeAcUser> acUserList = shakePage.getIn_lottery();
						// Names and messages are built in step, with a newline after each entry
						// except the last, so line i of each text belongs to the same winner. A
						// missing name or message adds an empty line instead of dropping it, and
						// null entries are skipped. For example, (A, m1) and (B, empty) give
						// "A\nB" and "m1\n".
						if (acUserList != null) {
							for (int i = 0 ; i < acUserList.size(); ++i) {
								ShakeAcUser acUser = acUserList.get(i);
								if (acUser == null) {
									continue;
								} winnerNames += TextUtils.isEmpty(acUser.getHide_name()) ? "" : acUser.getHide_name(); // 中奖者
								winnerMessages += TextUtils.isEmpty(acUser.getMsg()) ? "" : acUser.getMsg(); // 中奖信息
								if (acUserList.size() != i + 1) {
									winnerNames += "\n";
									winnerMessages += "\n";
								}
							}
						}
					} if (!TextUtils.isEmpty(winnerNames)) {
						// Both texts get a blank line above and below. With fewer than two
						// in_lottery entries, scrolling is stopped; otherwise it is stopped and
						// started again for the new text. If no name text was built, the block is
						// hidden and scrolling stops.
						winnerLayout.setVisibility(View.VISIBLE);
						winnerNamesText.setText("\n" + winnerNames + "\n");
						winnerMessagesText.setText("\n"  + winnerMessages + "\n");
						try {
							if (shakePage != null && shakePage.getIn_lottery() != null && shakePage.getIn_lottery().size() < 2) {
								winnerScrollView.setScrolling(false);
							} else {
								winnerScrollView.setScrolling(false);
								winnerScrollView.setScrolling(true);
							}
						} catch (Exception e) {
							
						} 
					} else {
						winnerLayout.setVisibility(View.GONE);
						winnerScrollView.setScrolling(false);
					} 
					
					// 如果是第一次进入  并且正在摇
					if (shakeAfterRequest) {
						// The flag is cleared before requestShake so one pending shake is sent
						// once. Shake detection is then started after every advert reply, even one
						// that is not a ShakePage.
						shakeAfterRequest = false;
						requestShake();
					}
				} shakeListener.start();
			} break;
			case SHAKE_ADVERT_ADDCHANCE_JSON: {
				// A timed dialog is shown only when the reply's type is "1"; any other reply is
				// silent.
				if ((null != obj) && (obj instanceof ShakeShareResult)) {
					ShakeShareResult shakeShareResult = (ShakeShareResult) obj;
					if ((shakeShareResult != null) && ("1".equals(shakeShareResult.getType()))) {
						addChanceDialog = new WelrolioShareDialog(this, shakeShareResult.getTitle(), shakeShareResult.getContent());
						addChanceDialog.setCancelable(false);
						addChanceDialog.setCanceledOnTouchOutside(true);
						addChanceDialog.showTimed();
					}	
				}	
			}	break;
			} } catch (Exception e) { } 
	}

	public void onError(AppApi.Action action, Object error) {
		try {
			switch (action) {
			case SHAKE_REQUEST_JSON: {
				// A ResponseErrorMessage with text shows that text in a timed notice, and one with
				// empty text shows a retry toast. The string codes "3003" and "3001" show the
				// concent_stop notice, and anything else shows the retry toast. The listener is
				// then restarted.
				shakeRequesting = false;
				ShowProgressDialog.dismiss();
				if (error instanceof ResponseErrorMessage) {
					ResponseErrorMessage ems = (ResponseErrorMessage) error;
					if (!"".equals(ems.getMessage())) {
						noticeDialog = new WelrolioNoticeDialogExt(this, ems.getMessage(), "");
						noticeDialog.setCancelable(false);
						noticeDialog.setCanceledOnTouchOutside(true);
						noticeDialog.showTimed();
					} else {
						ShowMessage.show(this, "摇一摇失败,请重试");
					}
				} else if ("3003".equals(error) || "3001".equals(error)){
					noticeDialog = new WelrolioNoticeDialogExt(this, getString(R.string.concent_stop), "");
					noticeDialog.setCancelable(false);
					noticeDialog.setCanceledOnTouchOutside(true);
					noticeDialog.showTimed();
				} else {
					ShowMessage.show(this, "摇一摇失败,请重试");
				} shakeListener.start();
			} break;
			case SHAKE_ADVERT_REQUEST_JSON:
				// Uses the same error mapping as a shake, with the page-load message. Afterwards
				// the page counts as not loaded, and this path does not restart the shake
				// listener.
				if (error instanceof ResponseErrorMessage) {
					ResponseErrorMessage ems = (ResponseErrorMessage) error;
					if (!"".equals(ems.getMessage())) {
						noticeDialog = new WelrolioNoticeDialogExt(this, ems.getMessage(), "");
						noticeDialog.setCancelable(false);
						noticeDialog.setCanceledOnTouchOutside(true);
						noticeDialog.showTimed();
					} else {
						ShowMessage.show(this, "获取活动信息失败,请重试");
					}
				} else if ("3003".equals(error) || "3001".equals(error)){
					noticeDialog = new WelrolioNoticeDialogExt(this, getString(R.string.concent_stop), "");
					noticeDialog.setCancelable(false);
					noticeDialog.setCanceledOnTouchOutside(true);
					noticeDialog.showTimed();
				} else {
					ShowMessage.show(this, "获取活动信息失败,请重试");
				} advertRequesting = false;
				advertLoaded = false;
				ShowProgressDialog.dismiss();
				break;
			} 
		} catch (Exception e) {} 
	}
}
