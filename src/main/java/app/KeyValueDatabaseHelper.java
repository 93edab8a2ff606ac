/*
 * SQLite open helper at schema version 6. onCreate appends the table statement from
 * KeyValueDBTable to an instance list and runs every listed statement in order, while onUpgrade
 * hands the old and new versions and the stored callback to KeyValueDBTable.upgrade. The database
 * name given to the superclass comes from buildString, which runs under a shared lock because its
 * working values live in static DecoderState fields.
 */
package app;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import com.app.dream11.core.device.store.database.KeyValueDBTable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KeyValueDatabaseHelper extends SQLiteOpenHelper {
    private static int index = 1;
    private static int offset;
    private static long salt;
    private static int seed = -976279365;
    private static char key;
    /**
     * Statements run by onCreate; anything added before onCreate runs ahead of the table
     * statement, which is appended last.
     */
    List<String> statements = new ArrayList();
    /**
     * Held only so it can be passed to KeyValueDBTable.upgrade during upgrades.
     */
    private final DatabaseCallback callback;

    public KeyValueDatabaseHelper(Context context, DatabaseCallback callback) {
        // The last argument to super is the schema version; raising it makes SQLiteOpenHelper call
        // onUpgrade with the stored and new versions.
        super(context, buildString(new char[]{}, new char[]{}, ExpandableListView.getPackedPositionChild(0L) - 2091366147, new char[]{}, (char) KeyEvent.normalizeMetaState(0)).intern(), (SQLiteDatabase.CursorFactory) null, 6);
        this.callback = callback;
    }

    public void onCreate(SQLiteDatabase database) {
        int i = offset + 53;
        index = i % 128;
        int i2 = i % 2;
        this.statements.add(KeyValueDBTable.createTableStatement());
        Iterator<String> it = this.statements.iterator();
        while (it.hasNext()) {
            int i3 = index + 29;
            offset = i3 % 128;
            int i4 = i3 % 2;
            // execSQL runs one statement per string; an SQL error throws SQLException and stops
            // the remaining statements.
            database.execSQL(it.next());
        }
    }

    /**
     * SQLiteOpenHelper calls this when the stored version is lower than 6; the migration itself is
     * delegated to KeyValueDBTable.upgrade.
     */
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        boolean z = false;
        int i3 = offset + 1;
        index = i3 % 128;
        if (i3 % 2 != 0) {
            z = true;
        }
        if (!z) {
            KeyValueDBTable.upgrade(database, oldVersion, newVersion, this.callback);
            // Throws NullPointerException on this path.
            int length = ((Object[]) null).length;
        } else {
            KeyValueDBTable.upgrade(database, oldVersion, newVersion, this.callback);
        }
        int i4 = index + 3;
        offset = i4 % 128;
        int i5 = i4 % 2;
    }

    // Decodes an encoded char sequence into a string.
    private static String buildString(char[] state, char[] carry, int carryDelta, char[] encoded, char stateMask) {
        // The lock keeps concurrent calls from interleaving their use of the static position and
        // current fields.
        synchronized (DecoderState.lock) {
            // Cloning leaves the caller's arrays untouched while the loop rewrites the copies.
            char[] stateCopy = (char[]) state.clone();
            char[] carryCopy = (char[]) carry.clone();
            stateCopy[0] = (char) (stateCopy[0] ^ stateMask);
            carryCopy[2] = (char) (carryCopy[2] + carryDelta);
            char[] decoded = new char[encoded.length];
            DecoderState.position = 0;
            // Each step indexes four-slot state and carry arrays by position mod 4, multiplies a
            // state slot by a fixed factor plus a carry, keeps the remainder mod 65535 as the new
            // state and the quotient as the next carry, then XORs that state with the encoded char
            // and the static salt, seed and key.
            while (DecoderState.position < decoded.length) {
                int i2 = (DecoderState.position + 2) % 4;
                int i3 = (DecoderState.position + 3) % 4;
                DecoderState.current = (char) ((((stateCopy[DecoderState.position % 4] * 32718) + carryCopy[i2]) % 65535) ^ 0);
                carryCopy[i3] = (char) (((stateCopy[i3] * 32718) + carryCopy[i2]) / 65535);
                stateCopy[i3] = DecoderState.current;
                decoded[DecoderState.position] = (char) (stateCopy[i3] ^ (encoded[DecoderState.position] ^ ((salt ^ seed) ^ key)));
                DecoderState.position++;
            }
            // The result has exactly one char per encoded char.
            return new String(decoded);
        }
    }
}
