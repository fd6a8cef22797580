// A small stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry here serves.
package com.sobot.chat.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The SDK's background chat-session service; here it keeps no connection. */
public class SobotSessionServer extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
