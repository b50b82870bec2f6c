// Stand-in for Play services' ConnectionResult: not the real SDK; the stand-in client never fails to connect.
package com.google.android.gms.common;

public final class ConnectionResult {
}
