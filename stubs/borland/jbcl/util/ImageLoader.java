package borland.jbcl.util;

import java.awt.Component;
import java.awt.Image;
import java.awt.Toolkit;

// ---------------------------------------------------------------------------------------------------------------------------------
// Class ImageLoader
// Purpose:
// Stand-in for the borland.jbcl class of this name, which no registry serves: loads the image file
// that the name gives. One image is kept for each name, so a name loaded before gives the image
// already complete; a new image is produced only once a caller prepares or draws it.
// ---------------------------------------------------------------------------------------------------------------------------------
public class ImageLoader
{
    public static Image load (String name, Component component)
    {
        return Toolkit.getDefaultToolkit().getImage (name);
    }
}
