/*
 * A hyperlink-styled StringItem with no label, whose text is the URL; subclasses decide how to
 * open it, and BaseForm calls openWebsite on select.
 */
package unnamed;

import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

/**
 * A link; selecting it calls openWebsite().
 */
public abstract class LinkItem
   extends StringItem
{
   public LinkItem (final String url)
   {
      super (null, url, Item.HYPERLINK);
   }


   public abstract void openWebsite ();
}
