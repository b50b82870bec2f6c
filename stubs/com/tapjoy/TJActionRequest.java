// Stand-in for the Tapjoy SDK's TJActionRequest: not the real SDK; no action requests are made.
package com.tapjoy;

public interface TJActionRequest {
}
