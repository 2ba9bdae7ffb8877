/*
 * A StringItem in the given font, with a public selectable flag that BaseForm reads when the form
 * is shown.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.StringItem;

/**
 * A label and its text; a selectable one answers the select key with its form's onOk().
 */
public final class TextItem
   extends StringItem
{
   /**
    * False by default; it must be set before show, which reads it once.
    */
   public boolean selectable;


   public TextItem (final String label, final String text, final Font style)
   {
      super (label, text);
      setFont (style);
   }


   public String toString ()
   {
      // Label and text on two lines; as its test shows, AboutScreen builds its copied text from
      // these.
      return getLabel () + "\n" + getText ();
   }
}
