package com.applovin.impl.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.applovin.notifications.AppLovinNotificationMessage;
import com.applovin.sdk.AppLovinNotificationListener;
import com.applovin.sdk.AppLovinNotificationReceiver;
import com.applovin.sdk.AppLovinNotificationService;
import com.applovin.sdk.AppLovinPushReceiver;
import com.applovin.sdk.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class AppLovinNotificationServiceImpl
  implements AppLovinNotificationService
{
  private final Logger logger;
  /**
   * One listener collection per NotificationType, indexed by ordinal(). This array is also the
   * lock for every read and change of the collections.
   */
  private final Collection[] listeners;
  private final AppLovinSdkImpl sdk;
  
  AppLovinNotificationServiceImpl(AppLovinSdkImpl paramAppLovinSdkImpl)
  {
    if (paramAppLovinSdkImpl == null) {
      throw new IllegalArgumentException("No sdk specified");
    }
    this.sdk = paramAppLovinSdkImpl;
    this.logger = paramAppLovinSdkImpl.getLogger();
    // Every slot is filled here, so later code can index by ordinal without a null check.
    this.listeners = new Collection[NotificationType.values().length];
    for (int i = 0;; i++)
    {
      if (i >= NotificationType.values().length) {
        return;
      }
      this.listeners[i] = new ArrayList(2);
    }
  }
  
  private boolean hasPushReceivers(Context paramContext)
  {
    boolean pushReceiverDeclared = isReceiverDeclared("com.google.android.c2dm.intent.RECEIVE", AppLovinPushReceiver.class);
    boolean clickReceiverDeclared = isReceiverDeclared("com.applovin.notifications.intent.CLICK", AppLovinNotificationReceiver.class);
    // The non-short-circuit & runs both checks, so each missing receiver gets its own log line.
    return pushReceiverDeclared & clickReceiverDeclared;
  }
  
  private boolean isReceiverDeclared(String paramString, Class paramClass)
  {
    Intent localIntent = new Intent(paramString);
    // The intent names the class outright, so the query finds a match only if this app's manifest
    // declares that receiver for the action.
    localIntent.setClass(this.sdk.getApplicationContext(), paramClass);
    List localList = this.sdk.getApplicationContext().getPackageManager().queryBroadcastReceivers(localIntent, 0);
    if ((localList != null) && (localList.size() > 0)) {
      return true;
    }
    this.logger.userError("NotificationService", paramClass.getName() + " is not in the AndroidManifest.xml. Push notifications will be disabled.");
    return false;
  }
  
  void scheduleRegistration()
  {
    new y(this, this.sdk).a();
  }
  
  /**
   * A null type is ignored. Listeners run in order while the lock is held, so adding or removing a
   * listener waits until all have run.
   */
  void notifyListeners(NotificationType paramNotificationType, AppLovinNotificationMessage paramAppLovinNotificationMessage)
  {
    if (paramNotificationType == null) {
      return;
    }
    synchronized (this.listeners)
    {
      Iterator localIterator = this.listeners[paramNotificationType.ordinal()].iterator();
      while (localIterator.hasNext())
      {
        AppLovinNotificationListener localAppLovinNotificationListener = (AppLovinNotificationListener)localIterator.next();
        try
        {
          localAppLovinNotificationListener.notificationRecieved(paramAppLovinNotificationMessage, this.sdk.getApplicationContext());
        }
        catch (Exception localException)
        {
          this.logger.e("NotificationService", "Unable to notify listener of the new push message", localException);
        }
      }
    }
  }
  
  void addNotificationListener(NotificationType paramNotificationType, AppLovinNotificationListener paramAppLovinNotificationListener)
  {
    if (paramNotificationType == null) {
      throw new IllegalArgumentException("No message type specified");
    }
    if (paramAppLovinNotificationListener == null) {
      throw new IllegalArgumentException("No listener specified");
    }
    synchronized (this.listeners)
    {
      Collection localCollection = this.listeners[paramNotificationType.ordinal()];
      // Adding the same listener twice for one type has no effect.
      if (!localCollection.contains(paramAppLovinNotificationListener)) {
        localCollection.add(paramAppLovinNotificationListener);
      }
      return;
    }
  }
  
  void registerForPushIfEnabled()
  {
    String value = (String)this.sdk.a(B.O);
    // Work is queued only when the setting is longer than three characters and both receivers are
    // declared.
    if ((value != null) && (value.length() > 3) && (hasPushReceivers(this.sdk.getApplicationContext()))) {
      this.sdk.a().a(new ak(this.sdk), X.BACKGROUND);
    }
  }
  
  public void handleMessage(Context paramContext, Intent paramIntent)
  {
    String action = paramIntent.getAction();
    this.logger.d("NotificationService", "Hanlding C2DM intent: " + action);
    // With critical SDK errors, every intent is dropped.
    if (this.sdk.hasCriticalErrors()) {
      return;
    }
    if ("com.google.android.c2dm.intent.REGISTRATION".equals(action))
    {
      N localRegistrationIntentHandler = new N(paramIntent, this.sdk);
      this.sdk.a().a(localRegistrationIntentHandler, X.MAIN);
      return;
    }
    if ("com.google.android.c2dm.intent.RECEIVE".equals(action))
    {
      M localReceiveIntentHandler = new M(paramIntent, this.sdk);
      this.sdk.a().a(localReceiveIntentHandler, X.MAIN);
      return;
    }
    // Prefix match, so click actions carrying a suffix are handled too; the two actions above must
    // match exactly.
    if (action.startsWith("com.applovin.notifications.intent.CLICK"))
    {
      O localClickIntentHandler = new O(paramIntent, this.sdk);
      this.sdk.a().a(localClickIntentHandler, X.MAIN);
    }
  }
  
  public void removeNotificationListener(AppLovinNotificationListener paramAppLovinNotificationListener)
  {
    // The listener is taken out of every type's collection. A listener that was never added
    // changes nothing.
    synchronized (this.listeners)
    {
      for (int i = 0;; i++)
      {
        if (i >= NotificationType.values().length) {
          return;
        }
        this.listeners[i].remove(paramAppLovinNotificationListener);
      }
    }
  }
  
  public void setBarNotificationFactory(Class paramClass)
  {
    if (paramClass == null) {
      throw new IllegalArgumentException("No factory class specified");
    }
    E localSettingsManager = this.sdk.getSettingsManager();
    // Only the class name is stored.
    localSettingsManager.a(B.R, paramClass.getName());
    localSettingsManager.b();
  }
}
