/*
 * A form base for screens that subclasses fill through the items vector. show appends the items in
 * vector order, wires the select key on links and selectable text items, and makes the form
 * current. Back returns to the previous screen, and the select key opens a link or calls onOk,
 * which subclasses override. The Back command is made here but added only by a subclass or through
 * setMenu, and subclasses handle their other commands by overriding the screen-level
 * commandAction.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;

/**
 * A form that shows its items in order and goes back to the screen it was opened from.
 */
public class BaseForm
   extends Form
   implements CommandListener, ItemCommandListener
{
   protected Display display;
   protected Displayable previous;
   /**
    * Holds Item objects and must be filled before show, which reads it once.
    */
   protected final Vector items = new Vector ();
   protected final Font style = Font.getDefaultFont ();
   protected final Command menu = new Command (Res.BACK, Command.BACK, 2);

   private final Command selectCommand = new Command (Res.SELECT, Command.ITEM, 1);


   public BaseForm (final Display display, final Displayable previous, final String title)
   {
      super (title);
      this.display = display;
      this.previous = previous;
      setCommandListener (this);
   }


   public void setMenu (final Command command)
   {
      addCommand (command);
   }


   // Selectable text items and links answer the select key.
   public void show (final Display display)
   {
      for (int i = 0; i < this.items.size (); i++)
      {
         final Item item = (Item) this.items.elementAt (i);
         // && binds tighter than ||, so every LinkItem qualifies but a TextItem only when its
         // selectable flag was set before this call.
         if (item instanceof LinkItem || item instanceof TextItem && ((TextItem) item).selectable)
         {
            // As the default command, selectCommand is what the select key fires, delivered to the
            // item-level commandAction below.
            item.setDefaultCommand (this.selectCommand);
            item.setItemCommandListener (this);
         }
         append (item);
      }
      display.setCurrent (this);
   }


   public void back ()
   {
      this.display.setCurrent (this.previous);
   }


   public void onOk ()
   {
   }


   public void commandAction (final Command command, final Displayable displayable)
   {
      // Only Back is handled here; any other command is ignored unless a subclass overrides this
      // method.
      if (command == this.menu)
         back ();
   }


   /**
    * Final, so every subclass keeps the same rule: links open, and anything else wired in show
    * runs onOk.
    */
   public final void commandAction (final Command command, final Item item)
   {
      if (item instanceof LinkItem)
         ((LinkItem) item).openWebsite ();
      else
         onOk ();
   }
}
