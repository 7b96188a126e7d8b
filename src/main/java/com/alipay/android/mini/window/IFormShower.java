package com.alipay.android.mini.window;

import android.content.Intent;

import com.alipay.android.app.sys.IDispose;
import com.alipay.android.mini.event.ActionType;
import com.alipay.android.mini.event.OnFormEventListener;

import java.util.List;

/**
 * Contract for a window that shows forms, titles, buttons, dialogs and messages. It extends
 * IDispose so it can be released.
 */
public abstract interface IFormShower extends IDispose
{
  public abstract void addForm(IUIForm paramIUIForm, int paramInt);

  public abstract void handleIntent(Intent paramIntent);

  public abstract void reset();

  public abstract void setFormEventListener(OnFormEventListener paramOnFormEventListener);

  public abstract void setTitle(String paramString);

  /**
   * Takes any number of button labels, including none.
   */
  public abstract void showButtons(String... paramArrayOfString);

  public abstract void showDialog(String paramString1, String paramString2, String paramString3, ActionType[] paramArrayOfActionType, String paramString4, ActionType[] paramArrayOfActionType1);

  public abstract void showMessage(String paramString1, String paramString2, List paramList);
}
