/*
 * Shows a one-time guide overlay over an activity's content view, through one lazily created
 * instance. Each guide is recorded under its name in the "msp_guides" preferences, so it is
 * normally shown once per install. In debug configuration, a static in-memory set decides instead,
 * so each guide shows once per process. show adds the overlay and sets the showing flag. dismiss
 * removes the overlay and makes "mini_layout" visible again. The two static accessors let code
 * holding the instance clear that flag and read the overlay view.
 */
package com.alipay.android.mini.window;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alipay.android.app.sys.DeviceInfo;
import com.alipay.android.app.sys.GlobalContext;
import com.alipay.android.app.util.ResUtils;
import com.alipay.android.mini.uielement.BaseElement;
import com.alipay.android.mini.uielement.UIInput;
import com.alipay.android.mini.uielement.UISimplePassword;

import java.util.HashSet;
import java.util.Set;

import unnamed.GuideClickListener;

public class GuideWindow
{
  /**
   * Created on the first getInstance call and reused after that.
   */
  private static GuideWindow instance;
  /**
   * Names shown in debug mode; kept only in memory and never persisted.
   */
  private static Set shownGuides;
  private View guideView;
  private SharedPreferences prefs;
  private boolean showing = false;

  static
  {
    shownGuides = new HashSet();
  }

  private GuideWindow()
  {
    Context context = GlobalContext.getInstance().getContext();
    this.prefs = context.getSharedPreferences("msp_guides", Context.MODE_PRIVATE);
    String version = DeviceInfo.getInstance(context).getVersion();
    // Defaults to "" when no version has been stored yet.
    String savedVersion = this.prefs.getString("version", "");
    // a changed app version resets the guide flags
    if (!TextUtils.equals(savedVersion, version))
    {
      this.prefs.edit().putString("version", version).commit();
      // A first run (empty saved version) only stores the version. For example, a saved "1.0"
      // against a current "1.1" stores "1.1" and sets "info", "switch" and "desc" to false, so
      // those guides can appear again.
      if (!TextUtils.isEmpty(savedVersion))
        this.prefs.edit().putBoolean("info", false).putBoolean("switch", false).putBoolean("desc", false).commit();
    }
  }

  public static GuideWindow getInstance()
  {
    if (instance == null)
      instance = new GuideWindow();
    return instance;
  }

  public static boolean resetShowing(GuideWindow guide)
  {
    guide.showing = false;
    // Always returns false; only the flag is cleared, and the overlay stays attached.
    return false;
  }

  public static View getGuideView(GuideWindow guide)
  {
    return guide.guideView;
  }

  public final void dismiss(Activity activity)
  {
    // Does nothing unless show set the flag, so repeated calls are harmless.
    if (!this.showing)
      return;
    ViewGroup contentView = (ViewGroup)activity.findViewById(android.R.id.content);
    View miniLayout = contentView.findViewById(ResUtils.getId("mini_layout"));
    this.showing = false;
    contentView.removeView(this.guideView);
    this.guideView = null;
    // Brings back the layout the guide covered.
    if (miniLayout != null)
      miniLayout.setVisibility(View.VISIBLE);
  }

  public final boolean isShowing()
  {
    return this.showing;
  }

  public final void show(Activity activity, String name, BaseElement element)
  {
    EditText editText;
    if ((element instanceof UIInput))
      editText = ((UIInput)element).getEditText();
    else if ((element instanceof UISimplePassword))
      editText = ((UISimplePassword)element).getEditText();
    else
      editText = null;
    // In debug mode the persisted flag is not checked, but it is still written below.
    if (GlobalContext.getInstance().getConfig().isDebug())
    {
      if (shownGuides.contains(name))
      {
        if (element != null)
          element.requestFocus();
        return;
      }
      shownGuides.add(name);
    }
    else if (this.prefs.getBoolean(name, false))
    {
      if (element != null)
        element.requestFocus();
      return;
    }
    // The flag is stored when the guide is shown, not when it is dismissed, so a guide interrupted
    // before dismissal is not offered again.
    this.showing = true;
    this.prefs.edit().putBoolean(name, true).commit();
    DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    ViewGroup contentView = (ViewGroup)activity.findViewById(android.R.id.content);
    View contentLayout = contentView.findViewById(ResUtils.getId("mini_content_layout"));
    LayoutInflater inflater = LayoutInflater.from(activity);
    // The overlay is inflated and added once per content view; one no longer in this content view
    // is dropped first. The click listener keeps the element, edit text and views from the call
    // that inflated it.
    if ((this.guideView != null) && (this.guideView.getParent() != contentView))
      this.guideView = null;
    if (this.guideView == null)
    {
      this.guideView = inflater.inflate(ResUtils.getLayoutId("mini_guide_layout_paysetting"), null);
      ((ImageView)this.guideView.findViewById(ResUtils.getId("button_img"))).setOnClickListener(new GuideClickListener(this, editText, element, contentView, contentLayout));
      contentView.addView(this.guideView);
      // Setting a listener, even a null one, makes the view clickable, so taps on the overlay are
      // consumed instead of reaching the views beneath.
      this.guideView.setOnClickListener(null);
    }
  }

  /**
   * Reads only the persisted flag and ignores the debug-mode set.
   */
  public final boolean wasShown(String name)
  {
    return this.prefs.getBoolean(name, false);
  }
}
