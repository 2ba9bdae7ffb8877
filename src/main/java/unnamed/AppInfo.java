package unnamed;


public final class AppInfo
{
   private static String suffix = "";



   
   // Configured locale tag in brackets, or empty when unset
   private static String localeTag()
   {
      // "0" is the default when the "arabic" key is unset.
      String cfg = Config.getInstance().getString("arabic", "0");
      // A value x other than "0" gives " [x]", with a leading space so it can follow the version text
      // directly.
      return ((!"0".equals(cfg) && cfg != null ) ? (" [" + cfg + "]") : ("")) ;
   }

   
   public static String getFullInfo()
   {
      // U+200F right-to-left marks keep the Arabic text in order next to the Latin parts.
      return 
    	"\u200F تعريب المترجم arabic\u200F"+suffix+" ("+ Res.VERSION+")"+localeTag();   
      
   }
   
   public static String getShortName()
   {
   return "\u200F"+" تعريب المترجم arabic"+ "\u200F";
   }
 

   public static String getAppName()
   {
      return "psi";
   }
   
   
   public static String getHomepage()
   {
      return "http://psi-im.org";
   }


}
