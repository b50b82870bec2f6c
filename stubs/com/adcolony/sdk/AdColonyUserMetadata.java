// Stand-in for the AdColony SDK's AdColonyUserMetadata: not the real SDK; the metadata is not used.
package com.adcolony.sdk;

public class AdColonyUserMetadata {
    public AdColonyUserMetadata setUserEducation(String education) { return this; }
}
