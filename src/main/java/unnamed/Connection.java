/*
 * Wraps one socket opened through the generic connection framework. write sends UTF-8 text and
 * flushes, readUntil blocks reading bytes until a closing tag, and send adds the rule that the
 * session must be signed in. open must come before any read or write, since the streams are null
 * until then. signedIn is set by the session thread and read by other threads, hence volatile.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The socket of a session's XMPP stream.
 */
public final class Connection
{
   volatile boolean signedIn;

   private InputStream in;
   private OutputStream out;


   void open (final String host, final String port)
      throws IOException
   {
      final StreamConnection socket =
         (StreamConnection) Connector.open ("socket://" + host + ":" + port);
      this.in = socket.openInputStream ();
      this.out = socket.openOutputStream ();
   }


   // Writes to the signed-in stream only.
   public void send (final String text)
      throws IOException
   {
      // Sign-in itself uses write, which has no such check.
      if (!this.signedIn)
         throw new IOException ("not signed in");
      write (text);
   }


   void write (final String text)
      throws IOException
   {
      this.out.write (text.getBytes ("UTF-8"));
      this.out.flush ();
   }


   // Reads up to and including the next occurrence of end, an ASCII tag whose first character
   // stands nowhere else in it.
   public String readUntil (final String end)
      throws IOException
   {
      final ByteArrayOutputStream buffer = new ByteArrayOutputStream ();
      int matched = 0;
      while (matched < end.length ())
      {
         final int b = this.in.read ();
         if (b < 0)
            throw new IOException ("stream closed");
         buffer.write (b);
         // On a mismatch the match restarts at 1 if the byte is end's first character, else at 0.
         // With end "/>" and input "a//>": a gives 0, / gives 1, the second / fails against > but
         // restarts at 1, and > gives 2 and ends the loop. Bytes are compared with chars, so the
         // tag must be ASCII.
         matched = b == end.charAt (matched) ? matched + 1 : (b == end.charAt (0) ? 1 : 0);
      }
      // The whole read is decoded, including the text before the tag.
      return new String (buffer.toByteArray (), "UTF-8");
   }
}
