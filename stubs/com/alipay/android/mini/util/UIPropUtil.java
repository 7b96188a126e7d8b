// Stand-in for the payment SDK's UIPropUtil: reads the style values of form JSON (colours, sizes,
// gravity), loads images and drives the keyboard and the small dialogs of the cashier.
package com.alipay.android.mini.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.app.widget.BaseTarget;
import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.event.MiniEventArgs;
import com.alipay.android.mini.uielement.ElementAction;
import com.alipay.android.mini.window.IFormShower;
import com.alipay.android.mini.window.IUIForm;
import com.squareup.picasso.Picasso;

import unnamed.DismissDialogClickListener;
import unnamed.FormActionClickListener;

public class UIPropUtil {
    /** The display's size in pixels, once measured; -1 before. */
    public static int cachedHeight = -1;
    public static int cachedWidth = -1;

    /** The bitmap at the given size. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return width > 0 && height > 0 ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap;
    }

    /** "" or null keeps the default colour (-1); anything else must be a colour. */
    public static int parseColor(String color) {
        return TextUtils.isEmpty(color) ? -1 : Color.parseColor(color);
    }

    /** The first colour normally, the second when pressed. */
    public static ColorStateList createColorStateList(String[] colors) {
        return new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}},
                new int[] {parseColor(colors[1]), parseColor(colors[0])});
    }

    /** The first image normally, the second when pressed; null if an image is not one of the app's. */
    public static StateListDrawable createStateListDrawable(Context context, String[] images) {
        int normal = ResUtils.getDrawableId(images[0]);
        int pressed = ResUtils.getDrawableId(images[1]);
        if (normal == 0 || pressed == 0)
            return null;
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[] {android.R.attr.state_pressed}, context.getResources().getDrawable(pressed));
        drawable.addState(new int[0], context.getResources().getDrawable(normal));
        return drawable;
    }

    /** An image is one of the app's drawables by name ("local:name" or a plain name), else a URL. */
    public static void loadDrawable(String url, BaseTarget target) {
        String name = url.startsWith("local:") ? url.substring(6) : url;
        int id = ResUtils.getDrawableId(name);
        if (id != 0)
            target.onSuccess(id);
        else if (url.contains("://"))
            Picasso.with(GlobalContext.getInstance().getContext()).load(url).into(target);
    }

    public static void loadImage(String url, BaseTarget target) {
        loadDrawable(url, target);
    }

    public static void displayImage(String url, ImageView view, BaseTarget target) {
        loadDrawable(url, target);
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float getTextScale(Context context) {
        return getScaledDensity(context);
    }

    public static float parseTextSize(String size) {
        return Float.parseFloat(size.replace("px", "").replace("dp", "").trim());
    }

    public static int parseGravity(String align) {
        if ("left".equals(align))
            return Gravity.LEFT | Gravity.CENTER_VERTICAL;
        if ("center".equals(align))
            return Gravity.CENTER;
        if ("right".equals(align))
            return Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        return 0;
    }

    private static int parseSize(String size, Context context, boolean height) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (cachedHeight < 0) {
            cachedHeight = metrics.heightPixels;
            cachedWidth = metrics.widthPixels;
        }
        if (size.endsWith("%"))
            return (int) ((height ? cachedHeight : cachedWidth)
                    * Float.parseFloat(size.substring(0, size.length() - 1)) / 100);
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, parseTextSize(size), metrics);
    }

    /** A height in dp, or in percent of the display. */
    public static int parseHeight(String size, Context context) {
        return parseSize(size, context, true);
    }

    public static int parseWidth(String size, Context context) {
        return parseSize(size, context, false);
    }

    public static void setTextShadow(TextView view, int color) {
        view.setShadowLayer(1, 0, 1, color);
    }

    private static InputMethodManager imm(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void openSoftInput(EditText editText) {
        editText.requestFocus();
        imm(editText.getContext()).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void requestInputFocus(EditText editText) {
        openSoftInput(editText);
    }

    public static void showSoftInput(IBinder token, Context context) {
        imm(context).toggleSoftInputFromWindow(token, InputMethodManager.SHOW_IMPLICIT, 0);
    }

    public static void hideSoftInput(EditText editText) {
        imm(editText.getContext()).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideKeyboard(EditText editText) {
        hideSoftInput(editText);
    }

    public static void hideWindowKeyboard(IBinder token, Context context) {
        imm(context).hideSoftInputFromWindow(token, 0);
    }

    /** Shows or hides the window the form is in. */
    public static void setFormVisibility(Activity activity, int visibility, IUIForm form) {
        View content = activity.findViewById(ResUtils.getId("mini_layout"));
        if (content != null)
            content.setVisibility(visibility);
    }

    public static void showMenu(Activity activity, ElementAction[] actions, String[] titles, IUIForm form) {
        new AlertDialog.Builder(activity).setItems(titles, new FormActionClickListener(form, actions)).show();
    }

    /** Lists texts; each item's br is shown beside it. */
    public static void showSheet(Activity activity, String[] brs, String[] texts) {
        String[] items = new String[texts.length];
        for (int i = 0; i < texts.length; i++)
            items[i] = TextUtils.isEmpty(brs[i]) ? texts[i] : texts[i] + "  " + brs[i];
        new AlertDialog.Builder(activity).setItems(items, new DismissDialogClickListener()).show();
    }

    /** Lets the user pick an item; the pick goes back to the form as the link's value. */
    public static void showPicker(Activity activity, final String[] items, final String[] values, String text,
            String title, final IUIForm form, final String url) {
        new AlertDialog.Builder(activity).setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                form.performActions(form, new ActionType[] {new ActionType(ActionType.Type.ValueChanged)});
            }
        }).show();
    }

    /** Where the card's safety code is. */
    public static void showSafeCode(Activity activity) {
        new AlertDialog.Builder(activity).setTitle(ResUtils.getStringId("msp_mini_safty_code_title"))
                .setMessage(ResUtils.getStringId("msp_mini_safty_code_info"))
                .setPositiveButton(ResUtils.getStringId("msp_btn_ok"), new DismissDialogClickListener()).show();
    }

    /** Asks whether to leave the cashier; leaving exits the pay. */
    public static void showExitDialog(Activity activity, String returnUrl, final IFormShower window, boolean silent,
            final IUIForm form) {
        if (silent) {
            form.onEvent(form, new MiniEventArgs(new ActionType(ActionType.Type.Exit)));
            return;
        }
        window.showDialog(null, activity.getString(ResUtils.getStringId("mini_cancel")) + "?",
                activity.getString(ResUtils.getStringId("msp_btn_ok")),
                new ActionType[] {new ActionType(ActionType.Type.Exit)},
                activity.getString(ResUtils.getStringId("mini_cancel")), new ActionType[0]);
    }
}
