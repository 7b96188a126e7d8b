/*
 * Holds one button and calls its refresh each time it runs, so it can be run repeatedly.
 */
package unnamed;

import com.alipay.android.mini.uielement.UIButton;

public class ButtonRefreshRunnable implements Runnable {

    private UIButton button;

    public ButtonRefreshRunnable(UIButton button) {
        super();
        this.button = button;
    }

    @Override
    public void run() {
        // Lets button.refresh() be posted to run later.
        this.button.refresh();
    }
}
