/*
 * Builds an about screen as a form of text items: the app name and version, a long multi-line
 * message, a website link that asks the platform to open a download page, a free and total memory
 * readout taken after a garbage collection, and a comma-joined thanks message. The constructor
 * appends the items in order to the inherited items vector and then shows the form. When clipboard
 * use is enabled in Config, an OK command is added. Choosing it, through commandAction or onOk,
 * joins the version, memory and thanks text, puts it on the clipboard and returns to the previous
 * screen.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import midlet.BombusMod;

public final class AboutScreen
   extends BaseForm
{
   /**
    * These item fields stay public after construction because copyInfo reads the version, memory
    * and email items again when the OK command fires.
    */
   public TextItem versionItem;
   public TextItem promoItem;
   public TextItem memoryItem;
   public TextItem emailItem;
   public LinkItem websiteLink;
   public Command okCommand;
   
   private Clipboard clipboard;
   
   
   public AboutScreen (final Display display, final Displayable previous)
   {
      // Passes the previous screen and the about title up to BaseForm, which owns the items
      // vector, the style, the menu and the show and back behaviour used below.
      super (display, previous, Res.TITLE_ABOUT);
	  Bootstrap.init();
      // An OK-type command with priority 1. It is only attached to the form further down, and only
      // when clipboard use is enabled.
      this.okCommand = new Command (Res.OK_TITLE, Command.OK, 1);
      this.clipboard = Clipboard.getInstance ();
      this.display = display;
      
      // The body has three lines separated by "\n": the short name, the configured version and a
      // fixed label.
      this.versionItem = 
         new TextItem 
            (AppInfo.getAppName(),
             AppInfo.getShortName() + "\n"
                           + Config.getVersion() + "\n"
                           + "نوع الجهاز و الإصدار التحديث",
             this.style);
      this.versionItem.selectable = true;
      // Items go onto the end of the inherited vector, so the order of these addElement calls sets
      // the order of the entries.
      this.items.addElement (this.versionItem);
      this.promoItem = new TextItem 
          ("*account*@nimbuzz.com", "عندما تشعر ان وجودك مثل عدمه !"
                  		+ " تذكر"
                  		+ "\n"
                  		+ "لا تهرب من نفسك في الظلام عد الى النور و احضن عروقك المفتوحة و جراحك التي اصبحت تحتاج لك اكثراشعرها بوجودك ."
                  		+ "\n"
                  		+ "و اشعر انت بوجودها تعلم فن التسامح و عش بمنطق الهدوء"
                  		+ "\n"
                  		+ "لا تجعل قلبك مستودعا للكره"
                  		+ "\n"
                  		+ "و الحقد و الحسد و الظلام لا تنظر إلى من حولك باكثر من ابتسامة تجتاز المسافات و تخترق حواجـز الصراع"
                  		+ "\n"
                  		+ "رغم كل ما فيك من اوجاع "
                  		+ "\n"
                  		+ "فأنت هكذا .. تعيش اقوى من ألمك "
                  		+ "\n"
                  		+ "و من شيــطان نفسك و من حب ذاتك "
                  		+ "\n"
                  		+ "احمل في قلبك ريشة ترسم بها لوحة يتذكرك بها الاخرون"
                  		+ "\n"
                  		+ "و لا تجعله يحمل .. رصاصة .. تغتال بها كل الجمال حولك "
                  		+ "\n"
                  		+ "مسكين جدا انت " 
                  		+ "\n"
                  		+ "حين تظن ان الكره يجعلك اقوى" 
                  		+ "\n"
                  		+ "و ان الحقد يجعلك اذكى " 
                  		+ "\n"
                  		+ "وان القسوة و الجفاف هي ما تجعلك انسانا محترما " 
                  		+ "\n"
                  		+ "تعلم ان تضحك مـــع من معك " 
                  		+ "\n"
                  		+ "و ان تشاركه ألمه و معاناته " 
                  		+ "\n"
                  		+ "عـــش مـعـه وتـعايــش بـــه " 
                  		+ "\n"
                  		+ "عش كبيرا .." 
                  		+ "\n"
                  		+ "و تعلم ان تحتوي كل من يمر بك" 
                  		+ "\n"
                  		+ "لا تصرخ عندمـــا يتأخر صديقك " 
                  		+ "\n"
                  		+ "ولا تجزع حين تفقد شيئا يخصك" 
                  		+ "\n"
                  		+ "تذكر ان كل شئ قد كانـ في لوحة القـدر " 
                  		+ "\n"
                  		+ "قبل ان تكون شخصا من بين ملايين البشر " 
                  		+ "\n"
                  		+ "ان غضب صديقك .. اذهب و صافحه و احتضنه " 
                  		+ "\n"
                  		+ "وان غضبت من صديقك .. افتح له يديك و قلبك " 
                  		+ "\n"
                  		+ "ان خسرت شيئا .. فتذكر انك قد كسبت اشياءاً " 
                  		+ "\n"
                  		+ "و ان فاتك موعد .. فتذكر انك قد تلحق موعــدا ً" 
                  		+ "\n"
                  		+ "مهما كان الالم مريرا " 
                  		+ "\n"
                  		+ "و مهما كان القادم .. مجهولا" 
                  		+ "\n"
                  		+ "افتح عينك للاحلام و الطموح " 
                  		+ "\n"
                  		+ "فغــدا يوم جديـــد .. و غدا أنت شخــــص جديد " 
                  		+ "لا تحاول ان تجلس و ان تضحك الاخرين بسخرية من هذا الشخص او ذاك " 
                  		+ "\n"
                  		+ "فقد تحفر في قلبه جرحا .. لن تشعر به و لكنه سيعيش به حتى اخر يوم من عمره " 
                  		+ "\n"
                  		+ "فهل على الدنيا اقبح من ان تنام .. و ان ينامون" 
                  		+ "\n"
                  		+ "و صديقك .. يأن من جرحك ؟!!" 
                  		+ "\n"
                  		+ "و يتوجع من كلماتك ؟! " 
                  		+ "\n"
                  		+ "كن قلبا و روحا تمر بسلام على الدنيا" 
                  		+ "\n"
                  		+ "حتى يأتي يوم رحيلك .. الى الاخرة " 
                  		+ "\n"
                  		+ "فتجد من يبكي عليك من الاعماق" 
                  		+ "\n"
                  		+ "لا من يبكي عليك .. بحكم العادات و التقاليد" 
                  		+ "\n"
                  		+ "و لا تدري .. متى يكون الرحيل " 
                  		+ "\n"
                  		+ "ربما يكون اقرب من شربة الماء .. او اقرب من انفاس الهواء" 
                  		+ "\n"
                  		+ "صدقني ساعتها ..سترى ان الحياة يمكن ان تكون جميلة حتى في عز الالم و في وسط المعاناة . ستجد ان ابتسامة ما تخرج من اعماقك تخرج من زحمة اليأس و المرارة تخرج من صميم الذات" 
                  		+ "\n"
                  		+ "عندها ستتذكر كم أنت إنسان " 
                  		+ "\n"
                  		+ "و سلام عليكم و رحمة الله و بركاته.........................................." 
                  		+ "\n" 
                  		+"المترجم"                    						
                  		+ "\n" 
                  		+ "\u200F*\u200F"
                  		+ "\n" 
                  		+ "\u200F*\u200F"
                  		+ "\n" 
                  		+ "\u200F*\u200F"
                  		+"\n" 
                  		+ "أضغط ع موقع لدخول صفحة تحميل", this.style);
      promoItem.selectable = true;
      this.items.addElement (this.promoItem);
      
      // Anonymous LinkItem that overrides openWebsite to pass the same URL to the MIDlet's
      // platformRequest. If the device reports ConnectionNotFoundException because it cannot
      // handle the URL, the catch block stops it from propagating and nothing more happens.
      this.websiteLink = new LinkItem ("http://downloads.example/index.html") 
      {
         public final void openWebsite ()
         {
            try 
            {
            	BombusMod.getInstance().platformRequest("http://downloads.example/index.html");
            }
            catch (ConnectionNotFoundException e)
            {
            }
         }
      };
      this.items.addElement (this.websiteLink);
      
      
      // A spacer of 10 separates the link from the memory readout that follows.
      this.items.addElement (new Spacer (10));
      
      
      final StringBuffer buffer = new StringBuffer (Res.MEMORY_FREE);
      // Collecting garbage first means the free-memory figure counts objects that can be
      // reclaimed.
      System.gc ();
      // Shifting right by 10 divides the byte counts by 1024, giving whole kilobytes; for example,
      // 2,097,152 bytes >> 10 = 2048. The result reads as the free label and value, a newline,
      // then the total label and value.
      buffer
             .append((Runtime.getRuntime().freeMemory () >> 10))
             .append("\n")
             .append (Res.MEMORY_TOTAL)
             .append((Runtime.getRuntime().totalMemory () >> 10));
          
          
          
      this.memoryItem = new TextItem (Res.MEMORY, buffer.toString (), this.style);
      this.memoryItem.selectable = true;
      this.items.addElement (this.memoryItem);
      

      
      // The body comes from buildThanksText, a single comma-separated line built from a fixed word
      // list.
      this.emailItem = new TextItem ("contact@mail.example", buildThanksText (), this.style);
      this.emailItem.selectable = true;
      this.items.addElement (this.emailItem);
      
      if (Config.getInstance().useClipboard)
         this.clipboard = Clipboard.getInstance ();
      
      this.setMenu (this.menu);
      
      // The OK command is offered only when clipboard use is enabled, so copying is reachable from
      // the command menu only in that configuration.
      if (Config.getInstance().useClipboard)
         this.addCommand (this.okCommand);
         
      this.show (display);
      this.previous = previous;
   }

   

   public final String getTitle ()
   {
      return Res.OK_TITLE;
   }
   
   
   
   /**
    * Takes the same path as the OK command: copy the info, then go back.
    */
   public final void onOk ()
   {
      this.copyInfo ();
   }
   
   
   
   /**
    * Joins the toString of the version, memory and email items with newlines, hands the result to
    * Clipboard.setText, and then leaves the screen with back, so one OK press copies and closes.
    */
   public final void copyInfo ()
   {
      final String copyText = this.versionItem.toString () 
                              + "\n" 
                              + this.memoryItem.toString ()
                              + "\n" 
                              + this.emailItem.toString ();
      
      Clipboard.setText (copyText);
      this.back ();
   }
   
   
   
   /**
    * The OK command is handled here first, and then every command, OK included, is still passed to
    * BaseForm.commandAction, so base-class commands keep working.
    */
   public final void commandAction (final Command command, final Displayable displayable)
   {
      if (command == this.okCommand)
         this.copyInfo ();
      
      super.commandAction (command, displayable);
   }
   
   
   
   // Joins the message words with ", " separators
   private static String buildThanksText ()
   {
      // A Vector keeps insertion order, and its enumeration yields the words in exactly the order
      // they are added below.
      final Vector thanks = new Vector ();
      thanks.addElement ("تحية");
      thanks.addElement ("للجميع");
      thanks.addElement ("الأخوة");
      thanks.addElement ("هدية");
      thanks.addElement ("البرنامج");
      // The padding spaces are kept in the joined output, so this entry shows wider than the
      // others.
      thanks.addElement ("   لكم   ");
      
      thanks.addElement ("أنشاء الله");
      thanks.addElement ("ينال أعجابكم");
      // The escaped \" is a literal double-quote character inside the entry; the same applies to
      // the other entries that contain one.
      thanks.addElement ("قريبا\" بعون الله");
      thanks.addElement ("و سيتم تحديثه");
      thanks.addElement ("و نشره  في المواقع");
      thanks.addElement ("و أي أستفسار");
      thanks.addElement ("عليكم بمراسلتي");
      thanks.addElement ("عبر البريد");
      thanks.addElement ("الإلكتروني");
      thanks.addElement ("و شكرا بالتوفيق");
      thanks.addElement ("كن صادقا");
      thanks.addElement ("مع نفسك");
      thanks.addElement ("و  مع غيرك");
      thanks.addElement ("ما في أروع");
      thanks.addElement ("من الصدق");
      thanks.addElement ("و الأخلاص");      
      thanks.addElement ("كن ودودا");
      thanks.addElement ("و عطوفا مع الغير");
      thanks.addElement ("الحياة");
      thanks.addElement ("قصيرة");
      
      thanks.addElement ("و تذكر");
      thanks.addElement ("أنك");
      thanks.addElement ("ستموت يوما\"");
      thanks.addElement ("و ستحاسب بأعمالك");
      thanks.addElement ("الشات ضياع للوقت");
      thanks.addElement ("و تجد نفسك");
      thanks.addElement ("منطوي ع نفسك");
      thanks.addElement ("بعيدا\"");
      thanks.addElement ("على الواقع");
      thanks.addElement ("هذه");
      thanks.addElement ("نصيحتي");
      thanks.addElement ("و السلام");
      
      final StringBuffer buffer = new StringBuffer ();
      // Each element is followed by ", ", including the last. For the two words "a" and "b" this
      // builds "a, b, ", and the trailing separator is trimmed below.
      Enumeration enu = thanks.elements ();
      while (enu.hasMoreElements ())
      {
         buffer.append (enu.nextElement ());
         buffer.append (", ");
      }
      
      final String thanksText = buffer.toString ();
      // Drops the final ", ", e.g. "a, b, " (length 6) becomes "a, b". With an empty list the
      // length would be 0 and substring(0, -2) would throw StringIndexOutOfBoundsException.
      return thanksText.substring (0, thanksText.length () - 2);
   }
}
