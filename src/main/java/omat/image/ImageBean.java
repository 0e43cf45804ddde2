package omat.image;

import borland.jbcl.util.BlackBox;
import borland.jbcl.util.ImageLoader;
import borland.jbcl.view.BeanPanel;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

public class ImageBean extends BeanPanel implements BlackBox
{
    Image image;
    int dx;
    int dy;
    boolean imageReady = false;
    Image offscreen;

    public boolean imageUpdate (Image img, int flags, int x, int y, int w, int h)
    {
        // Only an update whose flags hold ALLBITS marks the image ready and records its natural
        // size as the source rectangle for paint.
        if ((flags & ALLBITS) != 0)
        {
            imageReady = true;
            dx = w;
            dy = h;
            repaint();
        }
        return true;
    }

    private String imageName = "";
    public void setImageName (String name)
    {
        imageName = name;

        if (!"".equals(imageName))
            image = ImageLoader.load (imageName, null);

        // An empty name leaves any earlier image in place; with none loaded there is nothing to
        // prepare.
        if (image == null)
            return; 

        // An image already complete is not reported to imageUpdate, so it is passed on here.
        if (prepareImage (image, this))
            imageUpdate (image, ALLBITS, 0, 0, image.getWidth (this), image.getHeight (this));
        repaint();
    }

    public String getImageName()
    {
        return imageName;
    }

    public void setLocation (int x, int y)
    {
        // Moves are ignored until the image has fully loaded.
        if (!imageReady)
            return;

        super.setLocation (x, y);

        // Repaints the grandparent, if there is one, so the area left behind is redrawn.
        if (getParent() != null && getParent().getParent() != null)
            getParent().getParent().repaint();
    }

    public void setLocation (Point p)
    {
        setLocation (p.x, p.y);
    }

    public void update (Graphics g)
    {
        paint (g);
    }

    public void paint (Graphics g)
    {
        if (!imageReady)
            return;

        super.paint (g);

        // Scales the whole image (0,0 to dx,dy) to the component's current size.
        g.drawImage (image, 0, 0, getSize().width, getSize().height, 0, 0, dx, dy, null);
    }
}
