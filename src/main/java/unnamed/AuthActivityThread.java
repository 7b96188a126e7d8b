package unnamed;

import com.alipay.sdk.auth.AuthActivity;

final class AuthActivityThread extends Thread {
    private RetryClickListener holder;

    AuthActivityThread(RetryClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        // Calls AuthActivity.reload with the listener's activity on this new thread.
        AuthActivity.reload(this.holder.activity);
    }
}
