// Stand-in for the Tapjoy SDK's TJError: not the real SDK; requests never fail in this stand-in.
package com.tapjoy;

public class TJError {
    /**
     * Only message exists here; the Tapjoy SDK's TJError also has an int code.
     */
    public String message;
}
