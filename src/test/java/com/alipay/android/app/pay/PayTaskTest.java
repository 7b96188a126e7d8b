/*
 * Drives the payment SDK's cashier from start to finish under Robolectric. setUp binds a real
 * MspService instance, and cashier() starts a pay, takes the MiniPayActivity intent that was
 * started, builds that activity and waits until its form has a button. The tests read what the
 * form shows by walking the decor view depth first. They also check the result status that the
 * listener stores in the shared status and paid fields. await keeps idling the main looper because
 * the form and the result appear only after posted or background work has run.
 */
package com.alipay.android.app.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.android.app.MspService;
import com.alipay.android.mini.window.MiniPayActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's pay step: PayTask opens the SDK's cashier with the payment server's form. */
@RunWith(RobolectricTestRunner.class)
public class PayTaskTest {
    /**
     * An order of key="value" pairs joined by '&'. The subject and the total_fee of 12.5 are the
     * values the first test expects to see on the form.
     */
    private static final String ORDER = "partner=\"2088\"&out_trade_no=\"1001\"&subject=\"电影票2张\"&total_fee=\"12.5\"";

    private Activity app;
    /**
     * Stays null until one of the listener callbacks runs, which is what the tests' awaits poll
     * for. JUnit makes a new instance for each test, so each test starts with null.
     */
    private String status;
    /**
     * Set only by onPaySuccess, so a status with paid still false means the failure callback ran.
     */
    private boolean paid;

    @Before
    public void setUp() {
        Application application = RuntimeEnvironment.getApplication();
        MspService service = Robolectric.setupService(MspService.class);
        // Any bindService call for MspService's component now receives this service's binder
        // instead of finding no service.
        shadowOf(application).setComponentNameAndServiceForBindService(
                new ComponentName(application, MspService.class), service.onBind(new Intent()));
        // A plain activity stands in as the calling app, and its shadow records the activity it
        // starts.
        app = Robolectric.setupActivity(Activity.class);
    }

    private interface Condition {
        boolean met();
    }

    /**
     * Runs at most 3000 rounds, each idling the main looper and then sleeping 10 ms. That gives a
     * wait of roughly 30 s or more, and the final assert turns a timeout into a test failure.
     */
    private static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 3000 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.met());
    }

    /**
     * Pre-order walk: a parent comes before its children, and siblings keep child order. find
     * counts positions in this order.
     */
    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), out);
    }

    /**
     * Returns the view of the given type at position index in walk order, or null if there are
     * fewer. For example, index 1 with EditText gives the second EditText.
     */
    private static <T extends View> T find(Activity activity, Class<T> type, int index) {
        List<View> views = new ArrayList<View>();
        collect(activity.getWindow().getDecorView(), views);
        for (View view : views)
            if (type.isInstance(view) && index-- == 0)
                return type.cast(view);
        return null;
    }

    /**
     * Buttons and EditTexts are TextViews too, so their texts are included. Each text is followed
     * by '|', so contains("x|") matches only a text that ends in x, and hidden views are skipped.
     */
    private static String texts(Activity activity) {
        List<View> views = new ArrayList<View>();
        collect(activity.getWindow().getDecorView(), views);
        StringBuilder sb = new StringBuilder();
        for (View view : views)
            if (view instanceof TextView && view.isShown())
                sb.append(((TextView) view).getText()).append('|');
        return sb.toString();
    }

    /** Pays the order as the app's pay step does and returns the cashier once it shows the form. */
    private MiniPayActivity cashier() throws InterruptedException {
        // Both callbacks store resultStatus, but only success marks the order as paid.
        new PayTask(app, new PayTask.OnPayListener() {
            @Override
            public void onPaySuccess(Context context, String resultStatus, String memo, String result) {
                status = resultStatus;
                paid = true;
            }

            @Override
            public void onPayFailed(Context context, String resultStatus, String memo, String result) {
                status = resultStatus;
            }
        }).pay(ORDER);
        // A one-element array lets the anonymous Condition keep the intent. getNextStartedActivity
        // consumes what it returns, so the first non-null intent is held instead of being polled
        // again.
        final Intent[] opened = new Intent[1];
        await(new Condition() {
            public boolean met() {
                return (opened[0] = opened[0] != null ? opened[0] : shadowOf(app).getNextStartedActivity()) != null;
            }
        });
        assertEquals(MiniPayActivity.class.getName(), opened[0].getComponent().getClassName());
        // Building from the started intent gives the cashier the extras that PayTask put on it.
        final MiniPayActivity cashier = Robolectric.buildActivity(MiniPayActivity.class, opened[0]).setup().get();
        await(new Condition() {
            public boolean met() {
                // A first Button only exists once the form has been rendered, so the test waits
                // for it.
                return find(cashier, Button.class, 0) != null;
            }
        });
        return cashier;
    }

    @Test
    public void cashierShowsTheOrderAndLeavingItAnswersCancelled() throws Exception {
        // Expects a toast, a "确认付款" button, at least two EditTexts and a 5-row list. The back key
        // then ends the pay with status 6001 and finishes the cashier.
        MiniPayActivity cashier = cashier();
        String shown = texts(cashier);
        assertTrue(shown, shown.contains("电影票2张|"));
        // the form's lua script formats the amount and shows a hint through the SDK's libraries
        assertTrue(shown, shown.contains("12.50|"));
        assertEquals("请核对订单信息", ShadowToast.getTextOfLatestToast());
        assertEquals("确认付款", find(cashier, Button.class, 0).getText().toString());
        assertNotNull(find(cashier, EditText.class, 1));
        assertEquals(5, find(cashier, ListView.class, 0).getAdapter().getCount());

        // The back key goes straight to onKeyDown, and the result arrives through the listener,
        // hence the await.
        cashier.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        await(new Condition() {
            public boolean met() {
                return status != null;
            }
        });
        assertEquals("6001", status);
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void payingLeavesTheOrderUnpaid() throws Exception {
        MiniPayActivity cashier = cashier();
        // Pressing the button with the card field empty must not produce a result yet.
        find(cashier, Button.class, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the card number is required
        assertEquals(null, status);

        EditText card = find(cashier, EditText.class, 0);
        card.setText("6222021234567890");
        // Sixteen digits are shown in groups of four, separated by spaces.
        assertEquals("6222 0212 3456 7890", card.getText().toString());
        find(cashier, Button.class, 0).performClick();
        await(new Condition() {
            public boolean met() {
                return status != null;
            }
        });
        // The status is "4000" and paid is still false, so the SDK reported the pay through
        // onPayFailed.
        assertEquals("4000", status);
        assertEquals(false, paid);
    }
}
