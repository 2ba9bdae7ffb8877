/*
 * Signs one account in over a Connection in a fixed order, each step waiting for the server's
 * reply before the next write. The connection is marked signed in only after presence is sent. run
 * lets the sign-in go on a thread, while signIn can also be called directly and throws on any
 * failure. The host and port settings change where the socket goes, but the stream is still
 * addressed to the JID's domain.
 */
package unnamed;

import java.io.IOException;

/**
 * The signed-in XMPP session of one account: stream header, SASL PLAIN, stream restart, resource
 * bind and initial presence, over a plain socket.
 */
public final class Session
   implements Runnable
{
   private static final String BASE64 =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

   public final Connection connection = new Connection ();

   private final String jid;
   private final String password;


   public Session (final String jid, final String password)
   {
      this.jid = jid;
      this.password = password;
   }


   // A failed sign-in leaves the connection not signed in.
   public void run ()
   {
      // Any exception is swallowed here, so callers learn the outcome only from
      // connection.signedIn.
      try
      {
         signIn ();
      }
      catch (Exception e)
      {
      }
   }


   // The server's host and port are the JID's domain and 5222 unless the settings name others.
   public void signIn ()
      throws IOException
   {
      // For "phone@localhost", at is 5, the domain is "localhost" and, below, the user name is
      // "phone".
      final int at = this.jid.indexOf ('@');
      final String domain = this.jid.substring (at + 1);
      final Config config = Config.getInstance ();
      this.connection.open (config.getString ("host", domain), config.getString ("port", "5222"));

      final String header = "<?xml version='1.0'?><stream:stream to='" + domain
                            + "' xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'"
                            + " version='1.0'>";
      this.connection.write (header);
      // The server's own stream header is consumed along with its features, which are not
      // examined.
      this.connection.readUntil ("</stream:features>");

      // The SASL PLAIN message: an empty authorization identity, then the user name and the
      // password, each preceded by a NUL character.
      final String plain = "\0" + this.jid.substring (0, at) + "\0" + this.password;
      this.connection.write ("<auth xmlns='urn:ietf:params:xml:ns:xmpp-sasl' mechanism='PLAIN'>"
                             + base64 (plain.getBytes ("UTF-8")) + "</auth>");
      // A refusal reply holds no "<success" before its first "/>", so it throws here.
      if (this.connection.readUntil ("/>").indexOf ("<success") < 0)
         throw new IOException ("sign-in refused");

      // After SASL success a new stream is required, so the same header is sent again and the
      // fresh features are read.
      this.connection.write (header);
      this.connection.readUntil ("</stream:features>");
      this.connection.write ("<iq type='set' id='bind'><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'>"
                             + "<resource>phone</resource></bind></iq>");
      // The bind reply is read and discarded; the bound JID is not kept.
      this.connection.readUntil ("</iq>");
      this.connection.write ("<presence/>");
      // Set last, so send refuses until every step above has finished.
      this.connection.signedIn = true;
   }


   // Base64 with "=" padding, as SASL PLAIN needs it
   static String base64 (final byte[] bytes)
   {
      final StringBuffer buffer = new StringBuffer ();
      // Each pass encodes three bytes as four characters; missing bytes count as zero.
      for (int i = 0; i < bytes.length; i += 3)
      {
         final int group = (bytes[i] & 0xFF) << 16
                           | (i + 1 < bytes.length ? (bytes[i + 1] & 0xFF) << 8 : 0)
                           | (i + 2 < bytes.length ? bytes[i + 2] & 0xFF : 0);
         for (int k = 0; k < 4; k++)
            buffer.append (i + k <= bytes.length ? BASE64.charAt (group >> (18 - 6 * k) & 0x3F) : '=');
      }
      return buffer.toString ();
   }
}
