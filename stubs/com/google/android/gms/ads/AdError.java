/* Stand-in for the Google Mobile Ads SDK: no network, no ad content. */
package com.google.android.gms.ads;

public class AdError {
}
