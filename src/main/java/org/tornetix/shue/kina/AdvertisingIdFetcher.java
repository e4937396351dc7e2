/*
 * Reads the device advertising ID by binding to the Google Play services identifier service and
 * running its binder calls by hand, then caches the ID under the "avid" default-preferences key.
 * cacheAdvertisingId is the entry point: it returns at once if the key exists, and otherwise runs
 * getAdvertisingInfo on a new thread, because that method refuses the main thread.
 * getAdvertisingInfo binds with an AdIdServiceConnection, blocks until that connection's queue
 * receives the binder, and wraps the binder in AdIdServiceProxy for two transactions. It unbinds
 * in finally.
 */
package org.tornetix.shue.kina;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;

public final class AdvertisingIdFetcher {

  public static void cacheAdvertisingId(final Context c) {
    // Once "avid" is stored, later calls start no thread at all.
    if (!PreferenceManager.getDefaultSharedPreferences(c).contains("avid")) {
      try {
        new Thread(new Runnable() {
          public void run() {
            AdIdInfo ai = null;
            try {
              ai = getAdvertisingInfo(c);
            } catch (Exception e) {}
            if (ai == null) {
              return;
            }
            PreferenceManager.getDefaultSharedPreferences(c).edit().
                putString("avid", ai.getAdvertisingId()).apply();
          }
        }).start();
      } catch (Exception e) {
      }
    }
  }

  public static AdIdInfo getAdvertisingInfo(Context context) throws Exception {
    // takeBinder blocks until onServiceConnected, and bindService delivers that callback on the
    // main thread, so waiting there would never return.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Cannot be called from the main thread");
    }

    // Throws NameNotFoundException when the Play Store package is absent, which aborts the method
    // before any bind.
    context.getPackageManager().getPackageInfo("com.android.vending", 0);
    AdIdServiceConnection connection = new AdIdServiceConnection();
    Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
    intent.setPackage("com.google.android.gms");
    try {
      // When bindService returns false, control goes through finally and then on to the
      // IOException below.
      if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
        // Blocks here until the service connects and its binder is queued.
        AdIdServiceProxy provider = new AdIdServiceProxy(connection.takeBinder());
        return new AdIdInfo(provider.getAdvertisingId(), provider.isLimitAdTrackingEnabled(true));
      }
    } finally {
      context.unbindService(connection);
    }

    throw new IOException("Google Play connection failed");
  }

  public static final class AdIdInfo {
    private final String advertisingId;
    private final boolean limitAdTracking;

    AdIdInfo(String advertisingId, boolean limitAdTracking) {
      this.advertisingId = advertisingId;
      this.limitAdTracking = limitAdTracking;      
    }

    public String getAdvertisingId() {
      return advertisingId;
    }
  }

  private static final class AdIdServiceConnection implements ServiceConnection {

    boolean connected = false;
    /**
     * Capacity one: it holds the single binder handed from the callback thread to the waiting
     * caller.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    public void onServiceConnected(ComponentName name, IBinder service) {
      try {
        this.binderQueue.put(service);
      } catch (InterruptedException e) {
      }
    }

    public void onServiceDisconnected(ComponentName name) {}

    public IBinder takeBinder() throws InterruptedException {
      // Each connection hands out its binder once; a second call throws IllegalStateException.
      if (this.connected) throw new IllegalStateException();
      this.connected = true;
      return this.binderQueue.take();
    }
  }

  private static final class AdIdServiceProxy implements IInterface {

    private IBinder binder;

    public AdIdServiceProxy(IBinder binder) {
      this.binder = binder;
    }

    public IBinder asBinder() {
      return this.binder;
    }

    public String getAdvertisingId() throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        // The remote side checks this interface descriptor. The reply is read as an exception
        // status followed by a string.
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        binder.transact(1, data, reply, 0);
        reply.readException();
        return reply.readString();
      } finally {
        // Both pooled Parcels are recycled on every path, including when transact or readException
        // throws.
        reply.recycle();
        data.recycle();
      }
    }

    public boolean isLimitAdTrackingEnabled(boolean defaultValue) throws RemoteException {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // The flag is sent as int 1 or 0, and any nonzero int in the reply is read as true.
        data.writeInt(defaultValue ? 1 : 0);
        binder.transact(2, data, reply, 0);
        reply.readException();
        return 0 != reply.readInt();
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
  }
}
