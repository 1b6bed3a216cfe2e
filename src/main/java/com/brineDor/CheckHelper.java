/*
 * Counts calls with two boolean flags in the private "check" preferences and shows a long toast
 * only once both are set. The first call sets "checked_and", the second sets "checked_ram", and
 * later calls show the message.
 */
package com.brineDor;

import android.content.Context;
import android.widget.Toast;

public class CheckHelper {

    public static void showCheckResult(Context context) {
        boolean checkedMarket = context.getSharedPreferences("check", Context.MODE_PRIVATE).getBoolean("checked_and", false);
        if(checkedMarket){
            boolean checkedRuStore = context.getSharedPreferences("check", Context.MODE_PRIVATE).getBoolean("checked_ram", false);
            if(checkedRuStore){
                Toast.makeText(context, "Скaчано с www.downloads.example.", Toast.LENGTH_LONG).show();
            } else{
                // Setting the second flag shows nothing, so the toast first appears on the third
                // call.
                context.getSharedPreferences("check", Context.MODE_PRIVATE).edit().putBoolean("checked_ram", true).apply();
            }
        } else{
            context.getSharedPreferences("check", Context.MODE_PRIVATE).edit().putBoolean("checked_and", true).apply();
        }
    }
}
