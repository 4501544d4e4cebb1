package com.ralterix.dfbasesdk.webview;

/**
 * Asks the web page host to close.
 */
public class CloseWebViewEvent {
}
