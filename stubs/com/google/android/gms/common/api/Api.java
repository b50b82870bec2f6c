// Stand-in for Play services' Api token: not the real SDK; only names an API for GoogleApiClient.addApi.
package com.google.android.gms.common.api;

public final class Api<O> {
}
