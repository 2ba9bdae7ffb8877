/*
 * Starts the MIDlet with a wrong password and confirms directly that the server refuses it. It
 * then checks that Send in the editor shows an alert instead of throwing, and that dismissing the
 * alert returns to the main screen.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Displayable;

import org.junit.Test;

public class SignInRefusedTest
{
   @Test
   public void aRefusedSignInLeavesSendClosingTheEditorWithoutThrowing () throws Exception
   {
      final Displayable main = Phone.start ("password: wrong\n");
      // Without the arabic property the title has no bracketed part.
      assertFalse (AppInfo.getFullInfo ().contains ("["));
      try
      {
         // A separate session with the same password, so the refusal surfaces here as an
         // IOException.
         new Session ("phone@localhost", Config.getInstance ().getString ("password", "")).signIn ();
         fail ("signed in with a wrong password");
      }
      catch (IOException refused)
      {
      }

      Phone.press (Res.TITLE_EDITOR);
      ((StanzaComposer) Phone.current ()).setString ("<presence/>");
      Phone.press (Res.SEND);
      // The bootstrap session never signed in, so sending fails and an Alert is shown.
      assertTrue (Phone.current () instanceof Alert);
      Phone.display ().commandAction (Alert.DISMISS_COMMAND, Phone.current ());
      Phone.settle ();
      assertSame (main, Phone.current ());
   }
}
