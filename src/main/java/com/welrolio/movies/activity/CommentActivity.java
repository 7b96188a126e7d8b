/*
 * Collects star ratings and text for a finished order and posts them as a comment. onCreate takes
 * the order either as an OrderItem or as separate trade number and goods type extras, then fills
 * in the title and the displayed score. The send button checks the network, both star ratings and
 * the text length before calling AppApi.submitComment. The result comes back through onSuccess or
 * onError. A successful post returns result code 1 to the caller and closes the screen.
 */
package com.welrolio.movies.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melnodex.utils.AppUtils;
import com.melnodex.utils.ShowMessage;
import com.melnodex.utils.ShowProgressDialog;
import com.welrolio.movies.R;
import com.welrolio.movies.core.ApiRequestListener;
import com.welrolio.movies.core.AppApi;
import com.welrolio.movies.core.AppApi.Action;
import com.welrolio.movies.core.ResponseErrorMessage;
import com.welrolio.movies.entity.OrderItem;
import com.welrolio.movies.utils.RecordUtils;

/**
 * 文件描述：发表评论
 * 
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener, ApiRequestListener {

    private String tradeNo;
    private String commentType;			// 评论类型   1：好评  2：差评
    private String goodsType;
    private OrderItem orderItem;
    private TextView titleText;
    private ImageView backButton;
    private TextView submitButton;
    private RatingBar overallRating;
    private TextView scoreText;
    private RelativeLayout scoreLayout;
    private RatingBar primaryRating;
    TextView firstRatingLabel;
    private RatingBar secondaryRating;
    TextView secondRatingLabel;
    private RadioGroup typeGroup;
    private EditText commentInput;
    private String content;
    private int primaryScore;
    private int secondaryScore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.post_comment_layout);

        Intent intent = getIntent();

        // An OrderItem extra takes priority; the separate trade_no and goods_type extras are read
        // only when there is no OrderItem.
        if (null != intent && null != intent.getSerializableExtra("orderItem")) {
            orderItem = (OrderItem) intent.getSerializableExtra("orderItem");
        }else if (null != intent
                && null != intent.getSerializableExtra("trade_no")) {
            // trade_no is tested with getSerializableExtra, which also returns a String extra. If
            // goods_type is absent, goodsType stays null.
            tradeNo = intent.getStringExtra("trade_no");
            goodsType = intent.getStringExtra("goods_type");
        }

        // Values from the OrderItem overwrite anything read from the separate extras. With neither
        // source, both fields become empty strings, so the request is still built from non-null
        // values.
        if (orderItem != null) {
            goodsType = orderItem.getGoods_type();
            tradeNo = orderItem.getTrade_no();
        } else if (tradeNo == null) {
            goodsType = "";
            tradeNo = "";
        }
        
        
        titleText = (TextView) findViewById(R.id.common_title);
        backButton = (ImageView) findViewById(R.id.iv_back);

        primaryRating = (RatingBar) findViewById(R.id.id_comment_first_rating);
        firstRatingLabel = (TextView) findViewById(R.id.id_comment_first_desc);

        secondaryRating = (RatingBar) findViewById(R.id.id_comment_second_rating);
        secondRatingLabel = (TextView) findViewById(R.id.id_comment_second_desc);

        typeGroup = (RadioGroup) findViewById(R.id.rg_comment_type);
        commentInput = (EditText) findViewById(R.id.et_comment_input);
        overallRating = (RatingBar) findViewById(R.id.rb_comment_rating);
        scoreText = (TextView) findViewById(R.id.comment_starnum);
        scoreLayout = (RelativeLayout)findViewById(R.id.id_deliver_rating_layout);
        
        submitButton = (TextView) findViewById(R.id.tv_send_comment);


        String productTitle;
        if (orderItem != null) {
            productTitle = orderItem.getProduct();
        } else {
            productTitle = "";
            try {
                // Without an OrderItem, the title falls back to the product_title extra. When that
                // is missing or empty, the fixed heading is shown.
                productTitle = getIntent().getStringExtra("product_title");
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(productTitle)) {
            titleText.setText(productTitle);
        } else {
            titleText.setText("发表评价");
        }
        // The overall score row is hidden, although scoreText and overallRating are still filled
        // in below.
        scoreLayout.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.title_back);
        
         if (orderItem != null){
            String score = orderItem.getScore();
            // A score of "4.5" is shown as "4.5分".
            scoreText.setText(score + "分");
            // A fractional score such as "4.5" shows half stars; an empty or non-numeric one leaves
            // the rating at 0.
            try {
                overallRating.setRating(Float.parseFloat(score));
            } catch (Exception e) {
            }
        }
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        primaryRating
                .setOnRatingBarChangeListener(new CommentDescriptionRatingListener(this));
        secondaryRating
                .setOnRatingBarChangeListener(new CommentSecondRatingListener(this));
    }
    
    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send_comment:
            case R.id.tv_share:
                if (AppUtils.isNetworkAvailable(this)) {
                    AppUtils.hideSoftKeyboard(this);
                    // Ratings are cast to int, which truncates them. So 3.5 stars sends 3, and a
                    // half star becomes 0, which fails the check below.
                    primaryScore = (int) primaryRating.getRating();
                    secondaryScore = (int) secondaryRating.getRating();
                    content = commentInput.getText().toString().trim();

                    if (primaryScore > 0 && secondaryScore > 0) {
                        int checkedId = typeGroup.getCheckedRadioButtonId();
                        // Any checked button other than rb_comment_good sends type "2"; this
                        // includes having no button checked, which returns -1.
                        commentType = checkedId == R.id.rb_comment_good ? "1" : "2";
                        if (TextUtils.isEmpty(content)) {
                            Toast.makeText(this, "您还没有输入评论内容哦",
                                    Toast.LENGTH_SHORT).show();
                        } else if (content.length() < 10) {
                            Toast.makeText(this,
                                    "评论内容需要10字以上哦",
                                    Toast.LENGTH_SHORT).show();
                        } else if (content.length() > 140) {
                            Toast.makeText(this,
                                    "评论内容要少于140字哦",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // The button stays unclickable until a COMMENT_JSON reply or error
                            // arrives, which blocks a second submission while one is pending.
                            submitButton.setClickable(false);
                            ShowProgressDialog.show(this, "处理中,请稍候");
                            AppApi.submitComment(this, this, primaryScore
                                    + "", secondaryScore + "", content,
                                    goodsType, tradeNo, commentType);
                        }
                    } else {
                        Toast.makeText(this, "您还没有评定星级哦",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请检查网络连接",
                            Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(final Action action, final Object obj) {
        switch (action) {
            case COMMENT_JSON:
            	ShowProgressDialog.dismiss();
            	submitButton.setClickable(true);
                // Result code 1 tells the starting activity that the comment was posted.
                setResult(1);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onError(final Action action, final Object object) {
        switch (action) {
            case NETWORK_FAILED:
                ShowMessage.showToast((Context) this, "请检查网络连接");
                break;
            case COMMENT_JSON:
            	ShowProgressDialog.dismiss();
            	submitButton.setClickable(true);
                // Only a ResponseErrorMessage payload produces a toast; any other error object
                // just closes the dialog and restores the button.
                if (object instanceof ResponseErrorMessage) {
                    ResponseErrorMessage rem = (ResponseErrorMessage) object;
                    String errorMsg = rem.getMessage();
                    ShowMessage.showToast(this,errorMsg);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        // Hides the keyboard, runs the base pause, and then ends page recording. onResume starts
        // page recording again and logs a named event.
        AppUtils.hideSoftKeyboard(this);
        super.onPause();
	    RecordUtils.onPageEndAndPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
	    RecordUtils.onPageStartAndResume(this);
	    RecordUtils.onEvent(this, "my_paied_commentactivity");
    }

}
