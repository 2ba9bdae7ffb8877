/*
 * A blank CustomItem that pushes items apart: it asks for no width and exactly its height, as both
 * minimum and preferred, and paints nothing.
 */
package unnamed;

import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Graphics;

/**
 * Empty space of a given height.
 */
public final class Spacer
   extends CustomItem
{
   private final int height;


   public Spacer (final int height)
   {
      super (null);
      this.height = height;
   }


   protected int getMinContentWidth ()
   {
      return 0;
   }


   protected int getMinContentHeight ()
   {
      // Same as the preferred height, so layout cannot shrink it below the given height.
      return this.height;
   }


   /**
    * The offered height does not change the width.
    */
   protected int getPrefContentWidth (final int height)
   {
      return 0;
   }


   protected int getPrefContentHeight (final int width)
   {
      return this.height;
   }


   protected void paint (final Graphics graphics, final int width, final int height)
   {
   }
}
