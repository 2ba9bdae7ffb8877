/*
 * Holds the version and the user-facing labels, all Arabic except the version. The tests find
 * commands by these exact labels, so changing a label changes what they press, and the version
 * also appears in the main title.
 */
package unnamed;

/**
 * The program's labels and texts.
 */
public final class Res
{
   public static final String VERSION = "1.0";

   public static final String TITLE_ABOUT = "حول البرنامج";
   public static final String OK_TITLE = "موافق";
   public static final String MEMORY = "الذاكرة (ك.ب)";
   public static final String MEMORY_FREE = "المتاحة: ";
   public static final String MEMORY_TOTAL = "الكلية: ";
   public static final String SELECT = "اختيار";
   public static final String EXIT = "خروج";
   public static final String PASTE = "لصق";

   // Stanza editor: Back, Send and its title
   public static final String BACK = "رجوع";
   public static final String SEND = "إرسال";
   public static final String TITLE_EDITOR = "محرر الأكواد";
}
