package app.tasks;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.biometric.BiometricFragment;
import androidx.emoji2.text.g_2;
import androidx.room.RoomDatabase;
import androidx.room.e_2;
import androidx.room.j_2;
import androidx.work.Data;
import androidx.work.WorkerParameters;
import androidx.work.c_2;
import androidx.work.impl.utils.futures.AbstractFuture;
import androidx.work.impl.utils.futures.a_2;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Supplier;

import app.ui.fragments.search.MainActivityBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.WorkSpecRecord;
import scheduling.Scheduler;
import support.DeferredAction;
import trackers.ConstraintTrackers;
import workmanager.WorkManagerCore;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SwitchTaskRunnableTest {
    private static void run(int type, Object target) {
        new SwitchTaskRunnable(type, target).run();
    }

    @Test
    public void toolbarCollapsesExpandedActionView() {
        Toolbar toolbar = new Toolbar(Robolectric.buildActivity(MainActivityBase.class).setup().get());
        MenuItem search = toolbar.getMenu().add("search").setActionView(new View(toolbar.getContext()));
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        run(1, toolbar);
        search.expandActionView();
        assertTrue(toolbar.hasExpandedActionView());
        run(1, toolbar);
        assertFalse(toolbar.hasExpandedActionView());
    }

    @Test
    public void callerInterfacesRunThenFailAsWritten() {
        StringBuilder log = new StringBuilder();
        assertThrows(NullPointerException.class, () -> run(2, (DeferredAction) () -> log.append("perform ")));
        run(5, (Scheduler.Task) () -> log.append("execute "));
        run(12, (Function0<Unit>) () -> {
            log.append("invoke");
            return Unit.INSTANCE;
        });
        assertEquals("perform execute invoke", log.toString());
        IllegalStateException failure = new IllegalStateException();
        assertSame(failure, assertThrows(IllegalStateException.class, () -> run(6, failure)));
        assertThrows(NullPointerException.class, () -> run(6, "value"));
    }

    @Test
    public void libraryStepsOnTheirTargets() {
        BiometricFragment fragment = new BiometricFragment();
        run(3, fragment);
        assertTrue(fragment.l.n.a.isCanceled());
        g_2.b_2 loader = new g_2.b_2();
        run(4, loader);
        assertTrue(loader.loaded);
        androidx.work.impl.background.systemalarm.c_2 dispatcher = new androidx.work.impl.background.systemalarm.c_2();
        StringBuilder log = new StringBuilder();
        dispatcher.commands.add(() -> log.append("command"));
        run(9, dispatcher);
        assertEquals("command", log.toString());

        e_2 tracker = new e_2(2);
        tracker.g = true;
        tracker.i.b[1] = true;
        tracker.h_3 = () -> log.append(" closed");
        run(7, tracker);
        assertFalse(tracker.g);
        assertArrayEquals(new boolean[2], tracker.i.b);
        assertTrue(tracker.i.d);
        assertEquals("command closed", log.toString());
        tracker.h_3 = () -> {
            throw new IOException();
        };
        assertThrows(IOException.class, () -> run(7, tracker));
    }

    @Test
    public void databaseLiveDataRecomputesWhileInvalid() throws Exception {
        int[] calls = {0};
        j_2 data = new j_2(new RoomDatabase(), () -> ++calls[0]);
        run(8, data);
        run(8, data);
        data.q.set(true);
        run(8, data);
        assertEquals(List.of(1, 2), data.posted);
        assertEquals(1, data.l.e.observers.size());
        assertSame(data.p, data.l.e.observers.get(0).delegate);

        data.q.set(true);
        data.r.set(true);
        run(8, data);
        assertEquals(2, calls[0]);
        data.r.set(false);
        j_2[] busy = new j_2[1];
        busy[0] = new j_2(new RoomDatabase(), () -> {
            busy[0].q.set(++calls[0] == 3);
            return calls[0];
        });
        run(8, busy[0]);
        assertEquals(List.of(4), busy[0].posted);

        Exception cause = new Exception();
        j_2 failing = new j_2(new RoomDatabase(), () -> {
            throw cause;
        });
        RuntimeException wrapped = assertThrows(RuntimeException.class, () -> run(8, failing));
        assertEquals("Exception while computing database live data.", wrapped.getMessage());
        assertSame(cause, wrapped.getCause());
        assertFalse(failing.r.get());
    }

    @Test
    public void constraintTrackingWorkerOutcomes() {
        ConstraintTrackers trackers = WorkManagerCore.getInstance(RuntimeEnvironment.getApplication()).trackers;
        trackers.charging = true;
        c_2.a_2 done = new c_2.a_2.a_3();
        Supplier<AbstractFuture> starts = () -> {
            a_2<c_2.a_2> future = new a_2<>();
            future.i(done);
            return future;
        };
        WorkSpecRecord charging = new WorkSpecRecord(true);
        assertTrue(work(null, starts, charging) instanceof c_2.a_2.a_3);
        assertTrue(work("Missing", starts, charging) instanceof c_2.a_2.a_3);
        assertTrue(work("Delegate", starts, null) instanceof c_2.a_2.a_3);
        assertSame(done, work("Delegate", starts, charging));
        assertTrue(trackers.listeners.isEmpty());

        Supplier<AbstractFuture> throwing = () -> {
            throw new IllegalStateException();
        };
        assertTrue(work("Delegate", throwing, charging) instanceof c_2.a_2.a_3);
        assertTrue(work("Delegate", () -> {
            trackers.setCharging(false);
            return throwing.get();
        }, charging) instanceof c_2.a_2.b_2);
        trackers.charging = false;
        assertTrue(work("Delegate", starts, charging) instanceof c_2.a_2.b_2);
        assertTrue(trackers.listeners.isEmpty());
    }

    /** Runs a constraint-tracking worker delegating to className ("Delegate" starts with start); returns its result. */
    private static Object work(String className, Supplier<AbstractFuture> start, WorkSpecRecord spec) {
        Context context = RuntimeEnvironment.getApplication();
        UUID id = UUID.randomUUID();
        if (spec != null) {
            WorkManagerCore.getInstance(context).workDatabase.workSpecDao().specs.put(id.toString(), spec);
        }
        Data input = new Data(className == null ? Map.of()
                : Map.of("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME", className));
        WorkerParameters parameters = new WorkerParameters(id, input, Runnable::run,
                (c, name, p) -> !name.equals("Delegate") ? null : new c_2(c, p) {
                    @Override
                    public AbstractFuture b() {
                        return start.get();
                    }
                });
        ConstraintTrackingWorker worker = new ConstraintTrackingWorker(context, parameters);
        run(10, worker);
        return worker.s.l;
    }
}
