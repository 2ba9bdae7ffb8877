/*
 * Base for text editors: it holds up to 5000 characters, returns to an owner screen, and shows a
 * Paste command only when clipboard use is on at the time the editor is built. handleCommand lets
 * a subclass's command listener hand Paste to this class.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

/**
 * A text editor that goes back to its owner; Paste, when clipboard use is on, puts the program's
 * clipboard text at the caret.
 */
public class TextInputBase
   extends TextBox
{
   /**
    * The capacity of the TextBox; MIDP rejects initial text longer than this.
    */
   private static final int MAX_SIZE = 5000;

   protected final Display display;
   protected final Displayable owner;

   private final Command pasteCommand = new Command (Res.PASTE, Command.SCREEN, 10);


   public TextInputBase (final Display display, final Displayable owner, final String text,
                         final String title, final int constraints)
   {
      super (title, text, MAX_SIZE, constraints);
      this.display = display;
      this.owner = owner;
      // Read once here, so turning the flag off later leaves existing editors with Paste.
      if (Config.getInstance ().useClipboard)
         addCommand (this.pasteCommand);
   }


   // True for the base editor's own commands, which it has run.
   public boolean handleCommand (final Command command)
   {
      if (command != this.pasteCommand)
         return false;
      // An empty clipboard inserts nothing.
      insert (Clipboard.getText (), getCaretPosition ());
      return true;
   }


   public void dismiss ()
   {
      this.display.setCurrent (this.owner);
   }
}
