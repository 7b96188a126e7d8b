/*
 * Status panel that switches one inflated layout between loading, empty, message, no-network and
 * failure presentations, and passes retry clicks to a ProgressBarViewClickListener. Every show
 * method except showLoading records a numeric state and restyles the icon, text and action button;
 * reset hides the panel again. onClick picks its callback from the state left by the most recent
 * show call. When isInEditMode is true the child views are not looked up or bound.
 */
package com.welrolio.movies.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolio.movies.R;

public class ProgressBarView extends RelativeLayout implements View.OnClickListener {
    private RelativeLayout retryLayout;
    private ImageView iconView;
    private TextView messageView;
    private Button actionButton;

    private Context context;
    private AnimationDrawable animation;
    private ProgressBarView.ProgressBarViewClickListener clickListener;
    /**
     * State codes: 100 initial and after reset, 200 empty, 300 no network, 400 failure, 500 plain
     * message; showLoading leaves the previous value untouched.
     */
    private int state = 100;

    public ProgressBarView(Context context) {
        super(context);
        this.init(context);
        // Skipped in the layout editor, so the view fields and animation stay null there.
        if (!this.isInEditMode()) {
            this.bindViews();
            this.bindListeners();
        }
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
        if (!this.isInEditMode()) {
            this.bindViews();
            this.bindListeners();
        }
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.progressbar, this);
    }

    private void bindViews() {
        this.retryLayout = (RelativeLayout)findViewById(R.id.retry_layout);
        this.iconView = (ImageView)findViewById(R.id.progressbar_icon);
        this.messageView = (TextView)findViewById(R.id.progressbar_message);
        this.actionButton = (Button)findViewById(R.id.progressbar_action);

        // The progress animation is set as the icon's background and the AnimationDrawable is read
        // back from it, so later calls can start and stop it.
        this.iconView.setBackgroundResource(R.anim.icon_progressbar);
        this.animation = (AnimationDrawable)this.iconView.getBackground();
    }

    private void bindListeners() {
        this.actionButton.setOnClickListener(this);
    }

    public final void reset() {
        this.state = 100;
        this.animation.stop();
        setVisibility(View.GONE);
    }

    public final void setClickListener(ProgressBarView.ProgressBarViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void showLoading(String message) {
        this.retryLayout.setOnClickListener(null);
        setVisibility(View.VISIBLE);
        if (this.animation != null && this.animation.isRunning()) {
            this.animation.stop();
        }
        // The other show methods replace the icon background with a static drawable, so the
        // animation is reloaded here every time rather than restarting the old reference, which
        // would no longer be on screen; a running one is stopped first.
        this.iconView.setBackgroundResource(R.anim.icon_progressbar);
        this.animation = (AnimationDrawable)this.iconView.getBackground();
        this.animation.start();
        this.messageView.setText(message);
        this.actionButton.setVisibility(View.GONE);
    }

    /**
     * Empty result: the button is shown with the border-coloured style and a click reports
     * loadDataEmpty; a null message or action becomes an empty string.
     */
    public final void showEmpty(String message, String action) {
        this.retryLayout.setOnClickListener(null);
        setVisibility(View.VISIBLE);
        this.state = 200;
        this.animation.stop();
        this.iconView.setBackgroundResource(R.drawable.icon_success);
        this.messageView.setText(message == null ? "" : message);
        this.actionButton.setVisibility(View.VISIBLE);
        this.actionButton.setText(action == null ? "" : action);
        this.actionButton.setTextColor(context.getResources().getColor(R.color.progressbar_action_border));
        this.actionButton.setBackgroundResource(R.drawable.aciton_normal);
    }

    /**
     * State 500 has no case in onClick, and the button is hidden and the retry layout unclickable,
     * so this presentation triggers no callback.
     */
    public final void showMessage(String message) {
        this.retryLayout.setOnClickListener(null);
        setVisibility(View.VISIBLE);
        this.state = 500;
        this.animation.stop();
        this.iconView.setBackgroundResource(R.drawable.icon_success);
        this.messageView.setText(message == null ? "" : message);
        this.actionButton.setVisibility(View.GONE);
    }

    public final void showNoNetwork(String message, String action) {
        // Only the no-network and failure states make the whole retry area clickable, so a tap
        // anywhere in it, not just on the button, reaches onClick.
        this.retryLayout.setOnClickListener(this);
        setVisibility(View.VISIBLE);
        this.state = 300;
        this.iconView.setBackgroundResource(R.drawable.icon_error);
        this.messageView.setText(message == null ? "" : message);
        this.actionButton.setVisibility(View.VISIBLE);
        this.actionButton.setText(action == null ? "" : action);
        this.actionButton.setTextColor(context.getResources().getColor(R.color.progressbar_no_action_border));
        this.actionButton.setBackgroundColor(0);
    }

    public final void showEmptyWithDefaultAction(String message) {
        showEmpty(message, "随便逛逛");
    }

    /**
     * Order matters: showNoNetwork clears the button background to colour 0, and this line then
     * puts the drawable background over it.
     */
    public final void showNoNetworkStyled(String message, String action) {
        this.showNoNetwork(message, action);
        this.actionButton.setBackgroundResource(R.drawable.progressbar_action_background);
    }

    /**
     * Same presentation as no-network but with state 400 and the failure text colour, so clicks
     * report loadFailure.
     */
    public final void showFailure(String message, String action) {
        this.retryLayout.setOnClickListener(this);
        setVisibility(View.VISIBLE);
        this.state = 400;
        this.iconView.setBackgroundResource(R.drawable.icon_error);
        this.messageView.setText(message == null ? "" : message);
        this.actionButton.setVisibility(View.VISIBLE);
        this.actionButton.setText(action == null ? "" : action);
        this.actionButton.setTextColor(context.getResources().getColor(R.color.progressbar_failure_action_border));
        this.actionButton.setBackgroundColor(0);
    }

    @Override
    public void onClick(View view) {
        // Both the action button and the retry layout arrive here; the state picks the callback,
        // and with no listener set a click does nothing.
        if ((view.getId() == R.id.progressbar_action) || (view.getId() == R.id.retry_layout)) {
            switch (this.state) {
            	case 400:
            		if (this.clickListener != null) {
	                    this.clickListener.loadFailure();
            		}
            		break;
            	case 300:
            		if (this.clickListener != null) {
	                    this.clickListener.loadFailureNoNet();
            		}
            		break;
            	case 200:
            		if (this.clickListener != null) {
	                    this.clickListener.loadDataEmpty();
            		}
            		break;
            	case 100:
            	default:
            		break;
            }
        }
    }

	public interface ProgressBarViewClickListener
	{
	  public abstract void loadFailure();

	  public abstract void loadFailureNoNet();

	  public abstract void loadDataEmpty();
	}
}
