/*
 * Checks the whole life of the MIDlet: the main title, the background sign-in, opening and leaving
 * About and the editor, and Exit.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Displayable;

import org.junit.Test;
import org.microemu.MIDletBridge;

import midlet.BombusMod;

public class StartTest
{
   /**
    * Polls up to 100 times at 100 ms, ten seconds in all, for the bootstrap session's connection,
    * then fails if it is still not signed in; the other tests call it too.
    */
   static void awaitSignIn () throws InterruptedException
   {
      for (int i = 0; i < 100 && !Bootstrap.getInstance ().session.connection.signedIn; i++)
         Thread.sleep (100);
      assertTrue (Bootstrap.getInstance ().session.connection.signedIn);
   }

   @Test
   public void startsSignsInOpensTheScreensAndExits () throws Exception
   {
      final Displayable main = Phone.start ("arabic: ar\n");
      assertEquals (AppInfo.getFullInfo (), main.getTitle ());
      // With the arabic property the title ends with the version in parentheses and "[ar]".
      assertTrue (main.getTitle ().endsWith (" (" + Res.VERSION + ") [ar]"));
      awaitSignIn ();

      Phone.press (Res.TITLE_ABOUT);
      assertTrue (Phone.current () instanceof AboutScreen);
      Phone.press (Res.BACK);
      assertSame (main, Phone.current ());
      Phone.press (Res.TITLE_EDITOR);
      assertTrue (Phone.current () instanceof StanzaComposer);
      Phone.press (Res.BACK);
      assertSame (main, Phone.current ());

      Phone.press (Res.EXIT);
      // After Exit the emulator's current MIDlet is no longer this one.
      assertFalse (MIDletBridge.getCurrentMIDlet () instanceof BombusMod);
   }
}
