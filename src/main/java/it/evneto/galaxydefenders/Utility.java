/*
 * Static helpers: read a string column from a database cursor with an empty-string fallback, and
 * show a short toast centred on screen.
 */
package it.evneto.galaxydefenders;

import android.content.Context;
import android.database.Cursor;
import android.view.Gravity;
import android.widget.Toast;

public class Utility {
	
	public static String GetColumnValue(Cursor cur, String ColumnName){
		String Res = "";
		// Any exception, not only an unknown column, yields "".
		try{
			Res = cur.getString(cur.getColumnIndex(ColumnName));
		}
		catch (Exception e){
			//se non esiste tale colonna torna ""
		}
		return Res;
	}
	
	public static void ShowMessageBox(Context cont,String msg){
		 Toast toast= Toast.makeText(cont, msg, Toast.LENGTH_SHORT);
		 toast.setGravity(Gravity.CENTER, 0, 0);
		 toast.show();                   
	}

}
