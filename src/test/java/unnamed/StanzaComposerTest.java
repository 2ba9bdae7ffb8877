/*
 * Starts the MIDlet, waits for its sign-in, and checks the stanza editor. The quick-insert
 * commands add their templates at the caret, Back and an empty Send send nothing, Send delivers
 * the stanza to a second signed-in account, and Paste inserts the clipboard. Each test returns to
 * the main screen afterwards.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Displayable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

public class StanzaComposerTest
{
   private static Displayable main;

   @BeforeClass
   public static void start () throws Exception
   {
      main = Phone.start ("arabic: ar\n");
      // Send needs the bootstrap session to be signed in.
      StartTest.awaitSignIn ();
   }

   @After
   public void backToMain () throws Exception
   {
      Phone.display ().setCurrent (main);
      Phone.settle ();
   }

   private static StanzaComposer open (final String text) throws Exception
   {
      Phone.press (Res.TITLE_EDITOR);
      final StanzaComposer composer = (StanzaComposer) Phone.current ();
      composer.setString (text);
      return composer;
   }

   /**
    * A chat message to the friend account used below.
    */
   private static String message (final String body)
   {
      return "<message to='friend@localhost' type='chat'><body>" + body + "</body></message>";
   }

   @Test
   public void quickInsertsPutTheirTemplatesAtTheCaret () throws Exception
   {
      final StanzaComposer composer = open ("");
      Phone.press ("كود ضد الفلود");
      // Inserted into empty text, the first template gives exactly this stanza.
      assertEquals ("<presence type=\"unavailable\"/>", composer.getString ());
      Phone.press ("أكتشاف الإصدار");
      Phone.press ("كود أرسال رسالة إلى الوارد");
      Phone.press ("كود رسالة خاص");
      final String text = composer.getString ();
      assertTrue (text.contains ("<query xmlns='jabber:iq:version'/>"));
      assertTrue (text.contains ("type=\"normal\""));
      assertTrue (text.contains ("type=\"chat\""));
      // The inserts leave the editor open.
      assertSame (composer, Phone.current ());
   }

   /**
    * The timeout bounds readUntil, which blocks until a message arrives.
    */
   @Test(timeout = 20000)
   public void sendGoesToTheServerTrimmedWhileBackAndEmptySendNothing () throws Exception
   {
      // Signed in on its own connection so that it can receive what the editor sends.
      final Session friend = new Session ("friend@localhost", "friend-pass");
      friend.signIn ();

      open (message ("back"));
      Phone.press (Res.BACK);
      assertSame (main, Phone.current ());
      open ("");
      Phone.press (Res.SEND);
      assertSame (main, Phone.current ());

      // Leading spaces and a trailing newline around the stanza.
      open ("  " + message ("مرحبا") + "\n");
      Phone.press (Res.SEND);
      assertSame (main, Phone.current ());
      final String received = friend.connection.readUntil ("</message>");
      assertTrue (received, received.endsWith ("<body>مرحبا</body></message>"));
      // The first message the friend reads is the one sent, so the stanza left with Back was never
      // sent.
      assertFalse (received.contains ("back"));
   }

   @Test
   public void pastePutsTheClipboardAtTheCaret () throws Exception
   {
      // Set before open; Paste is present because clipboard use is on by default.
      Clipboard.setText ("<presence/>");
      final StanzaComposer composer = open ("");
      Phone.press (Res.PASTE);
      assertEquals ("<presence/>", composer.getString ());
      assertSame (composer, Phone.current ());
   }
}
