package borland.jbcl.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

// ---------------------------------------------------------------------------------------------------------------------------------
// Class Timer
// Purpose:
// Stand-in for the borland.jbcl class of this name, which no registry serves: calls a client's
// timerEvent (id) after a delay, and again every delay while repeating, on one background daemon
// thread, until stopTimer is called for the same client and id.
// ---------------------------------------------------------------------------------------------------------------------------------
public class Timer
{
    static ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor (runnable ->
    {
        Thread thread = new Thread (runnable, "borland.jbcl.util.Timer");
        thread.setDaemon (true);
        return thread;
    });

    static Map<List<Object>, ScheduledFuture<?>> running = new HashMap<>();

    public static synchronized void startTimer (TimerClient client, int id, long delay, boolean repeat)
    {
        stopTimer (client, id);

        Runnable tick = () -> client.timerEvent (id);
        running.put (List.of (client, id), repeat
            ? scheduler.scheduleWithFixedDelay (tick, delay, delay, TimeUnit.MILLISECONDS)
            : scheduler.schedule (tick, delay, TimeUnit.MILLISECONDS));
    }

    public static synchronized void stopTimer (TimerClient client, int id)
    {
        ScheduledFuture<?> ticks = running.remove (List.of (client, id));
        if (ticks != null)
            ticks.cancel (false);
    }
}
