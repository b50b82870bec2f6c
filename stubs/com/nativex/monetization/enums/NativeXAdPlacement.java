// Stand-in for the NativeX SDK's NativeXAdPlacement: not the real SDK; the placement the app uses.
package com.nativex.monetization.enums;

public enum NativeXAdPlacement { Store_Open }
