/*
 * Checks how ActionAdapter forwards AWT events to a method of a target object named by a string,
 * calling it with the object given to the constructor and then the event. Each test records the
 * calls in a Target. It then asserts that an action event passes even when the adapter was built
 * for a key action, and that key and mouse events pass only when their id equals the adapter's
 * action. It also asserts that an exception from the target method is printed to System.out
 * starting with "Error: " and does not stop later events.
 */
package omat.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ActionAdapterTest
{
    public static class Target
    {
        /**
         * Each entry holds the two arguments of one call, in order: the adapter's object, then the
         * event.
         */
        List<Object[]> calls = new ArrayList<>();

        public void handle (Object actionObject, Object event)
        {
            calls.add (new Object[] {actionObject, event});
        }

        /**
         * Records the call before throwing, so a test can count the calls that reached the method
         * even though each one fails.
         */
        public void fail (Object actionObject, Object event)
        {
            handle (actionObject, event);
            throw new IllegalStateException ("target fails");
        }
    }

    @Test
    public void actionEventReachesMethodWhateverTheAction()
    {
        Target target = new Target();
        // The adapter is built for KEY_PRESSED, yet the ActionEvent below is still expected to
        // reach handle.
        ActionAdapter adapter = new ActionAdapter (KeyEvent.KEY_PRESSED, target, "handle", "object");
        ActionEvent event = new ActionEvent (this, ActionEvent.ACTION_PERFORMED, "go");

        adapter.actionPerformed (event);

        assertEquals (1, target.calls.size());
        assertEquals ("object", target.calls.get (0)[0]);
        assertSame (event, target.calls.get (0)[1]);
    }

    @Test
    public void keyAndMouseEventsPassOnlyWhenTheirIdIsTheAction()
    {
        Panel source = new Panel();
        // Lists the eight key and mouse ids that have adapter methods. Each round builds a fresh
        // adapter for one id and fires all eight events, expecting exactly the matching one to get
        // through.
        int[] actions = {KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED, KeyEvent.KEY_TYPED,
                         MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED,
                         MouseEvent.MOUSE_ENTERED, MouseEvent.MOUSE_EXITED};

        for (int action : actions)
        {
            Target target = new Target();
            ActionAdapter adapter = new ActionAdapter (action, target, "handle", "object");

            adapter.keyPressed (new KeyEvent (source, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
            adapter.keyReleased (new KeyEvent (source, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
            adapter.keyTyped (new KeyEvent (source, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a'));
            adapter.mousePressed (new MouseEvent (source, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false));
            adapter.mouseReleased (new MouseEvent (source, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
            adapter.mouseClicked (new MouseEvent (source, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
            adapter.mouseEntered (new MouseEvent (source, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
            adapter.mouseExited (new MouseEvent (source, MouseEvent.MOUSE_EXITED, 0, 0, 1, 1, 0, false));

            assertEquals (1, target.calls.size());
            // The single event that got through must carry the id the adapter was built for.
            assertEquals (action, ((AWTEvent) target.calls.get (0)[1]).getID());
        }
    }

    @Test
    public void throwingTargetIsPrintedAndNextEventStillPassed()
    {
        Target target = new Target();
        // Action 0 matches none of the key or mouse ids, and only action events are sent here.
        ActionAdapter adapter = new ActionAdapter (0, target, "fail", "object");
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // Captures System.out, where the adapter is expected to print the target's failure; the
        // finally block restores it even if the adapter throws.
        System.setOut (new PrintStream (printed, true));
        try
        {
            adapter.actionPerformed (new ActionEvent (this, ActionEvent.ACTION_PERFORMED, "one"));
            adapter.actionPerformed (new ActionEvent (this, ActionEvent.ACTION_PERFORMED, "two"));
        }
        finally
        {
            System.setOut (out);
        }

        assertTrue (printed.toString().startsWith ("Error: "));
        // Two recorded calls show that the first failure did not stop the second event from
        // reaching the target.
        assertEquals (2, target.calls.size());
    }
}
