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
    if (Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Cannot be called from the main thread");
    }

    context.getPackageManager().getPackageInfo("com.android.vending", 0);
    AdIdServiceConnection connection = new AdIdServiceConnection();
    Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
    intent.setPackage("com.google.android.gms");
    try {
      if (context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
        AdIdServiceProxy provider = new AdIdServiceProxy(connection.takeBinder());
        return new AdIdInfo(provider.getAdvertisingId(), provider.setLimitAdTracking(true));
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
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    public void onServiceConnected(ComponentName name, IBinder service) {
      try {
        this.binderQueue.put(service);
      } catch (InterruptedException localInterruptedException) {
      }
    }

    public void onServiceDisconnected(ComponentName name) {}

    public IBinder takeBinder() throws InterruptedException {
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
      Parcel localParcel1 = Parcel.obtain();
      Parcel localParcel2 = Parcel.obtain();
      try {
        localParcel1.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        binder.transact(1, localParcel1, localParcel2, 0);
        localParcel2.readException();
        String str = localParcel2.readString();
        return str;
      } finally {
        localParcel2.recycle();
        localParcel1.recycle();
      }
    }

    public boolean setLimitAdTracking(boolean paramBoolean) throws RemoteException {
      Parcel localParcel1 = Parcel.obtain();
      Parcel localParcel2 = Parcel.obtain();
      try {
        localParcel1.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        localParcel1.writeInt(paramBoolean ? 1 : 0);
        binder.transact(2, localParcel1, localParcel2, 0);
        localParcel2.readException();
        boolean bool = 0 != localParcel2.readInt();
        return bool;
      } finally {
        localParcel2.recycle();
        localParcel1.recycle();
      }
    }
  }
}
