/*
 * Creates and rebuilds the talvoria table of the TalvoRia.db SQLite file. SQLiteOpenHelper calls
 * onCreate when the file is first made, onUpgrade when the stored version is below the one given
 * to super, and onDowngrade when it is above. Both version paths drop the table and recreate it,
 * so any version change discards every row.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns TalvoRia.db with the single table talvoria, version 1. Unlike counterinout it
 * has tallyamount and two manual-amount columns and no cashtype.
 */
public class TalvoRiaDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "TalvoRia.db";
    private static final String TABLE_COUNTER_HISTORY = "talvoria";

    public TalvoRiaDbHelper(Context context) {
        // The version is fixed at 1. Raising it makes devices that hold the old file run
        // onUpgrade, and they lose their rows.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Every column is TEXT, so counts and amounts are stored and read back as strings. Because
        // time is the primary key, a second insert with the same time string fails on the unique
        // constraint. This column list is repeated in onUpgrade and onDowngrade and must be
        // changed in all three places, or rebuilt tables will differ from freshly created ones.
        String CREATE_TABLE_COUNTER_HISTORY = "CREATE TABLE " + TABLE_COUNTER_HISTORY + " (" +
                "time TEXT PRIMARY KEY," +
                "payeename TEXT," +
                "tallyamount TEXT," +
                "accountnumber TEXT," +
                "mobilenumber TEXT," +
                "note TEXT," +
                "twothousands TEXT," +
                "fivehundreds TEXT," +
                "twohundreds TEXT," +
                "onehundred TEXT," +
                "fifty TEXT," +
                "twenty TEXT," +
                "ten TEXT," +
                "five TEXT," +
                "two TEXT," +
                "one TEXT," +
                "manualamountplus TEXT," +
                "manualamountminus TEXT" +
                ")";
        sqLiteDatabase.execSQL(CREATE_TABLE_COUNTER_HISTORY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Both version arguments are ignored. IF EXISTS keeps the drop from failing when the table
        // is missing.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_COUNTER_HISTORY);

        String CREATE_TABLE_COUNTER_HISTORY = "CREATE TABLE " + TABLE_COUNTER_HISTORY + " (" +
                "time TEXT PRIMARY KEY," +
                "payeename TEXT," +
                "tallyamount TEXT," +
                "accountnumber TEXT," +
                "mobilenumber TEXT," +
                "note TEXT," +
                "twothousands TEXT," +
                "fivehundreds TEXT," +
                "twohundreds TEXT," +
                "onehundred TEXT," +
                "fifty TEXT," +
                "twenty TEXT," +
                "ten TEXT," +
                "five TEXT," +
                "two TEXT," +
                "one TEXT," +
                "manualamountplus TEXT," +
                "manualamountminus TEXT" +
                ")";
        sqLiteDatabase.execSQL(CREATE_TABLE_COUNTER_HISTORY);
    }

    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // This override replaces SQLiteOpenHelper's default downgrade, which throws, with the same
        // drop-and-recreate.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_COUNTER_HISTORY);

        String CREATE_TABLE_COUNTER_HISTORY = "CREATE TABLE " + TABLE_COUNTER_HISTORY + " (" +
                "time TEXT PRIMARY KEY," +
                "payeename TEXT," +
                "tallyamount TEXT," +
                "accountnumber TEXT," +
                "mobilenumber TEXT," +
                "note TEXT," +
                "twothousands TEXT," +
                "fivehundreds TEXT," +
                "twohundreds TEXT," +
                "onehundred TEXT," +
                "fifty TEXT," +
                "twenty TEXT," +
                "ten TEXT," +
                "five TEXT," +
                "two TEXT," +
                "one TEXT," +
                "manualamountplus TEXT," +
                "manualamountminus TEXT" +
                ")";
        sqLiteDatabase.execSQL(CREATE_TABLE_COUNTER_HISTORY);
    }
}
