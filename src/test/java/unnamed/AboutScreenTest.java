/*
 * Runs the MIDlet once for the class with the arabic property and checks the About screen. It
 * tests the order and content of the six items and that OK or selecting the promo item copies the
 * version, memory and contact texts, then returns to the main screen. It also checks that Back
 * copies nothing, that the link becomes a platform request, and that OK is missing when clipboard
 * use is off. After each test the clipboard and the flag are reset and the main screen made
 * current, so the tests do not depend on their order.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Displayable;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

public class AboutScreenTest
{
   private static Displayable main;

   @BeforeClass
   public static void start () throws Exception
   {
      main = Phone.start ("arabic: ar\n");
   }

   @After
   public void backToMain () throws Exception
   {
      Clipboard.setText ("");
      // Reset because one test turns it off, and the flag lives in the shared Config instance.
      Config.getInstance ().useClipboard = true;
      Phone.display ().setCurrent (main);
      // Waits for the screen change to be handled before the next test presses anything.
      Phone.settle ();
   }

   private static AboutScreen open () throws Exception
   {
      Phone.press (Res.TITLE_ABOUT);
      return (AboutScreen) Phone.current ();
   }

   @Test
   public void showsItsItemsInOrder () throws Exception
   {
      final AboutScreen about = open ();
      assertEquals (6, about.size ());
      assertSame (about.versionItem, about.get (0));
      assertEquals (AppInfo.getAppName (), about.versionItem.getLabel ());
      assertTrue (about.versionItem.getText ().startsWith (AppInfo.getShortName () + "\n" + Config.getVersion () + "\n"));
      assertSame (about.promoItem, about.get (1));
      assertEquals ("http://downloads.example/index.html", ((LinkItem) about.get (2)).getText ());
      // -1 means no width limit; the spacer is 10 high.
      assertEquals (10, ((Spacer) about.get (3)).getPrefContentHeight (-1));
      // Both values are whole kilobyte counts on two lines.
      assertTrue (about.memoryItem.getText ().matches (Res.MEMORY_FREE + "\\d+\n" + Res.MEMORY_TOTAL + "\\d+"));
      assertSame (about.emailItem, about.get (5));
      final String contact = about.emailItem.getText ();
      assertTrue (contact.startsWith ("تحية, للجميع, "));
      assertTrue (contact.endsWith (", و السلام"));
   }

   @Test
   public void okAndTheSelectKeyCopyAndGoBack () throws Exception
   {
      AboutScreen about = open ();
      Phone.press (Res.OK_TITLE);
      // Exactly these three items joined by newlines through TextItem.toString; the promo and link
      // texts are left out.
      final String copied = about.versionItem + "\n" + about.memoryItem + "\n" + about.emailItem;
      assertEquals (copied, Clipboard.getText ());
      assertFalse (copied.contains (about.promoItem.getText ()));
      assertSame (main, Phone.current ());

      Clipboard.setText ("");
      about = open ();
      // Selecting the promo item runs onOk, so it copies the same text as OK.
      Phone.select (about.promoItem);
      assertTrue (Clipboard.getText ().startsWith (about.versionItem.toString ()));
      assertSame (main, Phone.current ());
   }

   @Test
   public void backCopiesNothing () throws Exception
   {
      open ();
      Phone.press (Res.BACK);
      assertEquals ("", Clipboard.getText ());
      assertSame (main, Phone.current ());
   }

   @Test
   public void theLinkAsksThePlatformToOpenIt () throws Exception
   {
      final List<String> requests = new ArrayList<String> ();
      // MicroEmulator reports the platform request as a message, which this listener collects.
      Message.addListener ((level, title, text, error) -> requests.add (text));
      final AboutScreen about = open ();
      Phone.select (about.websiteLink);
      // Polls up to 50 times at 100 ms, five seconds in all, since the request may arrive on
      // another thread.
      for (int i = 0; i < 50 && requests.isEmpty (); i++)
         Thread.sleep (100);
      assertTrue (requests.get (0).endsWith ("http://downloads.example/index.html"));
      // Opening the link leaves the About screen current.
      assertSame (about, Phone.current ());
   }

   @Test
   public void withoutClipboardUseThereIsNoOk () throws Exception
   {
      // Set before open, since the screen decides when it is built whether to add OK.
      Config.getInstance ().useClipboard = false;
      open ();
      assertNull (Phone.command (Res.OK_TITLE));
      assertNotNull (Phone.command (Res.BACK));
   }
}
