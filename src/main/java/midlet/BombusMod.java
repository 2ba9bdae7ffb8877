/*
 * Builds the main form once, starts sign-in through Bootstrap, and routes the form's three
 * soft-key commands. About and the editor open new screens that are handed the display and the
 * main form to return to, and Exit ends the MIDlet. The static instance set in the constructor is
 * what Config reads application properties through, so the MIDlet must be constructed before any
 * setting is read.
 */
package midlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

import unnamed.AboutScreen;
import unnamed.AppInfo;
import unnamed.Bootstrap;
import unnamed.Res;
import unnamed.StanzaComposer;

/**
 * The MIDlet: signs in and shows the main screen, from which the About screen and the stanza
 * editor open.
 */
public final class BombusMod
   extends MIDlet
   implements CommandListener
{
   /**
    * Set in the constructor; null before the platform creates the MIDlet.
    */
   private static BombusMod instance;

   private final Command aboutCommand = new Command (Res.TITLE_ABOUT, Command.SCREEN, 1);
   private final Command editorCommand = new Command (Res.TITLE_EDITOR, Command.SCREEN, 2);
   private final Command exitCommand = new Command (Res.EXIT, Command.EXIT, 3);
   private Form main;


   public BombusMod ()
   {
      instance = this;
   }


   public static BombusMod getInstance ()
   {
      return instance;
   }


   protected void startApp ()
   {
      // startApp runs again after a pause, and this guard keeps the form and the sign-in from
      // being made twice.
      if (this.main != null)
         return;
      // Runs before the form is built, so the sign-in thread has already started when the main
      // screen appears.
      Bootstrap.init ();
      this.main = new Form (AppInfo.getFullInfo ());
      this.main.addCommand (this.aboutCommand);
      this.main.addCommand (this.editorCommand);
      this.main.addCommand (this.exitCommand);
      this.main.setCommandListener (this);
      Display.getDisplay (this).setCurrent (this.main);
   }


   protected void pauseApp ()
   {
   }


   protected void destroyApp (final boolean unconditional)
   {
   }


   public void commandAction (final Command command, final Displayable displayable)
   {
      final Display display = Display.getDisplay (this);
      // Each command makes a fresh screen and keeps no reference to it; the editor starts with
      // empty text.
      if (command == this.aboutCommand)
         new AboutScreen (display, this.main);
      else if (command == this.editorCommand)
         new StanzaComposer (display, this.main, "");
      else if (command == this.exitCommand)
      {
         // notifyDestroyed does not call destroyApp itself, so it is called first.
         destroyApp (true);
         notifyDestroyed ();
      }
   }
}
