// Stand-in for Google Mobile Ads: the app only names the type.
package com.google.android.gms.ads;

/**
 * This is a plain class with no members, unlike the library's AdView, which is a View.
 */
public class AdView {
}
