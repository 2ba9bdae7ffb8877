package unnamed;

import javax.microedition.lcdui.Command;

/**
 * A command of the program's forms.
 */
public final class Command2
   extends Command
{
   public Command2 (final String label, final int commandType, final int priority)
   {
      super (label, commandType, priority);
   }
}
