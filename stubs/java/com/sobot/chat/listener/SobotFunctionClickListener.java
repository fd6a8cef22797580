// A small stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry here serves.
package com.sobot.chat.listener;

import android.content.Context;

/** Told when a title-bar function of the chat screen is clicked. */
public interface SobotFunctionClickListener {

    void onClickFunction(Context context, SobotFunctionType functionType);
}
