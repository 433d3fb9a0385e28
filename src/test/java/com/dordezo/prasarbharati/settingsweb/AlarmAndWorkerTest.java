/*
 * Robolectric tests for the background entry points: an explicit broadcast must reach
 * AlarmReceiver, and the default WorkerFactory must build MyWorker from its class name with a
 * doWork that succeeds. Both results are checked through ShadowLog messages under each component's
 * tag.
 */
package com.dordezo.prasarbharati.settingsweb;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.dordezo.prasarbharati.receiver.AlarmReceiver;
import com.dordezo.prasarbharati.service.MyWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class AlarmAndWorkerTest {

    @Test
    public void alarmBroadcastReachesTheManifestReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        // The explicit intent is delivered to the receiver only once the main looper is idled.
        context.sendBroadcast(new Intent(context, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("splsh onReceive: Its Fired", ShadowLog.getLogsForTag("splsh").get(0).msg);
    }

    @Test
    public void workersDefaultFactoryBuildsTheWorkerByItsClassAndItSucceeds() {
        WorkerFactory factory = WorkerFactory.getDefaultWorkerFactory();
        // Parameters are built by hand with run attempt 1 and an inline executor, Runnable::run,
        // so the worker runs without initialising WorkManager.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, factory, null, null);
        Worker worker = (Worker) factory.createWorkerWithDefaultFallback(
                RuntimeEnvironment.getApplication(), MyWorker.class.getName(), params);
        // doWork runs synchronously on the test thread.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        assertEquals("Performing long running task in scheduled job", ShadowLog.getLogsForTag("MyWorker").get(0).msg);
    }
}
