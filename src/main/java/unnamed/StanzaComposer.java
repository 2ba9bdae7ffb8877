/*
 * Presents a text editor for raw XMPP markup, registers Send, Back and four template shortcuts,
 * and makes itself current on construction. Each command is first offered to the base class.
 * Template shortcuts insert a fixed stanza at the caret and leave the editor open. Send writes the
 * trimmed text over the shared session connection, and Back or Send then close the editor.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

/**
 * An editor for outgoing XMPP stanzas.
 *
 * Beyond the Back/Send commands, the editor exposes quick-insert shortcuts
 * that put stanza templates at the caret.
 */
public final class StanzaComposer extends TextInputBase implements CommandListener {

    /**
     * In MIDP a lower priority number ranks higher, so Send (1) leads, the four shortcuts follow
     * in order 11 to 14, and Back (99) comes last.
     */
    private Command backCommand = new Command(Res.BACK, Command.BACK, 99);
    private Command sendCommand = new Command(Res.SEND, Command.OK, 1);
    private Command antiFloodCommand = new Command("كود ضد الفلود", Command.SCREEN, 11);
    private Command versionCommand = new Command("أكتشاف الإصدار", Command.SCREEN, 12);
    private Command inboxCommand = new Command("كود أرسال رسالة إلى الوارد", Command.SCREEN, 13);
    private Command privateCommand = new Command("كود رسالة خاص", Command.SCREEN, 14);
    /**
     * Holds the editor contents captured at each command. It is null when the text is empty or
     * after Back, and null suppresses sending.
     */
    private String pendingText;

    public StanzaComposer(Display display, Displayable ownerScreen, String seedText) {
        super(display, ownerScreen, seedText, Res.TITLE_EDITOR, TextField.ANY);
        addCommand(sendCommand);
        addCommand(antiFloodCommand);
        addCommand(versionCommand);
        addCommand(inboxCommand);
        addCommand(privateCommand);
        addCommand(backCommand);
        setCommandListener(this);
        display.setCurrent(this);
    }

    public final void commandAction(Command command, Displayable screen) {
        // Commands that the base class reports as handled stop here, before any text is read.
        if (handleCommand(command))
            return;

        pendingText = getString();
        if (pendingText.length() == 0)
            pendingText = null;

        // The caret is read once before branching. For example, with text "ab" and the caret at 1,
        // a template lands between a and b.
        int caretPos = getCaretPosition();

        if (command == antiFloodCommand) {
            String stanza = "<presence type=\"unavailable\"/>";
            insert(stanza, caretPos);
            return;
        }

        if (command == versionCommand) {
            String stanza = "<iq to=\"هوية@nimbuzz.com\" type='get'>\n<query xmlns='jabber:iq:version'/>\n</iq>";
            insert(stanza, caretPos);
            return;
        }

        if (command == inboxCommand) {
            String stanza = "<message to=\"هوية@nimbuzz.com\" type=\"normal\">\n<body>أكتب رسالة</body>\n</message>";
            insert(stanza, caretPos);
            return;
        }

        if (command == privateCommand) {
            String stanza = "<message to=\"هوية@nimbuzz.com\" type=\"chat\">\n<body>رسالة هنا</body>\n</message>";
            insert(stanza, caretPos);
            return;
        }

        if (command == backCommand) {
            pendingText = null;
        }

        // Empty text skips the send but still falls through to dismiss.
        if (command == sendCommand && pendingText != null) {
            try {
                // A failed send shows its error; the editor closes either way.
                Bootstrap.getInstance().session.connection.send(pendingText.trim());
            } catch (IOException e) {
                // The alert returns to the owner screen, and the early return skips dismiss.
                display.setCurrent(new Alert(null, e.getMessage(), null, AlertType.ERROR), owner);
                return;
            }
        }

        dismiss();
    }
}
