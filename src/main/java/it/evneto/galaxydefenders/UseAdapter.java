package it.evneto.galaxydefenders;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Creates AgentTracker.db on the first run: the tables of assets/schema.sql and the catalog rows
 * of assets/catalog.tsv (a header line of column names, then one tab separated row per line).
 * An existing database, saved games included, is left as it is.
 */
public class UseAdapter {

	protected static final String DB_NAME = "AgentTracker.db";
	protected final Context mContext;

	public UseAdapter(Context context) {
		mContext = context;
	}

	/**
	 * Runs only when the database file is absent, so changes to schema.sql or catalog.tsv never
	 * reach a device that already has one.
	 */
	public void createDatabase() {
		if (mContext.getDatabasePath(DB_NAME).exists())
			return;

		SQLiteDatabase myDB = mContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
		// One transaction covers the schema and every catalog row, so a failing statement rolls
		// back all of them.
		myDB.beginTransaction();
		try {
			// Splitting on every ";" means no statement in schema.sql may hold a semicolon inside
			// a string or body. The blank piece after the last ";" is skipped.
			for (String statement : readAsset("schema.sql").split(";"))
				if (statement.trim().length() > 0)
					myDB.execSQL(statement);

			String[] rows = readAsset("catalog.tsv").split("\n");
			String columns = rows[0].replace('\t', ',');
			// For a header "name\ttype", columns is "name,type" and marks is "?,?".
			String marks = columns.replaceAll("[^,]+", "?");
			// The -1 limit keeps trailing empty fields, so a row ending in tabs still binds one
			// value per column.
			for (int i = 1; i < rows.length; i++)
				myDB.execSQL("INSERT INTO AgentTracker (" + columns + ") VALUES (" + marks + ")",
						rows[i].split("\t", -1));
			myDB.setTransactionSuccessful();
		} finally {
			myDB.endTransaction();
			myDB.close();
		}
	}

	public SQLiteDatabase open() {
		return mContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
	}

	private String readAsset(String name) {
		StringBuilder text = new StringBuilder();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(name), "UTF-8"));
			// readLine drops "\r\n" as well as "\n", so the text returned always uses "\n" alone.
			for (String line = reader.readLine(); line != null; line = reader.readLine())
				text.append(line).append('\n');
			reader.close();
		} catch (IOException e) {
			throw new IllegalStateException("Missing asset " + name, e);
		}
		return text.toString();
	}
}
