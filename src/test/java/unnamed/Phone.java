/*
 * Drives the emulator for the tests: start boots the MIDlet headless from a descriptor, press and
 * select stand in for the soft keys and the select key, command and current inspect the screen,
 * and settle waits for the event queue. press and select both call settle, so a test sees the
 * result as soon as they return.
 */
package unnamed;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the MIDlet in MicroEmulator's headless phone, as the tests' user. */
final class Phone
{
   /** Starts the MIDlet from the shipped descriptor plus these lines, and waits for its main screen. */
   static Displayable start (final String extraLines) throws Exception
   {
      // No window is opened, so the tests run without a display.
      System.setProperty ("java.awt.headless", "true");
      final Path jad = Files.createTempFile ("test", ".jad");
      final String text = new String (Files.readAllBytes (Paths.get ("src/main/jad/app.jad")), StandardCharsets.UTF_8);
      // The extra lines become application properties, which Config reads.
      Files.write (jad, (text + extraLines).getBytes (StandardCharsets.UTF_8));
      // The system class loader makes the MIDlet's classes the same ones the tests use, so the
      // tests can read and set static state such as Clipboard and Config.
      Headless.main (new String[] {"--propertiesjad", jad.toString (), "--appclassloader", "system", "midlet.BombusMod"});
      // Polls up to 100 times at 100 ms, ten seconds in all, and returns null if no screen
      // appears.
      for (int i = 0; i < 100 && current () == null; i++)
         Thread.sleep (100);
      return current ();
   }

   /** Does what the select key does on a focused item. */
   static void select (final Item item) throws Exception
   {
      // Item.select is not public, so it is reached by reflection.
      final Method select = Item.class.getDeclaredMethod ("select");
      select.setAccessible (true);
      select.invoke (item);
      settle ();
   }

   static DisplayAccess display ()
   {
      return MIDletBridge.getMIDletAccess ().getDisplayAccess ();
   }

   static Displayable current ()
   {
      // Null until the MIDlet has a display.
      return display () == null ? null : display ().getCurrent ();
   }

   /** The command on the current screen with this label, or null. */
   static Command command (final String label) throws Exception
   {
      // Reads the current screen's non-public command list by reflection; the first command with
      // the label wins.
      final Method commands = Displayable.class.getDeclaredMethod ("getCommands");
      commands.setAccessible (true);
      for (Object command : (Vector<?>) commands.invoke (current ()))
         if (((Command) command).getLabel ().equals (label))
            return (Command) command;
      return null;
   }

   /** Presses the soft key of the current screen's command with this label. */
   static void press (final String label) throws Exception
   {
      // A missing label passes a null command on.
      display ().commandAction (command (label), current ());
      settle ();
   }

   /** Waits until the phone has handled the events queued so far. */
   static void settle () throws Exception
   {
      final CountDownLatch handled = new CountDownLatch (1);
      // callSerially runs after the events queued before it, so the latch opens once they are
      // handled.
      display ().getDisplay ().callSerially (handled::countDown);
      // The result of await is ignored, so after five seconds the test goes on regardless.
      handled.await (5, TimeUnit.SECONDS);
   }
}
