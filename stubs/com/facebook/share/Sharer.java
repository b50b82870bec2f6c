// Stand-in for the Facebook SDK's Sharer: not the real SDK; only its Result type.
package com.facebook.share;

public interface Sharer {
    final class Result {
    }
}
