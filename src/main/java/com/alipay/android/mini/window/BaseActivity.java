/*
 * Ties this activity to a business context keyed by the int "CallingPid", which is read from the
 * launching intent, saved in onSaveInstanceState and read back by initFromBundle. On a rebuild,
 * initFromBundle resets that context's controller before registering the activity again. onDestroy
 * hides the keyboard and, when the clear-on-destroy constant parses as true, resets the controller
 * and removes the context.
 */
package com.alipay.android.mini.window;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.alipay.android.app.data.BizDataSource;
import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.pay.GlobalConstant;
import com.alipay.android.app.util.LogUtils;
import com.alipay.android.mini.keyboard.MiniKeyboardUtil;

import java.lang.reflect.Method;

public class BaseActivity extends AbsActivity
{
  public int callingPid = 0;

  private boolean handleIntent(Intent intent)
  {
    // The intent's value replaces whatever initFromBundle restored, with 0 if the extra is absent.
    // A 0 counts as no id, so the registration below is skipped and the method returns false.
    callingPid = intent.getIntExtra("CallingPid", 0);
    try
    {
      if (callingPid == 0)
        throw new AppErrorException(getClass(), "no biz id(72)");
      BizDataSource.getInstance().getBizContext(callingPid).getActivityHolder().setActivity(this);
    }
    catch (AppErrorException e)
    {
      LogUtils.printException(e);
      return false;
    }
    return true;
  }

  protected final boolean initFromBundle(Bundle bundle)
  {
    if (bundle != null)
    {
      // The saved value is used only while the field still holds its default 0.
      if (callingPid == 0)
        this.callingPid = bundle.getInt("CallingPid");
      try
      {
        // keeps the checked catch below valid
        if (false)
          throw (AppErrorException) null;
        BizDataSource.getInstance().getBizContext(this.callingPid).getController().reset();
      }
      catch (AppErrorException e)
      {
        LogUtils.printException(e);
        return false;
      }
    }
    // Runs whether or not there was a bundle, so the result also depends on the current intent
    // carrying a nonzero id.
    return handleIntent(getIntent());
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onDestroy()
  {
    try
    {
      // keeps the checked catch below valid
      if (false)
        throw (AppErrorException) null;
      MiniKeyboardUtil.hideKeyboard(this);
      // Boolean.parseBoolean gives true only for the text "true" in any letter case, so any other
      // value keeps the context alive.
      if (Boolean.valueOf(Boolean.parseBoolean(GlobalConstant.CLEAR_ON_DESTROY)).booleanValue())
      {
        BizDataSource.getInstance().getBizContext(this.callingPid).getController().reset();
        BizDataSource.getInstance().removeBizContext(this.callingPid);
      }
    }
    catch (AppErrorException e)
    {
      LogUtils.printException(e);
    }
    // Runs even after a logged exception, so the platform teardown always happens.
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    handleIntent(intent);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    try
    {
      // looked up by reflection so that touches outside the window do not finish the activity
      Method method = getClass().getMethod("setFinishOnTouchOutside", new Class[] { Boolean.TYPE });
      // getMethod throws instead of returning null when the method does not exist, so on platforms
      // without it the catch below absorbs the failure and the activity keeps its default
      // behaviour.
      if (method != null)
      {
        method.setAccessible(true);
        method.invoke(this, new Object[] { Boolean.valueOf(false) });
      }
      return;
    }
    catch (Exception e)
    {
      e.getMessage();
      LogUtils.log();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle outState)
  {
    // Lets initFromBundle recover the id after the activity is recreated.
    outState.putInt("CallingPid", this.callingPid);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
  }
}
