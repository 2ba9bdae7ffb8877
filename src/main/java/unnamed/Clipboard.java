/*
 * Holds one text in a static field shared by the whole program; it starts empty, and setText
 * replaces it with no history. getInstance returns the single instance, though the text methods
 * are static.
 */
package unnamed;

/**
 * The program's own clipboard, since MIDP has none.
 */
public final class Clipboard
{
   private static final Clipboard instance = new Clipboard ();
   private static String text = "";


   public static Clipboard getInstance ()
   {
      return instance;
   }


   public static void setText (final String newText)
   {
      text = newText;
   }


   public static String getText ()
   {
      return text;
   }
}
