/*
 * Creates and rebuilds the counterinout table of CashInOut.db. Each row is keyed by its time text
 * and holds cashtype, payee, account, mobile and note fields, plus one TEXT column for each name
 * from twothousands down to one. onCreate builds the table on first open, while onUpgrade and
 * onDowngrade drop and rebuild it, so a version change empties it.
 */
package app.db.cashinout;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CashInOutDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "CashInOut.db";
    private static final String TABLE_CASH_IN_OUT = "counterinout";

    public CashInOutDbHelper(Context context) {
        // With the version fixed at 1, onUpgrade runs only after this number is raised.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Because time is the primary key, two entries saved with the same time text collide on
        // insert. The upgrade and downgrade statements repeat this column list and must stay
        // identical to it.
        String CREATE_TABLE_COUNTER_IN_OUT = "CREATE TABLE " + TABLE_CASH_IN_OUT + " (" +
                "time TEXT PRIMARY KEY," +
                "cashtype TEXT," +
                "payeename TEXT," +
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
                "one TEXT" +
                ")";
        sqLiteDatabase.execSQL(CREATE_TABLE_COUNTER_IN_OUT);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // The old and new version numbers are unused, so every upgrade drops all stored rows.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_CASH_IN_OUT);

        String CREATE_TABLE_CASH_IN_OUT_UPGRADE = "CREATE TABLE " + TABLE_CASH_IN_OUT + " (" +
                "time TEXT PRIMARY KEY," +
                "cashtype TEXT," +
                "payeename TEXT," +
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
                "one TEXT" +
                ")";
        sqLiteDatabase.execSQL(CREATE_TABLE_CASH_IN_OUT_UPGRADE);
    }

    @Override
    public void onDowngrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Without this override SQLiteOpenHelper throws on a downgrade; here the table is rebuilt
        // empty instead.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_CASH_IN_OUT);

        String CREATE_TABLE_CASH_IN_OUT_DOWNGRADE = "CREATE TABLE " + TABLE_CASH_IN_OUT + " (" +
                "time TEXT PRIMARY KEY," +
                "cashtype TEXT," +
                "payeename TEXT," +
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
                "one TEXT" +
                ")";
        sqLiteDatabase.execSQL(CREATE_TABLE_CASH_IN_OUT_DOWNGRADE);
    }
}
