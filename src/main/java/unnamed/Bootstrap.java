/*
 * Creates the one Session from the jid and password settings, which default to empty. Its sign-in
 * runs on a new thread, so init returns at once.
 */
package unnamed;

/**
 * Starts what the program needs once: the session, signed in in the background.
 */
public final class Bootstrap
{
   private static Bootstrap instance;

   public final Session session;


   private Bootstrap ()
   {
      final Config config = Config.getInstance ();
      this.session = new Session (config.getString ("jid", ""), config.getString ("password", ""));
   }


   public static synchronized void init ()
   {
      // Synchronized and guarded, so repeated calls to init start only one thread.
      if (instance != null)
         return;
      instance = new Bootstrap ();
      new Thread (instance.session).start ();
   }


   /**
    * Null until init has run.
    */
   public static Bootstrap getInstance ()
   {
      return instance;
   }
}
