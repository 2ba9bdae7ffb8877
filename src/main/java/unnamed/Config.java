/*
 * Reads each setting by key on every call and keeps only the clipboard flag as a field.
 */
package unnamed;

import midlet.BombusMod;

/**
 * The settings, read from the MIDlet's application properties (its descriptor and manifest).
 */
public final class Config
{
   private static Config instance;

   /**
    * Only the exact value "false" turns it off; unset or any other value, such as "no", leaves it
    * on. The field is public and writable, which the tests use to switch it.
    */
   public boolean useClipboard = !"false".equals (getString ("useClipboard", "true"));


   public static Config getInstance ()
   {
      // Not synchronized; the first caller creates the instance.
      if (instance == null)
         instance = new Config ();
      return instance;
   }


   // The property, or the default argument itself when it is unset
   public String getString (final String key, final String defaultValue)
   {
      // Needs the MIDlet to be constructed first, since BombusMod.getInstance returns null before
      // that.
      final String value = BombusMod.getInstance ().getAppProperty (key);
      return value == null ? defaultValue : value;
   }


   public static String getVersion ()
   {
      return Res.VERSION;
   }
}
