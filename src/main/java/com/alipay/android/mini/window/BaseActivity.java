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

  /**
   * Binds this activity to the business context named by the intent's pid. A missing or zero pid
   * is logged and gives false, and nothing is registered.
   */
  private boolean handleIntent(Intent paramIntent)
  {
    callingPid = paramIntent.getIntExtra("CallingPid", 0);
    try
    {
      if (callingPid == 0)
        throw new AppErrorException(getClass(), "no biz id(72)");
      BizDataSource.getInstance().getBizContext(callingPid).getActivityHolder().setActivity(this);
    }
    catch (AppErrorException localAppErrorException)
    {
      LogUtils.printException(localAppErrorException);
      return false;
    }
    return true;
  }

  protected final boolean initFromBundle(Bundle paramBundle)
  {
    if (paramBundle != null)
    {
      // The bundle value is used only while no pid is set yet.
      if (callingPid == 0)
        this.callingPid = paramBundle.getInt("CallingPid");
      try
      {
        // keeps the checked catch below valid
        if (false)
          throw (AppErrorException) null;
        BizDataSource.getInstance().getBizContext(this.callingPid).getController().reset();
      }
      catch (AppErrorException localAppErrorException)
      {
        LogUtils.printException(localAppErrorException);
        return false;
      }
    }
    // The intent is read after the bundle, so its pid replaces any restored one.
    return handleIntent(getIntent());
  }

  @Override
  public void onConfigurationChanged(Configuration paramConfiguration)
  {
    super.onConfigurationChanged(paramConfiguration);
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
      // Context cleanup happens only when the flag text parses as "true", ignoring case. Any other
      // value, including null, keeps the context.
      if (Boolean.valueOf(Boolean.parseBoolean(GlobalConstant.CLEAR_ON_DESTROY)).booleanValue())
      {
        BizDataSource.getInstance().getBizContext(this.callingPid).getController().reset();
        BizDataSource.getInstance().removeBizContext(this.callingPid);
      }
    }
    catch (AppErrorException localAppErrorException)
    {
      LogUtils.printException(localAppErrorException);
    }
    // Runs after the cleanup attempt, whether or not it threw.
    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent paramIntent)
  {
    super.onNewIntent(paramIntent);
    handleIntent(paramIntent);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    try
    {
      // looked up by reflection so that touches outside the window do not finish the activity
      Method localMethod = getClass().getMethod("setFinishOnTouchOutside", new Class[] { Boolean.TYPE });
      if (localMethod != null)
      {
        localMethod.setAccessible(true);
        localMethod.invoke(this, new Object[] { Boolean.valueOf(false) });
      }
      // Any lookup or invoke failure is only logged, and touch-outside behaviour stays as it was.
      return;
    }
    catch (Exception localException)
    {
      localException.getMessage();
      LogUtils.log();
    }
  }

  @Override
  protected void onSaveInstanceState(Bundle paramBundle)
  {
    // Saved so initFromBundle can recover the pid after the activity is recreated.
    paramBundle.putInt("CallingPid", this.callingPid);
    super.onSaveInstanceState(paramBundle);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
  }
}
