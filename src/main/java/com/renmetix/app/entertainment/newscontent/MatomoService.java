/*
 * Counts how often the service is started and, from the second start on, sends an intent with
 * action r_2.q0; it cannot be bound.
 */
package com.renmetix.app.entertainment.newscontent;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import e.a.a.a.c.r_2;

import m.r.a.a;

public final class MatomoService extends Service {
    /**
     * Held only in memory, so it restarts from zero if the service is recreated.
     */
    public int startCount;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int count = this.startCount + 1;
        this.startCount = count;
        // Every start after the first sends a local broadcast
        if (count > 1) {
            a.a(getApplicationContext()).c(new Intent(r_2.q0));
        }
        // 1 is START_STICKY, so the system restarts a killed service.
        return 1;
    }
}
