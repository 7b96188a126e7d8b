package unnamed;

import android.content.Context;
import android.os.CountDownTimer;

import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.uielement.UIButton;

public class ButtonCountDownTimer extends CountDownTimer {
    private UIButton button;

    /**
     * millisInFuture and countDownInterval go to CountDownTimer as total time and tick
     * interval, both in milliseconds.
     */
    public ButtonCountDownTimer(UIButton button, long millisInFuture,
                                long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        // Re-enables the button, restoring the text from getText() only when it is non-null.
        if (UIButton.getButton(this.button) != null) {
            UIButton.getButton(this.button).setEnabled(true);
            if (this.button.getText() != null) {
                UIButton.getButton(this.button).setText(this.button.getText());
            }
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (UIButton.getButton(this.button) != null) {
            Context context = UIButton.getButton(this.button).getContext();
            // Whole seconds, rounded down: 2999 ms left shows 2 before the countdown text.
            UIButton.getButton(this.button).setText(millisUntilFinished / 1000 + context.getString(ResUtils.getStringId("mini_countdown_info")));
        }
    }
}
