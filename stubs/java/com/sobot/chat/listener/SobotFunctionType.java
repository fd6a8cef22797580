// A small stand-in for the Sobot customer-service SDK (com.sobot.chat), which no registry here serves.
package com.sobot.chat.listener;

/** Title-bar functions of the chat screen. */
public enum SobotFunctionType {
    ZC_CloseChat,
}
