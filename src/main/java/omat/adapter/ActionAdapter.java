package omat.adapter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.Method;

// ---------------------------------------------------------------------------------------------------------------------------------
// Class ActionAdapter
// Purpose:
// Convert events into calls of a named method on the parent; the method receives the action object and the event.
// Key and mouse events are passed on only when they match the action given on construction;
// Action events are always passed on;
// ---------------------------------------------------------------------------------------------------------------------------------
public class ActionAdapter implements KeyListener,
                                      MouseListener,
                                      ActionListener
{
    Method method;
    int action;
    Object parent;
    /**
     * The same array is reused for every call: slot 0 keeps the action object and slot 1 is
     * overwritten with each new event.
     */
    Object[] params = new Object[2];       // note this is defined to allow more than one parameter

  // ---------------------------------------------------------------------------------------------------------------------------------
  // Constructor called with an action, the parent, the method to be called, and one parameter
  // ---------------------------------------------------------------------------------------------------------------------------------
    public ActionAdapter (int action, Object parent, String method, Object action_object)
    {
        this.action = action;
        this.parent = parent;
        params[0] = action_object;
        // The method is looked up once, here, so a name that cannot be found ends the program at
        // construction rather than at the first event.
        this.method = getThisActionMethod (parent, method);
    }

  // ---------------------------------------------------------------------------------------------------------------------------------
  // key events
  // ---------------------------------------------------------------------------------------------------------------------------------

    public void keyPressed(KeyEvent e)
    {
        // Key and mouse event ids are distinct AWT constants, so one action value selects at most
        // one of these listener methods.
        if (action == KeyEvent.KEY_PRESSED)
            invoke (e);
    }

    public void keyReleased(KeyEvent e)
    {
        if (action == KeyEvent.KEY_RELEASED)
            invoke (e);
    }

    public void keyTyped(KeyEvent e)
    {
        if (action == KeyEvent.KEY_TYPED)
	       invoke (e);
    }

  // ---------------------------------------------------------------------------------------------------------------------------------
  // mouse events
  // ---------------------------------------------------------------------------------------------------------------------------------
    public void mouseExited(MouseEvent e)
    {
        if (action == MouseEvent.MOUSE_EXITED)
            invoke (e);
    }

    public void mouseEntered(MouseEvent e)
    {
        if (action == MouseEvent.MOUSE_ENTERED)
	       invoke (e);
    }

    public void mousePressed(MouseEvent e)
    {
        if (action == MouseEvent.MOUSE_PRESSED)
	       invoke (e);
    }

    public void mouseReleased(MouseEvent e)
    {
        if (action == MouseEvent.MOUSE_RELEASED)
	       invoke (e);
    }

    public void mouseClicked(MouseEvent e)
    {
        if (action == MouseEvent.MOUSE_CLICKED)
	       invoke (e);
    }

  // ---------------------------------------------------------------------------------------------------------------------------------
  // action event
  // Always passed on, whatever action was given on construction
  // ---------------------------------------------------------------------------------------------------------------------------------
    public void actionPerformed(ActionEvent e)
    {
        invoke (e);
    }

  // ---------------------------------------------------------------------------------------------------------------------------------
  // invoke
  // ---------------------------------------------------------------------------------------------------------------------------------
    void invoke (Object event)
    {
        try
        {
            params[1] = event;
            // The target is called as name(action_object, event) on the parent.
            method.invoke (parent, params);
        }
   
        catch (Exception e)
        {
            // Lookup and access failures, and exceptions thrown by the target (wrapped by
            // reflection), are printed and dropped so event dispatch carries on.
            System.out.println("Error: " + e.toString());
        }
    }

  // ---------------------------------------------------------------------------------------------------------------------------------
  // getThisActionMethod
  // Looks up a public method taking two Object parameters; exits if it cannot be found
  // ---------------------------------------------------------------------------------------------------------------------------------
    Method getThisActionMethod (Object source, String name)
    {
        Class[] params = new Class[2];
        Method method = null;

        try
        {
            // getMethod matches exact parameter types, so the target must be public and declare
            // both parameters as Object; a method taking ActionEvent, for example, is not found.
            params[0] = params[1] = Object.class;
            method = source.getClass().getMethod (name, params);
        }

        catch (Exception e)
        {
            System.out.println(e.toString());
            // Exits with status 1, as the lookup failed.
            System.exit (1);
        }

        return method;   
    }
}
