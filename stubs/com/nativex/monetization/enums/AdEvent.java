// Stand-in for the NativeX SDK's AdEvent: not the real SDK; the events this stand-in reports.
package com.nativex.monetization.enums;

public enum AdEvent { FETCHED, DISPLAYED, DISMISSED }
