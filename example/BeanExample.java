/*
 * Builds a window whose null-layout panel holds a 120×90 image at the origin, with a button below
 * it. A timer set to a 100 ms slice calls timerAction on each tick, which shifts the image 5 right
 * and 3 down and sends each axis back to 0 once the image would pass that edge of the panel. The
 * button reaches toggle by name through the adapter, and toggle flips the shared running flag
 * after stopping or starting the timer.
 */
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import omat.adapter.ActionAdapter;
import omat.image.ImageBean;
import omat.timer.TimerBean;
import omat.timer.TimerEvent;
import omat.timer.TimerEventListener;

// ---------------------------------------------------------------------------------------------------------------------------------
// Class BeanExample
// Purpose:
// Shows the image file named on the command line in an ImageBean that a TimerBean moves on every tick;
// the button stops and starts the timer through an ActionAdapter.
// ---------------------------------------------------------------------------------------------------------------------------------
public class BeanExample implements TimerEventListener
{
    /**
     * The null layout lets the image keep the bounds that setBounds and setLocation give it,
     * instead of being placed by a layout manager.
     */
    Panel panel = new Panel (null);
    ImageBean image = new ImageBean();
    TimerBean timer = new TimerBean();
    /**
     * Starts true because setting the time slice below starts the ticks; toggle keeps this flag in
     * step with the timer.
     */
    boolean running = true;

    BeanExample (String file)
    {
        Frame frame = new Frame ("BeanExample");
        Button button = new Button ("Stop / start");
        button.addActionListener (new ActionAdapter (ActionEvent.ACTION_PERFORMED, this, "toggle", button));

        image.setBounds (0, 0, 120, 90);
        image.setImageName (file);
        panel.add (image);
        frame.add (panel, BorderLayout.CENTER);
        frame.add (button, BorderLayout.SOUTH);
        frame.setSize (480, 360);
        frame.addWindowListener (new WindowAdapter()
        {
            public void windowClosing (WindowEvent e)
            {
                System.exit (0);
            }
        });
        frame.setVisible (true);

        timer.addTimerEventListener (this);
        timer.setTimeSlice (100);
    }

    public void timerAction (TimerEvent t)
    {
        // Each axis wraps on its own: in a panel 470 wide, an image at x 345 moves to 350 because
        // 350+120=470 is not past the edge, and on the next tick 355+120=475 is past it, so x
        // drops to 0.
        int x = image.getX() + 5;
        int y = image.getY() + 3;
        image.setLocation (x + image.getWidth() > panel.getWidth() ? 0 : x,
                           y + image.getHeight() > panel.getHeight() ? 0 : y);
    }

    /**
     * The adapter passes the button it was built with and then the event; neither is used here.
     */
    public void toggle (Object button, Object event)
    {
        if (running)
            timer.stopTimer();
        else
            timer.startTimer();
        running = !running;
    }

    public static void main (String[] args)
    {
        // args[0] must name the image file; with no argument this throws
        // ArrayIndexOutOfBoundsException before any window opens.
        new BeanExample (args[0]);
    }
}
