/*
 * Routes push-related intents to task objects and keeps notification listeners grouped by
 * NotificationType. handleMessage matches the intent action and queues the N, M or O handler on
 * X.MAIN through sdk.a(). registerForPushIfEnabled queues ak on X.BACKGROUND, but only when
 * setting B.O holds a long enough value and the manifest declares both receivers. The add, remove
 * and notify methods all lock the same listener array, so they are safe to call from different
 * threads.
 */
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
   * Indexed by NotificationType.ordinal(), with one list of listeners per type. The array itself
   * is the lock for every read and write of those lists.
   */
  private final Collection[] listeners;
  private final AppLovinSdkImpl sdk;
  
  AppLovinNotificationServiceImpl(AppLovinSdkImpl sdk)
  {
    if (sdk == null) {
      throw new IllegalArgumentException("No sdk specified");
    }
    this.sdk = sdk;
    this.logger = sdk.getLogger();
    // Sized to the enum, so every ordinal has a slot; each slot gets a small ArrayList.
    this.listeners = new Collection[NotificationType.values().length];
    for (int i = 0; i < NotificationType.values().length; i++) {
      this.listeners[i] = new ArrayList(2);
    }
  }
  
  private boolean hasPushReceivers(Context context)
  {
    boolean pushReceiverDeclared = isReceiverDeclared("com.google.android.c2dm.intent.RECEIVE", AppLovinPushReceiver.class);
    boolean clickReceiverDeclared = isReceiverDeclared("com.applovin.notifications.intent.CLICK", AppLovinNotificationReceiver.class);
    // The non-short-circuit & runs both checks, so each missing receiver logs its own error.
    return pushReceiverDeclared & clickReceiverDeclared;
  }
  
  private boolean isReceiverDeclared(String action, Class receiverClass)
  {
    Intent intent = new Intent(action);
    intent.setClass(this.sdk.getApplicationContext(), receiverClass);
    // The intent names the receiver class explicitly, so a non-empty result means the manifest
    // declares that class for this action. A null or empty list counts as not declared.
    List receivers = this.sdk.getApplicationContext().getPackageManager().queryBroadcastReceivers(intent, 0);
    if ((receivers != null) && (receivers.size() > 0)) {
      return true;
    }
    this.logger.userError("NotificationService", receiverClass.getName() + " is not in the AndroidManifest.xml. Push notifications will be disabled.");
    return false;
  }
  
  void scheduleRegistration()
  {
    new y(this, this.sdk).a();
  }
  
  /**
   * A null type is ignored. Listeners run in the order they were added, while the lock is held. An
   * exception from one listener is logged and the loop goes on, so the rest still get the message.
   */
  void notifyListeners(NotificationType type, AppLovinNotificationMessage message)
  {
    if (type == null) {
      return;
    }
    synchronized (this.listeners)
    {
      Iterator iterator = this.listeners[type.ordinal()].iterator();
      while (iterator.hasNext())
      {
        AppLovinNotificationListener listener = (AppLovinNotificationListener)iterator.next();
        try
        {
          listener.notificationRecieved(message, this.sdk.getApplicationContext());
        }
        catch (Exception e)
        {
          this.logger.e("NotificationService", "Unable to notify listener of the new push message", e);
        }
      }
    }
  }
  
  /**
   * Adding a listener that is already registered for a type does nothing, so it is called once per
   * message. One listener may be registered under several types.
   */
  void addNotificationListener(NotificationType type, AppLovinNotificationListener listener)
  {
    if (type == null) {
      throw new IllegalArgumentException("No message type specified");
    }
    if (listener == null) {
      throw new IllegalArgumentException("No listener specified");
    }
    synchronized (this.listeners)
    {
      Collection typeListeners = this.listeners[type.ordinal()];
      if (!typeListeners.contains(listener)) {
        typeListeners.add(listener);
      }
    }
  }
  
  void registerForPushIfEnabled()
  {
    String value = (String)this.sdk.a(B.O);
    // A value of three characters or fewer, for example "abc", skips registration, and so does a
    // null value.
    if ((value != null) && (value.length() > 3) && (hasPushReceivers(this.sdk.getApplicationContext()))) {
      this.sdk.a().a(new ak(this.sdk), X.BACKGROUND);
    }
  }
  
  public void handleMessage(Context context, Intent intent)
  {
    String action = intent.getAction();
    this.logger.d("NotificationService", "Hanlding C2DM intent: " + action);
    // The action is logged first, but no handler is queued while the SDK reports critical errors.
    if (this.sdk.hasCriticalErrors()) {
      return;
    }
    if ("com.google.android.c2dm.intent.REGISTRATION".equals(action))
    {
      N registrationHandler = new N(intent, this.sdk);
      this.sdk.a().a(registrationHandler, X.MAIN);
      return;
    }
    if ("com.google.android.c2dm.intent.RECEIVE".equals(action))
    {
      M receiveHandler = new M(intent, this.sdk);
      this.sdk.a().a(receiveHandler, X.MAIN);
      return;
    }
    // Matched by prefix, so a CLICK action with extra text appended is still routed to O.
    if (action.startsWith("com.applovin.notifications.intent.CLICK"))
    {
      O clickHandler = new O(intent, this.sdk);
      this.sdk.a().a(clickHandler, X.MAIN);
    }
  }
  
  /**
   * Removes the listener from every type's list. Removing a listener that was never registered
   * changes nothing.
   */
  public void removeNotificationListener(AppLovinNotificationListener listener)
  {
    synchronized (this.listeners)
    {
      for (int i = 0; i < NotificationType.values().length; i++) {
        this.listeners[i].remove(listener);
      }
    }
  }
  
  /**
   * Only the class name is stored, under setting B.R, before b() is called on the settings
   * manager.
   */
  public void setBarNotificationFactory(Class factoryClass)
  {
    if (factoryClass == null) {
      throw new IllegalArgumentException("No factory class specified");
    }
    E settingsManager = this.sdk.getSettingsManager();
    settingsManager.a(B.R, factoryClass.getName());
    settingsManager.b();
  }
}
