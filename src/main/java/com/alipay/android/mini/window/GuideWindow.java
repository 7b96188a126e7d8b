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

/**
 * Lazily created singleton that lays a one-time guide overlay over the activity content. Each
 * guide's shown flag is stored in the "msp_guides" preferences under the guide's name.
 */
public class GuideWindow
{
  private static GuideWindow instance;
  /**
   * In debug builds only this in-memory set decides repeats, so every guide shows again after a
   * process restart.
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
    Context localContext = GlobalContext.getInstance().getContext();
    this.prefs = localContext.getSharedPreferences("msp_guides", Context.MODE_PRIVATE);
    String str1 = DeviceInfo.getInstance(localContext).getVersion();
    String str2 = this.prefs.getString("version", "");
    // a changed app version resets the guide flags
    if (!TextUtils.equals(str2, str1))
    {
      this.prefs.edit().putString("version", str1).commit();
      // Only these three guide flags are cleared. Flags for any other guide names are kept.
      if (!TextUtils.isEmpty(str2))
        this.prefs.edit().putBoolean("info", false).putBoolean("switch", false).putBoolean("desc", false).commit();
    }
  }

  public static GuideWindow getInstance()
  {
    if (instance == null)
      instance = new GuideWindow();
    return instance;
  }

  /**
   * Clears the showing flag and always returns false.
   */
  public static boolean resetShowing(GuideWindow paramGuideWindow)
  {
    paramGuideWindow.showing = false;
    return false;
  }

  public static View getGuideView(GuideWindow paramGuideWindow)
  {
    return paramGuideWindow.guideView;
  }

  public final void dismiss(Activity paramActivity)
  {
    // Does nothing unless a guide is currently showing.
    if (!this.showing)
      return;
    ViewGroup localViewGroup = (ViewGroup)paramActivity.findViewById(android.R.id.content);
    View localView = localViewGroup.findViewById(ResUtils.getId("mini_layout"));
    this.showing = false;
    localViewGroup.removeView(this.guideView);
    this.guideView = null;
    // Brings back the layout the guide covered.
    if (localView != null)
      localView.setVisibility(View.VISIBLE);
  }

  public final boolean isShowing()
  {
    return this.showing;
  }

  public final void show(Activity paramActivity, String paramString, BaseElement paramBaseElement)
  {
    EditText localEditText;
    // Only input and simple-password elements supply an edit text; any other element, or null,
    // gives null.
    if ((paramBaseElement instanceof UIInput))
      localEditText = ((UIInput)paramBaseElement).getEditText();
    else if ((paramBaseElement instanceof UISimplePassword))
      localEditText = ((UISimplePassword)paramBaseElement).getEditText();
    else
      localEditText = null;
    if (GlobalContext.getInstance().getConfig().isDebug())
    {
      if (shownGuides.contains(paramString))
      {
        if (paramBaseElement != null)
          paramBaseElement.requestFocus();
        return;
      }
      shownGuides.add(paramString);
    }
    else if (this.prefs.getBoolean(paramString, false))
    {
      if (paramBaseElement != null)
        paramBaseElement.requestFocus();
      return;
    }
    this.showing = true;
    // The guide is marked shown before any view work, so it is not offered again even if inflation
    // fails.
    this.prefs.edit().putBoolean(paramString, true).commit();
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    paramActivity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
    ViewGroup localViewGroup = (ViewGroup)paramActivity.findViewById(android.R.id.content);
    View localView = localViewGroup.findViewById(ResUtils.getId("mini_content_layout"));
    LayoutInflater localLayoutInflater = LayoutInflater.from(paramActivity);
    // The overlay is inflated and added once per content view; one no longer in this content view
    // is dropped first. The click listener keeps the element, edit text and views from the call
    // that inflated it.
    if ((this.guideView != null) && (this.guideView.getParent() != localViewGroup))
      this.guideView = null;
    if (this.guideView == null)
    {
      this.guideView = localLayoutInflater.inflate(ResUtils.getLayoutId("mini_guide_layout_paysetting"), null);
      ((ImageView)this.guideView.findViewById(ResUtils.getId("button_img"))).setOnClickListener(new GuideClickListener(this, localEditText, paramBaseElement, localViewGroup, localView));
      localViewGroup.addView(this.guideView);
      // Even a null listener makes the overlay clickable, so taps on it do not reach the views
      // beneath.
      this.guideView.setOnClickListener(null);
    }
  }

  public final boolean wasShown(String paramString)
  {
    return this.prefs.getBoolean(paramString, false);
  }
}
